/*
 * Receives the application's activity lifecycle callbacks and turns each one into a task queued on
 * the shared ServiceBridge. The callbacks therefore return without calling the measurement service
 * themselves. Only onActivitySaveInstanceState waits: it queues a screen-name lookup and blocks
 * for a Bundle to merge into the saved state.
 */
package app.measurement.frontend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Every task is queued on this bridge, and each task reads the bridge's service field when it
     * runs.
     */
    public final ServiceBridge serviceBridge;

    public ActivityLifecycleListener(ServiceBridge serviceBridge) {
        this.serviceBridge = serviceBridge;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityCreatedTask task = new ActivityCreatedTask(this, bundle, activity);
        this.serviceBridge.enqueue(task);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityDestroyedTask task = new ActivityDestroyedTask(this, activity);
        this.serviceBridge.enqueue(task);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityPausedTask task = new ActivityPausedTask(this, activity);
        this.serviceBridge.enqueue(task);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityEventTask task = new ActivityEventTask(this, activity);
        this.serviceBridge.enqueue(task);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BundleCallback callback = new BundleCallback();
        ActivitySaveStateTask task = new ActivitySaveStateTask(this, activity, callback);
        this.serviceBridge.enqueue(task);
        // The lookup runs through the bridge's queue, so this call waits for its result with a 50
        // ms limit. A null result leaves bundle untouched. Otherwise putAll copies the entries in,
        // replacing any keys of the same name.
        Bundle bundle2 = callback.awaitResult(50L);
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityStartedTask task = new ActivityStartedTask(this, activity);
        this.serviceBridge.enqueue(task);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityStoppedTask task = new ActivityStoppedTask(this, activity);
        this.serviceBridge.enqueue(task);
    }
}
