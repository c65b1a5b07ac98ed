// Stand-in for AdMob's client singleton (zzba, R8 name c2.t_2): d = the instance, c = the flag reader.
package c2;

import com.google.android.gms.internal.ads.zzbda;

public final class t_2 {
    public static final t_2 d = new t_2();

    public final zzbda c = new zzbda();
}
