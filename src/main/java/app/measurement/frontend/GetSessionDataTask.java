/*
 * Sends a parameter Bundle to the measurement service's getSessionData with the task's timestamp.
 * The answer comes back through the BundleCallback, which receives null instead if the task is
 * cancelled.
 */
package app.measurement.frontend;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetSessionDataTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;
    public final Bundle params;

    public GetSessionDataTask(ServiceBridge serviceBridge, Bundle bundle, BundleCallback bundleCallback) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.params = bundle;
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
        // params is the same Bundle object that was given to the constructor, and it is only read
        // when execute runs.
        measurementService.getSessionData(this.params, this.callback, this.timestamp);
    }
}
