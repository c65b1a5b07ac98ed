/*
 * Stop button handler: cancels the shared PlaybackController's playback, then stops every sound on
 * MainApp's component, skipping that step while the component is null.
 */
package app.drums.touch;

import android.view.View;

import com.drabetor.simpledrumsdeluxe.MainApp;

import audio.PlaybackController;
import audio.SoundEffectPlayer;

public final class PlayActivityStopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PlaybackController.getInstance().cancelPlayback();
        SoundEffectPlayer soundEffectPlayer = MainApp.instance.component;
        if (soundEffectPlayer != null) {
            soundEffectPlayer.stopAll();
        }
    }
}
