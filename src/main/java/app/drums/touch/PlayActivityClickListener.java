/*
 * Handles taps on the play screen: action 0 acts like the back button, and any other action tries
 * to open the device's music app, showing a toast when none can be launched.
 */
package app.drums.touch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

public final class PlayActivityClickListener implements View.OnClickListener {
    public final int action;
    public final PlayActivity activity;

    public PlayActivityClickListener(PlayActivity playActivity, int action) {
        this.action = action;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayActivity playActivity = this.activity;
        switch (action) {
            case 0:
                playActivity.onBackPressed();
                return;
            default:
                playActivity.getClass();
                try {
                    // Builds a launcher intent whose selector is the APP_MUSIC category, so the
                    // system picks an installed music app rather than one named here.
                    Intent musicIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // FLAG_ACTIVITY_NEW_TASK
                    musicIntent.addFlags(268435456);
                    playActivity.startActivity(musicIntent);
                    return;
                } catch (Exception e) {
                    // Reached when startActivity throws, for example when no activity matches the
                    // intent; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(playActivity, "No Music Player found", 0).show();
                    return;
                }
        }
    }
}
