/*
 * Takes billing callbacks for the subscription screen through Z0.b_2. Method a acts only when
 * res.a is 0: it clears MainApp.ready, posts DispatchRunnable 27 to the UI thread and shows "Item
 * Purchased". onProductDetailsLoaded takes the reply to the query that ButtonClickListener sends.
 * In mode 1 it turns the first product and its first offer into flow parameters and launches
 * billingClient.c with them. Any other mode only writes the first pricing phase's value plus
 * "/Month" on subscribeButton. In both modes a nonzero result.a shows "Error" followed by
 * result.c.
 */
package app.drums.touch;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzbt;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import app.tasks.DispatchRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PurchaseAckListener implements Z0.b_2 {
	public final SubscriptionActivity activity;
	public final int mode;

	public PurchaseAckListener(SubscriptionActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void a(Z0.h_2 res) {
		// Any other value of res.a is ignored, with no message to the user.
		if (res.a == 0) {
			MainApp.ready = false;
			activity.runOnUiThread(new DispatchRunnable(activity, 27));
			Toast.makeText(activity, "Item Purchased", Toast.LENGTH_SHORT).show();
		}
	}

	public void onProductDetailsLoaded(Z0.h_2 result, D.j_2 response) {
		SubscriptionActivity activity = this.activity;
		List productDetailsList = (List) response.j;
		switch (mode) {
			case 1:
				if (result.a == 0) {
					if (!productDetailsList.isEmpty()) {
						Z0.m_2 productDetails = (Z0.m_2) productDetailsList.get(0);
						D.j_2 builder = new D.j_2(12, false);
						builder.j = productDetails;
						if (productDetails.a() != null) {
							productDetails.a().getClass();
							String str = productDetails.a().a;
							if (str != null) {
								builder.k = str;
							}
						}

						// builder.k is replaced here by the first offer's token, whatever was set
						// just above. A product with no offers throws an index error on this line,
						// and an empty token throws on the next check.
						builder.k = ((Z0.l_2) productDetails.h.get(0)).a;
						if (TextUtils.isEmpty((CharSequence) builder.k)) {
							throw new IllegalArgumentException("offerToken can not be empty");
						}

						zzbg.zzc((Z0.m_2) builder.j,
							"ProductDetails is required for constructing ProductDetailsParams.");
						Object[] params = {new Z0.f(builder)};
						ArrayList list = new ArrayList<>(1);
						Object first = params[0];
						Objects.requireNonNull(first);
						list.add(first);
						// The single params object is wrapped in an unmodifiable list and then
						// copied into a mutable one. The checks below require that copy to be
						// non-empty and free of nulls.
						List paramsList = Collections.unmodifiableList(list);
						ArrayList itemList = new ArrayList<>(paramsList);
						boolean empty = itemList.isEmpty();
						if (empty) {
							throw new IllegalArgumentException("Details of the products must be provided.");
						}

						int size = itemList.size();
						int index = 0;
						while (index < size) {
							Object item = itemList.get(index);
							index++;
							if ((Z0.f) item == null) {
								throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
							}
						}

						// builds the billing flow parameters for the single subscription offer
						Z0.g_2 flowParams = new Z0.g_2(0);
						// flowParams.a records whether the first item's details hold a non-empty
						// packageName string.
						flowParams.a = !empty
							&& !((Z0.f) itemList.get(0)).a.b.optString("packageName").isEmpty();
						boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
						boolean noExternalId = TextUtils.isEmpty(null);
						if (hasOldPurchase && !noExternalId) {
							throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
						}

						flowParams.b = new e3.e_2();
						flowParams.d = new ArrayList<>();
						// The validated item list becomes the flow's item collection. Fresh
						// objects fill fields b and d before the flow is launched over this
						// activity.
						flowParams.c = zzbt.zzj(itemList);
						activity.billingClient.c(activity, flowParams);
					} else {
						Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT)
							.show();
					}
				} else {
					Toast.makeText(activity, "Error " + result.c, Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				if (result.a == 0) {
					if (!productDetailsList.isEmpty()) {
						Z0.m_2 productDetails = (Z0.m_2) productDetailsList.get(0);
						// Only the first offer and its first pricing phase are read. A product
						// with no offers or phases throws an index error here.
						Z0.l_2 pricingPhaseList = (Z0.l_2) productDetails.h.get(0);
						Z0.k_2 pricingPhase =
							(Z0.k_2) ((ArrayList) pricingPhaseList.b.j).get(0);
						activity.subscribeButton.setText(pricingPhase.a + "/Month");
					}
				} else {
					Toast.makeText(activity, "Error " + result.c, Toast.LENGTH_SHORT).show();
				}
		}
	}
}
