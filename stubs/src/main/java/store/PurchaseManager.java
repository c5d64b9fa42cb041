// Stand-in for the holder of Play Billing's AcknowledgePurchaseResponseListener.
package store;

public final class PurchaseManager {
    public interface AcknowledgeCallback {
        void onResult(com.android.billingclient.api.c_2 billingResult);
    }
}
