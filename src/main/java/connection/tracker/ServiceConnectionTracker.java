/*
 * Process-wide tracker, created lazily as a singleton, that binds and unbinds Android service
 * connections and remembers the ones it recorded. bind refuses components whose package is stopped
 * and binds m0_2 connections without recording them. Any other connection is recorded in the map
 * before binding and removed again if binding throws or reports false. unbind uses the map to find
 * the connection to unbind, drops the entry afterwards, and ignores the argument, state and
 * no-such-element errors that unbinding may raise.
 */
package connection.tracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.m0_2;
import com.google.android.gms.internal.ads.k81;

import packages.PackageManagerAccess;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ServiceConnectionTracker {
    /**
     * Guards only the first creation in getInstance; once instance is set, reads take no lock.
     */
    public static final Object instanceLock = new Object();

    /**
     * Volatile, so the double-checked creation hands other threads a fully built tracker.
     */
    @Nullable
    public static volatile ServiceConnectionTracker instance;

    // Key and value are the same connection
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public static ServiceConnectionTracker getInstance() {
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both saw null from building two trackers.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker localInstance = instance;
        Preconditions.checkNotNull(localInstance);
        return localInstance;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // bind never records m0_2 connections, so they skip the map and go straight to the plain
        // unbind below.
        if (!(serviceConnection instanceof m0_2) && connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection origServiceConnection = connections.get(serviceConnection);
                try {
                    context.unbindService(origServiceConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeException) {
                    // ignored
                }
            } finally {
                // Removal sits in finally, so even an exception not caught above leaves the map
                // without this connection.
                connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // Connections that were not recorded are still unbound, with the same three exception
            // types ignored.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeException) {
            // ignored
        }
    }

    /**
     * On API 29 and later with a non-null executor, binding goes through k81.f with that executor;
     * otherwise Context.bindService is used with the flags in i.
     */
    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, @Nullable Executor executor) {
        boolean useExecutor;
        ComponentName component = intent.getComponent();

        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is not treated as stopped; the empty catch lets
            // binding go ahead.
            try {
                // 0x200000: the target package is in the stopped state
                if ((PackageManagerAccess.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (serviceConnection instanceof m0_2) {
            useExecutor = Build.VERSION.SDK_INT >= 29;
            return useExecutor && executor != null ? k81.f(i, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, i);
        }

        ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap = connections;
        // Keys map to themselves, so binding the very same object twice gives no warning. Only an
        // equal but distinct connection already in the map logs the duplicate warning, and binding
        // goes ahead either way.
        ServiceConnection putIfAbsent = concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (putIfAbsent != null && serviceConnection != putIfAbsent) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        boolean bound;
        try {
            useExecutor = Build.VERSION.SDK_INT >= 29;

            bound = useExecutor && executor != null ? k81.f(i, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, i);
        } catch (Throwable th) {
            // The two-argument remove drops the entry only while it still maps to this connection;
            // the throwable is then rethrown to the caller.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
        if (!bound) {
            // A refused bind also drops the entry, so a later unbind takes the unrecorded path.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        return bound;
    }
}
