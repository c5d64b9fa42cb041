package app.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import dates.DateFormatter;

import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanException;

/**
 * The loan calculator. Money is rounded to cents; the amount is the sum lent, so the payments
 * repay the amount plus the overpayment.
 */
public final class LoanCalculations {

    // Field names carried by LoanException, read back by CalculationErrorRunnable.
    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_INTEREST_RATE = "interestRate";
    public static final String FIELD_TERM = "term";
    public static final String FIELD_MONTHLY_PAYMENT = "monthlyPayment";

    /**
     * DECIMAL64 keeps 16 significant digits with half-even rounding for intermediate values; only
     * the results are rounded half-up to cents.
     */
    private static final MathContext MC = MathContext.DECIMAL64;

    /**
     * Annual rate in percent to the monthly rate as a fraction: 12 gives 0.01.
     */
    public static BigDecimal monthlyRate(BigDecimal rate) {
        // For example 7.5 gives 0.00625, and 10 gives 0.008333333333333333, cut to 16 digits.
        return rate.divide(BigDecimal.valueOf(1200), MC);
    }

    /**
     * The payment of month i (0 is the first). Annuity: the same payment every month,
     * amount * r / (1 - (1 + r)^-term), or amount / term at a zero rate. Differentiated: an equal
     * share of the amount plus the interest on the balance left before month i.
     */
    public static BigDecimal monthlyPayment(Loan loan, int i) throws LoanException {
        // Rate, term and amount are checked before any arithmetic. A term of 0 passes this check,
        // and the divisions by term below then throw ArithmeticException.
        requireInputs(loan, loan.getAmount(), LoanException.ERROR_LOAN_EMPTY_AMOUNT, FIELD_AMOUNT);
        BigDecimal amount = loan.getAmount();
        BigDecimal term = BigDecimal.valueOf(loan.getTerm());
        BigDecimal rate = monthlyRate(loan.getInterestRate());
        if (loan.getType() == Loan.TYPE_DIFFERENTIATED) {
            // Example: 1200 over 12 months at 12% gives a principal share of 100. Month 0 pays 100
            // + 1200 * 0.01 = 112.00, and month 11 pays 100 + 100 * 0.01 = 101.00.
            BigDecimal principal = amount.divide(term, MC);
            BigDecimal balance = amount.subtract(principal.multiply(BigDecimal.valueOf(i)));
            return principal.add(balance.multiply(rate)).setScale(2, RoundingMode.HALF_UP);
        }
        // A zero rate would make growth - 1 zero below, so the payment is a plain share of the
        // amount: 1200 over 12 months gives 100.00.
        if (rate.signum() == 0)
            return amount.divide(term, 2, RoundingMode.HALF_UP);
        BigDecimal growth = BigDecimal.ONE.add(rate).pow(loan.getTerm(), MC);
        // This equals amount * r / (1 - (1 + r)^-term) after multiplying through by growth.
        // Example: 1200 over 12 months at 12% gives 106.62.
        return amount.multiply(rate).multiply(growth)
                .divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
    }

    /**
     * Overpayment: all payments of the term less the amount, so a balance that starts at amount
     * plus overpayment reaches zero with the last payment.
     */
    public static BigDecimal overpayment(Loan loan) throws LoanException {
        requireInputs(loan, loan.getAmount(), LoanException.ERROR_LOAN_EMPTY_AMOUNT, FIELD_AMOUNT);
        BigDecimal total = BigDecimal.ZERO;
        // Sums payments already rounded to cents, so the rounding of each month is included: the
        // annuity example gives 12 * 106.62 - 1200 = 79.44.
        for (int i = 0; i < loan.getTerm(); i++) {
            total = total.add(monthlyPayment(loan, i));
        }
        return total.subtract(loan.getAmount());
    }

