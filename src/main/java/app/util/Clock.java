/*
 * Declares three long time readings, for nano time, wall-clock milliseconds and elapsed realtime,
 * so implementations can be swapped.
 */
package app.util;

public interface Clock {
    long nanoTime();

    long currentTimeMillis();

    long elapsedRealtime();
}
