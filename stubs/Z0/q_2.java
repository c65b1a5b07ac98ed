// Stand-in for Google Play Billing's queryPurchasesAsync task (R8 name Z0.q_2): reads the purchases the store holds
// for the product type ("inapp" or "subs") and hands them to the listener on the client's handler.
package Z0;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbt;

import java.util.List;
import java.util.concurrent.Callable;

public final class q_2 implements Callable<Object> {
    private final d_2 client;
    private final b_2 listener;
    private final String productType;

    public q_2(d_2 client, b_2 listener, String productType) {
        this.client = client;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public Object call() {
        List<Purchase> owned = zzbt.zzj(d_2.purchases.getOrDefault(productType, zzbt.zzk()));
        client.t().post(() -> listener.handlePurchases(owned));
        return null;
    }
}
