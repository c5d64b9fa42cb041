/*
 * Accepts scheduling requests and hands each one to the executor as an EventDispatchTask, so
 * schedule returns before any work is done. The task reads the backend registry, work scheduler,
 * event store and uploader from this object, so all dispatches share them.
 */
package scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.EventRequest;
import transport.TransportScheduleCallback;
import transport.TransportContext;
import transport.TransportRuntime;
import backend.BackendRegistry;
import jobs.Uploader;
import persistence.EventStore;
import work.WorkScheduler;

public final class DefaultScheduler implements Scheduler {

  /**
   * Named after TransportRuntime and shared by the tasks for their warnings.
   */
  public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

  public final Executor executor;
  public final BackendRegistry backendRegistry;
  public final Uploader uploader;
  public final EventStore eventStore;
  public final WorkScheduler workScheduler;

  @Override
  public final void schedule(TransportContext context,
                              EventRequest eventRequest, TransportScheduleCallback callBack) {
    EventDispatchTask task = new EventDispatchTask(this, eventRequest, callBack,
        context);
    // Success or failure is reported only through callBack, on the executor's thread.
    executor.execute(task);
  }

  public DefaultScheduler(Executor executor, BackendRegistry backendRegistry,
      Uploader uploader, EventStore eventStore, WorkScheduler workScheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.uploader = uploader;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
  }
}
