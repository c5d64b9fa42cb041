/*
 * Stand-in for the datatransport runtime's TransportContext: the payload a backend decorates.
 */
package transport;

public interface TransportContext extends EventPayload {
}
