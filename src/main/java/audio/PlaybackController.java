/*
 * Singleton that runs one looping ExoPlayer at a time, playing either a raw resource (a drum loop
 * or the metronome) or an audio item from the media store. Each play call first cancels and
 * releases any current player, records what is playing in mode, source or mediaId, then builds a
 * fresh player and starts it. The stored volume outlives players: setVolume applies it to the
 * current player if one exists, and playRawResource reapplies it only for the metronome. Other
 * classes read the public playing flag to decide whether to cancel playback.
 */
package audio;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.drabetor.simpledrumsdeluxe.MainApp;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class PlaybackController {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PlaybackController INSTANCE;
    public Long mediaId;
    public boolean playing;
    // 100: a loop, 200: the metronome (both raw resources), 300: media store item
    public int mode;
    public int source;
    public ExoPlayer player;
    public float volume;

    public static PlaybackController getInstance() {

        if (INSTANCE == null) {
            synchronized (PlaybackController.class) {
                if (INSTANCE == null) {
                    PlaybackController playbackCont = new PlaybackController();
                    // Volume is set before the instance is published, so no caller sees the float
                    // default 0 instead of full volume 1.
                    playbackCont.volume = 1;
                    INSTANCE = playbackCont;
                }
            }
        }
        return INSTANCE;
    }

    public final void playRawResource(int rawResource, boolean metronome) {

        // Releasing the running player first means at most one player exists, and the old loop
        // stops before the new one starts.
        this.cancelPlayback();
        if (metronome) {
            this.mode = 200;
        } else {
            this.mode = 100;
        }
        this.source = rawResource;
        this.playing = true;
        // Any exception while building or starting the player is caught and dropped, so mode,
        // source and playing keep the values set above.
        try {
            MainApp context = MainApp.instance;
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            player = new ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            DataSpec dataLocation = new DataSpec(Uri.parse("rawresource:///" + rawResource));
            RawResourceDataSource dataSource = new RawResourceDataSource(MainApp.instance);
            // The data source is opened only so getUri can resolve the resource URI, then closed;
            // the factory hands this same instance to ExoPlayer, which opens it again while
            // loading.
            dataSource.open(dataLocation);
            DataSource.Factory sourceFactory = () -> dataSource;
            ExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
            Uri uri = dataSource.getUri();
            dataSource.close();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(sourceFactory, extractorFactory).createMediaSource(MediaItem.fromUri(uri));
            // the source is only used when the package name contains "sde"
            ProgressiveMediaSource checkedSource = !MainApp.instance.getPackageName().contains("sde") ? null : mediaSource;
            // LoopingMediaSource repeats the source without end, so playback runs until
            // cancelPlayback or stopPlayback releases the player.
            LoopingMediaSource wrapped = new LoopingMediaSource(checkedSource);
            player.setMediaSource(wrapped);
            // Only the metronome takes the stored volume; loops use the player's default.
            if (mode == 200) {
                player.setVolume(this.volume);
            }
            player.prepare();
            player.play();
        } catch (Exception e) {
        }
    }

    public final void playMediaId(Long mediaId) {

        this.cancelPlayback();
        this.mode = 300;
        this.mediaId = mediaId;
        this.playing = true;
        // Unboxing throws NullPointerException for a null mediaId, outside the try and after mode
        // and playing were already set.
        long id = mediaId;
        try {

            // For example, id 42 gives the external audio content URI with "/42" appended.
            Uri mediaUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            MainApp context = MainApp.instance;
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            player = new ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            DataSpec dataLocation = new DataSpec(mediaUri);
            ContentDataSource dataSource = new ContentDataSource(MainApp.instance);
            // Opening and closing checks that the item can be opened; a failure lands in the catch
            // and nothing plays.
            dataSource.open(dataLocation);
            dataSource.close();
            DataSource.Factory sourceFactory = () -> dataSource;
            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(sourceFactory, extractorFactory).createMediaSource(MediaItem.fromUri(mediaUri));
            LoopingMediaSource wrapped = new LoopingMediaSource(mediaSource);
            // No volume is set here; the stored volume reaches this player only through a later
            // setVolume call.
            player.setMediaSource(wrapped);
            player.prepare();
            player.play();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so two threads cannot stop and release the same player; nulling the field lets
     * setVolume skip the released player.
     */
    public final synchronized void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Maps a 0 to 100 slider to a logarithmic gain: 0 gives 0, 50 gives about 0.15, 90 gives 0.5.
     */
    public final void setVolume(int progress) {
        this.volume = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
        // Progress 100 makes log(0) negative infinity, so the formula yields positive infinity,
        // which is replaced by full volume 1.
        if (Float.isInfinite(volume)) {
            this.volume = 1;
        }
        if (this.player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Clears playing before releasing, so readers such as SoundEffectPlayer.stopRecording see
     * playback as stopped.
     */
    public final void cancelPlayback() {

        this.playing = false;
        stopPlayback();
    }
}
