/*
 * Callable that forwards one SKU request to N on the object held in client.g and returns that
 * reply unchanged. It passes the API version, the package name read from client.e, the SKU, its
 * type and the extras bundle. A RemoteException from the call goes to whoever invokes call.
 */
package billing.client;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {

    public final com.android.billingclient.api.a_2 client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BuyIntentCallable(com.android.billingclient.api.a_2 client, int apiVersion, String sku, String type, com.android.billingclient.api.b_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.a_2 builder = client;
        int i = apiVersion;
        String str = sku;
        String str2 = type;
        Bundle bundle = extras;

        return builder.g.N(
                i,
                builder.e.getPackageName(),
                str,
                str2,
                bundle
        );
    }

}
