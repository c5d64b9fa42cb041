// Stand-in for Play Billing's log and bundle helper (u_2).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class u_2 {
    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable failure) {
        Log.w(tag, message, failure);
    }

    /** The response code in a service answer; 6 (error) when there is none. */
    public static int a(Bundle bundle, String tag) {
        // A missing RESPONSE_CODE gives 6 here, but Play Billing assumes 0 (OK).
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message in a service answer; empty when there is none. */
    public static String c(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }
}
