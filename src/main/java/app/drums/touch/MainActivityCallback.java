/*
 * Serves MainActivity as a billing result listener, a purchase list handler, a dialog
 * positive-button listener and a consent update listener. A purchase result code of 0 updates the
 * action button and confirms by toast. handlePurchases forms a two-step chain: an instance of any
 * type but 4 handles a purchase list and, when it is empty, queries subscriptions with a new
 * type-4 instance, which marks MainApp ready once its own list is empty too. Consent success moves
 * on to form handling through ResultListener, and consent failure starts ad loading directly.
 */
package app.drums.touch;

import android.content.Intent;
import android.widget.Toast;

import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import java.util.List;

import dialogs.PositiveButtonListener;

public final class MainActivityCallback implements Z0.b_2, PositiveButtonListener, l3.e_2, l3.d_2 {

    public final MainActivity activity;
    public final int type;

    public MainActivityCallback(MainActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void a(Z0.h_2 billingResult) {
        // Only code 0 is acted on; any other code returns with no change.
        int code = billingResult.a;
        if (code == 0) {
            MainApp.ready = false;
            MainApp.ready = false;
            // The runnable changes a view, so it runs on the UI thread, and only while the
            // activity is not finishing; the toast is shown either way.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new MainActivityRunnable(activity, 0));
            }
            Toast.makeText(activity, "Item Purchased", Toast.LENGTH_SHORT).show();
        }
    }

    public void handlePurchases(List list) {
        switch (type){
           case 4 -> {
                if (!list.isEmpty()) {
                    activity.processPurchases(MainApp.stringMNI(), list);
                } else {
                    // In this class ready becomes true only here, on an empty list for type 4.
                    MainApp.ready = true;
                    activity.onInAppBillingSuccess();
                }
            }
           default -> {
                if (!list.isEmpty()) {
                    activity.processPurchases(MainApp.stringJNI(), list);
                } else {
                    // Query subscriptions; an empty result is reported if the async call cannot be started
                    Z0.d_2 billingClient = activity.billingClient;
                    MainActivityCallback subsCallback = new MainActivityCallback(activity, 4);
                    if (Z0.d_2.g(new Z0.q_2(billingClient, subsCallback, "subs"), 30000L, new tasks.TimeoutRunnable(billingClient, subsCallback, 25), billingClient.t(), billingClient.f()) == null) {
                        billingClient.B(9, billingClient.w(), zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                        // Handing the result to the type-4 instance reuses its empty-list branch,
                        // so a query that cannot start still sets ready and calls
                        // onInAppBillingSuccess.
                        subsCallback.handlePurchases(zzbt.zzk());
                    }
                }
            }
        }

    }

    @Override
    public void onPositive() {
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        activity.overridePendingTransition(2130772017, 2130772015);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The same ResultListener serves both paths, so the form result is handled alike
        // whether or not a form was loaded.
        ResultListener loadCallback = new ResultListener(activity, 1);
        l3.b_2 callback = loadCallback;
        // If ads can already be requested, no form is loaded and the listener is called with null
        // straight away.
        if (zza.zza(activity).zzb().canRequestAds()){
            loadCallback.a(null);
        } else {
            zzbo formLoader = zza.zza(activity).zzc();
            zzcs.zza();
            formLoader.zzb(new zzbm(activity, loadCallback), callback::a);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(l3.h_2 formError) {
        // Ad loading starts even when consent info could not be updated.
        activity.startAdLoad();
    }

}
