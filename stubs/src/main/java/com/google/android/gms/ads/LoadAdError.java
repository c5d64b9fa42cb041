/*
 * Stand-in for Google Mobile Ads' LoadAdError: the failure a load reports.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
