/*
 * Stand-in for the datatransport runtime's EventStore: persists an event with its payload.
 */
package persistence;

import transport.EventInternal;
import transport.EventPayload;

public interface EventStore {
    void persist(EventInternal event, EventPayload payload);
}