    /**
     * The amount that the monthly payment repays over the term at the rate (for a differentiated
     * loan the monthly payment is the first, largest one).
     */
    public static BigDecimal amountForMonthlyPayment(Loan loan) throws LoanException {
        requireInputs(loan, loan.getMonthlyPayment(), LoanException.ERROR_LOAN_EMPTY_MONTHLY_PAYMENT, FIELD_MONTHLY_PAYMENT);
        BigDecimal payment = loan.getMonthlyPayment();
        BigDecimal term = BigDecimal.valueOf(loan.getTerm());
        BigDecimal rate = monthlyRate(loan.getInterestRate());
        // This inverts the first differentiated payment, P = A / n + A * r. For example, 112 over
        // 12 months at 12% gives 1344 / 1.12 = 1200.00.
        if (loan.getType() == Loan.TYPE_DIFFERENTIATED)
            return payment.multiply(term).divide(BigDecimal.ONE.add(rate.multiply(term)), 2, RoundingMode.HALF_UP);
        // At a zero rate the amount is simply the payment times the term.
        if (rate.signum() == 0)
            return payment.multiply(term).setScale(2, RoundingMode.HALF_UP);
        BigDecimal growth = BigDecimal.ONE.add(rate).pow(loan.getTerm(), MC);
        // This inverts the annuity formula, but the payment was already rounded, so 106.62 over 12
        // months at 12% gives 1200.02 rather than 1200.
        return payment.multiply(growth.subtract(BigDecimal.ONE))
                .divide(rate.multiply(growth), 2, RoundingMode.HALF_UP);
    }

    /**
     * Throws when the given money input, the rate or the term is missing: the message names the
     * first missing one (in form order: rate, term, money) and the fields list all of them.
     */
    private static void requireInputs(Loan loan, BigDecimal money, String moneyError, String moneyField) throws LoanException {
        List<String> fields = new ArrayList<>();
        String message = null;
        if (loan.getInterestRate() == null) {
            fields.add(FIELD_INTEREST_RATE);
            message = LoanException.ERROR_LOAN_EMPTY_INTEREST_RATE;
        }
        if (loan.getTerm() == null) {
            fields.add(FIELD_TERM);
            if (message == null)
                message = LoanException.ERROR_LOAN_EMPTY_TERM;
        }
        if (money == null) {
            fields.add(moneyField);
            if (message == null)
                message = moneyError;
        }
        if (message != null)
            throw new LoanException(message, fields);
    }

    /**
     * dd/MM/yyyy, the form the schedule page parses.
     */
    public static String formatDate(long date) {
        return DateFormatter.format(date);
    }

    /**
     * The first payment date as the schedule page builds it, or null without a receiving date or
     * a payment day in 1..31.
     */
    public static String firstPaymentDate(Loan loan) {
        Calendar calendar = firstPayment(loan);
        return calendar == null ? null : formatDate(calendar.getTimeInMillis());
    }

    /**
     * The date of the last payment, term - 1 months after the first; null when that is unknown.
     */
    public static String maturityDate(Loan loan) {
        Calendar calendar = firstPayment(loan);
        // A term of 1 gives the first payment date itself; a term of 0 gives a date one month
        // before it.
        if (calendar == null || loan.getTerm() == null)
            return null;
        calendar.add(Calendar.MONTH, loan.getTerm() - 1);
        return formatDate(calendar.getTimeInMillis());
    }

    /**
     * Same rule as the schedule page: a payment day before the receiving day is set in the next
     * month, a later day is set within the receiving month, an equal day keeps the receiving date.
     */
    private static Calendar firstPayment(Loan loan) {
        Integer day = loan.getPaymentDay();
        Long receivingDate = loan.getReceivingDate();
        // A day of 0, a negative day or a day above 31 counts as unknown, the same as a missing
        // receiving date.
        if (day == null || day < 1 || day > 31 || receivingDate == null)
            return null;
        // Uses the default time zone for the day of month. The receiving date's time of day is
        // kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(receivingDate);
        int receivingDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < receivingDay) {
            // The day is set before the month is added, so the month step clamps: received 30 Jan
            // with day 29 gives 28 Feb in a non-leap year.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.add(Calendar.MONTH, 1);
        } else if (day > receivingDay) {
            // The lenient Calendar rolls a day past the month's end forward: received 20 Apr with
            // day 31 gives 1 May.
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        return calendar;
    }
}
