/*
 * Tests that AppConfig, the in-memory store of loans and payments, is rebuilt from preferences
 * alone. Saved data and both id counters survive a simulated restart. Unreadable stored lists load
 * as empty. Payment lookups sort by date, while saving replaces or appends. Each test starts from
 * the reset done in AppTestBase, and restart repeats that reset mid-test without touching
 * preferences, so only what was written to them can come back.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import prefs.ListSerializer;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.LoanViewModel;
import ids.IdGenerator;
import ids.PaymentIdCounter;
import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

public class AppConfigTest extends AppTestBase {

    private static Payment payment(int loanId, long date) {
        return new Payment(loanId, date, new BigDecimal("100"), new BigDecimal("900"), new BigDecimal("12"));
    }

    /** Starts the app's data layer again from the same preferences, as a new process would. */
    private static void restart() {
        // All three statics are cleared before init, so neither the config nor the loan and
        // payment counters keep values from memory; anything still seen afterwards was read back
        // from preferences.
        AppConfig.instance = null;
        IdGenerator.instance = null;
        PaymentIdCounter.instance = null;
        AppConfig.init();
    }

    @Test
    public void savedLoanAndPaymentsComeBackAfterRestart() {
        LoanViewModel viewModel = new LoanViewModel();
        // The first save gives the loan its id, which the payments built below need; the second
        // save stores those payments.
        viewModel.saveLoan();
        Loan saved = viewModel.loan.getValue();
        // The dates are given out of order on purpose, 2000 before 1000.
        viewModel.payments.setValue(Arrays.asList(payment(saved.getId(), 2000L), payment(saved.getId(), 1000L)));
        viewModel.saveLoan();

        restart();
        AppConfig config = AppConfig.getInstance();
        assertEquals(1, config.loans.size());
        assertEquals(saved.getId(), config.loans.get(0).getId());
        assertEquals(2, config.getLoanPayments(saved.getId()).size());

        LoanViewModel next = new LoanViewModel();
        next.saveLoan();
        // The loan counter resumes after restart: the next saved loan gets the saved id plus one.
        assertEquals(saved.getId() + 1, next.loan.getValue().getId());
        // A payment made after restart gets id 2, following the two made before it, so the payment
        // counter also resumes from preferences.
        assertEquals(2, payment(saved.getId(), 0L).getId());
    }

    @Test
    public void corruptStoredListsReadAsEmpty() {
        // Neither value is a serialized list, so loading must fall back to empty lists rather than
        // throw.
        AppPreferences.getInstance().preferences.edit()
                .putString("PREF_LOANS_LIST", "not a list").putString("PREF_PAYMENTS_LIST", "AAAA").commit();
        restart();
        assertTrue(AppConfig.getInstance().loans.isEmpty());
        assertTrue(AppConfig.getInstance().payments.isEmpty());
    }

    @Test
    public void loanPaymentsAreSortedByDateAndSavingReplacesOrAppends() {
        AppConfig config = AppConfig.getInstance();
        Payment late = payment(1, 3000L);
        Payment early = payment(1, 1000L);
        config.savePayments(Arrays.asList(late, payment(2, 500L), early));

        ArrayList<Payment> ofLoan = config.getLoanPayments(1);
        // getLoanPayments drops loan 2's payment and orders loan 1's by ascending date, while
        // config.payments, checked next, keeps the order the payments were saved in.
        assertEquals(Arrays.asList(early, late), ofLoan);
        assertEquals(3000L, config.payments.get(0).getDate());

        Payment stored = (Payment) ListSerializer.deserialize(ListSerializer.serialize(Arrays.asList(late))).get(0);
        stored.setDate(4000L);
        // The round-tripped copy is another object holding late's data; saving it replaces late in
        // place rather than adding it, so 3 entries plus the new 2000 payment make 4, and the copy
        // sits where late was.
        config.savePayments(Arrays.asList(stored, payment(1, 2000L)));
        assertEquals(4, config.payments.size());
        assertSame(stored, config.payments.get(0));
        restart();
        // After restart loan 1's dates sort to 1000, 2000, 4000, so index 2 shows that the
        // replaced date was persisted.
        assertEquals(4000L, AppConfig.getInstance().getLoanPayments(1).get(2).getDate());
    }
}
