// Stand-in for an ads library value (i00) that k01 combines.
package com.google.android.gms.internal.ads;

public final class i00 {
}
