/*
 * Stand-in for Play services' bind helper (k81.f): binds a service with its callbacks run on the
 * given executor (Context.bindService with an Executor, API 29+).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class k81 {
    public static boolean f(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
