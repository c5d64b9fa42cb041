// Stand-in for a Play Billing internal value type (e4_2).
package com.google.android.gms.internal.play_billing;

public final class e4_2 {
}
