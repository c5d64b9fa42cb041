// Stand-in for the ads player's analytics event time (uj2): the media period it refers to.
package com.google.android.gms.internal.ads;

public final class uj2 {
    public final Object periodId;

    public uj2(Object periodId) {
        this.periodId = periodId;
    }
}
