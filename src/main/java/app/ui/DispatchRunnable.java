/*
 * One Runnable class that does one of two jobs, chosen by kind. Kind 0 deletes the loan open in
 * the editor: it removes the loan with the same id from the shared AppConfig list, saves that list
 * to preferences, drops the loan's payments, refreshes the view model and posts a result message.
 * Any other kind makes the view model's progress indicator visible through a background task's
 * listener. The type of holder must match kind, or the cast throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import prefs.ListSerializer;

import payments.AppConfig;
import prefs.AppPreferences;
import app.screens.CalculationTaskListener;
import app.tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Event;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 expects a MainActivity.ScreenClickActions holder. Any other value expects a BackgroundTask
     * holder.
     */
    public final int kind;
    public final Object holder;

    public DispatchRunnable(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = ((MainActivity.ScreenClickActions) this.holder).activity;
                if (mainActivity.binding != null && !mainActivity.isFinishing()) {
                    // Switches to the loans list whether or not the removal succeeds.
                    mainActivity.viewModel.setScreen(LoanViewModel.SCREEN_LOANS);
                    LoanViewModel viewModel = mainActivity.viewModel;
                    LiveData<Loan> loan = viewModel.loan;
                    MutableLiveData<Event<Integer>> message = viewModel.message;
                    // A null loan or an id of -1 skips the removal and falls through to the error
                    // message at the end.
                    if (loan.getValue() != null && loan.getValue().getId() != -1) {
                        long id = loan.getValue().getId();
                        ArrayList<Loan> loans = AppConfig.getInstance().loans;
                        boolean removed = false;
                        // Only the first loan with this id is removed, because the loop breaks at
                        // once. Later entries with the same id stay in the list.
                        Iterator<Loan> iterator = loans.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getId() == id) {
                                iterator.remove();
                                removed = true;
                                break;
                            }
                        }
                        if (removed) {
                            AppPreferences preferences = AppPreferences.getInstance();
                            // The whole remaining list is serialized again and stored under
                            // PREF_LOANS_LIST. apply() writes to disk asynchronously.
                            String serializedLoans = ListSerializer.serialize(loans);
                            preferences.preferences.edit().putString("PREF_LOANS_LIST", serializedLoans).apply();
                        }
                        if (removed) {
                            LoanViewModel.removePaymentsOfLoan(id);
                            // Re-reads the same AppConfig list that was just edited, so observers
                            // of loans see the removal.
                            viewModel.loans.setValue(AppConfig.getInstance().loans);
                            viewModel.updateUpcomingPayments();
                            // postValue hands the message to the main thread later, so it can
                            // arrive after the list update above.
                            message.postValue(new Event<>(R.string.loan_removed));
                        } else {
                            message.postValue(new Event<>(R.string.err_remove_loan));
                        }
                        // The editor draft is cleared on both success and failure.
                        viewModel.clearLoanDraft();
                        return;
                    }
                    message.postValue(new Event<>(R.string.err_remove_loan));
                }
                return;
            }
            // Any other kind: holder is a background task; its listener, if any, shows the
            // please-wait scrim.
            default: {
                BackgroundTask.Listener listener = ((BackgroundTask) this.holder).listener;
                if (listener != null) {
                    ((CalculationTaskListener) listener).pagerAdapter.viewModel.progressVisible.postValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
