// Stand-in for Google Play Billing's BillingFlowParams (R8 name Z0.g_2): a = first product has a package name,
// b = SubscriptionUpdateParams, c = the ProductDetailsParams list, d = legacy sku list.
package Z0;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.ArrayList;

public final class g_2 {
    public boolean a;
    public e3.e_2 b;
    public zzbt<f> c;
    public ArrayList<String> d;

    public g_2(int kind) {
    }
}
