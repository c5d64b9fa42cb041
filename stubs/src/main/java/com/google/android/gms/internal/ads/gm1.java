// Stand-in for the ads player's util (gm1): the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class gm1 {
    public static final int a = Build.VERSION.SDK_INT;
}
