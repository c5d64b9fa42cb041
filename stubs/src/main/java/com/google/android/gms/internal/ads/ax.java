// Stand-in for the ads analytics event (ax) that carries an exception at an event time.
package com.google.android.gms.internal.ads;

public final class ax {
    public final uj2 eventTime;
    public final Exception exception;

    public ax(uj2 eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }
}
