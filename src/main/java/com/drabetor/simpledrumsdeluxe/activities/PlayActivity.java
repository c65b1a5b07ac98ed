/*
 * Runs the player screen. It asks for the audio read permission that suits the Android version,
 * builds two list adapters and a tabbed pager, and observes the device songs table and the current
 * kit's recordings through Room. The pages are therefore fed again whenever those tables change.
 * MainApp.initialized follows the screen's foreground state. Leaving by any path other than
 * onBackPressed stops playback and sound effects in onPause.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.InvalidationTracker;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

import java.util.ArrayList;

import audio.PlaybackController;
import audio.SoundEffectPlayer;
import app.drums.touch.BaseDrumActivity;
import app.drums.touch.PlayActivityClickListener;
import app.drums.touch.PlayActivityLockObserver;
import app.drums.touch.PlayActivityPageChangeListener;
import app.drums.touch.PlayActivityPagerAdapter;
import app.drums.touch.PlayActivityPermissionListener;
import app.drums.touch.PlayActivityStopClickListener;
import app.drums.ui.SoundAdapter;
import app.drums.ui.SoundListAdapter;
import app.database.SoundSelection;
import app.database.SettingsManager;
import songs.DeviceSongQuery;
import provider.SettingsManagerProvider;
import recordings.RecordingDaoImpl;
import recordings.RecordingQuery;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class PlayActivity extends BaseDrumActivity {

    public SoundListAdapter navigationController;
    public SoundAdapter selectionController;
    public SettingsManager settingsManager;
    /**
     * Set only by onBackPressed; it tells onPause to leave playback running.
     */
    public boolean finishing;
    // The MP3 page, where the unlock prompt goes; set by PlayActivityPagerAdapter.
    public View rootView;

    @Override
    public final void onBackPressed() {
        // The flag is set before finish, so the onPause that follows sees it and skips stopping
        // playback.
        finishing = true;
        finish();
        overridePendingTransition(R.anim.anim_intro, R.anim.anim_outro);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PurchaseVerifier.setFullScreen(this);

        setContentView(R.layout.activity_play);

        MainApp.initialized = true;
        settingsManager = SettingsManagerProvider.create();
        // From API 33, audio files need READ_MEDIA_AUDIO rather than READ_EXTERNAL_STORAGE, and
        // each branch gives the permission listener its own index, 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.READ_MEDIA_AUDIO)
                    .withListener(new PlayActivityPermissionListener(this, 1))
                    .check();
        } else {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new PlayActivityPermissionListener(this, 0))
                    .check();
        }

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        this.pager = findViewById(R.id.viewPager);

        findViewById(R.id.rewind).setOnClickListener(new PlayActivityClickListener(this, 0));
        findViewById(R.id.skip).setOnClickListener(new PlayActivityClickListener(this, 1));
        findViewById(R.id.stop).setOnClickListener(new PlayActivityStopClickListener());

        SoundListAdapter listAdapter = new SoundListAdapter();
        listAdapter.items = new ArrayList<>();
        listAdapter.activity = this;
        this.navigationController = listAdapter;
        SoundAdapter soundAdapter = new SoundAdapter(2);
        soundAdapter.items = new ArrayList<>();
        soundAdapter.activity = this;
        this.selectionController = soundAdapter;

        tabLayout.setupWithViewPager(pager);

        pager.setAdapter(new PlayActivityPagerAdapter(this));
        // The listener comes first so a restored MP3 page goes through its lock check.
        this.pager.addOnPageChangeListener(new PlayActivityPageChangeListener(this));
        // The last page index is read from AppPreferences.prefs; when none is stored, the pager
        // starts at page 0.
        pager.setCurrentItem(AppPreferences.prefs.getInt("selectedPage", 0));

        // observe the device songs table
        InvalidationTracker songTracker = ((AppDatabase_Impl) settingsManager.songDao.database).getInvalidationTracker();
        String[] songTables = {"device_songs"};
        DeviceSongQuery songQuery = new DeviceSongQuery(2);
        // The LiveData reruns the query each time device_songs is invalidated. It delivers results
        // only while this activity is started, and observation ends when the activity is
        // destroyed.
        songTracker.createLiveData(songTables, false, songQuery).observe(this, new PlayActivityLockObserver(this, 0));

        // observe the recordings of the current drum set
        RecordingDaoImpl recordingDao = settingsManager.recordingDao;
        String drumSet = AppPreferences.prefs.getString("current_drum_set", "default");
        // A null value also falls back to "default". The drum set id is read once here, so a later
        // change of current_drum_set is not followed until the activity is created again.
        String id = drumSet != null ? drumSet : "default";
        InvalidationTracker recordingTracker = ((AppDatabase_Impl) recordingDao.database).getInvalidationTracker();
        String[] recordingTables = {"recordings"};
        RecordingQuery recordingQuery = new RecordingQuery(id, 0);
        recordingTracker.createLiveData(recordingTables, false, recordingQuery).observe(this, new PlayActivityLockObserver(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set here as well as in onCreate, because onPause clears it each time the screen goes to
        // the background.
        MainApp.initialized = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainApp.initialized = false;
        if (!finishing) {
            PlaybackController.getInstance().cancelPlayback();
            SoundEffectPlayer player = MainApp.instance.component;
            // component can be null, in which case only the playback is cancelled.
            if (player != null) {
                player.stopAll();
            }
        }
    }

    public final void finishWithResult(SoundSelection result) {
        Intent intent = new Intent();
        intent.putExtra("intent_data", result);
        // -1 is Activity.RESULT_OK. Going through onBackPressed sets the finishing flag and
        // applies the same exit animation.
        setResult(-1, intent);
        onBackPressed();
    }

    public final void removeUnlockPrompt() {
        // rootView must already be set and be a ViewGroup, or these calls fail. Both toolbars are
        // shown again, and the view tagged "unlock_prompt" is removed if present, so calling this
        // twice does no harm.
        rootView.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.toolbarFiles).setVisibility(View.VISIBLE);
        ViewGroup rv = (ViewGroup) rootView;
        View prompt = rv.findViewWithTag("unlock_prompt");
        if (prompt != null) {
            rv.removeView(prompt);
        }
    }

}
