/*
 * Stand-in for the datatransport runtime's event clock provider (TimeModule_EventClockFactory):
 * one shared instance supplying the wall clock.
 */
package time;

import provider.Provider;

public final class ClockHolder implements Provider<Clock> {
    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }

    public static final class InstanceHolder {
        public static final ClockHolder INSTANCE = new ClockHolder();
    }
}
