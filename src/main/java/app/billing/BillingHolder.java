package app.billing;

public final class BillingHolder {
    public static BillingHolder instance;
    public BillingManager manager = null;

    /**
     * Must run before instance is read; until then instance is null.
     */
    public static void init() {
        instance = new BillingHolder();
    }
}
