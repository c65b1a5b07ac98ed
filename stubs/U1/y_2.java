// Stand-in for the AdMob call MobileAds.initialize makes after starting the SDK (R8 name U1.y_2.a); nothing to do.
package U1;

import android.content.Context;

public final class y_2 {
    public static void a(Context context) {
    }
}
