/*
 * Runnable that logs the preset g_2.m result through client.f with ki.l(24, 11, ...) and then
 * gives it to the purchase-history listener.
 */
package billing.client;

import com.google.android.gms.internal.ads.ki;

public final class HistoryFailedRunnable implements Runnable {

    public final PurchaseHistoryListener listener;
    public final com.android.billingclient.api.a_2 client;

    public HistoryFailedRunnable(com.android.billingclient.api.a_2 client, PurchaseHistoryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.a_2 builder = client;
        PurchaseHistoryListener obj = listener;

        EventLogger logger = builder.f;
        com.android.billingclient.api.c_2 result = com.android.billingclient.api.g_2.m;
        logger.log(ki.l(24, 11, result));
        // The record list is null here, not empty, so listeners must handle a null history.
        obj.onPurchaseHistoryResponse(result, null);

    }

}
