// Stand-in for AdMob's initialization-thread flags (zzbfa): zza = background executor, zzb = second executor; both off.
package com.google.android.gms.internal.ads;

public final class zzbfa {
    public static final zzbcl zza = new zzbcl(Boolean.FALSE);
    public static final zzbcl zzb = new zzbcl(Boolean.FALSE);
}
