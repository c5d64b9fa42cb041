/*
 * Reports to the measurement service that an activity stopped, passing the activity wrapped in an
 * ObjectHandle with the task's elapsed time. ActivityLifecycleListener creates one of these for
 * each onActivityStopped callback.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivityStoppedTask extends ServiceTask {
    public final ActivityLifecycleListener owner;
    public final Activity activity;

    public ActivityStoppedTask(ActivityLifecycleListener activityLifecycleListener, Activity activity) {
        super(activityLifecycleListener.serviceBridge, true);
        this.owner = activityLifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read from the listener's bridge when the task runs, not when it is built.
        // checkNotNull throws if the service is still null.
        MeasurementService measurementService = this.owner.serviceBridge.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.onActivityStopped(new ObjectHandle<>(this.activity), this.elapsedTime);
    }
}
