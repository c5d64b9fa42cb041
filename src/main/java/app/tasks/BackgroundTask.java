package app.tasks;

import app.concurrent.MainThreadHandler;

/**
 * Work run on App's BackgroundExecutor that reports back through the main thread handler to its
 * listener.
 */
public abstract class BackgroundTask {

    /**
     * Marks who is told about the task; the runnables posted for the task reach the screen through
     * it.
     */
    public interface Listener {
    }

    public final MainThreadHandler mainThread;
    public final Listener listener;

    /**
     * Both fields are final, so a task reports through the same handler to the same listener for
     * its whole life.
     */
    protected BackgroundTask(MainThreadHandler mainThread, Listener listener) {
        this.mainThread = mainThread;
        this.listener = listener;
    }
}
