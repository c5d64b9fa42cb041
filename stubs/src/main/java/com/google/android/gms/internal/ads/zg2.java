// Stand-in for the ads player's decoder counters (zg2).
package com.google.android.gms.internal.ads;

public final class zg2 {
}
