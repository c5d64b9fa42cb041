// Stand-in for Play Billing's SkuDetailsParams (obfuscated f_2): only named by a deprecated signature.
package com.android.billingclient.api;

public final class f_2 {
}
