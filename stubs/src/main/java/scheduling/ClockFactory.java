/*
 * Stand-in for the datatransport runtime's uptime clock provider (TimeModule_UptimeClockFactory):
 * supplies the time since boot.
 */
package scheduling;

import android.os.SystemClock;

import jobs.Clock;
import provider.Provider;

public final class ClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }
}
