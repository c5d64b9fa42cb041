// Stand-in for a task completion source: holds the result or the failure of a task.
package tasks;

import java.util.concurrent.CompletableFuture;

public final class ResultHolder extends CompletableFuture<Object> {
    public void setResult(Object result) {
        complete(result);
    }

    public void setException(Exception exception) {
        completeExceptionally(exception);
    }
}
