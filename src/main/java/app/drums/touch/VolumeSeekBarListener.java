/*
 * Handles a SeekBar in one of two modes fixed at construction. Mode 0 treats target as a Jazz
 * activity and sets the music stream volume. Any other mode treats target as a
 * PlayActivityPagerAdapter, saves the metronome volume to preferences and applies it to the
 * controller only while it plays in mode 200.
 */
package app.drums.touch;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.drabetor.simpledrumsdeluxe.activities.Jazz;

import audio.PlaybackController;
import app.drums.AppPreferences;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Typed as Object and cast in onProgressChanged, so a target that does not match the mode
     * throws ClassCastException on the first change.
     */
    public final Object target;
    public final int mode;

    public VolumeSeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onJazzStartTracking(SeekBar seekBar) {
        // Nothing to do when tracking starts
    }

    private final void onMetronomeStartTracking(SeekBar seekBar) {
        // Nothing to do when tracking starts
    }

    private final void onJazzStopTracking(SeekBar seekBar) {
        // Nothing to do when tracking stops
    }

    private final void onMetronomeStopTracking(SeekBar seekBar) {
        // Nothing to do when tracking stops
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
    boolean fromUser) {
        switch (mode) {
            case 0:
                Jazz jazz = (Jazz) target;
                // progress is passed unchanged as the stream volume index, and flags 0 shows no
                // system volume panel.
                jazz.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            // fromUser is not checked in either mode, so progress set from code also saves and
            // applies the volume.
            default:
                PlayActivityPagerAdapter adapter = (PlayActivityPagerAdapter) target;
                // The getInstance call is made before the static prefs field is read,
                // apparently so that field is set up first.
                AppPreferences.getInstance(adapter.activity);
                int volume = seekBar.getProgress();
                // The value is saved on each progress change while dragging, not only on release,
                // and apply() writes it asynchronously.
                AppPreferences.prefs.edit().putInt("MetronomeVolume", volume).apply();
                PlaybackController metronome = PlaybackController.getInstance();
                // Outside the playing, mode 200 case, only the saved preference changes.
                if (metronome.playing && metronome.mode == 200) {
                    PlaybackController.getInstance().setVolume(seekBar.getProgress());
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                onJazzStartTracking(seekBar);
                break;
            default:
                onMetronomeStartTracking(seekBar);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                onJazzStopTracking(seekBar);
                break;
            default:
                onMetronomeStopTracking(seekBar);
                break;
        }
    }
}
