// Stand-in for an ads web view holder (gt): holds a frame, which holds the web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class gt {
    public Frame a;

    public static final class Frame {
        public WebView a;
    }
}
