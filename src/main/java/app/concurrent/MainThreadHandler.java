/*
 * Holds one Handler bound to the main looper, for posting work onto the main thread.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

    public final Handler handler = new Handler(Looper.getMainLooper());

}
