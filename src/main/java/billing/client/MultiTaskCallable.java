/*
 * Callable that does one of two jobs on three untyped slots, picked by kind. Kind 0 acknowledges a
 * purchase: it sends the token from an AcknowledgeRequest, with a playBillingLibraryVersion extra,
 * to X on client.g. It turns the returned bundle into a c_2 result, hands that to the
 * AcknowledgeCallback and returns null. Any other kind waits on three futures and combines their
 * values into a k01.
 */
package billing.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.rw1;
import com.google.android.gms.internal.ads.t01;
import com.google.android.gms.internal.play_billing.i2_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import store.PurchaseManager;

import org.json.JSONObject;

public final class MultiTaskCallable implements Callable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Slots are cast in call according to kind, so callers must pass the types that branch
     * expects; the default branch needs each slot to be an rw1.
     */
    public MultiTaskCallable(int mark, Object f, Object s, Object t) {
        this.kind = mark;
        this.first = f;
        this.second = s;
        this.third = t;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (kind) {
            case 0: {
                com.android.billingclient.api.a_2 builder = (com.android.billingclient.api.a_2) first;
                AcknowledgeRequest acknowledgeToken = (AcknowledgeRequest) second;
                PurchaseManager.AcknowledgeCallback listener = (PurchaseManager.AcknowledgeCallback) third;

                Bundle result;
                // Only building and sending the request is guarded; the bundle is parsed after the
                // try, so a failure while parsing propagates instead of producing the g_2.l
                // result.
                try {
                    i2_2 service = builder.g;
                    String packageName = builder.e.getPackageName();
                    String purchaseTokenString = acknowledgeToken.purchaseToken;
                    String str = builder.b;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", str);
                    result = service.X(packageName, purchaseTokenString, bundle);
                } catch (Exception e) {
                    u_2.f("BillingClient", "Error acknowledge purchase!", e);
                    EventLogger logger = builder.f;
                    com.android.billingclient.api.c_2 c = com.android.billingclient.api.g_2.l;
                    // On failure the listener gets the preset g_2.l result after ki.l(28, 3, ...)
                    // is logged. The early return stops a second result from being sent.
                    logger.log(ki.l(28, 3, c));
                    ((PurchaseManager.AcknowledgeCallback) listener).onResult(c);
                    return null;
                }

                // The response code and debug message are read from the bundle by u_2 helpers that
                // are each given the BillingClient tag.
                int responseCode = u_2.a(result, "BillingClient");
                String str = u_2.c(result, "BillingClient");
                com.android.billingclient.api.c_2 c = new com.android.billingclient.api.c_2();
                c.a = responseCode;
                c.b = str;

                ((PurchaseManager.AcknowledgeCallback) listener).onResult(c);

                return null;
            }

            default: {
                Future a = (rw1) first;
                Future b = (rw1) second;
                Future c = (rw1) third;
                // Each get blocks until its future completes, in the order a, b, c. An interrupt
                // or a failed future ends call with InterruptedException or ExecutionException.
                return new k01(
                        (t01) a.get(),
                        (JSONObject) b.get(),
                        (i00) c.get());
            }
        }
    }

}
