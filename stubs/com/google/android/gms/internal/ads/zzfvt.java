// Stand-in for AdMob's logger type (zzfvt).
package com.google.android.gms.internal.ads;

public final class zzfvt {
}
