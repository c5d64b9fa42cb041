// Stand-in for the ads library's combined result (k01) of three futures.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class k01 {
    public final t01 a;
    public final JSONObject b;
    public final i00 c;

    public k01(t01 a, JSONObject b, i00 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
