/*
 * Abstract base for a payments screen binding. It holds four TextViews, a RecyclerView and a panel
 * view received from the concrete binding, plus a viewModel field that PaymentsBinding's
 * setViewModel assigns and its executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoanViewModel;

public abstract class PaymentsBaseBinding extends ViewDataBinding {

    public LoanViewModel viewModel;

    @NonNull
    public final TextView tvMaturityDay;

    @NonNull
    public final TextView tvNextPayment;

    @NonNull
    public final TextView tvNextPaymentDay;

    @NonNull
    public final TextView tvRemainingAmount;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View panel;

    public PaymentsBaseBinding(Object bindingComponent, View root, View panel, RecyclerView recyclerView, TextView tvNextPaymentDay, TextView tvNextPayment, TextView tvMaturityDay, TextView tvRemainingAmount) {
        // The 5 equals the five LiveData slots, 0 to 4, that PaymentsBinding registers. The view
        // parameters come in a different order from the fields, so callers must pass views in
        // parameter order.
        super(5, root, bindingComponent);
        this.tvMaturityDay = tvMaturityDay;
        this.tvRemainingAmount = tvRemainingAmount;
        this.tvNextPayment = tvNextPayment;
        this.tvNextPaymentDay = tvNextPaymentDay;
        this.recyclerView = recyclerView;
        this.panel = panel;
    }

    public abstract void setViewModel(@Nullable LoanViewModel viewModel);
}
