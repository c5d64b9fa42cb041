/*
 * Stand-in for the datatransport runtime's Clock: a time source in milliseconds.
 */
package time;

public interface Clock {
    long getTime();
}
