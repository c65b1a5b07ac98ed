package home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.SplashActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;
import app.drums.touch.MainActivityRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Compared verbatim with the toast text shown when no ad is available.
     */
    static final String NO_AD = "Ad is not available at the moment, please check back later.";

    @Before
    public void freshStart() {
        // Static state outlives each test, so the app is marked ready, preferences must initialize
        // again, and the purchases and nextAd fields are cleared.
        MainApp.ready = true;
        AppPreferences.initialized.set(false);
        Z0.d_2.purchases.clear();
        p2.c_2.nextAd = null;
    }

    static MainActivity home() {
        // setup() runs create, start and resume. Idling the looper then runs anything the start-up
        // posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashLeadsHomeWhoseBillingCheckEndsGatedThenConsentAndAds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time covers the splash's one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Cleared so that the assertion below shows the home screen's start sets it again.
        MainApp.ready = false;
        home();
        assertTrue(MainApp.ready);
        assertTrue(AppPreferences.consentInfo.canRequestAds());
        assertTrue(AppPreferences.initialized.get());
    }

    @Test
    public void trialUnlocksFirstKitThenSecondStaysLockedWhenWatchFindsNoAd() {
        // Opening the first kit during the trial unlocks that kit and ends the trial.
        Intent started = click(home(), R.id.rockSetOne);
        assertEquals(RockSetOne.class.getName(), started.getComponent().getClassName());
        assertTrue(PurchaseVerifier.getPrefs().getBoolean("trial_over", false));
        assertFalse(PurchaseVerifier.getPrefs().getBoolean("is_drum_set_locked_ROCK_SET_ONE", true));

        // A new home screen is built so it reads the ended trial.
        MainActivity activity = home();
        // A locked kit shows a dialog and starts no activity.
        assertNull(click(activity, R.id.rockSetTwo));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        // With no ad set, pressing Watch shows only the no-ad toast, and the kit stays locked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PurchaseVerifier.getPrefs().getBoolean("is_drum_set_locked_ROCK_SET_TWO", true));
    }

    @Test
    public void watchedAdUnlocksAndOpensTheKit() {
        // The first home() sets up PurchaseVerifier's preferences, which setBooleanPref needs.
        home();
        PurchaseVerifier.setBooleanPref("trial_over", true);
        // Set before the next home() so that the new screen finds it.
        p2.c_2.nextAd = new p2.c_2();
        MainActivity activity = home();
        assertNull(click(activity, R.id.rockSetTwo));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RockSetTwo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PurchaseVerifier.getPrefs().getBoolean("is_drum_set_locked_ROCK_SET_TWO", true));
    }

    @Test
    public void gdprWithoutConsentOffersBuyWhichOpensSubscription() {
        Context context = RuntimeEnvironment.getApplication();
        // IABTCF_gdprApplies set to 1 in the default preferences makes GDPR apply. Without
        // consent, the dialog offers Buy instead of Watch.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("IABTCF_gdprApplies", 1).commit();
        home();
        PurchaseVerifier.setBooleanPref("trial_over", true);
        MainActivity activity = home();
        click(activity, R.id.basicSet);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerButtonOpensSubscriptionOrTheProAppOnceBought() {
        MainActivity activity = home();
        assertEquals(SubscriptionActivity.class.getName(), click(activity, R.id.player).getComponent().getClassName());
        // Puts the activity in the bought state. After that, the same button opens a store link
        // instead of the subscription screen.
        new MainActivityRunnable(activity, 0).run();
        assertEquals("market://details?id=com.exampledev.simpledrumspro", click(activity, R.id.player).getDataString());
    }

    @Test
    public void storedUnlockFlagsOpenEachButtonsOwnKit() {
        home();
        PurchaseVerifier.setBooleanPref("trial_over", true);
        // Each unlock flag has its own key, which can differ from the button's id.
        PurchaseVerifier.setBooleanPref("is_drum_set_locked_ELECTRIC", false);
        PurchaseVerifier.setBooleanPref("is_drum_set_locked_BLUE", false);
        assertEquals(ElectricSetTwo.class.getName(), click(home(), R.id.electricSet).getComponent().getClassName());
        assertEquals(Blues.class.getName(), click(home(), R.id.blues).getComponent().getClassName());
    }

    @Test
    public void refusedPurchaseAtStartLeavesTheAppGated() throws Exception {
        // An owned purchase whose product id comes from MainApp.stringJNI(). Its signature does
        // not verify, so it is refused.
        Z0.d_2.purchases.put("inapp", List.of(new Purchase(
                "{\"productId\":\"" + MainApp.stringJNI() + "\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        MainActivity activity = home();
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        // Refusing the purchase still completes start-up, and the kits stay locked.
        assertTrue(MainApp.ready);
        PurchaseVerifier.setBooleanPref("trial_over", true);
        assertNull(click(activity, R.id.latinSet));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
