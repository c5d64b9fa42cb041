/*
 * Raw comparator that orders payments by ascending date. Both arguments must be Payment, or the
 * cast throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class PaymentDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Payment payment = (Payment) obj;
        Payment payment2 = (Payment) obj2;
        // Long.compare avoids the overflow that subtracting two long dates could cause.
        return Long.compare(payment.getDate(), payment2.getDate());
    }
}
