/*
 * Asks the measurement service for the current screen name of one activity, with the task's
 * elapsed time. It hands over the BundleCallback that onActivitySaveInstanceState is waiting on.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivitySaveStateTask extends ServiceTask {
    public final ActivityLifecycleListener callbacks;
    public final Activity activity;
    public final BundleCallback callback;

    public ActivitySaveStateTask(ActivityLifecycleListener activityLifecycleListener, Activity activity, BundleCallback bundleCallback) {
        super(activityLifecycleListener.serviceBridge, true);
        this.callbacks = activityLifecycleListener;
        this.activity = activity;
        this.callback = bundleCallback;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.callbacks.serviceBridge.service;
        Preconditions.checkNotNull(measurementService);
        // The activity is wrapped in an ObjectHandle because the service interface takes
        // activities only in that form.
        measurementService.getCurrentScreenName(new ObjectHandle<>(this.activity), this.callback, this.elapsedTime);
    }
}
