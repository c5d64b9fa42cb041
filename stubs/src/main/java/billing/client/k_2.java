// Stand-in for Play Billing's QueryPurchasesParams builder (obfuscated k_2): the product type.
package billing.client;

public final class k_2 {
    public String a;
}
