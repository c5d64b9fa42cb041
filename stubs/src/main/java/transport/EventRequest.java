/*
 * Stand-in for the datatransport runtime's send request: an event handed to the Scheduler.
 */
package transport;

public interface EventRequest extends EventInternal {
}
