// Stand-in for an ads request dispatcher (nm1): holds its web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class nm1 {
    public WebView d;
}
