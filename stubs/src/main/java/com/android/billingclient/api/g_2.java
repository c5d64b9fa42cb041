// Stand-in for Play Billing's fixed results (obfuscated g_2), the ones the client code reports.
package com.android.billingclient.api;

public final class g_2 {
    public static final c_2 b = of(-2, "Client does not support acknowledging purchases.");
    public static final c_2 i = of(5, "Invalid purchase token.");
    public static final c_2 l = of(-1, "Service connection is disconnected.");
    public static final c_2 m = of(-3, "Timeout communicating with service.");

    private static c_2 of(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
