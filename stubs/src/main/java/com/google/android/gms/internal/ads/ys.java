// Stand-in for the ads library's event listener (ys).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface ys {
    void b(String event, Map map);
}
