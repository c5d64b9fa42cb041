// Stand-in for the ads player's analytics collector (ik2): makes event times and logs each event.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ik2 {
    public final Periods d = new Periods();

    /** Event time for a media period. */
    public uj2 G(Object periodId) {
        return new uj2(periodId);
    }

    /** Event time for the reading period. */
    public uj2 I() {
        return G(d.e);
    }

    public void F(uj2 eventTime, int code, Object event) {
        Log.d("AnalyticsCollector", code + " " + event);
    }

    /** Media period queue: e is the period being read. */
    public static final class Periods {
        public Object e;
    }
}
