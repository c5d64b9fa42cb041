/*
 * Supplies the two pages of the loan editor's ViewPager2 and starts calculations from the
 * calculator page. Each page's binding is created once in onCreateViewHolder and wired to the
 * shared LoanFormState and the LoanViewModel. onClick turns the pressed button into a mode. It
 * then runs a CalculationTask for the current loan on the background executor, with a
 * CalculationTaskListener that points back at this adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoanFormState;

import app.databinding.AbstractLoanFormBinding;
import app.databinding.LoanFormBinding;
import app.screens.CalculationTaskListener;
import app.ui.LoanViewModel;
import app.ui.tasks.ActionRunnable;

import calc.CalculationTask;

import ru.quavilio.loancalculatorcreditcalc.App;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * The loan editor's two pages for the ViewPager2: the calculator (pager_loan_calculator) and the
 * schedule (pager_loan_schedule), both bound to the view model and one shared form state, with the
 * activity as lifecycle owner. The calculate buttons start a CalculationTask off the UI thread.
 */
public final class TabPagerAdapter extends RecyclerView.Adapter<TabPagerAdapter.PageHolder> implements View.OnClickListener {

    public final MainActivity activity;
    public final LoanViewModel viewModel;
    /**
     * Created with the adapter, so both pages and every calculation listener see the same error
     * flags and date texts for as long as this adapter lives.
     */
    public final LoanFormState form = new LoanFormState();

    public TabPagerAdapter(MainActivity activity, LoanViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed page count: position 0 is the calculator and position 1 the schedule.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as view type keeps the two layouts from sharing a recycled holder. It
        // also lets onCreateViewHolder choose the layout from viewType alone.
        return position;
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.pager_loan_calculator : R.layout.pager_loan_schedule;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ViewDataBinding binding = DataBindingUtil.bind(null, view, layout);
        // The activity as lifecycle owner lets the LiveData in the form state and view model
        // update the bound views.
        binding.setLifecycleOwner(activity);
        // Only a LoanFormBinding gets the four calculate buttons wired. Any other binding is cast
        // to AbstractLoanFormBinding, whose setters take the same form and view model under other
        // names.
        if (binding instanceof LoanFormBinding) {
            LoanFormBinding page = (LoanFormBinding) binding;
            page.setHelper(form);
            page.setViewModel(viewModel);
            page.btnCalculateAmount.setOnClickListener(this);
            page.btnCalculateLoanTerm.setOnClickListener(this);
            page.btnInterestRate.setOnClickListener(this);
            page.btnCalculateMonthlyPayment.setOnClickListener(this);
        } else {
            AbstractLoanFormBinding page = (AbstractLoanFormBinding) binding;
            page.setCalculator(form);
            page.setLoanViewModel(viewModel);
        }
        return new PageHolder(view);
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        // Each page is bound once, when it is created.
    }

    /**
     * Mode by button: 0 amount, 1 term, 2 rate, 3 monthly payment.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Any id other than the first three falls through to mode 3, the monthly payment.
        int mode = id == R.id.btnCalculateAmount ? 0 : id == R.id.btnCalculateLoanTerm ? 1 : id == R.id.btnInterestRate ? 2 : 3;
        // The task gets whatever Loan the view model holds when the button is pressed, plus
        // App.mainThreadHandler, which BackgroundTask keeps as its mainThread.
        CalculationTask task = new CalculationTask(App.mainThreadHandler, mode, viewModel.loan.getValue(), new CalculationTaskListener(this));
        // The work runs on App's background executor, so the click handler returns without waiting
        // for the result.
        App.backgroundExecutor.executor.execute(new ActionRunnable(2, task));
    }
}
