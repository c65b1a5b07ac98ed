// Stand-in for AdMob's client logger (R8 name g2.i_2): a = the logger, b = log an info line.
package g2;

import android.util.Log;

import com.google.android.gms.internal.ads.zzfvt;

public final class i_2 {
    public static final zzfvt a = new zzfvt();

    public static void b(String message) {
        Log.i("Ads", message);
    }
}
