/*
 * Declares the abstract billing client surface: purchase-history and SKU-detail queries that
 * report to listeners, a readiness check, and closing the connection.
 */
package billing.client;

public abstract class BillingClientBase {
    @Deprecated
    public abstract void queryPurchaseHistoryAsync(String str, PurchaseHistoryListener listener);

    @Deprecated
    public abstract void querySkuDetailsAsync(com.android.billingclient.api.f_2 params, SkuDetailsListener listener);
    public abstract boolean isReady();
    public abstract void endConnection();
}
