/*
 * Stand-in for the datatransport runtime's SynchronizationGuard: runs a task as one unit of work
 * and returns its result.
 */
package work;

public interface WorkScheduler {
    Object runTask(WorkTask task);

    interface WorkTask {
        Object execute();
    }
}
