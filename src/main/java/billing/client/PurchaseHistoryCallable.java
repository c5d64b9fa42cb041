/*
 * Callable that asks client.g, through w1, for purchase history. It passes the package name from
 * client.e, the type and the token string, and returns the raw reply; a RemoteException goes to
 * the caller.
 */
package billing.client;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseHistoryCallable implements Callable{

    public final com.android.billingclient.api.a_2 client;
    public final String type;
    public final String token;

    public PurchaseHistoryCallable(com.android.billingclient.api.a_2 client, String type, String token) {
        this.client = client;
        this.type = type;
        this.token = token;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.a_2 builder = client;
        String str = type;
        String str2 = token;

        return builder.g.w1(
                builder.e.getPackageName(),
                str,
                str2
        );
    }

}
