/*
 * Stand-in for the datatransport runtime's JobInfoScheduler (API 21+). No upload service exists
 * in this app, so a scheduled upload is only logged.
 */
package jobs;

import android.content.Context;
import android.util.Log;

import persistence.EventStore;
import transport.EventInternal;

public final class SqliteSchedulerStrategy implements Uploader {
    public final Context context;
    public final EventStore eventStore;
    public final Clock clock;

    public SqliteSchedulerStrategy(Context context, EventStore eventStore, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
    }

    @Override
    public void schedule(EventInternal event, int attempt) {
        Log.d("JobInfoScheduler", "Upload for " + event.getBackendName() + " (attempt " + attempt + ") at " + clock.getTime());
    }
}
