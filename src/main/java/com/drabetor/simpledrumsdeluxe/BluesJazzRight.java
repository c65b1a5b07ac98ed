/*
 * Runs one drum-kit screen. Each pad image plays a preloaded sample through a DrumKit on
 * touch-down, picking a dry, room or hall sample from reverbMode and a rimshot or snare sample
 * from rimshotMode. onCreate wires up the screen and loads each pad's volume level from
 * preferences on a background thread. It also builds an options popup that changes those modes,
 * sets the music stream volume, drives recording playback and saved records, and hosts per-pad
 * level settings whose changes arrive through prefsListener. A popup menu starts, swaps or stops a
 * backing loop through the static LoopPlayer, and onPause and onDestroy stop and release that
 * loop.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drabetor.simpledrumsdeluxe.adapters.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.adapters.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.callbacks.MuteListener;
import com.drabetor.simpledrumsdeluxe.models.SavedRecord;
import com.drabetor.simpledrumsdeluxe.settings.PrefKeys;
import com.drabetor.simpledrumsdeluxe.settings.PrefsHelper;

import java.util.ArrayList;

/**
 * Acts as its own touch listener, popup-menu item listener and MuteListener. The menu built in
 * showPopUp calls back into onMenuItemClick, and SettingsAdapter is handed this instance as its
 * MuteListener.
 */
