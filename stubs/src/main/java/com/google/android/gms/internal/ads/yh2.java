// Stand-in for the ads player's component listener (yh2): holds the player, which holds its
// analytics collector.
package com.google.android.gms.internal.ads;

public final class yh2 implements gt2 {
    public Player a;

    public static final class Player {
        public ik2 p;
    }
}
