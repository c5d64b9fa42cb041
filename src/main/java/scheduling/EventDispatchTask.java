package scheduling;

import java.util.logging.Logger;

import backend.TransportBackend;
import transport.EventInternal;
import transport.EventPayload;
import transport.EventRequest;
import transport.TransportScheduleCallback;
import transport.TransportContext;

/**
 * Runs on the scheduler's executor: looks up the event's backend, lets it decorate the payload,
 * then hands storing and upload scheduling to the work scheduler.
 */
public final class EventDispatchTask implements Runnable {

  public final DefaultScheduler scheduler;

  public final EventInternal event;

  public final TransportScheduleCallback callback;

  public final EventPayload payload;

  @Override
  public final void run() {
    EventInternal event = this.event;
    EventPayload payload = this.payload;
    DefaultScheduler scheduler = this.scheduler;
    Logger logger = DefaultScheduler.LOGGER;
    try {
      // Backends are found by the event's backend name. An unregistered name logs a warning and
      // tells the callback, and the event goes no further.
      TransportBackend backend = scheduler.backendRegistry.get(event.getBackendName());
      if (backend == null) {
        String format =
          String.format("Transport backend '%s' is not registered", event.getBackendName());
        logger.warning(format);
        callback.onSchedule(new IllegalArgumentException(format));
      } else {
        TransportContext decorated = backend.decorate(payload);
        scheduler.workScheduler.runTask(new PersistAndScheduleTask(scheduler, event, decorated));
        callback.onSchedule(null);
      }
    } catch (Exception e) {
      // Failures in lookup, decoration or hand-off are logged and handed to the callback, so
      // nothing reaches the executor.
      logger.warning("Error scheduling event " + e.getMessage());
      callback.onSchedule(e);
    }
  }

  public EventDispatchTask(DefaultScheduler scheduler, EventRequest event,
                            TransportScheduleCallback callback, TransportContext payload) {
    this.scheduler = scheduler;
    this.event = event;
    this.callback = callback;
    this.payload = payload;
  }

}
