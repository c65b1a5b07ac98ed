package app.drums.touch;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

/**
 * Positive button of the loop-unlock dialog: action 0 "Watch" shows the rewarded ad, whose reward
 * runs the activity's pending unlock; action 1 "Buy" opens the subscription screen.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;
    public final int action;

    public ExitDialogListener(PlayActivity playActivity, int action) {
        this.activity = playActivity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are never read, so a caller may pass null for the dialog.
        PlayActivity playActivity = this.activity;
        switch (action) {
            case 0:
                p2.c_2 ad = playActivity.interstitialAd;
                // No ad is loaded or the last one was used: the user is told, and pendingAd stays
                // set.
                if (ad == null) {
                    Toast.makeText(playActivity, "Ad is not available at the moment, please check back later.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An ad shows once; the next unlock loads a new one.
                playActivity.interstitialAd = null;
                // pendingAd is the reward listener; it unlocks only when the reward is earned.
                ad.show(playActivity, playActivity.pendingAd);
                return;
            // Any action other than 0 opens the subscription screen.
            default:
                playActivity.startActivity(new Intent(playActivity, SubscriptionActivity.class));
                return;
        }
    }
}
