// Stand-in for AdMob's flag registry (zzbdc): zza(Context) loads the flags (nothing to load), zzlt = the
// "initialize off the calling thread" flag, off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static final zzbcl zzlt = new zzbcl(Boolean.FALSE);

    public static void zza(Context context) {
    }
}
