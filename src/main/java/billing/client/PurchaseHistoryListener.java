/*
 * Receives a purchase-history result with its records; HistoryFailedRunnable passes null for the
 * list.
 */
package billing.client;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryListener {

    void onPurchaseHistoryResponse(com.android.billingclient.api.c_2 response, List<PurchaseHistoryRecord> history);
}
