/*
 * Forwards one of two calls to the measurement service, picked by a mode fixed at construction.
 * Mode 1 reports that an activity resumed, with the elapsed time. Mode 0 passes a consent Bundle
 * to setConsent with the timestamp.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class ActivityEventTask extends ServiceTask {
    /**
     * The listener constructor sets 1 and the bridge constructor sets 0. The owner and payload
     * fields are typed Object, and execute casts them back to match this value.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ActivityEventTask(ActivityLifecycleListener activityLifecycleListener, Activity activity) {
        super(activityLifecycleListener.serviceBridge, true);
        this.mode = 1;
        this.owner = activityLifecycleListener;
        this.payload = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        int currentMode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (currentMode) {
            case 0:
                // If the bridge's service is still null when the task runs, checkNotNull throws
                // instead of making the call.
                MeasurementService measurementService = ((ServiceBridge) owner).service;
                Preconditions.checkNotNull(measurementService);
                measurementService.setConsent((Bundle) payload, this.timestamp);
                break;
            default:
                MeasurementService measurementService2 = ((ActivityLifecycleListener) owner).serviceBridge.service;
                Preconditions.checkNotNull(measurementService2);
                measurementService2.onActivityResumed(new ObjectHandle<>((Activity) payload), this.elapsedTime);
                break;
        }
    }

    public ActivityEventTask(ServiceBridge serviceBridge, Bundle bundle) {
        super(serviceBridge, true);
        this.mode = 0;
        this.owner = serviceBridge;
        this.payload = bundle;
    }
}
