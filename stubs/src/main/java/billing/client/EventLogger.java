// Stand-in for Play Billing's event logger, which writes each billing event to the log. The ads
// collector also sends an event under this name: the counters of a decoder at an event time.
package billing.client;

import android.util.Log;

import com.google.android.gms.internal.ads.uj2;
import com.google.android.gms.internal.ads.zg2;

public final class EventLogger {
    public final uj2 eventTime;
    public final zg2 counters;

    public EventLogger() {
        this(null, null);
    }

    public EventLogger(uj2 eventTime, zg2 counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    public void log(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }
}
