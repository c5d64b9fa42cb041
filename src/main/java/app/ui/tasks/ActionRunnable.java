/*
 * Runs one of three actions chosen by the integer code given at construction, casting the shared
 * target to the type that code expects. Code 0 snaps a checkbox's button drawable to its current
 * state. Code 1 rebuilds the alarms of the MainActivity held by a PremiumClickActions. Any other
 * code runs a loan calculation for a CalculationTask. That path posts a start notice, computes by
 * task.mode and writes the value back into the loan, then posts either a success callback or a
 * CalculationErrorRunnable to the task's main-thread handler.
 */
package app.ui.tasks;

import app.calc.LoanCalculations;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.alarm.AlarmScheduler;
import app.concurrent.MainThreadHandler;
import app.ui.DispatchRunnable;

import calc.CalculationErrorRunnable;
import calc.CalculationTask;

import callbacks.CallbackRunnable;

import java.math.BigDecimal;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity.PremiumClickActions;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.LoanException;

public final class ActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    /**
     * Each code must be paired with a target of the matching type; a mismatch fails with
     * ClassCastException only when run is called.
     */
    public ActionRunnable (int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((MaterialCheckBox) target).buttonDrawable.jumpToCurrentState();
                break;

            case 1:
                MainActivity activity = ((PremiumClickActions) target).activity;
                // Skips work when there is no binding or the activity is finishing.
                if (activity.binding != null && !activity.isFinishing()) {
                    // Alarms are cancelled before they are scheduled again; swapping these two
                    // calls would cancel the alarms just scheduled.
                    AlarmScheduler.cancelAll(activity);
                    AlarmScheduler.scheduleAll(activity);
                    // The view model's reminder settings are refreshed only after the alarms have
                    // been rebuilt.
                    activity.viewModel.updateReminderSettings();
                }
                break;

            default:
                CalculationTask task = (CalculationTask) target;
                // DispatchRunnable with code 1 is posted before any calculation starts. Posts to
                // one handler run in the order they were posted, so it runs before the result or
                // error runnable posted below.
                task.mainThread.handler.post(new DispatchRunnable(1, task));

                MainThreadHandler mainThread = task.mainThread;
                // Stays null for modes 1 and 2 and for any mode outside 0 to 3, none of which
                // writes a value into the loan.
                BigDecimal result = null;
                try {
                    switch (task.mode) {
                        case 0:
                            // Mode 0 stores the computed value as the loan amount. A null result
                            // leaves the loan unchanged but still reaches the success post.
                            result = LoanCalculations.amountForMonthlyPayment(task.loan);
                            if (result != null) {
                                task.loan.setAmount(result);
                                // Overpayment is refreshed only after the new value is stored, so
                                // it is derived from the updated loan.
                                task.loan.updateOverpayment();
                            }
                            break;
                        case 1:
                            if (task.loan != null) {
                                if (task.loan.getType() == Loan.TYPE_ANNUITY) {
                                    throw new LoanException(LoanException.ERROR_LOAN_NOT_COMPLETED);
                                }
                                throw new LoanException(LoanException.ERROR_LOAN_NOT_COMPLETED);
                            }
                            break;
                        case 2:
                            if (task.loan != null) {
                                if (task.loan.getType() == Loan.TYPE_ANNUITY) {
                                    throw new LoanException(LoanException.ERROR_LOAN_NOT_COMPLETED);
                                }
                                throw new LoanException(LoanException.ERROR_LOAN_NOT_COMPLETED);
                            }
                            break;
                        case 3:
                            // Mode 3 passes 0 as the second argument and stores the result as the
                            // monthly payment.
                            result = LoanCalculations.monthlyPayment(task.loan, 0);
                            if (result != null) {
                                task.loan.setMonthlyPayment(result);
                                task.loan.updateOverpayment();
                            }
                            break;
                    }
                    // Reached by every mode that did not throw, including a null result in modes 0
                    // and 3; posts CallbackRunnable with code 3 for the task.
                    mainThread.handler.post(new CallbackRunnable(3, task));
                } catch (LoanException e) {
                    mainThread.handler.post(new CalculationErrorRunnable(task, e));
                }
                break;
        }
    }
}
