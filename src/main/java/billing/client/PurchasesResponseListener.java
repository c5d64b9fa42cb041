/*
 * Receives the result of a purchases query together with the purchases it found.
 */
package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(com.android.billingclient.api.c_2 response, List<Purchase> history);
}
