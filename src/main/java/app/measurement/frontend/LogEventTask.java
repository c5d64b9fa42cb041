/*
 * Queues an event for the measurement service's logEventInternal. It holds the name, origin and
 * parameter Bundle until execute runs.
 */
package app.measurement.frontend;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class LogEventTask extends ServiceTask {
    public final ServiceBridge owner;
    public final String name;
    public final Bundle params;
    public final String origin;

    public LogEventTask(ServiceBridge serviceBridge, String name, String origin, Bundle params) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        // The argument order differs from the constructor's: name, then params, then origin,
        // matching logEventInternal's three parameters.
        measurementService.logEventInternal(this.name, this.params, this.origin);
    }
}
