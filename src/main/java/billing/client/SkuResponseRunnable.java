/*
 * Runnable that does one of four jobs picked by kind, with first and second cast to what that kind
 * needs. Kind 0 logs the preset g_2.m result through client.f and sends it to a SkuDetailsListener
 * with a null list. Kind 1 loads a string as UTF-8 HTML into a web view reached from a gt. Kind 2
 * and any other value record an exception event, with codes 1029 and 1030, through the collector
 * reached from the source's listener.
 */
package billing.client;

import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.fl2;
import com.google.android.gms.internal.ads.ft2;
import com.google.android.gms.internal.ads.gm1;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.ik2;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.uj2;
import com.google.android.gms.internal.ads.yh2;

import events.ExceptionEvent;

public final class SkuResponseRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, kind, second, which differs from TaskRunnable's
     * constructor.
     */
    public SkuResponseRunnable(Object first, int mark, Object second) {
        this.kind = mark;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int var = kind;
        Object first = this.first;
        Object second = this.second;
        switch (var) {
            case 1:
                ((gt) first).a.a.loadData((String)second, "text/html", "UTF-8");

                break;

            case 2: {
                fl2 source = (fl2) first;
                Exception exception = (Exception) second;

                int i = gm1.a;
                ik2 collector = ((yh2) source.b).a.p;
                // Kind 2 and the default branch both take the event time from collector.I() and
                // differ only in the event code and the wrapper type.
                uj2 eventTime = collector.I();
                collector.F(eventTime, 1029, new ax(eventTime, exception));

                break;
            }

            // The default label sits before case 0, but a switch matches by value, so kind 0 still
            // reaches its own case; only values other than 0, 1 and 2 land here.
            default: {
                ft2 source = (ft2) first;
                Exception exception = (Exception) second;

                int i = gm1.a;
                ik2 collector = ((yh2) source.b).a.p;
                uj2 eventTime = collector.I();
                collector.F(eventTime, 1030, new ExceptionEvent(eventTime, exception));

                break;
            }

            case 0: {
                com.android.billingclient.api.a_2 builder = (com.android.billingclient.api.a_2) first;
                SkuDetailsListener skuDetailsResponseListener = (SkuDetailsListener) second;

                EventLogger logger = builder.f;
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.g_2.m;
                logger.log(ki.l(24, 8, result));
                skuDetailsResponseListener.onSkuDetailsResponse(result, null);
            }
        }
    }
}
