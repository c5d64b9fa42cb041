// Stand-in for the ads library's listenable future (rw1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface rw1<V> extends Future<V> {
}
