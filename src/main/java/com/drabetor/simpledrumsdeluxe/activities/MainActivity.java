/*
 * Drives the launcher screen. It wires each kit button to a click handler and builds a billing
 * client whose purchase updates come back into e. Purchase results then set the shared
 * MainApp.ready flag: processPurchases verifies and acknowledges matching purchases, while pending
 * or unknown ones lead into requestConsent and then startAdLoad. openDrumSet reads that flag and
 * the stored lock preferences to open a kit at once, grant one free kit, offer a purchase, or
 * offer a video unlock. startDrumSetActivity then maps the kit type to its screen.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

import Z0.d_2;
import Z0.h_2;
import Z0.n_2;
import Z0.q_2;
import callbacks.UnlockWatchListener;
import connection.BillingConnectionListener;
import dialogs.AlertDialog;
import dialogs.AlertDialogBuilder;
import app.drums.touch.AdLoadCallback;
import app.drums.touch.MainActivityCallback;
import app.drums.touch.MainActivityRunnable;
import app.drums.touch.MainClickListener;
import l3.g_2;
import app.database.DrumSetType;
import p2.c_2;
import tasks.TimeoutRunnable;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class MainActivity extends Activity
        implements n_2 {

    public ProgressDialog progressDialog;
    public d_2 billingClient;
    public c_2 interstitialAd;
    public Button actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PurchaseVerifier.setFullScreen(this);

        setContentView(R.layout.activity_main);

        // TextUtils.isEmpty(null) is true, so the preference file is always named after the
        // package; it is assigned before the PurchaseVerifier preference calls that follow.
        PurchaseVerifier.appPrefs = getSharedPreferences(TextUtils.isEmpty(null) ? getPackageName() : null, MODE_PRIVATE);

        // Each launch of this screen sets the MP3 player flag back to locked.
        PurchaseVerifier.setBooleanPref("is_mp3_player_locked", true);

        // The int given to MainClickListener selects the action it runs, and the values are not in
        // button order (electricSet gets 0, jazz gets 1), so match them by value when adding or
        // moving a button.
        findViewById(R.id.rockSetOne).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.rockSetTwo).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.fastMetal).setOnClickListener(new MainClickListener(this, 6));
        findViewById(R.id.crunchySet).setOnClickListener(new MainClickListener(this, 7));
        findViewById(R.id.basicSet).setOnClickListener(new MainClickListener(this, 8));
        findViewById(R.id.electricSet).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.latinSet).setOnClickListener(new MainClickListener(this, 10));
        findViewById(R.id.blues).setOnClickListener(new MainClickListener(this, 9));
        findViewById(R.id.jazz).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.rock).setOnClickListener(new MainClickListener(this, 2));
        actionButton = findViewById(R.id.player);
        actionButton.setOnClickListener(new MainClickListener(this, 4));

        // The activity itself, which implements n_2 and its e callback, is stored on the builder;
        // the connection is started only after the client is built, with BillingConnectionListener
        // handling the outcome.
        Z0.c_2 builder = new Z0.c_2(this);
        builder.b = new u2.i_2();
        builder.c = this;
        billingClient = builder.a();
        billingClient.e(new BillingConnectionListener(this));
    }

    @Override
    public final void onDestroy() {
        // The progress dialog is closed first so it is not left attached to a window that is going
        // away.
        dismissProgress();
        if (billingClient != null) {
            // Nulling the field after release turns a second pass through this block into a no-op.
            billingClient.b();
            billingClient = null;
        }
        super.onDestroy();
    }

    public final void dismissProgress() {
        // A dialog that exists but is not showing is left in the field; after a cancel, the null
        // makes later calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public final void processPurchases(String sku, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            List<String> products = purchase.a();
            JSONObject json = purchase.c;

            // Only purchases whose product list contains sku are acted on, and all others are
            // skipped. A purchased item is accepted only if its signature checks out against the
            // app key, and an IOException from the check counts as a failed check.
            if (products.contains(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                String payload = purchase.a;
                String originalJson = purchase.b;

                boolean isValid = false;
                try {
                    isValid = PurchaseVerifier.verifySignature(MainApp.instance.getKey(), payload, originalJson);
                } catch (IOException e) {
                    // suppress
                }

                if (!isValid) {
                    Toast.makeText(this, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    // Returning here ends the loop, so purchases listed after an invalid one are
                    // not looked at.
                    return;
                }

                // A missing "acknowledged" field counts as acknowledged. An unacknowledged
                // purchase is acknowledged with its token, taken from "token" or else
                // "purchaseToken", and MainActivityCallback 0 receives the result; the ready flag
                // is not changed on this path.
                if (!json.optBoolean("acknowledged", true)) {
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        Z0.a_2 params = new Z0.a_2(0);
                        params.j = token;

                        billingClient.a(params, new MainActivityCallback(this, 0));
                    }
                } else {
                    // An acknowledged purchase clears MainApp.ready, which makes openDrumSet open
                    // every kit without checks. The UI update is skipped when the activity is
                    // already finishing.
                    MainApp.ready = false;
                    MainApp.ready = false;
                    if (!isFinishing()) {
                        runOnUiThread(new MainActivityRunnable(this, 0));
                    }
                }
            } else if (purchase.a().contains(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(this, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                // Pending and unknown states set MainApp.ready, so kits stay behind the lock
                // checks, and then move on to the consent and ad flow.
                MainApp.ready = true;
                requestConsent();
            } else if (purchase.a().contains(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Toast.makeText(this, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                MainApp.ready = true;
                requestConsent();
            }
        }
    }

    /**
     * Stores the consent information in AppPreferences.consentInfo and asks for an update, with
     * MainActivityCallback 2 and 3 as the success and failure handlers. canRequestAds is also
     * checked right away, so when earlier consent already allows ads the load starts without
     * waiting for the update.
     */
    public final void requestConsent() {
        g_2 params = new g_2();
        AppPreferences.consentInfo = zza.zza(this).zzb();
        AppPreferences.consentInfo.requestConsentInfoUpdate(this, params,
                new MainActivityCallback(this, 2),
                new MainActivityCallback(this, 3)
        );
        if (AppPreferences.consentInfo.canRequestAds()) {
            startAdLoad();
        }
    }

    /**
     * Called when neither the in-app nor the subscription query found a purchase: the app stays
     * gated and goes on to the consent and ad flow.
     */
    public final void onInAppBillingSuccess() {
        requestConsent();
    }

    public final void startAdLoad() {
        // The shared initialized flag lets only one background ad load run at a time. It is set
        // before the thread starts, so repeated calls return early.
        if (AppPreferences.initialized.get()) return;
        AppPreferences.initialized.set(true);
        new Thread(new MainActivityRunnable(this, 1)).start();
    }

    @Override
    public final void e(h_2 result, List purchases) {
        int responseCode = result.a;
        // 0: ok, 7: item already owned, 1: user canceled
        if (responseCode == 0 && purchases != null) {
            // MainApp.stringMNI() supplies the product id that the purchases are matched against.
            processPurchases(MainApp.stringMNI(), purchases);
        } else if (responseCode == 7) {
            // 30000 ms is the timeout handled by TimeoutRunnable, and MainActivityCallback 5
            // receives the owned purchases. When the call cannot be started, the failure is logged
            // under code 9 and the listener is called directly, so it still gets an answer.
            d_2 client = billingClient;
            MainActivityCallback listener = new MainActivityCallback(this, 5);

            // query the owned in-app purchases; report an error if the async call could not be started
            if (d_2.g(new q_2(client, listener, "inapp"), 30000L, new TimeoutRunnable(client, listener, 25), client.t(), client.f()) == null) {
                client.B(9, client.w(), zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                listener.handlePurchases(zzbt.zzk());
            }
        } else if (responseCode == 1) {
            Toast.makeText(this, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Error " + result.c, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides what happens when a kit is chosen. For example, with MainApp.ready true and fresh
     * preferences, trial_over is false, so it is set, this kit's lock key is stored as false and
     * the kit opens. Later that kit stays open, while any other kit reads its lock key with
     * default true and is treated as locked.
     */
    public final void openDrumSet(DrumSetType type) {
        if (!MainApp.ready) {
            startDrumSetActivity(type);
            return;
        }

        boolean isTrialOver = PurchaseVerifier.getPrefs().getBoolean("trial_over", false);
        if (!isTrialOver) {
            PurchaseVerifier.setBooleanPref("trial_over", true);
            PurchaseVerifier.setBooleanPref("is_drum_set_locked_" + type.name(), false);
            startDrumSetActivity(type);
            return;
        }

        String lockKey = "is_drum_set_locked_" + type.name();
        boolean isLocked = PurchaseVerifier.getPrefs().getBoolean(lockKey, true);
        if (!isLocked) {
            startDrumSetActivity(type);
            return;
        }

        // IABTCF_gdprApplies is read from the package name plus "_preferences" file. Only the
        // value 1 counts, and a missing key reads as 0. When it applies and hasConsent is false,
        // only the purchase dialog is offered and no ad is loaded.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        boolean gdprApplicable = prefs.getInt("IABTCF_gdprApplies", 0) == 1;

        if (gdprApplicable && !PurchaseVerifier.hasConsent(this)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.title = "Unlock Drum Set";
            builder.message = "Please buy subscription to unlock all the drum sets.";
            builder.negativeLabel = "No thanks";
            builder.positiveLabel = "Buy";
            builder.listener = new MainActivityCallback(this, 1);
            new AlertDialog(builder).show();
            return;
        }

        // A rewarded ad is requested before the dialog only while no ad is held in interstitialAd.
        // The dialog is shown whether or not a load is running.
        if (interstitialAd == null) {
            String adUnitId = getString(R.string.ad_video_reward);
            E.g_2 requestBuilder = new E.g_2(11);
            c_2.load(this, adUnitId, new U1.g_2(requestBuilder), new AdLoadCallback(this, 2));
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.title = "Unlock Drum Set";
        builder.message = "Watch this video to unlock the drum set";
        builder.negativeLabel = "No thanks";
        builder.positiveLabel = "Watch";
        builder.listener = new UnlockWatchListener(this, type, 3);
        new AlertDialog(builder).show();
    }

    /**
     * Maps the kit's ordinal to its screen; for example, ordinal 4 opens BasicSet. Ordinals 0 to 8
     * are covered and any other value throws, so a new kit type needs a case here.
     */
    public final void startDrumSetActivity(DrumSetType type) {
        Class<?> activityClass;
        switch (type.ordinal()) {
            case 0:
                activityClass = RockSetOne.class;
                break;
            case 1:
                activityClass = RockSetTwo.class;
                break;
            case 2:
                activityClass = MetalSetOne.class;
                break;
            case 3:
                activityClass = MetalSetTwo.class;
                break;
            case 4:
                activityClass = BasicSet.class;
                break;
            case 5:
                activityClass = Blues.class;
                break;
            case 6:
                activityClass = Jazz.class;
                break;
            case 7:
                activityClass = LatinSet.class;
                break;
            case 8:
                activityClass = ElectricSetTwo.class;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        PurchaseVerifier.openActivity(this, activityClass);
    }

}
