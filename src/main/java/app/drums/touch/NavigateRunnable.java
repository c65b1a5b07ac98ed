package app.drums.touch;

import android.content.Intent;
import android.widget.Toast;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

/**
 * Button of the MP3-unlock prompt: action 0 "Buy" opens the subscription screen; action 1 "Watch"
 * shows the rewarded ad, whose reward runs the activity's pending unlock.
 */
public final class NavigateRunnable implements Runnable {
    public final PlayActivity activity;
    public final int action;

    public NavigateRunnable(PlayActivity playActivity, int action) {
        this.activity = playActivity;
        this.action = action;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        switch (action) {
            case 0:
                playActivity.startActivity(new Intent(playActivity, SubscriptionActivity.class));
                return;
            default:
                p2.c_2 ad = playActivity.interstitialAd;
                if (ad == null) {
                    Toast.makeText(playActivity, "Ad is not available at the moment, please check back later.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An ad shows once; the next unlock loads a new one.
                playActivity.interstitialAd = null;
                ad.show(playActivity, playActivity.pendingAd);
                return;
        }
    }
}
