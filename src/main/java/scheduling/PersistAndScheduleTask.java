/*
 * Work item that stores an event with its decorated payload in the event store and then schedules
 * it with the uploader.
 */
package scheduling;

import transport.EventInternal;
import transport.EventPayload;
import persistence.EventStore;
import work.WorkScheduler;

public final class PersistAndScheduleTask implements WorkScheduler.WorkTask {

  public final DefaultScheduler scheduler;

  public final EventInternal event;

  public final EventPayload payload;

  @Override
  public final Object execute() {
    DefaultScheduler scheduler = this.scheduler;
    EventStore eventStore = scheduler.eventStore;
    EventPayload payload = this.payload;
    EventInternal event = this.event;
    // Storing comes first, so the uploader is asked only after persist returns without throwing.
    eventStore.persist(event, payload);
    scheduler.uploader.schedule(event, 1);
    return null;
  }

  public PersistAndScheduleTask(DefaultScheduler scheduler,
      EventInternal event, EventPayload payload) {
    this.scheduler = scheduler;
    this.event = event;
    this.payload = payload;
  }

}
