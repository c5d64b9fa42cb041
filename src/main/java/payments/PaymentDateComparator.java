/*
 * Sorts payments by getDate ascending, using Long.compare so that no subtraction can overflow.
 */
package payments;

import java.util.Comparator;

import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public final class PaymentDateComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        return Long.compare(
                ((Payment) o1).getDate(),
                ((Payment) o2).getDate()
        );
    }
}
