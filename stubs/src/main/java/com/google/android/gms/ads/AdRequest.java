/*
 * Stand-in for Google Mobile Ads' AdRequest and its error codes. Without an ad service every
 * request is answered with ERROR_CODE_NO_FILL, never with the network error that callers retry.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The answer every load gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.");
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
