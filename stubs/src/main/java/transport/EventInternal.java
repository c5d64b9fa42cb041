/*
 * Stand-in for the datatransport runtime's EventInternal: an event names the backend it goes to.
 */
package transport;

public interface EventInternal {
    String getBackendName();
}
