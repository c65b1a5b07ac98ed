// Stand-in for Google Play Billing's response listeners that R8 merged into one type (Z0.b_2):
// a = AcknowledgePurchaseResponseListener, handlePurchases = PurchasesResponseListener (purchases only),
// onProductDetailsLoaded = ProductDetailsResponseListener. Each app listener serves only some of them.
package Z0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface b_2 {
    void a(h_2 result);

    default void handlePurchases(List<Purchase> purchases) {
    }

    default void onProductDetailsLoaded(h_2 result, D.j_2 response) {
    }
}
