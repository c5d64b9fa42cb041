package calc;

import app.concurrent.MainThreadHandler;
import app.tasks.BackgroundTask;

import ru.quavilio.loancalculatorcreditcalc.model.Loan;

/**
 * One press of a calculate button: mode 0 solves for the amount, 1 for the term, 2 for the rate
 * and 3 for the monthly payment of the loan (run by ActionRunnable).
 */
public final class CalculationTask extends BackgroundTask {

    /**
     * 0 amount, 1 term, 2 rate, 3 monthly payment; no other value is rejected here.
     */
    public final int mode;
    /**
     * CallbackRunnable publishes this object as the calculated loan on success.
     */
    public final Loan loan;

    public CalculationTask(MainThreadHandler mainThread, int mode, Loan loan, Listener listener) {
        super(mainThread, listener);
        this.mode = mode;
        this.loan = loan;
    }
}
