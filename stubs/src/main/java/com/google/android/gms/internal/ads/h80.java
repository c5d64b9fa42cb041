// Stand-in for an ads flag holder (h80).
package com.google.android.gms.internal.ads;

public final class h80 {
    public static int w;
}
