/*
 * Sends the stored string to the measurement service's setUserId with the task's elapsed time.
 * checkNotNull throws first if the bridge's service is still null.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class SetUserIdTask extends ServiceTask {
    public final ServiceBridge owner;
    public final String name;

    public SetUserIdTask(ServiceBridge serviceBridge, String name) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.setUserId(this.name, this.elapsedTime);
    }
}
