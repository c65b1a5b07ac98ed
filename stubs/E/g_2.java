// Stand-in for two builders R8 merged into E.g_2: no-arg = Play Billing's QueryProductDetailsParams.Builder
// (w = setProductList, i = the product list); ctor(11) = AdMob's AdRequest.Builder.
package E;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.List;

public final class g_2 {
    public zzbt<D.j_2> i;

    public g_2() {
    }

    public g_2(int kind) {
    }

    public final g_2 w(List<D.j_2> productList) {
        i = zzbt.zzj(productList);
        return this;
    }
}
