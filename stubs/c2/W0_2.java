// Stand-in for AdMob's MobileAds settings manager (zzej, R8 name c2.W0_2) that MobileAds.initialize runs through:
// a/e = locks, c = initializing, d = initialized, f = the settings-manager service, g = RequestConfiguration;
// b() binds the service, a() initializes on the calling thread (the service then reports completion to V0).
package c2;

import android.content.Context;

public final class W0_2 {
    private static W0_2 instance;

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public X0_2 f;
    public final Object g = new Object();

    public static synchronized W0_2 c() {
        if (instance == null) {
            instance = new W0_2();
        }
        return instance;
    }

    public final void b(Context context) {
        if (f == null) {
            f = new X0_2();
        }
    }

    public final void a() {
        f.zzk();
    }
}
