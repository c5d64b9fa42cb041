/*
 * Consumes one purchase, named by its token, through the object in client.g and reports the
 * outcome to a ConsumeCallback as a c_2 whose a field holds the response code and b field the
 * debug message. When client.l is set the request goes through e2 with an extras bundle, and the
 * code and message are read from the returned bundle. Otherwise Z returns the code directly and
 * the message stays empty. The callback receives a result on success, on a non-zero code and when
 * an exception is thrown; call returns null.
 */
package billing.client;

import android.os.Bundle;

import com.android.billingclient.api.g_2;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.play_billing.i2_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.concurrent.Callable;

import store.ConsumeCallback;

public final class ConsumePurchaseCallable implements Callable{

    public final ConsumeCallback listener;
    public final com.android.billingclient.api.a_2 client;
    public final PurchaseToken purchaseToken;

    public ConsumePurchaseCallable(com.android.billingclient.api.a_2 client, PurchaseToken purchaseToken, ConsumeCallback listener) {
        this.client = client;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.a_2 builder = client;
        ConsumeCallback listener = this.listener;
        String purchaseTokenString = purchaseToken.token;
        try {
            u_2.d("BillingClient", "Consuming purchase with token: " + purchaseTokenString);

            com.android.billingclient.api.c_2 response;
            int responseCode;
            // Stays empty on the Z path, which yields only a code.
            String debugMessage = "";

            if (builder.l) {
                i2_2 service = builder.g;
                String packageName = builder.e.getPackageName();
                boolean l = builder.l;
                String str = builder.b;
                Bundle bundle = new Bundle();
                if (l) {
                    // The string from client.b is sent under the playBillingLibraryVersion key in
                    // the extras given to e2.
                    bundle.putString("playBillingLibraryVersion", str);
                }
                Bundle result = service.e2(packageName, purchaseTokenString, bundle);
                // Bundle.getInt returns 0 when the key is absent, so a reply without RESPONSE_CODE
                // is handled as code 0.
                responseCode = result.getInt("RESPONSE_CODE");
                debugMessage = u_2.c(result, "BillingClient");
            } else {
                i2_2 service = builder.g;
                String packageName = builder.e.getPackageName();
                responseCode = service.Z(packageName, purchaseTokenString);
            }

            response = new com.android.billingclient.api.c_2();
            response.a = responseCode;
            response.b = debugMessage;

            // Code 0 is the success case. Both branches send the same response object; only the
            // non-zero branch also logs ki.l(23, 4, response) through client.f.
            if (responseCode == 0) {
                u_2.d("BillingClient", "Successfully consumed purchase.");
                ((ConsumeCallback) listener).onResult(response);
            } else {
                u_2.e("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                builder.f.log(ki.l(23, 4, response));
                ((ConsumeCallback) listener).onResult(response);
            }

        } catch (Exception e) {
            // Any exception from the steps above, including the callback itself, sends the shared
            // g_2.l result after logging ki.l(29, 4, ...) through client.f.
            u_2.f("BillingClient", "Error consuming purchase!", e);
            EventLogger logger = builder.f;
            com.android.billingclient.api.c_2 errorResult = g_2.l;
            logger.log(ki.l(29, 4, errorResult));
            ((ConsumeCallback) listener).onResult(errorResult);
        }

        return null;
    }

}
