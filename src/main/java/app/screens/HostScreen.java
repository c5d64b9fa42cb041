package app.screens;

import ru.quavilio.loancalculatorcreditcalc.model.Loan;

/**
 * The screen host (the main activity) as the lists see it.
 */
public interface HostScreen {
    /**
     * Told when a row of the loans list is tapped.
     */
    interface Callback {
        /**
         * Gets the Loan behind the row that was tapped.
         */
        void openLoan(Loan loan);
    }
}
