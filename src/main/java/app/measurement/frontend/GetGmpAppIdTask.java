/*
 * Asks the measurement service for the GMP app id through the BundleCallback. When the task is
 * cancelled instead of run, the same callback is given null, so a reader of the callback always
 * gets a result.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetGmpAppIdTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;

    public GetGmpAppIdTask(ServiceBridge serviceBridge, BundleCallback bundleCallback) {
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
        measurementService.getGmpAppId(this.callback);
    }
}
