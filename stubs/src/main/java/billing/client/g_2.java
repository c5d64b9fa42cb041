// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated g_2).
package billing.client;

import java.util.ArrayList;

public interface g_2 {
    /** Answers a product details query. */
    void b(com.android.billingclient.api.c_2 billingResult, ArrayList productDetails);
}
