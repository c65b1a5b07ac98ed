package billing;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import java.util.ArrayList;

import app.drums.touch.PurchaseAckListener;

/**
 * Once the subscription screen's billing client is connected, the subscription's product details
 * are queried so PurchaseAckListener mode 0 can show its price on the subscribe button.
 */
public final class BillingSetupListener implements Z0.e_2 {
    public final SubscriptionActivity activity;

    public BillingSetupListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(Z0.h_2 billingResult) {
        // Any nonzero a ends here, so no product query runs and the subscribe button gets no
        // price.
        if (billingResult.a != 0) {
            return;
        }
        ArrayList productList = new ArrayList();
        D.j_2 builder = new D.j_2(13, false);
        builder.j = MainApp.stringMNI();
        // "subs" asks for subscription products rather than one-time purchases.
        builder.k = "subs";
        productList.add(builder.b());
        E.g_2 query = new E.g_2();
        query.w(productList);
        // PurchaseAckListener mode 0 receives the product details.
        activity.billingClient.d(new H0.l_2(query), new PurchaseAckListener(activity, 0));
    }
}
