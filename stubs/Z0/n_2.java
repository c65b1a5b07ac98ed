// Stand-in for Google Play Billing's PurchasesUpdatedListener (R8 name Z0.n_2): e = onPurchasesUpdated.
package Z0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface n_2 {
    void e(h_2 result, List<Purchase> purchases);
}
