/*
 * Stand-in for Play services measurement's activity-paused task, shaped like ActivityStoppedTask:
 * forwards the paused activity to the service with the elapsed time captured when it was built.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivityPausedTask extends ServiceTask {
    public final ActivityLifecycleListener owner;
    public final Activity activity;

    public ActivityPausedTask(ActivityLifecycleListener activityLifecycleListener, Activity activity) {
        super(activityLifecycleListener.serviceBridge, true);
        this.owner = activityLifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.serviceBridge.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.onActivityPaused(new ObjectHandle<>(this.activity), this.elapsedTime);
    }
}
