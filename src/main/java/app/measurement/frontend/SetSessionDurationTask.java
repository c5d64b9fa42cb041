/*
 * Sends the stored string to the measurement service's setSessionDuration, together with the
 * task's elapsed time.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class SetSessionDurationTask extends ServiceTask {
    public final ServiceBridge owner;
    public final String name;

    public SetSessionDurationTask(ServiceBridge serviceBridge, String name) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        // This call uses elapsedTime rather than timestamp, which other setters such as setConsent
        // receive.
        measurementService.setSessionDuration(this.name, this.elapsedTime);
    }
}
