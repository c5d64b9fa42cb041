/*
 * Lists saved loans in a RecyclerView, one row per Loan, and passes a tapped loan to the
 * HostScreen.Callback given at construction. setItems swaps in a new list and redraws every row.
 * Each bind reads that loan's payments from AppConfig again to fill the remaining and next-payment
 * texts.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.LoanSummaryItemBinding;
import app.screens.HostScreen;
import payments.AppConfig;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Rows of the saved loans: name, remaining amount and next payment; a tap opens the loan.
 */
public final class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.Holder> {
    public final HostScreen.Callback callback;
    /**
     * Starts empty, so the list shows no rows before setItems; setItems keeps the caller's list
     * object itself rather than a copy.
     */
    public List<Loan> items = new ArrayList<>();

    public LoanAdapter(HostScreen.Callback callback) {
        this.callback = callback;
    }

    public final void setItems(List<Loan> loans) {
        items = loans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; the cast
        // expects rv_loan_item to yield a LoanSummaryItemBinding.
        return new Holder((LoanSummaryItemBinding) DataBindingUtil.bind(null, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_loan_item, parent, false), R.layout.rv_loan_item));
    }

    /**
     * Remaining amount and next payment come from the loan's first payment dated now or later, as
     * on the loans summary; "N/A" when there is none.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Loan loan = items.get(position);
        String remaining = "N/A";
        String nextPayment = "N/A";
        long now = System.currentTimeMillis();
        // The first payment dated now or later, in the order getLoanPayments returns them, fills
        // both texts. With payments dated last month and next month, next month's is used; a loan
        // whose payments are all past keeps "N/A".
        for (Payment payment : AppConfig.getInstance().getLoanPayments(loan.getId())) {
            if (payment.getDate() >= now) {
                // Two decimals in the device locale, so 1234.5 shows as 1234.50, or 1234,50 where
                // a comma is the decimal separator.
                remaining = String.format(Locale.getDefault(), "%.2f", payment.getRemainingLoan());
                nextPayment = String.format(Locale.getDefault(), "%.2f", payment.getAmount());
                break;
            }
        }
        Context context = holder.itemView.getContext();
        holder.binding.titleView.setText(loan.getName());
        holder.binding.valueView.setText(context.getString(R.string.row_remaining, remaining));
        holder.binding.subtitleView.setText(context.getString(R.string.row_next_payment, nextPayment));
        // A new listener is set on each bind and captures this row's loan, so a recycled holder
        // never opens the loan it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openLoan(loan);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LoanSummaryItemBinding binding;

        public Holder(LoanSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
