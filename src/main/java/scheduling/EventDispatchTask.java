package scheduling;

import com.google.android.gms.internal.ads.ja;

import java.util.logging.Logger;

import backend.TransportBackend;
import transport.EventInternal;
import transport.EventPayload;
import transport.EventRequest;
import transport.TransportContext;

/**
 * Runs on the scheduler's executor: looks up the event's backend, lets it decorate the payload,
 * then hands storing and upload scheduling to the work scheduler.
 */
public final class EventDispatchTask implements Runnable {

  public final DefaultScheduler scheduler;

  public final EventInternal event;

  public final ja callback;

  public final EventPayload payload;

  @Override
  public final void run() {
    EventInternal event = this.event;
    EventPayload payload = this.payload;
    DefaultScheduler scheduler = this.scheduler;
    Logger logger = DefaultScheduler.LOGGER;
    try {
      // Backends are found by the event's backend name. An unregistered name only logs a warning,
      // and the event goes no further.
      TransportBackend backend = scheduler.backendRegistry.get(event.getBackendName());
      if (backend == null) {
        String format =
          String.format("Transport backend '%s' is not registered", event.getBackendName());
        logger.warning(format);
        // the exception is only created, never thrown
        new IllegalArgumentException(format);
      } else {
        TransportContext decorated = backend.decorate(payload);
        scheduler.workScheduler.runTask(new PersistAndScheduleTask(scheduler, event, decorated));
      }
    } catch (Exception e) {
      // Failures in lookup, decoration or hand-off are logged and swallowed, so nothing reaches
      // the executor.
      logger.warning("Error scheduling event " + e.getMessage());
    }
  }

  public EventDispatchTask(DefaultScheduler scheduler, EventRequest event,
                            ja callback, TransportContext payload) {
    this.scheduler = scheduler;
    this.event = event;
    this.callback = callback;
    this.payload = payload;
  }

}
