/*
 * Handles the three kinds of button taps on the subscription screen, with the kind fixed by the
 * mode given at construction. Mode 0 builds a one-item query for the "subs" product whose id comes
 * from MainApp.stringMNI and hands it to the activity's billingClient, with a PurchaseAckListener
 * in mode 1 to get the reply. Mode 1 closes the activity, and any other mode opens the terms of
 * service page in an external viewer.
 */
package app.drums.touch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzbt;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener {
	public final SubscriptionActivity activity;
	public final int mode;

	public ButtonClickListener(SubscriptionActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SubscriptionActivity activity = this.activity;
		switch (mode) {
			case 0:
				ArrayList productList = new ArrayList();
				D.j_2 builder = new D.j_2(13, false);
				builder.j = MainApp.stringMNI();
				builder.k = "subs";
				productList.add(builder.b());
				E.g_2 query = new E.g_2();
				query.w(productList);
				// The query's product list is checked for null before the params are built, so
				// this throws before any billing call is made.
				if ((zzbt) query.i == null) {
					throw new IllegalArgumentException("Product list must be set to a non empty list.");
				}
				H0.l_2 productQueryParams = new H0.l_2(query);
				// The reply goes to PurchaseAckListener mode 1, which launches the purchase flow
				// for the first product returned.
				activity.billingClient.d(productQueryParams,
					new PurchaseAckListener(activity, 1));
				break;
			case 1:
				activity.finish();
				break;
			default:
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.drumapp.example/termsofservice.html")));
				} catch (ActivityNotFoundException anfe) {
					// If no installed app can open the page, the user gets a long toast instead of
					// a crash.
					Toast.makeText(activity, activity.getString(R.string.unable_to_perform_action),
						Toast.LENGTH_LONG).show();
				}
		}
	}
}
