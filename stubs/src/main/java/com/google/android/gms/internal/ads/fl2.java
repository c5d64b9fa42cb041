// Stand-in for an ads player renderer (fl2): holds its listener.
package com.google.android.gms.internal.ads;

public final class fl2 {
    public gt2 b;
}
