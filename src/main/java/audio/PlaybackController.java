package audio;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.drabetor.simpledrumsdeluxe.MainApp;

import data.DataLocation;
import data.LocalDataSource;

import datafactory.SingleSourceFactory;

import extract.DefaultExtractorFactory;
import extract.ExtractorFactory;

import formats.Formats;

import options.PlayerSettings;

import player.AudioPlayer;
import player.BufferPolicy;
import player.PlayerEngine;
import player.PlayerState;

import render.ComponentFactory;

import source.UriSource;
import source.WrappedSource;

public final class PlaybackController {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile PlaybackController INSTANCE;
    public Long mediaId;
    public boolean playing;
    // 100 or 200: raw resource (200 when the flag is set), 300: media store item
    public int mode;
    public int source;
    public AudioPlayer player;
    public float volume;

    public static PlaybackController getInstance() {

        if (INSTANCE == null) {
            synchronized (PlaybackController.class) {
                if (INSTANCE == null) {
                    PlaybackController playbackCont = new PlaybackController();
                    // Full volume by default until setVolume is called.
                    playbackCont.volume = 1;
                    INSTANCE = playbackCont;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stops any current player first, so only one player exists at a time.
     */
    public final void playRawResource(int rawResource, boolean loop) {

        // Leaves playing false and player null before the new one is built.
        this.cancelPlayback();
        if (loop) {
            this.mode = 200;
        } else {
            this.mode = 100;
        }
        this.source = rawResource;
        this.playing = true;
        try {
            MainApp context = MainApp.instance;
            PlayerSettings renderersFactory = new PlayerSettings(7);
            ComponentFactory defaultDataSourceFactory = new ComponentFactory(context);
            BufferPolicy loadControl = new BufferPolicy();
            player = new AudioPlayer(defaultDataSourceFactory, renderersFactory, loadControl);
            DataLocation dataLocation = new DataLocation(Uri.parse("rawresource:///" + rawResource));
            LocalDataSource dataSource = new LocalDataSource(MainApp.instance, 1);
            dataSource.open(dataLocation);
            SingleSourceFactory sourceFactory = new SingleSourceFactory(dataSource, 7);
            ExtractorFactory extractorFactory = Formats.FACTORY;
            Uri uri = (Uri) dataSource.uri;
            UriSource mediaSource = new UriSource(uri, sourceFactory, extractorFactory);
            // the source is only used when the package name contains "sde"
            UriSource checkedSource = !MainApp.instance.getPackageName().contains("sde") ? null : mediaSource;
            WrappedSource wrapped = new WrappedSource(checkedSource);
            player.setSource(wrapped);
            // Only looping playback takes the stored volume; one-shot plays use the player's
            // default.
            if (mode == 200) {
                player.setVolume(this.volume);
            }
            // Any failure while building or opening is swallowed, leaving playing true with a
            // partial or missing player.
            player.prepare();
        } catch (Exception e) {
        }
    }

    /**
     * Plays a media store audio item by id; a null id throws on unboxing here, before the try
     * block.
     */
    public final void playMediaId(Long mediaId) {

        this.cancelPlayback();
        this.mode = 300;
        this.mediaId = mediaId;
        this.playing = true;
        long id = mediaId;
        try {

            Uri mediaUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            MainApp context = MainApp.instance;
            PlayerSettings renderersFactory = new PlayerSettings(7);
            ComponentFactory defaultDataSourceFactory = new ComponentFactory(context);
            BufferPolicy loadControl = new BufferPolicy();
            player = new AudioPlayer(defaultDataSourceFactory, renderersFactory, loadControl);
            DataLocation dataLocation = new DataLocation(mediaUri);
            LocalDataSource dataSource = new LocalDataSource(MainApp.instance, 0);
            dataSource.open(dataLocation);
            SingleSourceFactory sourceFactory = new SingleSourceFactory(dataSource, 8);
            DefaultExtractorFactory extractorFactory = new DefaultExtractorFactory();
            UriSource mediaSource = new UriSource(mediaUri, sourceFactory, extractorFactory);
            WrappedSource wrapped = new WrappedSource(mediaSource);
            player.setSource(wrapped);
            player.prepare();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so two stops cannot both release the same player.
     */
    public final synchronized void stopPlayback() {
        if (player != null) {
            PlayerEngine engine = player.engine;
            PlayerState state = engine.createState(1, false, false);
            // Counts the queued message before posting it so the engine waits for its
            // acknowledgement.
            engine.pendingOperations++;
            ((Handler) engine.internalPlayer.handlerWrapper.handler).obtainMessage(6, 0, 0).sendToTarget();
            engine.applyState(state, false, 1);
            // Clearing the field makes a repeated stop a no-op.
            player.release();
            player = null;
        }
    }

    /**
     * Maps a 0 to 100 slider to a logarithmic gain: 0 gives 0, 50 gives about 0.85, 90 gives 0.5.
     */
    public final void setVolume(int progress) {
        this.volume = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
        // At 100 the log is negative infinity, giving positive infinity, clamped to full volume.
        if (Float.isInfinite(volume)) {
            this.volume = 1;
        }
        if (this.player != null) {
            ((AudioPlayer) player).setVolume(volume);
        }
    }

    public final void cancelPlayback() {

        this.playing = false;
        stopPlayback();
    }
}
