/*
 * Stand-in for the datatransport runtime's event payload, stored with its event.
 */
package transport;

public interface EventPayload {
}
