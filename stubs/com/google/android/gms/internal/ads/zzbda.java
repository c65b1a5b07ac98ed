// Stand-in for AdMob's flag reader (zzbda): zzb = the flag's value.
package com.google.android.gms.internal.ads;

public final class zzbda {
    public final Object zzb(zzbcl flag) {
        return flag.zze();
    }
}
