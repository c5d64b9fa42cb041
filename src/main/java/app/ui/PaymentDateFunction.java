/*
 * Raw key extractor that returns a payment's date as a long, so payments can be sorted or compared
 * by date. Input that is not a Payment throws ClassCastException.
 */
package app.ui;

import java.util.function.ToLongFunction;

import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class PaymentDateFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        return ((Payment) obj).getDate();
    }
}
