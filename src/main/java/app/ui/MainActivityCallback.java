/*
 * Connects HostScreen.Callback to the activity's view model by passing the chosen loan to
 * editLoan.
 */
package app.ui;

import app.screens.HostScreen;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;

public final class MainActivityCallback implements HostScreen.Callback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A tapped loan opens in the editor.
     */
    @Override
    public final void openLoan(Loan loan) {
        activity.viewModel.editLoan(loan);
    }
}
