/*
 * Stand-in for Play services measurement's result receiver (zzbz): onResult stores the answer and
 * wakes awaitResult, which waits at most the given milliseconds and returns null on a timeout.
 */
package app.measurement.frontend;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleCallback {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle result;

    public final void onResult(Bundle bundle) {
        result = bundle;
        answered.countDown();
    }

    public final Bundle awaitResult(long millis) {
        try {
            answered.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
