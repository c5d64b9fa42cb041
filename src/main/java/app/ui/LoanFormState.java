package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

/**
 * The loan form's state, one instance shared by both editor pages: a flag per input that shows
 * its field error, and the date texts.
 */
public final class LoanFormState {

    /** Error flags: amount, initial fee, interest rate, term, monthly payment. */
    public final MutableLiveData<Boolean> amountError = new MutableLiveData<>(false);
    /**
     * Every flag starts false, so no field shows an error before the first check.
     */
    public final MutableLiveData<Boolean> initialFeeError = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> interestRateError = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> termError = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> monthlyPaymentError = new MutableLiveData<>(false);
    /** Error flags: receiving date, payment day. */
    public final MutableLiveData<Boolean> receivingDateError = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> paymentDayError = new MutableLiveData<>(false);
    /** Maturity date text. */
    public final MutableLiveData<String> maturityDate = new MutableLiveData<>();
    /** First payment date text. */
    public final MutableLiveData<String> firstPaymentDate = new MutableLiveData<>();

    /**
     * The number in a decimal input (a comma counts as the decimal point), or null for empty or
     * unreadable text.
     */
    public static BigDecimal parseDecimal(String text) {
        if (TextUtils.isEmpty(text))
            return null;
        try {
            // Only commas are swapped: "12,5" gives 12.5, but "1.234,5" becomes "1.234.5" and
            // yields null, as does text with spaces.
            return new BigDecimal(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
