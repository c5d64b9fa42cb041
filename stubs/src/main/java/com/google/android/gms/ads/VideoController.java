/*
 * Stand-in for Google Mobile Ads' VideoController: only its lifecycle callback type is named.
 */
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
    }
}
