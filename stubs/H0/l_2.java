// Stand-in for Google Play Billing's QueryProductDetailsParams (R8 name H0.l_2): a = the asked products.
package H0;

import com.google.android.gms.internal.play_billing.zzbt;

public final class l_2 {
    public final zzbt<D.j_2> a;

    public l_2(E.g_2 builder) {
        a = builder.i;
    }
}
