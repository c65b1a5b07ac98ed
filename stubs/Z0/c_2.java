// Stand-in for Google Play Billing's BillingClient.Builder (R8 name Z0.c_2): b = pending-purchases params,
// c = PurchasesUpdatedListener, a() = build().
package Z0;

import android.content.Context;

public final class c_2 {
    public u2.i_2 b;
    public n_2 c;

    public c_2(Context context) {
    }

    /**
     * Builds without checks, while Play Billing throws when no listener or pending-purchases
     * params are set.
     */
    public final d_2 a() {
        return new d_2(c);
    }
}
