/*
 * Stand-in for the datatransport runtime's TransportRuntime; only its class name is used (as the
 * scheduler's logger name).
 */
package transport;

/**
 * Empty, unlike the real TransportRuntime, which offers getInstance.
 */
public final class TransportRuntime {
}
