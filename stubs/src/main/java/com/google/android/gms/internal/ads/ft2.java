// Stand-in for an ads player renderer (ft2): holds its listener.
package com.google.android.gms.internal.ads;

public final class ft2 {
    public gt2 b;
}
