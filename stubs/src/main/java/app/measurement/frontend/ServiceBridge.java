/*
 * Stand-in for Play services measurement's frontend bridge (zzee): holds the bound service and
 * runs queued tasks in order on one "ScionFrontendApi" thread, which ends after 30 s idle.
 */
package app.measurement.frontend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceBridge {
    public volatile MeasurementService service;
    public final ExecutorService executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory());

    public final void enqueue(ServiceTask task) {
        executor.execute(task);
    }
}
