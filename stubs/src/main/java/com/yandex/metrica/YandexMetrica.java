/*
 * Stand-in for Yandex AppMetrica's YandexMetrica: no analytics service is reached; activation,
 * activity resumes and pauses (once auto tracking is on) and every reported event go to
 * android.util.Log under the tag "AppMetrica".
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    public static final String TAG = "AppMetrica";

    /**
     * The context is unused in this stub, while AppMetrica's activate starts the library with it;
     * here only the key is logged.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "Activated with API key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Log.i(TAG, "Activity resumed: " + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.i(TAG, "Activity paused: " + activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        Log.i(TAG, eventName + ": " + jsonValue);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, eventName + ": " + attributes);
    }
}
