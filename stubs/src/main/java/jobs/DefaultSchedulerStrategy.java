/*
 * Stand-in for the datatransport runtime's AlarmManagerScheduler (before API 21). No upload
 * service exists in this app, so a scheduled upload is only logged.
 */
package jobs;

import android.content.Context;
import android.util.Log;

import persistence.EventStore;
import transport.EventInternal;

public final class DefaultSchedulerStrategy implements Uploader {
    public final Context context;
    public final Clock clock;
    public final EventStore eventStore;
    public final time.Clock timeClock;

    public DefaultSchedulerStrategy(Context context, Clock clock, EventStore eventStore, time.Clock timeClock) {
        this.context = context;
        this.clock = clock;
        this.eventStore = eventStore;
        this.timeClock = timeClock;
    }

    @Override
    public void schedule(EventInternal event, int attempt) {
        Log.d("AlarmManagerScheduler", "Upload for " + event.getBackendName() + " (attempt " + attempt + ") at " + timeClock.getTime());
    }
}
