/*
 * Stand-in for Play services measurement's frontend task base (zzdu): a Runnable that stamps its
 * creation time (timestamp, elapsedTime) and runs execute(). A failing execute is reported
 * through LogDataCollectionErrorTask when reportErrors is set, then cancel() runs.
 */
package app.measurement.frontend;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class ServiceTask implements Runnable {
    public final ServiceBridge bridge;
    public final boolean reportErrors;
    public final long timestamp;
    public final long elapsedTime;

    public ServiceTask(ServiceBridge bridge, boolean reportErrors) {
        this.bridge = bridge;
        this.reportErrors = reportErrors;
        this.timestamp = System.currentTimeMillis();
        this.elapsedTime = SystemClock.elapsedRealtime();
    }

    public abstract void execute() throws RemoteException;

    /** Called when execute failed; tasks waiting on a callback answer it here. */
    public void cancel() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (reportErrors) bridge.enqueue(new LogDataCollectionErrorTask(bridge, e));
            cancel();
        }
    }
}
