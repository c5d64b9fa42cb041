package callbacks;

import app.screens.CalculationTaskListener;
import app.tasks.BackgroundTask;
import app.ui.LoanViewModel;

import calc.CalculationTask;

/**
 * Posted on the main thread when a calculation succeeds (kind 3): republishes the calculated loan
 * so both pages rebind, and hides the please-wait scrim.
 */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final CalculationTask task;

    public CallbackRunnable(int kind, CalculationTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        BackgroundTask.Listener listener = task.listener;
        // With no listener nothing is published, and the scrim is left as it is.
        if (listener != null) {
            LoanViewModel viewModel = ((CalculationTaskListener) listener).pagerAdapter.viewModel;
            // setValue, not postValue: this runs on the main thread, and LiveData.setValue
            // requires that.
            viewModel.loan.setValue(task.loan);
            // Posted like the show in DispatchRunnable, so a show still pending is overwritten.
            viewModel.progressVisible.postValue(Boolean.FALSE);
        }
    }
}
