// Stand-in for the ads library's settable future (d50).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class d50 extends CompletableFuture<Object> {
    public boolean zzd(Object value) {
        return complete(value);
    }

    public boolean zze(Throwable failure) {
        return completeExceptionally(failure);
    }
}
