/*
 * Keeps a session and a purchase, and when the consume callback reports its result, removes that
 * purchase from the session's consumingTokens.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import billing.BillingSession;
import store.ConsumeCallback;

// Releases a purchase from the in-progress consume set once consumption finishes
public final class PurchaseConsumeListener implements ConsumeCallback {

    @Override
    public final void onResult(com.android.billingclient.api.c_2 billingResult) {
        // The billing result is never checked, so the purchase is removed after a failed consume
        // as well as a successful one.
        manager.consumingTokens.remove(purchase);
    }


    public final BillingSession manager;
    public final Purchase purchase;

    public PurchaseConsumeListener(BillingSession manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }
}
