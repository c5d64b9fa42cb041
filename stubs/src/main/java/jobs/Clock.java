/*
 * Stand-in for the datatransport runtime's uptime Clock (the jobs' time source).
 */
package jobs;

public interface Clock extends time.Clock {
}
