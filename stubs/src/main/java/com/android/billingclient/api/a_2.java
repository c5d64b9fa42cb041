// Stand-in for Play Billing's BillingClient (obfuscated a_2): it connects to no store. It answers
// from the stand-in store below, which offers no products and holds no purchases unless a test adds
// them, and every purchase flow ends with the item unavailable.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.i2_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.client.BillingStateListener;
import billing.client.EventLogger;
import billing.client.PurchasesResponseListener;
import billing.client.j_2;

public class a_2 {
    /** What the stand-in store offers; empty unless a test adds products. */
    public static final ArrayList<d_2> storeProducts = new ArrayList<>();
    /** What this device owns in the stand-in store; empty unless a test adds purchases. */
    public static final ArrayList<Purchase> storePurchases = new ArrayList<>();

    /** Library version sent with service calls. */
    public final String b = "6.0.1";
    public final Context e;
    public final EventLogger f = new EventLogger();
    /** The billing service: there is none, so calls that need it fail and report an error. */
    public i2_2 g;
    /** Whether the service takes the bundle-based calls; false without a service. */
    public boolean l;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    /** No flow ever completes in the stand-in, so purchasesListener never hears an update. */
    public a_2(Context context, j_2 purchasesListener) {
        this.e = context;
    }

    /** isReady. */
    public boolean b() {
        return ready;
    }

    /** endConnection. */
    public void a() {
        // Shutting the executor down makes l() return null from then on. Play Billing also keeps a
        // closed client closed and reports an error to a later startConnection, but g() here
        // reports setup as finished again.
        ready = false;
        executor.shutdownNow();
    }

    /** startConnection: the stand-in store is always reachable; setup is reported on the main thread. */
    public void g(final BillingStateListener listener) {
        if (ready) {
            listener.onBillingSetupFinished(result(0, ""));
            return;
        }
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(0, "")));
    }

    /** launchBillingFlow: the stand-in store sells nothing, so the item is unavailable. */
    public c_2 e(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return g_2.l;
        }
        StringBuilder ids = new StringBuilder();
        for (BillingFlowParams.ProductDetailsParams product : params.a) {
            ids.append(product.a.c).append(' ');
        }
        return result(4, "Item unavailable: " + ids.toString().trim());
    }

    /** queryProductDetailsAsync: the store's products matching the asked ids and types. */
    public void f(e_2 params, final billing.client.g_2 listener) {
        final ArrayList<d_2> found = new ArrayList<>();
        if (!ready) {
            listener.b(g_2.l, found);
            return;
        }
        for (e_2.b_2 product : params.a) {
            for (d_2 details : storeProducts) {
                if (details.c.equals(product.a) && details.d.equals(product.b)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.b(result(0, ""), found));
    }

    /** queryPurchasesAsync: the owned purchases of products of the given type. */
    public void m(String type, final PurchasesResponseListener listener) {
        final ArrayList<Purchase> owned = new ArrayList<>();
        if (!ready) {
            listener.onQueryPurchasesResponse(g_2.l, owned);
            return;
        }
        for (Purchase purchase : storePurchases) {
            for (d_2 details : storeProducts) {
                if (details.d.equals(type) && purchase.b().contains(details.c) && !owned.contains(purchase)) {
                    owned.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(0, ""), owned));
    }

    /** The handler that runs timeouts. */
    public Handler h() {
        return mainHandler;
    }

    /** The answer when a task cannot run: l() refuses only once the connection has ended. */
    public c_2 j() {
        return g_2.l;
    }

    /**
     * Runs the task off the main thread; if it is not done near the timeout it is cancelled and
     * onTimeout runs on the handler. Null when the task cannot be started.
     */
    public Future l(Callable task, long timeoutMs, final Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    private static c_2 result(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
