/*
 * Asks the measurement service for its cached app instance id through the BundleCallback. If the
 * task is cancelled, cancel passes null to the same callback, so whoever reads it gets a null
 * answer instead of an id.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetCachedAppInstanceIdTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;

    public GetCachedAppInstanceIdTask(ServiceBridge serviceBridge, BundleCallback bundleCallback) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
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
        measurementService.getCachedAppInstanceId(this.callback);
    }
}
