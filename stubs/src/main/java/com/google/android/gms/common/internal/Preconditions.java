/*
 * Stand-in for Play services' Preconditions: checkNotNull throws NullPointerException for null
 * and returns the reference.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
