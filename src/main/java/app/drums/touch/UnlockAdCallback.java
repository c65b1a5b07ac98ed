package app.drums.touch;

import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import app.database.DrumSetType;
import app.drums.PurchaseVerifier;

/**
 * Full-screen callback of the home screen's rewarded ad: once the watched ad is closed the drum
 * set is unlocked for good and opened. The ad is used up either way.
 */
public final class UnlockAdCallback extends U1.k_2 {
    public final MainActivity activity;
    public final DrumSetType type;

    public UnlockAdCallback(MainActivity activity, DrumSetType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared first so the used ad is never shown a second time.
        activity.interstitialAd = null;
        // The unlock is stored before the set opens, so the set starts unlocked.
        PurchaseVerifier.setBooleanPref("is_drum_set_locked_" + type.name(), false);
        activity.startDrumSetActivity(type);
    }
}
