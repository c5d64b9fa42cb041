// Stand-in for Play Billing's old purchase-flow params (obfuscated b_2): only passed along, never read.
package com.android.billingclient.api;

public final class b_2 {
}
