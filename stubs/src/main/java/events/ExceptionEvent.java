// Stand-in for the ads analytics event that carries an exception at an event time.
package events;

import com.google.android.gms.internal.ads.uj2;

public final class ExceptionEvent {
    public final uj2 eventTime;
    public final Exception exception;

    public ExceptionEvent(uj2 eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }
}
