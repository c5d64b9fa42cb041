package billing;

/**
 * Hears the entitlement BillingSession computes from the verified purchases it owns.
 */
public interface BillingCallback {
    /**
     * Both methods are called on every refresh, not only when the entitlement changes.
     */
    void onEntitlementGranted();

    void onEntitlementLost();
}
