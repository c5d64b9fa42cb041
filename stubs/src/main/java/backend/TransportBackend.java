/*
 * Stand-in for the datatransport runtime's TransportBackend: decorates an event's payload.
 */
package backend;

import transport.EventPayload;
import transport.TransportContext;

public interface TransportBackend {
    TransportContext decorate(EventPayload payload);
}
