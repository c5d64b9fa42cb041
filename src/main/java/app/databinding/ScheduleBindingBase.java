/*
 * Holds the loans list screen's seven views and its two variables, viewModel and presenter, for a
 * subclass that supplies the setters and the binding logic. The constructor only stores the views
 * it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.LoanActions;
import app.ui.LoanViewModel;

/**
 * Loans list screen base; the 5 passed to super reserves five observed field slots for the subclass.
 */
public  abstract class ScheduleBindingBase extends ViewDataBinding {
    /**
     * Storing the new value and requesting a rebind are left to the subclass; both fields start
     * null.
     */
    public abstract void setViewModel(LoanViewModel viewModel);
    public abstract void setPresenter(LoanActions presenter);
    public LoanViewModel viewModel;
    public LoanActions presenter;

    public ScheduleBindingBase(Object _bindingComponent,View _root, View panel, RecyclerView recyclerView, TextView tvNextPaymentDay, TextView tvNextPayment, TextView tvMaturityDay, TextView tvRemainingAmount, TextView tvEmpty) {
        super(5, _root, _bindingComponent
        );
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.tvNextPaymentDay = tvNextPaymentDay;
        this.tvNextPayment = tvNextPayment;
        this.tvMaturityDay = tvMaturityDay;
        this.tvRemainingAmount = tvRemainingAmount;
        this.tvEmpty = tvEmpty;
    }

    public final View panel;
    public final RecyclerView recyclerView;
    public final TextView tvNextPaymentDay;
    public final TextView tvNextPayment;
    public final TextView tvMaturityDay;
    public final TextView tvRemainingAmount;
    public final TextView tvEmpty;
}
