// Stand-in for an ads library value (t01) that k01 combines.
package com.google.android.gms.internal.ads;

public final class t01 {
}
