// Stand-in for the ads player's listener type (gt2).
package com.google.android.gms.internal.ads;

public interface gt2 {
}
