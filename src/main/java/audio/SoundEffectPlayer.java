/*
 * Plays drum hits through a SoundPool, records them with their timing, and replays saved
 * recordings. Sounds are loaded by resource id and played by pool id. playSound scales the volume
 * by the music stream's maximum, cuts off open hi-hats through the shared StreamTracker stream id,
 * and forwards each hit to recordEvent while recording is set. stopRecording appends an end marker
 * and saves the events in the background, while playRecording replays them on its own thread, so
 * the playing flag is shared between that thread and stopAll or stopRecording. Before recording is
 * set, recordedEvents must be non-null and recordStartTime 0.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.room.util.DBUtil;

import app.database.SettingsManager;

import java.util.List;

import app.drums.AppPreferences;
import prefs.StreamTracker;

import recordings.RecordDetail;
import recordings.RecordingQuery;
import recordings.SaveRecordingTask;

import provider.SettingsManagerProvider;

import app.drums.touch.DrumSetActivity;

import com.drabetor.simpledrumsdeluxe.R;

public final class SoundEffectPlayer {

    public final SparseIntArray soundIds = new SparseIntArray();
    public final int maxVolume;
    public float speed;
    public SoundPool soundPool;
    public DrumSetActivity ui;
    public long recordStartTime;
    public String recordingName;
    public List recordedEvents;
    public boolean recording = false;
    public boolean playing = false;
    public final Context context;
    public final SettingsManager repository;

    public SoundEffectPlayer(Context context, DrumSetActivity ui) {
        int sdk = Build.VERSION.SDK_INT;

        // All three branches build the same attributes; only Android N through O gets 10 streams,
        // while P and later and anything older get 32.
        if (sdk >= Build.VERSION_CODES.P) {
            AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(32).build();
            this.context = context;
        } else if (sdk >= Build.VERSION_CODES.N) {
            AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(10).build();
            this.context = context;
        } else {
            AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(32).build();
            this.context = context;
        }
        // This maximum index of the music stream scales hit volumes in playSound.
        this.maxVolume = ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.repository = SettingsManagerProvider.create();
        // The stored speed is in tenths; setSpeed converts and clamps it.
        setSpeed(repository.playbackSpeed);
        this.ui = ui;
    }

    public final int loadSound(int soundId) {

        // SoundPool.load returns the pool's sample id, and playSound compares against that id, so
        // callers must play with it rather than the resource id.
        int soundIntId = soundPool.load(context, soundId, 1);
        soundIds.put(soundId, soundIntId);
        return soundIntId;
    }

    public final void playSound(int soundId, float left) {
        final float MIN_VOL = 0.0F;
        // For example, left 7 with maxVolume 15 gives about 0.47 on both channels; the unscaled
        // left value is what gets recorded.
        float vol = MIN_VOL + (left / maxVolume);

        if (soundId == soundIds.get(R.raw.hihat_open_1)
                || soundId == soundIds.get(R.raw.hihat_open_2)) {
            // the new stream replaces the tracked one, which is then stopped
            int curSoundId = soundPool.play(soundId, vol, vol, 1, 0, speed);
            int tempCurrentHiHatSoundId = StreamTracker.lastStreamId;
            StreamTracker.lastStreamId = curSoundId;
            soundPool.stop(tempCurrentHiHatSoundId);
        } else if (soundId == soundIds.get(R.raw.hihat_closed_1)
                || soundId == soundIds.get(R.raw.hihat_closed_2)
                || soundId == soundIds.get(R.raw.hihat_pedal)) {
            // these sounds cut off the tracked stream
            soundPool.stop(StreamTracker.lastStreamId);
            soundPool.play(soundId, vol, vol, 1, 0, speed);
        } else {
            // Equal left and right volume, priority 1, no loop, and the clamped rate from speed.
            soundPool.play(soundId, vol, vol, 1, 0, speed);
        }

        // Replayed hits also pass through here, so a replay running during a recording is recorded
        // again.
        if (recording) {
            recordEvent(soundId, left);
        }
    }

    public final void recordEvent(int soundId, float left) {
        if (recording) {
            // The first call only starts the clock and stores nothing; later entries hold
            // milliseconds since then, so a hit 1500 ms later stores delay 1500.
            if (recordStartTime == 0) {
                recordStartTime = System.currentTimeMillis();
                return;
            }
            long delay = System.currentTimeMillis() - recordStartTime;
            recordedEvents.add(new RecordDetail(recordingName, delay, soundId, left));
        }
    }

    public final void setSpeed(int intSpeed) {
        // For example, 15 gives 1.5, 3 gives 0.3 raised to 0.5, and 25 gives 2.5 lowered to 2.0;
        // these limits match SoundPool's playback rate range.
        float floatSpeed = intSpeed / 10.0F;
        this.speed = floatSpeed;

        if (speed < 0.5F) {
            this.speed = 0.5F;
        }
        if (speed > 2.0F) {
            this.speed = 2.0F;
        }
    }

    /**
     * Replays a saved recording on its own thread: each hit at its volume once its delay has
     * passed, until the end marker or until playing is cleared.
     */
    public final void playRecording(String name) {
        playing = true;
        new Thread(() -> {
            // The query blocks on this worker thread rather than the UI thread.
            List details = (List) DBUtil.performBlocking(repository.recordingDao.database, true, false, new RecordingQuery(name, 1));
            long start = System.currentTimeMillis();
            for (Object item : details) {
                RecordDetail detail = (RecordDetail) item;
                // Delays count from the replay start, so recordTime 1200 with 200 ms gone sleeps
                // 1000 ms, and late entries play at once.
                long wait = detail.recordTime - (System.currentTimeMillis() - start);
                if (wait > 0) {
                    SystemClock.sleep(wait);
                }
                // Checked after every wait, so clearing playing stops the replay within one gap
                // between hits.
                if (!playing) {
                    return;
                }
                // -1 is the end marker written by stopRecording; it plays nothing, but its wait
                // holds the replay for the recording's full length.
                if (detail.soundId != -1) {
                    playSound(detail.soundId, detail.volume);
                }
            }
            playing = false;
        }).start();
    }

    public final void stopAll() {
        // Clearing playing ends a running replay at its next check.
        if (playing) {
            playing = false;
        }
        if (recording) {
            stopRecording();
        }
    }

    public final void stopRecording() {

        if (recording) {
            this.recording = false;
            this.ui.recordButton.setSelected(false);
            this.ui.recordButton.clearAnimation();
            // Also stops any loop or track started through PlaybackController.
            if (PlaybackController.getInstance().playing) {
                PlaybackController.getInstance().cancelPlayback();
            }
            if (recordedEvents.size() > 0) {
                // Appends the end marker with volume 0, timed at the moment recording stops.
                recordEvent(-1, 0);
                // Copying the fields into locals gives the background save this list and name,
                // whatever the fields later hold.
                List tempRecodedEvents = recordedEvents;
                String tempRecordingName = recordingName;
                SettingsManager persistenceManager = repository;
                if (tempRecodedEvents != null && tempRecordingName != null) {
                    // The recording is stored for the drum set it was made on.
                    String drumSet = AppPreferences.prefs.getString("current_drum_set", "default");
                    // AsyncTask.execute runs the save on a background executor, off the UI thread.
                    AsyncTask.execute(new SaveRecordingTask(persistenceManager, tempRecodedEvents, tempRecordingName, drumSet, 2));
                }
                Toast.makeText(context, "Recording Saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Recording Stopped", Toast.LENGTH_SHORT).show();
            }
        } else if (playing) {
            playing = false;
            Toast.makeText(context, "Playing Stopped", Toast.LENGTH_SHORT).show();
        } else {
            // Calling this with neither a recording nor a replay active throws.
            throw new IllegalStateException("No Playing or Recording is running..");
        }
    }
}
