/*
 * Runnable with two jobs chosen by kind. Kind 0 logs the preset g_2.m result through client.f and
 * passes it to a PurchasesResponseListener together with the list b_2.e. Any other kind treats
 * target as an ft2 and the second slot as zg2 counters. It then records an event with code 1020,
 * wrapping the counters in an EventLogger, through the collector reached from the ft2's listener.
 */
package billing.client;

import com.google.android.gms.internal.ads.ft2;
import com.google.android.gms.internal.ads.gm1;
import com.google.android.gms.internal.ads.gt2;
import com.google.android.gms.internal.ads.ik2;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.uj2;
import com.google.android.gms.internal.ads.yh2;
import com.google.android.gms.internal.ads.zg2;
import com.google.android.gms.internal.play_billing.e4_2;
import com.google.android.gms.internal.play_billing.g4_2;

public final class PurchaseQueryRunnable implements Runnable {
    public final Object target;
    public final Object ownedPurchaseQueryResponseListener;
    public final int kind;

    /**
     * The resultCode argument becomes kind, and the listener argument fills the second slot for
     * both kinds, even when that slot holds counters.
     */
    public PurchaseQueryRunnable(Object client, int resultCode, Object listener) {
        this.kind = resultCode;
        this.target = client;
        this.ownedPurchaseQueryResponseListener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    com.android.billingclient.api.a_2 builder = (com.android.billingclient.api.a_2) target;
                    PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) ownedPurchaseQueryResponseListener;

                    EventLogger logger = builder.f;
                    com.android.billingclient.api.c_2 result = com.android.billingclient.api.g_2.m;
                    logger.log(ki.l(24, 9, result));
                    e4_2 defaultValue = g4_2.b;

                    // The list argument is b_2.e rather than null, unlike the history and SKU
                    // preset-result paths.
                    purchasesResponseListener.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.b_2.e);

                    break;
                }

            default:
                {
                    ft2 source = (ft2) target;
                    zg2 counters = (zg2) ownedPurchaseQueryResponseListener;

                    synchronized (counters) {

                    }

                    gt2 listener = source.b;

                    int i = gm1.a;
                    ik2 collector = ((yh2) listener).a.p;
                    // The event time is computed once from collector.d.e, and that same time goes
                    // both to F and into the EventLogger entry.
                    uj2 eventTime = collector.G(collector.d.e);
                    collector.F(
                            eventTime,
                            1020,
                            new EventLogger(
                                    eventTime,
                                    counters
                            )
                    );
                }
        }
    }

}
