package work.constraints;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.WorkFuture;

/**
 * Runs under the worker's lock field so the check of its flag and the hand-off to its future
 * cannot interleave with another thread changing that flag.
 */
public final class ConstraintTrackingRunnable implements Runnable {

    public final WorkFuture completer;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, WorkFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        synchronized (this.worker.b) {
            ConstraintTrackingWorker worker = this.worker;
            // When the flag is set the future gets a fresh result object instead of being chained
            // to the completer.
            if (worker.c) {
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                worker.d.i(result);
            } else {
                worker.d.k(this.completer);
            }
        }
    }
}
