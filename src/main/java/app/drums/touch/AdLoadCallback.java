package app.drums.touch;

import android.app.Activity;

import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import app.tasks.DispatchRunnable;

/**
 * Loads the rewarded ad ahead of an unlock prompt and keeps it in the activity's interstitialAd.
 * Mode 2 serves the home screen (MainActivity); any other mode the play screen (BaseDrumActivity).
 */
public final class AdLoadCallback extends p2.d_2 {
    public final Activity activity;
    public final int mode;

    public AdLoadCallback(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The loaded ad must be a p2.c_2, or this cast throws.
        setAd((p2.c_2) loadedAd);
    }

    @Override
    public final void onAdFailedToLoad(U1.l_2 adError) {
        // The stored ad is cleared first so a failed load leaves nothing to show; the message is
        // then posted to the UI thread.
        setAd(null);
        // 15 tells "Ad load failed", 16 that no ad is available.
        activity.runOnUiThread(new DispatchRunnable(this, mode == 0 ? 15 : 16));
    }

    private void setAd(p2.c_2 ad) {
        // Any mode other than 2 casts to BaseDrumActivity, so the activity must be one.
        if (mode == 2) {
            ((MainActivity) activity).interstitialAd = ad;
        } else {
            ((BaseDrumActivity) activity).interstitialAd = ad;
        }
    }
}
