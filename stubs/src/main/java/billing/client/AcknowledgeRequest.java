// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package billing.client;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
