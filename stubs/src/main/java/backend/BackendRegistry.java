/*
 * Stand-in for the datatransport runtime's BackendRegistry: finds a backend by name (null when
 * none is registered).
 */
package backend;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
