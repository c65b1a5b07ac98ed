package callbacks;

import android.app.ProgressDialog;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import app.database.DrumSetType;
import app.drums.touch.InterstitialAdCallback;
import dialogs.PositiveButtonListener;

/**
 * "Watch" button of the home screen's unlock dialog: shows the rewarded ad (the one loaded ahead if
 * there is one, else it loads one behind a progress dialog). InterstitialAdCallback shows it and
 * reports when none is available.
 */
public final class UnlockWatchListener implements PositiveButtonListener {
    public final MainActivity activity;
    public final DrumSetType type;

    // kind is the caller's role number (3, the only one); it selects nothing here.
    public UnlockWatchListener(MainActivity activity, DrumSetType type, int kind) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onPositive() {
        InterstitialAdCallback callback = new InterstitialAdCallback(activity, type);
        // A preloaded ad is reused and no new load starts.
        if (activity.interstitialAd != null) {
            callback.onAdLoaded(activity.interstitialAd);
            return;
        }
        // Kept on the activity so it can be reached after the load finishes.
        activity.progressDialog = ProgressDialog.show(activity, null, "Loading video...");
        // The ad unit comes from R.string.ad_video_reward; the load result goes to the same
        // callback as a preloaded ad.
        p2.c_2.load(activity, activity.getString(R.string.ad_video_reward), new U1.g_2(new E.g_2(11)), callback);
    }
}
