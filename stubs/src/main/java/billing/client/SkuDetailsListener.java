// Stand-in for Play Billing's SkuDetailsResponseListener.
package billing.client;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(com.android.billingclient.api.c_2 billingResult, List skuDetails);
}
