// Stand-in for AdMob's RewardedAd (R8 name p2.c_2). load finds no ad (no fill) unless a test has put one in `nextAd`;
// show plays the ad: the reward listener gets the reward, then the full-screen callback sees it dismissed.
// Callbacks come on the main looper, as from AdMob.
package p2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    /** The ad the next load delivers; null (no fill) unless a test puts one in. */
    public static c_2 nextAd;

    private U1.k_2 fullScreenContentCallback;

    public static void load(Context context, String adUnitId, U1.g_2 request, d_2 loadCallback) {
        c_2 ad = nextAd;
        nextAd = null;
        Handler handler = new Handler(Looper.getMainLooper());
        if (ad == null) {
            handler.post(() -> loadCallback.onAdFailedToLoad(new U1.l_2()));
        } else {
            handler.post(() -> loadCallback.onAdLoaded(ad));
        }
    }

    public final void setFullScreenContentCallback(U1.k_2 callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Always rewards, then dismisses, while AdMob rewards only a user who watches long enough.
     */
    public final void show(Activity activity, U1.r_2 rewardListener) {
        U1.k_2 callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardListener.onUserEarnedReward(new b_2());
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
