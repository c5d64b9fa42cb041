/*
 * Pins LoanCalculations results first, with BigDecimal values at two decimals. It then drives both
 * editor pages of MainActivity: the calculator page, whose buttons run their work on
 * App.backgroundExecutor, and the schedule page, whose buttons act at once. click waits for that
 * background work, and page selects a pager page and returns its binding. The screen tests also
 * read what saving wrote to AppPreferences, through ListSerializer, to prove that the stored loan
 * and payments match.
 */
package ru.quavilio.loancalculatorcreditcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.calc.LoanCalculations;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import prefs.ListSerializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import adapters.TabPagerAdapter;
import app.databinding.AbstractLoanFormBinding;
import app.databinding.LoanFormBinding;
import payments.AppConfig;
import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanException;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * The loan editor: the calculator's rules, then both pages as MainActivity shows
 * them.
 */
public class LoanEditorTest extends AppTestBase {

    /**
     * A null amount or rate leaves that field unset, so a test can give the calculator a loan with
     * missing inputs.
     */
    private static Loan loan(int type, String amount, String rate, Integer term) {
        Loan loan = new Loan();
        loan.setType((byte) type);
        loan.setAmount(amount == null ? null : new BigDecimal(amount));
        loan.setInterestRate(rate == null ? null : new BigDecimal(rate));
        loan.setTerm(term);
        return loan;
    }

    @Test
    public void annuityPaymentAndOverpayment() throws LoanException {
        // 100000 at 12% over 30 years: 1028.61 a month, 360 * 1028.61 - 100000 overpaid.
        Loan longTerm = loan(Loan.TYPE_ANNUITY, "100000", "12", 360);
        assertEquals(new BigDecimal("1028.61"), LoanCalculations.monthlyPayment(longTerm, 0));
        // 360 × 1028.61 = 370299.60; less the 100000 borrowed, that gives 270299.60.
        assertEquals(new BigDecimal("270299.60"), LoanCalculations.overpayment(longTerm));
        // Zero rate: the amount in equal parts, nothing overpaid.
        Loan interestFree = loan(Loan.TYPE_ANNUITY, "1200", "0", 12);
        // Month 5 is arbitrary, since every annuity month is equal: 1200 / 12 = 100.00.
        assertEquals(new BigDecimal("100.00"), LoanCalculations.monthlyPayment(interestFree, 5));
        // signum is compared because BigDecimal.equals also compares scale, so 0 and 0.00 would
        // not be equal.
        assertEquals(0, LoanCalculations.overpayment(interestFree).signum());
    }

    @Test
    public void differentiatedPaymentsFallWithTheBalance() throws LoanException {
        // 100 principal a month plus 1% of the balance: 112 first, 101 last, 78 interest in all.
        Loan loan = loan(Loan.TYPE_DIFFERENTIATED, "1200", "12", 12);
        // Month 0 pays 1200 / 12 = 100 principal plus 1% of 1200 = 12; month 11 pays 100 plus 1%
        // of the last 100 = 1.
        assertEquals(new BigDecimal("112.00"), LoanCalculations.monthlyPayment(loan, 0));
        assertEquals(new BigDecimal("101.00"), LoanCalculations.monthlyPayment(loan, 11));
        // Interest runs 12, 11, ... 1 over the twelve months, and 12 + 11 + ... + 1 = 78.
        assertEquals(new BigDecimal("78.00"), LoanCalculations.overpayment(loan));
    }

    @Test
    public void amountRepaidByTheMonthlyPayment() throws LoanException {
        Loan oneMonth = loan(Loan.TYPE_ANNUITY, null, "12", 1);
        oneMonth.setMonthlyPayment(new BigDecimal("1010"));
        // For one month at 1%, amount × 1.01 = 1010, so the amount is 1000.00.
        assertEquals(new BigDecimal("1000.00"), LoanCalculations.amountForMonthlyPayment(oneMonth));
        Loan interestFree = loan(Loan.TYPE_ANNUITY, null, "0", 12);
        interestFree.setMonthlyPayment(new BigDecimal("100"));
        // With no interest, the amount is simply 100 × 12.
        assertEquals(new BigDecimal("1200.00"), LoanCalculations.amountForMonthlyPayment(interestFree));
        Loan differentiated = loan(Loan.TYPE_DIFFERENTIATED, null, "12", 12);
        differentiated.setMonthlyPayment(new BigDecimal("112"));
        // A differentiated first payment is amount / 12 plus 1% of the amount, so 112 = amount ×
        // (1/12 + 0.01) gives 1200.
        assertEquals(new BigDecimal("1200.00"), LoanCalculations.amountForMonthlyPayment(differentiated));
    }

