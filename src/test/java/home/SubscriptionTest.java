package home;

import android.os.Looper;
import android.util.Base64;
import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import app.drums.PurchaseVerifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric test of the subscription screen and of the purchase signature check.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * The %s slot takes the product id. The tests fill it with MainApp.stringMNI() so the activity
     * finds this product; its one pricing phase supplies the price shown.
     */
    static final String SUBSCRIPTION = "{\"productId\":\"%s\",\"type\":\"subs\",\"subscriptionOfferDetails\":"
            + "[{\"offerIdToken\":\"offer\",\"pricingPhases\":[{\"formattedPrice\":\"$1.99\"}]}]}";

    /**
     * Products and purchases are static and shared, so leftovers from another test would change
     * which toast a click produces.
     */
    @Before
    public void unpaidStore() {
        // ready starts true so the tests that assert it afterwards show the flow leaves it true.
        MainApp.ready = true;
        Z0.d_2.purchases.clear();
        Z0.d_2.products.clear();
    }

    static SubscriptionActivity open() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Runs work the activity posted during setup, so the button text is final before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void subscribe(SubscriptionActivity activity) {
        activity.findViewById(com.drabetor.simpledrumsdeluxe.R.id.subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutProductTheButtonKeepsItsTextAndSubscribingFindsNothing() {
        SubscriptionActivity activity = open();
        assertEquals("Subscribe", ((Button) activity.findViewById(com.drabetor.simpledrumsdeluxe.R.id.subscribe)).getText().toString());
        subscribe(activity);
        // With no product added, the click only toasts; the button text above stays the layout
        // default.
        assertEquals("Purchase Item not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offeredSubscriptionShowsItsPriceAndTheUnpaidFlowEndsCanceled() throws Exception {
        Z0.d_2.products.add(new Z0.m_2(String.format(SUBSCRIPTION, MainApp.stringMNI())));
        SubscriptionActivity activity = open();
        // The price comes from formattedPrice in SUBSCRIPTION, with "/Month" appended.
        assertEquals("$1.99/Month", activity.subscribeButton.getText().toString());
        subscribe(activity);
        // No purchase is stored, so the flow ends canceled.
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.ready);
    }

    @Test
    public void purchaseFailingTheSignatureCheckIsRefused() throws Exception {
        Z0.d_2.products.add(new Z0.m_2(String.format(SUBSCRIPTION, MainApp.stringMNI())));
        // A stored "subs" purchase for the same product id whose signature the check rejects.
        Z0.d_2.purchases.put("subs", List.of(new Purchase(
                "{\"productId\":\"" + MainApp.stringMNI() + "\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        SubscriptionActivity activity = open();
        subscribe(activity);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.ready);
        // A refused purchase must neither start another activity nor close this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeFinishes() {
        SubscriptionActivity activity = open();
        activity.findViewById(com.drabetor.simpledrumsdeluxe.R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signatureCheckAcceptsOnlyDataSignedForTheKey() throws Exception {
        // A fresh key pair each run, so the test depends on no stored key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String data = "{\"productId\":\"premium\",\"purchaseToken\":\"t\"}";
        // verifySignature must use this same algorithm, or the first assert fails.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        // DEFAULT flags wrap long Base64 output across lines, so verifySignature must accept
        // line-wrapped key and signature.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        assertTrue(PurchaseVerifier.verifySignature(key, data, signature));
        // Same signature over changed data must be rejected.
        assertFalse(PurchaseVerifier.verifySignature(key, data.replace("premium", "premium2"), signature));
    }
}
