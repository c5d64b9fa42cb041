/*
 * Receives the billing setup result and notice of a lost service connection.
 */
package billing.client;

public interface BillingStateListener {
    void onBillingSetupFinished(com.android.billingclient.api.c_2 billingResult);
    void onBillingServiceDisconnected();
}
