/*
 * Picks the upload scheduling strategy by API level each time get is called. From API 21 it builds
 * SqliteSchedulerStrategy with the context, event store and clock; below that it builds
 * DefaultSchedulerStrategy, which also receives the time clock. The time clock always comes from
 * the ClockHolder singleton set in the constructor.
 */
package scheduling;

import android.content.Context;
import android.os.Build;

import factory.Factory;
import provider.Provider;
import jobs.Clock;
import jobs.DefaultSchedulerStrategy;
import jobs.SqliteSchedulerStrategy;
import persistence.EventStore;
import time.ClockHolder;

public final class SchedulerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<EventStore> eventStoreProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<time.Clock> clockHolderProvider;

  @Override
  public final Object get() {
    // every provider is queried before the API level decides which strategy is built
    Context context = this.contextProvider.get();
    EventStore eventStore = this.eventStoreProvider.get();
    Clock clock = this.clockProvider.get();
    time.Clock timeClock = this.clockHolderProvider.get();
    // E.g. on API 20 the second branch runs and uses the time clock fetched above; on API 21 and
    // up that clock is fetched but not used.
    return Build.VERSION.SDK_INT >= 21 ? new SqliteSchedulerStrategy(context, eventStore, clock) : new DefaultSchedulerStrategy(context, clock, eventStore, timeClock);
  }

  public SchedulerFactory(Provider contextProvider, Provider eventStoreProvider, ClockFactory clockProvider) {
    ClockHolder clockHolder = ClockHolder.InstanceHolder.INSTANCE;
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.clockProvider = clockProvider;
    this.clockHolderProvider = clockHolder;
  }
}
