// Stand-in for a Play Billing internal holder (g4_2) of a default value.
package com.google.android.gms.internal.play_billing;

public final class g4_2 {
    public static final e4_2 b = new e4_2();
}
