/*
 * Mutable holder for one purchase token string, read by the consume callable and runnable.
 */
package billing.client;

public final class PurchaseToken {
    public String token;
}
