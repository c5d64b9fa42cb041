/*
 * Reports a fixed data-collection error message to the measurement service, with one object
 * attached and wrapped in an ObjectHandle.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectHandle;

public final class LogDataCollectionErrorTask extends ServiceTask {
    public final ServiceBridge owner;
    public final String message;
    public final Object payload;

    public LogDataCollectionErrorTask(ServiceBridge serviceBridge, Object payload) {
        // Unlike the other tasks here, this one passes false to the ServiceTask constructor.
        super(serviceBridge, false);
        this.owner = serviceBridge;
        this.message = "Error with data collection. Data lost.";
        this.payload = payload;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        // The second and third handles each wrap null, so only the first handle carries the
        // payload.
        measurementService.logDataCollectionError(this.message, new ObjectHandle<>(this.payload), new ObjectHandle((Object) null), new ObjectHandle((Object) null));
    }
}
