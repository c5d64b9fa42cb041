/*
 * Asks the measurement service for the maximum number of user properties, with the answer
 * delivered to the BundleCallback. Cancelling the task hands that callback null instead.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetMaxUserPropertiesTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;
    public final String name;

    public GetMaxUserPropertiesTask(ServiceBridge serviceBridge, String name, BundleCallback bundleCallback) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
        this.callback = bundleCallback;
    }

    @Override
    public final void cancel() {
        this.callback.onResult(null);
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        // The stored name goes into the interface parameter called origin.
        measurementService.getMaxUserProperties(this.name, this.callback);
    }
}
