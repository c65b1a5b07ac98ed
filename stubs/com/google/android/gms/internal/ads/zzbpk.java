// Stand-in for AdMob's mediation adapter creator (zzbpk) handed to the settings manager.
package com.google.android.gms.internal.ads;

public final class zzbpk {
}
