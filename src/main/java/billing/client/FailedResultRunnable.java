/*
 * Runnable that hands the preset g_2.m result to a ConsumeCallback after logging it through
 * client.f with ki.l(24, 4, ...). It has the same shape as the other preset-result runnables here,
 * with a different second argument to ki.l.
 */
package billing.client;

import com.google.android.gms.internal.ads.ki;

import store.ConsumeCallback;

public final class FailedResultRunnable implements Runnable {
    public final com.android.billingclient.api.a_2 client;
    public final ConsumeCallback listener;
    public final PurchaseToken token;

    public FailedResultRunnable(com.android.billingclient.api.a_2 client, PurchaseToken token, ConsumeCallback listener) {
        this.client = client;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.a_2 builder = client;
        Object obj = listener;
        EventLogger logger = builder.f;
        com.android.billingclient.api.c_2 result = com.android.billingclient.api.g_2.m;
        logger.log(ki.l(24, 4, result));
        String purchaseToken = token.token;
        ((ConsumeCallback) obj).onResult(result);
    }
}
