package app.drums.touch;

import android.content.DialogInterface;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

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

    /**
     * Action 0 maps to dialog action 1 and 1 maps to 0; the null dialog is never read.
     */
    @Override
    public final void run() {
        // The same two buttons as the loop-unlock dialog, which numbers them the other way round.
        new ExitDialogListener(activity, action == 0 ? 1 : 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }
}
