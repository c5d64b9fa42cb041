/*
 * Passes an activity wrapped in an ObjectHandle, plus a screen name and origin, to the measurement
 * service's setCurrentScreen, along with the task's timestamp.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class SetCurrentScreenTask extends ServiceTask {
    public final Activity activity;
    public final ServiceBridge owner;
    public final String name;
    public final String origin;

    public SetCurrentScreenTask(ServiceBridge serviceBridge, Activity activity, String name, String origin) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.activity = activity;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        // The task keeps a reference to the activity, so the activity stays reachable for as long
        // as the task does.
        measurementService.setCurrentScreen(new ObjectHandle<>(this.activity), this.name, this.origin, this.timestamp);
    }
}
