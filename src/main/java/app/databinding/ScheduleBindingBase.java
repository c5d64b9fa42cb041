package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.LoanActions;
import app.ui.LoanViewModel;

/**
 * Schedule screen base; the 5 passed to super reserves five observed field slots for the subclass.
 */
public  abstract class ScheduleBindingBase extends ViewDataBinding {
    public abstract void setViewModel(LoanViewModel ViewModel);
    public abstract void setScheduleAdapter(LoanActions ScheduleAdapter);
    public LoanViewModel viewModel;
    public LoanActions scheduleAdapter;

    /**
     * The view fields are assigned here and declared below; being final, each must be set exactly
     * once in this constructor.
     */
    public ScheduleBindingBase(Object _bindingComponent,View _root, View rootContainer, RecyclerView list, TextView monthLabel, TextView termLabel, TextView amountLabel, TextView rateLabel, TextView paymentLabel) {
        super(5, _root, _bindingComponent
        );
        this.rootContainer = rootContainer;
        this.list = list;
        this.monthLabel = monthLabel;
        this.termLabel = termLabel;
        this.amountLabel = amountLabel;
        this.rateLabel = rateLabel;
        this.paymentLabel = paymentLabel;
    }

    public final View rootContainer;
    public final RecyclerView list;
    public final TextView monthLabel;
    public final TextView termLabel;
    public final TextView amountLabel;
    public final TextView rateLabel;
    public final TextView paymentLabel;
}