public class BluesJazzRight extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Created near the end of onCreate and released in onDestroy; every pad press, level preview
     * and recording or record action in this class goes through it.
     */
    DrumKit soundPlayer;
    PopupWindow menuWindow;
    /**
     * Holds the saved-records popup; a new one replaces it each time the load button is tapped,
     * and the dismiss, delete and play buttons close whichever instance is current.
     */
    PopupWindow recordsWindow;
    /**
     * Fetched in onCreate and again each time the options popup opens; it supplies the music
     * stream's maximum and current volume and is driven by the master volume bar.
     */
    AudioManager audioManager;
    /**
     * Sample ids returned by soundPlayer.load: fourteen dry samples, then room and hall variants
     * for snare, bass drum, the two toms and rimshot only, so every other pad plays one sample
     * whatever reverbMode is.
     */
    private int snareId;
    private int bassdrumId;
    private int tom2Id;
    private int tom4Id;
    private int hiHatId;
    private int cymbal1Id;
    private int cymbal2Id;
    private int hiOpenId;
    private int sidestickId;
    private int chokeId;
    private int bellId;
    private int rimshotId;
    private int crashId;
    private int hiFootId;
    private int snareRoomId;
    private int bassdrumRoomId;
    private int tom2RoomId;
    private int tom4RoomId;
    private int rimshotRoomId;
    private int hallSnareId;
    private int hallBassdrumId;
    private int hallTom2Id;
    private int hallTom4Id;
    private int hallRimshotId;
    /**
     * Per-pad levels passed to soundPlayer.play; fourteen levels cover the fourteen dry samples,
     * and each room or hall variant reuses the level of its dry pad.
     */
    private float hiOpenVolume;
    private float hiHatVolume;
    private float hiFootVolume;
    private float snareVolume;
    private float rimshotVolume;
    private float sidestickVolume;
    private float bassdrumVolume;
    private float tom2Volume;
    private float tom4Volume;
    private float cymbal1Volume;
    private float crashVolume;
    private float chokeVolume;
    private float cymbal2Volume;
    private float bellVolume;
    /**
     * Music stream volume at the time it was last read, used as the master volume bar's starting
     * position.
     */
    private int originalVolume;
    /**
     * Highest music stream index from AudioManager; it is the master bar's maximum, the fallback
     * level passed when a pad's level is read, and the value handed to SettingsAdapter.
     */
    private int maxVolume;
    /**
     * Set by the loader thread in onCreate; the listener below reads through its own prefs
     * parameter, which shadows this field.
     */
    private PrefsHelper prefs;
    /**
     * 1 for dry, 2 for room, 3 for hall, matching the toasts of the options buttons; only the
     * snare, bass drum, tom and rimshot pads consult it, and with any other value those pads stay
     * silent.
     */
    int reverbMode = 1;
    /**
     * 1 makes the two rimshot pads play rimshot samples at rimshotVolume, 2 makes them play snare
     * samples at snareVolume; the pads test only for 2, so any other value behaves like 1.
     */
    int rimshotMode = 1;
    /**
     * Row last tapped in the saved-records list, used by the delete and play buttons as an index
     * into records; it starts at 0 and, as an activity field, keeps its value when a new records
     * window opens.
     */
    int selectedIndex = 0;
    // update volume levels when a seekbar preference changes
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new
            SharedPreferences.OnSharedPreferenceChangeListener() {
                // Matches the changed key against the fourteen per-pad keys in turn, stores the
                // new level in the matching volume field and, while muted is true, plays that
                // pad's dry sample at once as a preview. Keys of other preferences fall through
                // every branch and change nothing.
                @Override
                public void onSharedPreferenceChanged(SharedPreferences
                                                              prefs, String key) {
                    // getInt falls back to maxVolume only when the key has no stored value; with a
                    // stream maximum of 15 and the value removed, hiOpenVolume becomes 15.
                    if (key.equals(seekBarPrefKey(1))) {
                        hiOpenVolume = prefs.getInt(seekBarPrefKey(1), maxVolume);
                        if(muted) //check flag to play the sound right away at the new level
                        soundPlayer.play(hiOpenId, hiOpenVolume);
                    }
                    else if (key.equals(seekBarPrefKey(2))) {
                        // Each later branch repeats the same steps for one pad: 2 closed hi-hat, 3
                        // hi-hat foot, 4 snare, 5 rimshot, 6 side stick, 7 bass drum, 8 and 9 the
                        // toms, 10 cymbal1, 11 crash, 12 choke, 13 cymbal2, 14 bell, the same
                        // order the loader thread uses.
                        hiHatVolume = prefs.getInt(seekBarPrefKey(2), maxVolume);
                        if(muted)
                        soundPlayer.play(hiHatId, hiHatVolume);
                    }
                    else if (key.equals(seekBarPrefKey(3))) {
                        hiFootVolume = prefs.getInt(seekBarPrefKey(3), maxVolume);
                        if(muted)
                        soundPlayer.play(hiFootId, hiFootVolume);
                    }
                    else if (key.equals(seekBarPrefKey(4))) {
                        // The preview uses the dry snare whatever reverbMode is, so a room or hall
                        // setting is not heard while adjusting this level.
                        snareVolume = prefs.getInt(seekBarPrefKey(4), maxVolume);
                        if(muted)
                        soundPlayer.play(snareId, snareVolume);
                    }
                    else if (key.equals(seekBarPrefKey(5))) {
                        // The preview uses the dry rimshot even when rimshotMode 2 makes the pads
                        // play the snare instead.
                        rimshotVolume = prefs.getInt(seekBarPrefKey(5), maxVolume);
                        if(muted)
                        soundPlayer.play(rimshotId, rimshotVolume);
                    }
                    else if (key.equals(seekBarPrefKey(6))) {
                        sidestickVolume = prefs.getInt(seekBarPrefKey(6), maxVolume);
                        if(muted)
                        soundPlayer.play(sidestickId, sidestickVolume);
                    }
                    else if (key.equals(seekBarPrefKey(7))) {
                        bassdrumVolume = prefs.getInt(seekBarPrefKey(7), maxVolume);
                        if(muted)
                        soundPlayer.play(bassdrumId, bassdrumVolume);
                    }
                    else if (key.equals(seekBarPrefKey(8))) {
                        tom2Volume = prefs.getInt(seekBarPrefKey(8), maxVolume);
                        if(muted)
                        soundPlayer.play(tom2Id, tom2Volume);
                    }
                    else if (key.equals(seekBarPrefKey(9))) {
                        tom4Volume = prefs.getInt(seekBarPrefKey(9), maxVolume);
                        if(muted)
                        soundPlayer.play(tom4Id, tom4Volume);
                    }
                    else if (key.equals(seekBarPrefKey(10))) {
                        cymbal1Volume = prefs.getInt(seekBarPrefKey(10), maxVolume);
                        if(muted)
                        soundPlayer.play(cymbal1Id, cymbal1Volume);
                    }
                    else if (key.equals(seekBarPrefKey(11))) {
                        crashVolume = prefs.getInt(seekBarPrefKey(11), maxVolume);
                        if(muted)
                        soundPlayer.play(crashId, crashVolume);
                    }
                    else if (key.equals(seekBarPrefKey(12))) {
                        chokeVolume = prefs.getInt(seekBarPrefKey(12), maxVolume);
                        if(muted)
                        soundPlayer.play(chokeId, chokeVolume);
                    }
                    else if (key.equals(seekBarPrefKey(13))) {
                        cymbal2Volume = prefs.getInt(seekBarPrefKey(13), maxVolume);
                        if(muted)
                        soundPlayer.play(cymbal2Id, cymbal2Volume);
                    }
                    else if (key.equals(seekBarPrefKey(14))) {
                        bellVolume = prefs.getInt(seekBarPrefKey(14), maxVolume);
                        if(muted)
                        soundPlayer.play(bellId, bellVolume);
                    }
                }

            };
    /**
     * Written only by setMuted, which stores the opposite of its argument; while true,
     * prefsListener previews each level change.
     */
    private boolean muted;

    /** creates individual preference keys for each seekbar */
    private String seekBarPrefKey(int seekBarNum) {
        // Builds the key from the activity's class name relative to its package, then _SeekBar_,
        // then the name at this index, so the same bar index gives a different key on a screen of
        // another class. Indices 1 to 14 are used here, so PrefKeys.SEEK_BAR_NAMES needs at least
        // 15 entries.
        return getLocalClassName() + "_SeekBar_" + PrefKeys.SEEK_BAR_NAMES[seekBarNum];
    }
    /**
     * Called through MuteListener. It inverts the flag, so setMuted(false) makes muted true and
     * turns on previews in prefsListener, while setMuted(true) turns them off.
     */
    @Override
    public final void setMuted(final boolean flag) {
        muted=!flag;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so it comes directly after
        // super.onCreate; the fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_1);

        // The stream's maximum and current volume are read before the loader thread starts,
        // because that thread passes maxVolume to every level read.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Reads the fourteen stored levels off the main thread, passing maxVolume as the second
        // argument of each getLevel call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // retrieve volume levels from saved preferences
                prefs = PrefsHelper.getInstance(BluesJazzRight.this);
                // Only the volume fields are set here; the sample ids are loaded on the main
                // thread later in onCreate.
                hiOpenVolume = PrefsHelper.getLevel(seekBarPrefKey(1), maxVolume);
                hiHatVolume = PrefsHelper.getLevel(seekBarPrefKey(2), maxVolume);
                hiFootVolume = PrefsHelper.getLevel(seekBarPrefKey(3), maxVolume);
                snareVolume = PrefsHelper.getLevel(seekBarPrefKey(4), maxVolume);
                rimshotVolume = PrefsHelper.getLevel(seekBarPrefKey(5), maxVolume);
                sidestickVolume = PrefsHelper.getLevel(seekBarPrefKey(6), maxVolume);
                bassdrumVolume = PrefsHelper.getLevel(seekBarPrefKey(7), maxVolume);
                tom2Volume = PrefsHelper.getLevel(seekBarPrefKey(8), maxVolume);
                tom4Volume = PrefsHelper.getLevel(seekBarPrefKey(9), maxVolume);
                cymbal1Volume = PrefsHelper.getLevel(seekBarPrefKey(10), maxVolume);
                crashVolume = PrefsHelper.getLevel(seekBarPrefKey(11), maxVolume);
                chokeVolume = PrefsHelper.getLevel(seekBarPrefKey(12), maxVolume);
                cymbal2Volume = PrefsHelper.getLevel(seekBarPrefKey(13), maxVolume);
                bellVolume = PrefsHelper.getLevel(seekBarPrefKey(14), maxVolume);
            }

        }).start();
        // Switches to the MainActivity screen: starts it, applies the custom animation pair,
        // empties the named preferences file, then finishes this activity so Back does not return
        // here.
        Button middleRightDrumkit = (Button) findViewById(R.id.button1);
        middleRightDrumkit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(myIntent, 0);
                // overridePendingTransition has to follow startActivity to apply to that
                // transition.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // Mode 0 opens the file privately; clear followed by commit writes synchronously,
                // so the file is empty before finish runs.
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                settings.edit().clear().commit();
                finish();
            }
        });
        // Same sequence as the button above, but opens BluesJazzLeft.
        final Button middleLeftDrumkit = (Button) findViewById(R.id.button7);
        middleLeftDrumkit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), BluesJazzLeft.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                settings.edit().clear().commit();
                finish();
            }
        });
        // Options menu
        final Button optionsButton = (Button) findViewById(R.id.button6);
        // Builds a fresh options popup on every tap: inflates the layout, wires each button
        // against the local window, syncs the master volume bar with the current stream volume,
        // attaches the level list, registers prefsListener, then shows the popup next to the
        // button.
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View menuOptions = inflater.inflate(R.layout.options_menu, null);
                    // The window is final so the listeners below can dismiss this popup instance;
                    // it sizes itself to its content.
                    final PopupWindow window = new PopupWindow(menuOptions, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    final Button nReverb = (Button) menuOptions.findViewById(R.id.button1);
                    nReverb.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Each mode button sets its mode, confirms with a toast and closes the
                            // popup; the mode stays until another button changes it and takes
                            // effect on the next pad touch.
                            reverbMode = 1;
                            if (reverbMode == 1) {
                                Toast toast = Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT);
                                toast.show();
                                window.dismiss();
                            }
                        }
                    });
                    final Button rReverb = (Button) menuOptions.findViewById(R.id.button2);
                    rReverb.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            reverbMode = 2;
                            if (reverbMode == 2) {
                                Toast toast = Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT);
                                toast.show();
                                window.dismiss();
                            }
                        }
                    });
                    final Button hReverb = (Button) menuOptions.findViewById(R.id.button3);
                    hReverb.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            reverbMode = 3;
                            if (reverbMode == 3) {
                                Toast toast = Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT);
                                toast.show();
                                window.dismiss();
                            }
                        }
                    });
                    // The rimshot buttons set only rimshotMode: On (1) keeps rimshot samples on
                    // the two rimshot pads, Off (2) puts snare samples on them.
                    final Button nRimshot = (Button) menuOptions.findViewById(R.id.button4);
                    nRimshot.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            rimshotMode = 1;
                            if (rimshotMode == 1) {
                                Toast toast = Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT);
                                toast.show();
                                window.dismiss();
                            }
                        }
                    });
                    final Button rRimshot = (Button) menuOptions.findViewById(R.id.button5);
                    rRimshot.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            rimshotMode = 2;
                            if (rimshotMode == 2) {
                                Toast toast = Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT);
                                toast.show();
                                window.dismiss();
                            }
                        }
                    });
                    final Button stopRecordButton = (Button) menuOptions.findViewById(R.id.button120);
                    stopRecordButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // If stopRecording throws, the trace is printed and the popup stays
                            // open, because dismiss follows the call inside the same try block.
                            try {
                                soundPlayer.stopRecording();
                                window.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    final Button playRecordButton = (Button) menuOptions.findViewById(R.id.button121);
                    playRecordButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            try {
                                // resetPlayback runs before playRecording on every tap; if either
                                // throws, the popup stays open.
                                soundPlayer.resetPlayback();
                                soundPlayer.playRecording();
                                window.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    final Button loadRecordsButton = (Button) menuOptions.findViewById(R.id.button122);
                    loadRecordsButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The options popup closes first; then a focusable popup lists
                            // soundPlayer.getRecords(), or a toast appears when the list is empty.
                            window.dismiss();
                            LayoutInflater mInflater = (LayoutInflater) getBaseContext()
                                    .getSystemService(LAYOUT_INFLATER_SERVICE);
                            View loadLayout = mInflater.inflate(
                                    R.layout.loadinput, null);
                            // The fourth argument makes the window focusable, so it takes input
                            // focus while it is shown.
                            recordsWindow = new PopupWindow(loadLayout,
                                    ActionBar.LayoutParams.WRAP_CONTENT,
                                    ActionBar.LayoutParams.WRAP_CONTENT, true);

                            // show the saved records to pick from
                            final ArrayList<SavedRecord> records = soundPlayer
                                    .getRecords();
                            // With no records the window has not been shown yet, so only the long
                            // toast is visible to the user.
                            if (records.size() == 0) {
                                recordsWindow.dismiss();
                                Toast toast = Toast.makeText(BluesJazzRight.this,
                                        "No Records For This Drum Set",
                                        Toast.LENGTH_LONG);
                                toast.show();
                            } else {

                                // The adapter and the delete and play buttons share the same
                                // records list, so a tapped list position indexes straight into
                                // records.
                                RecordListAdapter adapter = new RecordListAdapter(
                                        BluesJazzRight.this, records);
                                final ListView recordsList = (ListView) loadLayout
                                        .findViewById(R.id.listViewload1);
                                final Button playButton = (Button) loadLayout
                                        .findViewById(R.id.buttonloaded2);
                                final Button dismissButton = (Button) loadLayout
                                        .findViewById(R.id.buttonloaded1);
                                final Button deleteButton = (Button) loadLayout
                                        .findViewById(R.id.buttonloaded3);
                                // Closes the window without changing the records or the selection.
                                dismissButton
                                        .setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                recordsWindow.dismiss();
                                            }
                                        });
                                deleteButton
                                        .setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Deletes the selected record by its id and closes
                                                // the window; reopening it calls getRecords again.
                                                soundPlayer.deleteRecord(records.get(selectedIndex).id);
                                                recordsWindow.dismiss();
                                            }
                                        });
                                playButton
                                        .setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Loads the selected record into soundPlayer; any
                                                // failure is swallowed and the window closes either
                                                // way. Example: tapping the third row sets
                                                // selectedIndex to 2, so play loads
                                                // records.get(2).id.
                                                try {
                                                    soundPlayer.loadRecord(records.get(selectedIndex).id);
                                                } catch (Exception e) {
                                                    // ignored
                                                }
                                                recordsWindow.dismiss();
                                            }
                                        });
                                recordsList.setAdapter(adapter);
                                recordsList
                                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> parent, View view,
                                                    int position, long id) {
                                                // Remembers the tapped row for delete and play, then
                                                // makes both buttons visible so they can act on it.
                                                selectedIndex = position;
                                                selectedIndex = position;
                                                deleteButton
                                                        .setVisibility(View.VISIBLE);
                                                playButton
                                                        .setVisibility(View.VISIBLE);

                                            }
                                        });
                                // Shown in the centre of the screen with no offset.
                                recordsWindow.showAtLocation(loadLayout,
                                        Gravity.CENTER, 0, 0);
                            }
                        }
                    });

                    // Re-read at each opening so the bar reflects volume changes made elsewhere,
                    // such as with the hardware keys; the new maxVolume also becomes the fallback
                    // in prefsListener.
                    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


                    // Max and progress are set before the listener is attached, so placing the
                    // thumb at its start position does not call setStreamVolume. Example: a
                    // maximum of 15 with the stream at 7 starts the thumb at 7 of 15.
                    SeekBar SB_Vol0 = (SeekBar) menuOptions.findViewById(R.id.VolBar0);
                    SB_Vol0.setMax(maxVolume);
                    SB_Vol0.setProgress(originalVolume);
                    SB_Vol0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar Bar0,
                                                      int progress, boolean fromUser) {
                            // Applies every progress change, whether or not the user made it,
                            // directly as the music stream index; flags 0 shows no system volume
                            // UI.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar Bar0) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar Bar0) {

                        }
                    });
                    final Button dismiss = (Button) menuOptions.findViewById(R.id.dismiss);
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unregisters prefsListener before closing so level changes stop
                            // reaching this activity; the listener is registered again the next
                            // time the popup opens.
                            PrefsHelper.unregisterListener(prefsListener);
                            window.dismiss();

                        }
                    });
                    // Hosts the per-pad level rows; SettingsAdapter gets this activity as context,
                    // maxVolume, and this activity again as its MuteListener, which is the route
                    // by which setMuted can be reached.
                    RecyclerView rView=(RecyclerView) menuOptions.findViewById(R.id.recyclerView) ;
                    rView.setHasFixedSize(true);
                    // Nested scrolling is turned off so the list scrolls inside its own view
                    // instead of passing scrolls to a parent.
                    rView.setNestedScrollingEnabled(false);
                    LinearLayoutManager llm=new LinearLayoutManager(BluesJazzRight.this);
                    rView.setLayoutManager(llm);

                    rView.setAdapter(new SettingsAdapter(BluesJazzRight.this,maxVolume, BluesJazzRight.this));
                    // Registered after the adapter is attached, so level changes made in the list
                    // reach prefsListener while the popup is open.
                    PrefsHelper.registerListener((prefsListener));
                    window.setOutsideTouchable(true);

                    // On API level 24 only, the popup is placed by window coordinates at the
                    // button's bottom-right corner; on other levels it drops below the button,
                    // shifted 30 pixels left. Example: a button at (600, 40) sized 120 by 60 puts
                    // the popup's top-left at (720, 100).
                    if (Build.VERSION.SDK_INT == 24) {
                        int[] locations = new int[2];
                        optionsButton.getLocationInWindow(locations);
                        window.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, locations[0]+optionsButton.getWidth(), locations[1] + optionsButton.getHeight());
                    } else {//other versions
                        window.showAsDropDown(optionsButton, -30, 0);
                    }
                }

            }

        });
        // Makes the hardware volume keys adjust the music stream while this screen is in front,
        // the same stream the master bar sets.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The kit is named with the simple class name, here BluesJazzRight; it exists before any
        // pad can sound, because touch events are delivered only after onCreate returns.
        soundPlayer = new DrumKit(getApplicationContext(), getClass()
                .getSimpleName());
        // The fourteen dry samples: a pad plays its dry id when reverbMode is 1, and pads without
        // reverb variants play it in every mode.
        snareId = soundPlayer.load(R.raw.snare_1j);
        bassdrumId = soundPlayer.load(R.raw.bassdrum_1j);
        tom2Id = soundPlayer.load(R.raw.tom_2j);
        tom4Id = soundPlayer.load(R.raw.tom_4j);
        cymbal1Id = soundPlayer.load(R.raw.cymbal_1j);
        cymbal2Id = soundPlayer.load(R.raw.cymbal_2j);
        sidestickId = soundPlayer.load(R.raw.sidestick_1);
        chokeId = soundPlayer.load(R.raw.choke_1j);
        bellId = soundPlayer.load(R.raw.bell_1j);
        rimshotId = soundPlayer.load(R.raw.rimshot_1j);
        crashId = soundPlayer.load(R.raw.crash_3);
        hiOpenId = soundPlayer.load(R.raw.hiopen_1r);
        hiHatId = soundPlayer.load(R.raw.hihat_1r);
        hiFootId = soundPlayer.load(R.raw.hifoot_1);

        // Room variants, played when reverbMode is 2; only five sounds have them.
        snareRoomId = soundPlayer.load(R.raw.snare_1j_room);
        bassdrumRoomId = soundPlayer.load(R.raw.bassdrum_1j_room);
        tom2RoomId = soundPlayer.load(R.raw.tom_2j_room);
        tom4RoomId = soundPlayer.load(R.raw.tom_4j_room);
        rimshotRoomId = soundPlayer.load(R.raw.rimshot_1j_room);

        // Hall variants, played when reverbMode is 3, for the same five sounds.
        hallSnareId = soundPlayer.load(R.raw.snare_1j_hall);
        hallBassdrumId = soundPlayer.load(R.raw.bassdrum_1j_hall);
        hallTom2Id = soundPlayer.load(R.raw.tom_2j_hall);
        hallTom4Id = soundPlayer.load(R.raw.tom_4j_hall);
        hallRimshotId = soundPlayer.load(R.raw.rimshot_1j_hall);


        // Requests a banner ad with a default request into the adView from the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Snare pad: on touch-down it plays the dry, room or hall snare for reverbMode 1, 2 or 3,
        // each at snareVolume. Returning true for ACTION_DOWN keeps the rest of the gesture coming
        // to this listener, where moves and the lift return false, so one press sounds once.
        ImageView btn = (ImageView) this.findViewById(R.id.imageView11);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The switch takes its single case every time, since this listener is attached
                    // only to imageView11.
                    switch (v.getId()) {
                        case R.id.imageView11:
                            // The three reverb checks are separate ifs, but reverbMode holds one
                            // value, so at most one sample plays per press.
                            if (reverbMode == 1) {
                                if (snareId != 0) {
                                    soundPlayer.play(snareId, snareVolume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (snareRoomId != 0) {
                                    soundPlayer.play(snareRoomId, snareVolume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (hallSnareId != 0) {
                                    soundPlayer.play(hallSnareId, snareVolume);
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Bass drum pad with the same reverb choice, always at bassdrumVolume.
        btn = (ImageView) this.findViewById(R.id.imageView12);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView12:
                            if (reverbMode == 1) {
                                if (bassdrumId != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(bassdrumId, bassdrumVolume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (bassdrumRoomId != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(bassdrumRoomId, bassdrumVolume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (hallBassdrumId != 0) { // Check if sound is	loaded yet
                                    soundPlayer.play(hallBassdrumId, bassdrumVolume);
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Pad for the tom2 samples, chosen by reverbMode like the snare, at tom2Volume.
        btn = (ImageView) this.findViewById(R.id.imageView4);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView4:
                            if (reverbMode == 1) {
                                if (tom2Id != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(tom2Id, tom2Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom2RoomId != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(tom2RoomId, tom2Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (hallTom2Id != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(hallTom2Id, tom2Volume);
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        // Closed hi-hat pad; it and the other cymbal-type pads below have no reverb variants and
        // play on every touch-down, without the zero-id check the drum pads make.
        btn = (ImageView) this.findViewById(R.id.imageView1);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(hiHatId, hiHatVolume);
                    return true;
                }
                return false;
            }
        });
        // Pad for cymbal1 at cymbal1Volume.
        btn = (ImageView) this.findViewById(R.id.imageView3);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(cymbal1Id, cymbal1Volume);
                    return true;
                }
                return false;
            }
        });
        // Pad for cymbal2 at cymbal2Volume.
        btn = (ImageView) this.findViewById(R.id.imageView5);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(cymbal2Id, cymbal2Volume);
                    return true;
                }
                return false;
            }
        });
        // Crash pad at crashVolume.
        btn = (ImageView) this.findViewById(R.id.imageView21);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(crashId, crashVolume);
                    return true;
                }
                return false;
            }
        });
        // Pad for the tom4 samples, chosen by reverbMode like the snare, at tom4Volume.
        btn = (ImageView) this.findViewById(R.id.imageView22);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView22:
                            if (reverbMode == 1) {
                                if (tom4Id != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(tom4Id, tom4Volume);
                                }
                            }

                            if (reverbMode == 2) {
                                if (tom4RoomId != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(tom4RoomId, tom4Volume);
                                }
                            }

                            if (reverbMode == 3) {
                                if (hallTom4Id != 0) { // Check if sound is loaded yet
                                    soundPlayer.play(hallTom4Id, tom4Volume);
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Open hi-hat pad at hiOpenVolume.
        btn = (ImageView) this.findViewById(R.id.imageView9);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(hiOpenId, hiOpenVolume);
                    return true;
                }
                return false;
            }
        });
        // Choke pad at chokeVolume.
        btn = (ImageView) this.findViewById(R.id.imageView2);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(chokeId, chokeVolume);
                    return true;
                }
                return false;
            }
        });
        // Bell pad at bellVolume.
        btn = (ImageView) this.findViewById(R.id.imageView6);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(bellId, bellVolume);
                    return true;
                }
                return false;
            }
        });
        // First rimshot pad: rimshotMode picks the sample family and reverbMode picks the dry,
        // room or hall version, six outcomes in all. Example: rimshotMode 2 with reverbMode 3
        // plays hallSnareId at snareVolume; rimshotMode 1 with reverbMode 2 plays rimshotRoomId at
        // rimshotVolume.
        btn = (ImageView) this.findViewById(R.id.imageView10);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView10:
                            // Each of the three blocks below handles one reverbMode, so only one
                            // of them plays per press.
                            if (rimshotMode == 2) {
                                if (reverbMode == 1) {
                                    if (snareId != 0) {
                                        soundPlayer.play(snareId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 1) {
                                    if (rimshotId != 0) {
                                        soundPlayer.play(rimshotId, rimshotVolume);
                                    }
                                }
                            }
                            if (rimshotMode == 2) {
                                if (reverbMode == 2) {
                                    if (snareRoomId != 0) {
                                        soundPlayer.play(snareRoomId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 2) {
                                    if (rimshotRoomId != 0) {
                                        soundPlayer.play(rimshotRoomId, rimshotVolume);
                                    }
                                }
                            }

                            if (rimshotMode == 2) {
                                if (reverbMode == 3) {
                                    if (hallSnareId != 0) {
                                        soundPlayer.play(hallSnareId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 3) {
                                    if (hallRimshotId != 0) {
                                        soundPlayer.play(hallRimshotId, rimshotVolume);
                                    }
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Second rimshot pad with the same six-way choice as imageView10, so the two pads sound
        // the same.
        btn = (ImageView) this.findViewById(R.id.imageView14);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView14:
                            if (rimshotMode == 2) {
                                if (reverbMode == 1) {
                                    if (snareId != 0) {
                                        soundPlayer.play(snareId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 1) {
                                    if (rimshotId != 0) {
                                        soundPlayer.play(rimshotId, rimshotVolume);
                                    }
                                }
                            }

                            if (rimshotMode == 2) {
                                if (reverbMode == 2) {
                                    if (snareRoomId != 0) {
                                        soundPlayer.play(snareRoomId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 2) {
                                    if (rimshotRoomId != 0) {
                                        soundPlayer.play(rimshotRoomId, rimshotVolume);
                                    }
                                }
                            }

                            if (rimshotMode == 2) {
                                if (reverbMode == 3) {
                                    if (hallSnareId != 0) {
                                        soundPlayer.play(hallSnareId, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 3) {
                                    if (hallRimshotId != 0) {
                                        soundPlayer.play(hallRimshotId, rimshotVolume);
                                    }
                                }
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Side-stick pad; neither rimshotMode nor reverbMode affects it.
        btn = (ImageView) this.findViewById(R.id.imageView16);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(sidestickId, sidestickVolume);
                    return true;
                }
                return false;
            }
        });
        // Hi-hat foot pad at hiFootVolume.
        btn = (ImageView) this.findViewById(R.id.imageView20);
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(hiFootId, hiFootVolume);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the kit, stops listening for level changes and stops any backing loop; LoopPlayer
        // exceptions are ignored so the rest of the teardown still runs.
        super.onDestroy();
        soundPlayer.release();
        PrefsHelper.unregisterListener(prefsListener);
        try {
            // The loop is stopped and released only when LoopPlayer reports it is playing.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
            // ignored
        }
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    /**
     * Handles the backing-loop menu opened by showPopUp. Each handled item stops and releases a
     * playing loop, ignoring any exception, then plays one raw resource and returns true; unknown
     * ids return false. Items 1 to 12 map to the r set, 13 to 24 to the m set, 25 to 32 to the bj
     * set and 33 to 40 to the dub set, so loop14_id plays loop_2m and loop30_id plays loop_6bj.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.mp3_id:
                // Opens the device's music player in a new task, then replaces any loop with the
                // nosound resource; if no player can be started, the exception is printed and the
                // loop is still replaced.
                Intent mp3 = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                mp3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(mp3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.nosound);
                return true;

            case R.id.loop1_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_1r);
                return true;

            case R.id.loop2_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_2r);
                return true;

            case R.id.loop3_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_3r);
                return true;

            case R.id.loop4_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_4r);
                return true;

            case R.id.loop5_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_5r);
                return true;

            case R.id.loop6_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_6r);
                return true;

            case R.id.loop7_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_7r);
                return true;

            case R.id.loop8_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_8r);
                return true;

            case R.id.loop9_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_9r);
                return true;

            case R.id.loop10_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_10r);
                return true;

            case R.id.loop11_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_11r);
                return true;

            case R.id.loop12_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_12r);
                return true;

            case R.id.loop13_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                // Numbering restarts here: loop13_id plays loop_1m, twelve items after loop_1r.
                LoopPlayer.play(this, R.raw.loop_1m);
                return true;

            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_2m);
                return true;

            case R.id.loop15_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_3m);
                return true;

            case R.id.loop16_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_4m);
                return true;

            case R.id.loop17_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_5m);
                return true;

            case R.id.loop18_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_6m);
                return true;

            case R.id.loop19_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_7m);
                return true;

            case R.id.loop20_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_8m);
                return true;

            case R.id.loop21_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_9m);
                return true;

            case R.id.loop22_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_10m);
                return true;

            case R.id.loop23_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_11m);
                return true;

            case R.id.loop24_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_12m);
                return true;

            case R.id.loop25_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                // loop25_id begins the bj set, where the item number minus 24 gives the resource
                // number.
                LoopPlayer.play(this, R.raw.loop_1bj);
                return true;

            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_2bj);
                return true;

            case R.id.loop27_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_3bj);
                return true;

            case R.id.loop28_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_4bj);
                return true;

            case R.id.loop29_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_5bj);
                return true;

            case R.id.loop30_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_6bj);
                return true;

            case R.id.loop31_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_7bj);
                return true;

            case R.id.loop32_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_8bj);
                return true;

            case R.id.loop33_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                // loop33_id begins the dub set, where the item number minus 32 gives the resource
                // number, ending with loop_8dub for loop40_id.
                LoopPlayer.play(this, R.raw.loop_1dub);
                return true;

            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_2dub);
                return true;

            case R.id.loop35_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_3dub);
                return true;

            case R.id.loop36_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_4dub);
                return true;

            case R.id.loop37_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_5dub);
                return true;

            case R.id.loop38_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_6dub);
                return true;

            case R.id.loop39_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_7dub);
                return true;

            case R.id.loop40_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                LoopPlayer.play(this, R.raw.loop_8dub);
                return true;

            case R.id.stopplay_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                    // ignored
                }
                // Stop ends the current loop and then plays the nosound resource in its place, the
                // same end state as the music-player item.
                LoopPlayer.play(this, R.raw.nosound);
                return true;

            default:
                // Returning false leaves the item unhandled by this listener.
                return false;
        }
    }

    @Override
    public void onPause() {
        // Stops any backing loop and pauses the kit each time the screen leaves the foreground;
        // this class has no resume step that restarts the loop, so the user picks a loop from the
        // menu again.
        super.onPause();
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
            // ignored
        }
        soundPlayer.pause();
    }

    /**
     * Activity-level OnTouchListener method that consumes nothing; each pad uses its own listener
     * set in onCreate.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Shows the backing-loop menu anchored to the given view; this activity is the item listener,
     * so a choice arrives in onMenuItemClick.
     */
    public void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_blues, popup.getMenu());
        popup.show();
    }
}
