/*
 * Shows a loan's payment schedule in a RecyclerView, one row per Payment with its date, amount and
 * interest. setItems compares the old list with the new one through the PaymentDiffCallback passed
 * in at construction. Only rows found added, removed or changed are notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.PaymentItemBinding;
import dates.DateFormatter;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Rows of the payment schedule: date, amount and interest of each payment.
 */
public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.Holder> {
    public final PaymentDiffCallback diffCallback;
    public List<Payment> items = new ArrayList<>();

    public PaymentAdapter(PaymentDiffCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** Shows {@code payments}, updating only the rows the diff callback finds changed. */
    public final void setItems(final List<Payment> payments) {
        // The old list has to be held before items is replaced, because the diff callbacks below
        // read both lists by position.
        final List<Payment> old = items;
        // calculateDiff runs on the calling thread and walks both lists before it returns.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return payments.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(old.get(oldPosition), payments.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(old.get(oldPosition), payments.get(newPosition));
            }
        });
        // Assigned before dispatching, because the insert, remove and change notifications make
        // the RecyclerView bind rows from items, which must already be the new list.
        items = payments;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((PaymentItemBinding) DataBindingUtil.bind(null, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_payment_schedule_item, parent, false), R.layout.rv_payment_schedule_item));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Payment payment = items.get(position);
        // Uses DateFormatter, the same formatter LoanCalculations.formatDate uses, so schedule
        // rows and calculator dates read alike.
        holder.binding.titleView.setText(DateFormatter.format(payment.getDate()));
        Context context = holder.itemView.getContext();
        // Amount and interest both use two decimals in the device locale, so an amount of 7.1
        // shows as 7.10.
        holder.binding.subtitleView.setText(context.getString(R.string.row_amount,
                String.format(Locale.getDefault(), "%.2f", payment.getAmount())));
        holder.binding.valueView.setText(context.getString(R.string.row_interest,
                String.format(Locale.getDefault(), "%.2f", payment.getInterest())));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PaymentItemBinding binding;

        public Holder(PaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
