// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated j_2).
package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases);
}