    @Test
    public void missingInputsAreNamed() {
        try {
            // Both term and amount are missing here: the message names the term, and getFields
            // lists both, term first.
            LoanCalculations.monthlyPayment(loan(Loan.TYPE_ANNUITY, null, "12", null), 0);
            fail();
        } catch (LoanException e) {
            assertEquals(LoanException.ERROR_LOAN_EMPTY_TERM, e.getMessage());
            assertEquals(Arrays.asList(LoanCalculations.FIELD_TERM, LoanCalculations.FIELD_AMOUNT), e.getFields());
        }
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The binding of editor page {@code position}, shown first. */
    private static Object page(MainActivity activity, int position) {
        ViewPager2 pager = activity.binding.createLoanScreen.pager;
        // Switching without a smooth scroll and then idling makes the pager create and bind that
        // page, so its view holder exists.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.getTag(R.id.dataBinding);
    }

    /** Waits for the calculation started by the click, then runs what it posted. */
    private static void click(android.view.View button) throws InterruptedException {
        // ThreadPoolExecutor's completed count is read before the click and polled until it grows.
        // Each button passed here must therefore hand at least one task to the executor, or the
        // loop never ends. Idling afterwards runs the results that the task posted to the main
        // thread.
        long done = App.backgroundExecutor.executor.getCompletedTaskCount();
        button.performClick();
        while (App.backgroundExecutor.executor.getCompletedTaskCount() == done) {
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculateScheduleAndSaveOnScreen() throws InterruptedException {
        MainActivity activity = start();
        LoanFormBinding calculator = (LoanFormBinding) page(activity, 0);
        calculator.etLoanName.setText("Car");
        calculator.etInterestRate.setText("12");
        calculator.etLoanTerm.setText("12");
        calculator.etAmount.setText("1200");
        click(calculator.btnCalculateMonthlyPayment);
        assertEquals("106.62", calculator.etMonthlyPayment.getText().toString());
        // 12 × 106.62 = 1279.44; less the 1200 borrowed, that leaves 79.44 overpaid.
        assertEquals("79.44", calculator.etOverpayment.getText().toString());
        // Progress is hidden again once the background calculation has reported.
        assertEquals(Boolean.FALSE, activity.viewModel.progressVisible.getValue());

        AbstractLoanFormBinding schedule = (AbstractLoanFormBinding) page(activity, 1);
        // The recalculate button acts without the executor, so the payments can be read with no
        // idle.
        schedule.recalcButton.performClick();
        List<Payment> payments = activity.viewModel.payments.getValue();
        assertEquals(12, payments.size());
        // The twelfth payment brings the remaining balance to exactly zero.
        assertEquals(0, payments.get(11).getRemainingLoan().signum());

        schedule.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.loan_saved), ShadowToast.getTextOfLatestToast());
        Loan saved = (Loan) ListSerializer.deserialize(AppPreferences.getInstance().preferences.getString("PREF_LOANS_LIST", "")).get(0);
        assertEquals("Car", saved.getName());
        List stored = ListSerializer.deserialize(AppPreferences.getInstance().preferences.getString("PREF_PAYMENTS_LIST", ""));
        assertEquals(12, stored.size());
        // The schedule was built before the loan had an id; saving hands the id to its payments.
        assertEquals(saved.getId(), ((Payment) stored.get(11)).getLoanId());
    }

    @Test
    public void missingAmountMarksItsFieldAndTermIsInDevelopment() throws InterruptedException {
        MainActivity activity = start();
        LoanFormBinding calculator = (LoanFormBinding) page(activity, 0);
        calculator.etInterestRate.setText("12");
        calculator.etLoanTerm.setText("12");
        click(calculator.btnCalculateMonthlyPayment);
        TabPagerAdapter pages = (TabPagerAdapter) activity.binding.createLoanScreen.pager.getAdapter();
        // A validation failure also reports through the background path: the amount error flag,
        // the toast and the hidden progress all follow the wait in click.
        assertEquals(Boolean.TRUE, pages.form.amountError.getValue());
        assertEquals(activity.getString(R.string.err_loan_empty_amount), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, activity.viewModel.progressVisible.getValue());
        click(calculator.btnCalculateLoanTerm);
        assertEquals(activity.getString(R.string.functionality_in_development), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstPaymentDateFollowsThePaymentDay() {
        MainActivity activity = start();
        Loan loan = activity.viewModel.loan.getValue();
        loan.setAmount(new BigDecimal("1200"));
        loan.setInterestRate(new BigDecimal("12"));
        loan.setTerm(12);
        loan.setMonthlyPayment(new BigDecimal("106.62"));
        loan.updateOverpayment();
        AbstractLoanFormBinding schedule = (AbstractLoanFormBinding) page(activity, 1);
        // Dates are entered and formatted as day/month/year.
        schedule.receivingDateInput.setText("20/01/2024");
        // A day before the receiving day falls in the next month.
        String[][] cases = {{"10", "10/02/2024", "10/01/2025"}, {"20", "20/01/2024", "20/12/2024"},
                {"25", "25/01/2024", "25/12/2024"}};
        // A payment day equal to or after the receiving day stays in the receiving month; in every
        // case the twelfth payment falls eleven months after the first.
        for (String[] c : cases) {
            schedule.paymentDayInput.setText(c[0]);
            schedule.recalcButton.performClick();
            // Idling lets the first-payment and maturity fields pick up the new schedule before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle();
            List<Payment> payments = activity.viewModel.payments.getValue();
            assertEquals(c[1], LoanCalculations.formatDate(payments.get(0).getDate()));
            assertEquals(c[2], LoanCalculations.formatDate(payments.get(11).getDate()));
            assertEquals(c[1], schedule.firstPaymentDateInput.getText().toString());
            assertEquals(c[2], schedule.maturityDateInput.getText().toString());
        }
    }

    @Test
    public void badReceivingDateOrPaymentDayMarksItsFieldAndKeepsTheSavedSchedule() {
        MainActivity activity = start();
        AbstractLoanFormBinding schedule = (AbstractLoanFormBinding) page(activity, 1);
        // A blank loan has no schedule to show yet.
        schedule.scheduleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.err_payments_schedule), ShadowToast.getTextOfLatestToast());
        // The error leaves the editor on screen 0.
        assertEquals(0, activity.viewModel.screen);

        Loan loan = activity.viewModel.loan.getValue();
        loan.setAmount(new BigDecimal("1200"));
        loan.setInterestRate(new BigDecimal("12"));
        loan.setTerm(12);
        loan.setMonthlyPayment(new BigDecimal("106.62"));
        loan.updateOverpayment();
        schedule.receivingDateInput.setText("20/01/2024");
        schedule.paymentDayInput.setText("25");
        schedule.recalcButton.performClick();
        // The schedule is saved once, with 12 payments, before any bad input is tried.
        schedule.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabPagerAdapter pages = (TabPagerAdapter) activity.binding.createLoanScreen.pager.getAdapter();
        schedule.receivingDateInput.setText("tomorrow");
        schedule.paymentDayInput.setText("40");
        // The flags are set when the text changes, before any recalculation is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, pages.form.receivingDateError.getValue());
        assertEquals(Boolean.TRUE, pages.form.paymentDayError.getValue());
        // Recalculating with both fields invalid must not disturb the saved schedule.
        schedule.recalcButton.performClick();
        schedule.paymentDayInput.setText("15");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, pages.form.paymentDayError.getValue());
        // Now only the receiving date is bad, and the saved loan must still have its 12 stored
        // payments.
        schedule.recalcButton.performClick();
        assertEquals(12, AppConfig.getInstance().getLoanPayments(loan.getId()).size());
    }
}
