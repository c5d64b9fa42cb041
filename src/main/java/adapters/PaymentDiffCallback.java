package adapters;

import androidx.recyclerview.widget.DiffUtil;

import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Compares payment rows for the schedule list: the same payment by id, unchanged when every
 * stored value matches.
 */
public final class PaymentDiffCallback extends DiffUtil.ItemCallback<Payment> {
    @Override
    public boolean areItemsTheSame(Payment oldItem, Payment newItem) {
        // Identity is Payment.equals, so a payment not equal to its old row is removed and
        // inserted rather than updated.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Payment oldItem, Payment newItem) {
        return oldItem.sameAs(newItem);
    }
}
