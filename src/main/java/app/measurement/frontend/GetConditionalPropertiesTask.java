/*
 * Requests conditional user properties from the measurement service. It passes the stored name and
 * origin strings and the BundleCallback that receives the answer. If the task is cancelled, that
 * callback gets null instead.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetConditionalPropertiesTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;
    public final String name;
    public final String origin;

    public GetConditionalPropertiesTask(ServiceBridge serviceBridge, String name, String origin, BundleCallback bundleCallback) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
        this.origin = origin;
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
        // The arguments go in constructor order: name fills the interface's name parameter and
        // origin fills its data parameter.
        measurementService.getConditionalUserProperties(this.name, this.origin, this.callback);
    }
}
