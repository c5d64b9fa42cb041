package app.billing;

import com.android.billingclient.api.Purchase;

import billing.client.f_2;

// Releases a purchase from the in-progress consume set once consumption finishes
public final class PurchaseConsumeListener implements f_2 {

    @Override
    public final void a(com.android.billingclient.api.c_2 billingResult) {
        // Removed whatever the result, so a failed consumption lets the next purchase query try
        // again.
        manager.consumingTokens.remove(purchase);
    }


    public final BillingManager manager;
    public final Purchase purchase;

    public PurchaseConsumeListener(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }
}
