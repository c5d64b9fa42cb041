/*
 * Thread pool with three core threads whose SynchronousQueue holds no tasks, so a busy pool keeps
 * adding threads without bound; threads beyond the core three end after 60 idle seconds.
 */
package app.concurrent;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {

    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            3,
            Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<>()
    );

}
