package billing;

public final class BillingManager {
    public static BillingManager shared;
    public BillingSession session = null;

    /**
     * Must run before shared is read; until then shared is null.
     */
    public static void init() {
        shared = new BillingManager();
    }
}
