package connection;

import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import app.drums.touch.MainActivityCallback;
import tasks.TimeoutRunnable;

/**
 * Billing check at the home screen's start: once connected, the owned in-app purchases are queried
 * (MainActivityCallback goes on to the subscriptions); without a connection the app goes straight
 * to the consent request.
 */
public final class BillingConnectionListener implements Z0.e_2 {
    public final MainActivity activity;

    public BillingConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Any result code other than 0 skips the purchase query and goes straight to the consent
     * request.
     */
    @Override
    public final void onBillingSetupFinished(Z0.h_2 billingResult) {
        // In Play Billing, response code 0 means success. Only then are owned purchases queried.
        if (billingResult.a == 0) {
            Z0.d_2 billingClient = activity.billingClient;
            // The same callback is passed to the query and to the timeout, and it is also called
            // directly below if the task never started.
            MainActivityCallback mainActivityCallback = new MainActivityCallback(activity, 5);
            // Query owned in-app purchases asynchronously with a 30 second timeout
            if (Z0.d_2.g(new Z0.q_2(billingClient, mainActivityCallback, "inapp"), 30000L, new TimeoutRunnable(billingClient, mainActivityCallback, 25), billingClient.t(), billingClient.f()) == null) {
                // A null result means the task never started. The error is logged and the callback
                // still runs once, so purchase handling is not left waiting.
                billingClient.B(9, billingClient.w(), zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                mainActivityCallback.handlePurchases(zzbt.zzk());
            }
            // On success the method ends here, so requestConsent below runs only when setup
            // failed.
            return;
        }
        activity.requestConsent();
    }
}
