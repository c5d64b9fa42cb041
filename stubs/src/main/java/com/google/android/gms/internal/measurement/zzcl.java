/*
 * Stand-in for Play services measurement's zzcl, the initialization parameters read by
 * EventParcelCreator: the fields in parcel id order 1..8.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzcl {
    public final long zza;
    public final long zzb;
    public final boolean zzc;
    public final String zzd;
    public final String zze;
    public final String zzf;
    public final Bundle zzg;
    public final String zzh;

    public zzcl(long zza, long zzb, boolean zzc, String zzd, String zze, String zzf, Bundle zzg, String zzh) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
    }
}
