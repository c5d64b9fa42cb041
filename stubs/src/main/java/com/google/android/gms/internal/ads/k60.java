// Stand-in for an ads event listener (k60): logs each event it hears.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

public final class k60 implements ys {
    @Override
    public void b(String event, Map map) {
        Log.d("Ads", event + " " + map);
    }
}
