/*
 * Stand-in for the datatransport runtime's schedule callback: told how handing an event to the
 * Scheduler ended, with null on success or the error.
 */
package transport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
