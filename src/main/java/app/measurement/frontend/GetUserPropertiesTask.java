/*
 * Requests user properties from the measurement service, passing two strings, a boolean and the
 * BundleCallback that receives the result. If the task is cancelled, that callback gets null
 * instead.
 */
package app.measurement.frontend;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetUserPropertiesTask extends ServiceTask {
    public final BundleCallback callback;
    public final ServiceBridge owner;
    public final boolean enabled;
    public final String name;
    public final String origin;

    public GetUserPropertiesTask(ServiceBridge serviceBridge, String name, String origin, boolean enabled, BundleCallback bundleCallback) {
        super(serviceBridge, true);
        this.owner = serviceBridge;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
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
        // name and origin fill the interface's origin and duration parameters, in that order.
        // enabled is passed as its includeInternal flag.
        measurementService.getUserProperties(this.name, this.origin, this.enabled, this.callback);
    }
}
