/*
 * Runnable that does one of six jobs picked by kind. Kind 0 logs the preset g_2.m result and
 * reports it to an AcknowledgeCallback. Kind 1 loads a string as UTF-8 HTML into a web view, and
 * kind 2 sends a map as onGcacheInfoEvent to a listener. Kind 3 completes a d50 with a string
 * value or fails it, and kind 4 destroys a WebView. Any other kind runs a Callable and stores its
 * result or error in a ResultHolder.
 */
package billing.client;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.h80;
import com.google.android.gms.internal.ads.k60;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.nm1;
import com.google.android.gms.internal.ads.ys;

import java.util.Map;
import java.util.concurrent.Callable;

import store.PurchaseManager;

import tasks.ResultHolder;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes second before kind and first. For the default kind, second must be the ResultHolder
     * and first the Callable.
     */
    public TaskRunnable(Object second, int mark, Object first) {
        this.kind = mark;
        this.second = second;
        this.first = first;
    }

    /**
     * Sets kind 4, so run destroys adRequestDispatcher.d; d must hold a WebView, or run fails with
     * ClassCastException.
     */
    public TaskRunnable(nm1 adRequestDispatcher) {
        this.kind = 4;
        this.first = adRequestDispatcher;
        this.second = adRequestDispatcher.d;
    }

    @Override
    public final void run() {
        int var = kind;
        Object first = this.first;
        Object second = this.second;
        switch (var) {
            case 0: {
                com.android.billingclient.api.a_2 builder = (com.android.billingclient.api.a_2) second;
                PurchaseManager.AcknowledgeCallback listener = (PurchaseManager.AcknowledgeCallback) first;
                EventLogger logger = builder.f;
                com.android.billingclient.api.c_2 result = com.android.billingclient.api.g_2.m;
                logger.log(ki.l(24, 3, result));
                ((PurchaseManager.AcknowledgeCallback) listener).onResult(result);
                break;
            }

            case 1:
                ((gt) second).a.a.loadData((String) first, "text/html", "UTF-8");

                break;

            case 2: {
                ys listener = (k60) second;
                Map map = (Map) first;
                int flag = h80.w;
                listener.b("onGcacheInfoEvent", map);

                break;
            }

            case 3: {
                d50 future = (d50) first;
                String value = zzt.zzo().c().zzh().e;
                // TextUtils.isEmpty treats null and an empty string alike, so both fail the future
                // with a plain Exception instead of completing it.
                if (!TextUtils.isEmpty(value)) {
                    future.zzd(value);
                } else {
                    future.zze(new Exception());
                }

                break;
            }

            case 4:
                ((WebView) second).destroy();

                break;

            default:
                // Any Exception from the callable is stored as it is. Other Throwables, such as an
                // Error, are wrapped in a RuntimeException first, so they reach the holder instead
                // of escaping run.
                try {
                    ((ResultHolder) second).setResult(((Callable) first).call());
                } catch (Exception e) {
                    ((ResultHolder) second).setException(e);
                } catch (Throwable e) {
                    ((ResultHolder) second).setException(new RuntimeException(e));
                }

                break;
        }
    }
}
