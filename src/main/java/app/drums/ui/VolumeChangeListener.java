/*
 * Reacts to the volume sliders. Only user drags of the first slider are copied into the adapter,
 * through restored and savedProgress, as they happen. On release, any slider makes the host update
 * volumes and saves its progress under the adapter's prefKey. Releasing the first slider also
 * rebinds the whole list, so all rows show its value, and starts a DispatchRunnable off the main
 * thread.
 */
package app.drums.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.SeekBar;

import java.util.List;

import app.drums.touch.DrumSetActivity;
import app.tasks.DispatchRunnable;

import app.drums.AppPreferences;

// Slider change listener
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {

        public final VolumeAdapter adapter;
        public final int index;
        public final Activity activity;

        public VolumeChangeListener(VolumeAdapter adapter, DrumSetActivity activity, int index) {
            this.adapter = adapter;
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made in code, such as setProgress during binding, have fromUser false and
            // are ignored.
            if (this.index == 0 && fromUser) {
                adapter.restored = true;
                adapter.savedProgress = progress;
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            List<String> names = adapter.names;
            int sliderId = index;
            String title = names.get(sliderId);

            int volume = seekBar.getProgress();

            // The first slider passes true to updateVolumes and the others pass false. Only the
            // first rebinds the list, which copies savedProgress onto every row because restored
            // is now true.
            if (sliderId == 0) {
                adapter.host.updateVolumes(true);
                adapter.notifyDataSetChanged();
                AsyncTask.execute(new DispatchRunnable(adapter,29));

            } else {
                adapter.host.updateVolumes(false);
            }

            // The value is saved after the host update for every slider, including the first, and
            // apply writes it without blocking.
            AppPreferences prefs = AppPreferences.getInstance(this.activity);
            String key = adapter.prefKey(sliderId);
            int vol = seekBar.getProgress();

            // save the slider value
            AppPreferences.prefs.edit().putInt(key, vol).apply();
        }
    }
