// Stand-in for Play Billing's log-event builder (ki): a readable record of one billing event.
package com.google.android.gms.internal.ads;

public final class ki {
    /** The event for a failure reason on an operation with its result. */
    public static String l(int reason, int operation, com.android.billingclient.api.c_2 result) {
        return "reason " + reason + ", operation " + operation + ": " + result.a + " " + result.b;
    }
}
