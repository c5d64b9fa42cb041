/*
 * Forwards one of two calls to the measurement service, picked by a mode fixed in the constructor.
 * Mode 1 reports that an activity was destroyed, with the elapsed time. Mode 0 sets default event
 * parameters from a Bundle, with the timestamp.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivityDestroyedTask extends ServiceTask {
    /**
     * The listener constructor sets this to 1 and the bridge constructor sets it to 0. Any value
     * other than 0 takes the activity branch.
     */
    public final int mode;
    public final Object owner;
    public final Object activity;

    public ActivityDestroyedTask(ActivityLifecycleListener activityLifecycleListener, Activity activity) {
        super(activityLifecycleListener.serviceBridge, true);
        this.mode = 1;
        this.owner = activityLifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        Object target = this.activity;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                // These casts hold because only the constructor that stores a ServiceBridge and a
                // Bundle sets mode 0. If the bridge's service is still null, checkNotNull throws
                // before any call is made.
                MeasurementService measurementService = ((ServiceBridge) owner).service;
                Preconditions.checkNotNull(measurementService);
                measurementService.setDefaultEventParameters((Bundle) target, this.timestamp);
                break;
            default:
                MeasurementService measurementService2 = ((ActivityLifecycleListener) owner).serviceBridge.service;
                Preconditions.checkNotNull(measurementService2);
                measurementService2.onActivityDestroyed(new ObjectHandle<>((Activity) target), this.elapsedTime);
                break;
        }
    }

    public ActivityDestroyedTask(ServiceBridge serviceBridge, Bundle bundle) {
        super(serviceBridge, true);
        this.mode = 0;
        this.owner = serviceBridge;
        this.activity = bundle;
    }
}
