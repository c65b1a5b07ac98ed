/*
 * Receives the result of loading a full-screen ad for MainActivity. On failure it clears
 * activity.interstitialAd, hides the progress display and tells the user by toast; on success it
 * stores the ad, hides progress, and shows it at once with an UnlockAdCallback bound to setType.
 */
package app.drums.touch;

import android.widget.Toast;

import app.database.DrumSetType;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

public final class InterstitialAdCallback extends p2.d_2 {

    public final MainActivity activity;
    public final DrumSetType setType;

    public InterstitialAdCallback(MainActivity activity, DrumSetType setType){
        this.activity = activity;
        this.setType = setType;
    }

    @Override
    public final void onAdFailedToLoad(U1.l_2 adError) {
        // The ad was not loaded.
        activity.interstitialAd = null;
        activity.dismissProgress();
        Toast.makeText(activity, "Ad is not available at the moment, please check back later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The ad was loaded.
        activity.interstitialAd = (p2.c_2) loadedAd;
        activity.dismissProgress();
        // The content callback is attached before show is called, so UnlockAdCallback is in place
        // when the ad appears.
        activity.interstitialAd.setFullScreenContentCallback(new UnlockAdCallback(activity, setType));

        activity.interstitialAd.show(activity, new UnlockRewardListener(11));
    }

}
