package com.google.android.gms.internal.ads;

/**
 * Product ids the billing session asks the store about.
 */
public final class u3_2 {
    /** One-time products. */
    public static final String[] h = {"unlimited_one_time"};
    /** Subscriptions. */
    public static final String[] i = {"sub_unlimited_weekly", "sub_unlimited_yearly"};
    /** Consumables: none. */
    public static final String[] j = {};
}
