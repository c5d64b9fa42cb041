/*
 * Contract for scheduling an event request in a transport context, with the result reported
 * through the callback.
 */
package scheduling;

import transport.EventRequest;
import transport.TransportScheduleCallback;
import transport.TransportContext;

public interface Scheduler {
  void schedule(TransportContext context, EventRequest eventRequest, TransportScheduleCallback jobCallback);
}
