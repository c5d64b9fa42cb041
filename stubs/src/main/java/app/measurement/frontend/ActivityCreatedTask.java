/*
 * Stand-in for Play services measurement's activity-created task, shaped like ActivityStoppedTask:
 * forwards the created activity to the service with the elapsed time captured when it was built.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivityCreatedTask extends ServiceTask {
    public final ActivityLifecycleListener owner;
    public final Activity activity;
    public final Bundle bundle;

    public ActivityCreatedTask(ActivityLifecycleListener activityLifecycleListener, Bundle bundle, Activity activity) {
        super(activityLifecycleListener.serviceBridge, true);
        this.owner = activityLifecycleListener;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.serviceBridge.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.onActivityCreated(new ObjectHandle<>(this.activity), this.bundle, this.elapsedTime);
    }
}
