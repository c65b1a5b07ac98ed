/*
 * Runs one drum-kit screen: each tap on a pad image plays a sample through a DrumKit, picking the
 * dry, room or hall sample from the reverb setting the options popup sets. Per-pad volumes start
 * from preferences read on a background thread and are kept current by a preference listener,
 * which also plays a preview when a volume changes and sound is not muted. The options popup also
 * sets the music-stream volume, stops or replays a DrumKit loop and loads or deletes saved
 * records. A popup menu starts, stops or swaps backing loops through the static LoopPlayer, and
 * onPause and onDestroy stop the loop and free the kit's sounds.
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
import com.drabetor.simpledrumsdeluxe.adapter.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.adapter.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.listener.MuteListener;
import com.drabetor.simpledrumsdeluxe.model.SavedRecord;
import com.drabetor.simpledrumsdeluxe.prefs.PrefKeys;
import com.drabetor.simpledrumsdeluxe.prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * Serves as the activity, the popup-menu click handler for showPopUp, and the MuteListener whose
 * setMuted switches the volume-change previews on or off.
 */
public class BasicSetRight extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Selects the sample set on reverb-capable pads: 1 plays the dry id, 2 the room id, 3 the hall
     * id; pads with no room or hall sample ignore it.
     */
    int reverbMode = 1;
    /**
     * On the two rim pads, 1 plays the rimshot samples and 2 plays the snare samples in their
     * place.
     */
    int rimShotMode = 1;
    /**
     * Created in onCreate after the menu listeners are attached, so those listeners read this
     * field when clicked rather than when attached.
     */
    DrumKit soundPlayer;
    /**
     * Stream limit and level for STREAM_MUSIC, read in onCreate and read again each time the
     * options popup opens; maxVolume is also the default for every pad volume key that has no
     * stored value.
     */
    private int maxVolume, currentVolume;
    AudioManager audioManager;
    /**
     * loadPopup is assigned each time the record list opens; the menu button handler builds its
     * own local popup, and onDestroy dismisses this menuPopup field only when it is non-null.
     */
    PopupWindow menuPopup, loadPopup;
    /**
     * Index into the record list last shown; it stays 0 until a row is tapped and is not reset
     * when the list is opened again.
     */
    int selectedRecord = 0;
    /**
     * Per-pad playback volumes, loaded as ints from preferences and stored as floats; each stays
     * at the float default 0 until the background thread in onCreate assigns it.
     */
    private float hiOpenVolume, hiHatVolume, hiFootVolume, snareVolume, rimshotVolume, sidestickVolume, bassDrumVolume, tom2Volume, tom3Volume, tom4Volume, cymbal1Volume, crashVolume, chokeVolume, cymbal2Volume, bellVolume;
    /**
     * Read only by prefsListener: when true, each changed volume is previewed by playing that
     * pad's dry sample once.
     */
    private boolean soundEnabled;
    private PrefsHelper settings;
    /**
     * Sample ids returned by DrumKit.loadSound in onCreate; the reverb-aware pad handlers skip
     * playback whenever the chosen id is 0.
     */
    private int snareId;
    private int bassDrumId;
    private int tom2Id;
    private int tom3Id;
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
    /**
     * Room and hall variants exist only for snare, bass drum, the three toms and rimshot, so only
     * those pads react to reverbMode.
     */
    private int snareRoomId;
    private int bassDrumRoomId;
    private int tom2RoomId;
    private int tom3RoomId;
    private int tom4RoomId;
    private int rimshotRoomId;
    private int snareHallId;
    private int bassDrumHallId;
    private int tom2HallId;
    private int tom3HallId;
    private int tom4HallId;
    private int rimshotHallId;

    /**
     * Builds the preference key for one pad volume by joining this activity's local class name,
     * "_SeekBar_" and the entry at position in PrefKeys.SEEK_BAR_NAMES; onCreate and prefsListener
     * use positions 1 to 15, so each drum screen keeps its own set of volumes.
     */
    private String seekBarKey(int position) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.SEEK_BAR_NAMES[position];
    }

    /**
     * Inverts the mute flag into soundEnabled, so a call with true stops prefsListener from
     * previewing volume changes.
     */
    @Override
    public final void setMuted(boolean isMuted) {
        soundEnabled = !isMuted;
    }

    /**
     * Sets up a full-screen, untitled window, reads the music-stream volume, starts the volume
     * load thread, wires the navigation and options buttons, loads every sample into the DrumKit,
     * requests an ad and attaches one touch listener to each pad image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, because Android rejects window
        // feature requests made after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_4);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        (new Thread(new Runnable() {
            // Loads the fifteen stored pad volumes off the main thread, each falling back to
            // maxVolume, which was read just before this thread starts; a pad tapped before this
            // finishes plays at volume 0.
            public final void run() {
                settings = PrefsHelper.getInstance(BasicSetRight.this);
                hiOpenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
                hiHatVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
                hiFootVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
                snareVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
                rimshotVolume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
                sidestickVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
                bassDrumVolume = PrefsHelper.getInt(seekBarKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(seekBarKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(seekBarKey(9), maxVolume);
                tom4Volume = PrefsHelper.getInt(seekBarKey(10), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(seekBarKey(11), maxVolume);
                crashVolume = PrefsHelper.getInt(seekBarKey(12), maxVolume);
                chokeVolume = PrefsHelper.getInt(seekBarKey(13), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(seekBarKey(14), maxVolume);
                bellVolume = PrefsHelper.getInt(seekBarKey(15), maxVolume);
            }
        })).start();
        // Both navigation buttons follow the same order: start the target activity, set the slide
        // animation, clear the "mySharedPrefsFilename" preference file with a blocking commit, and
        // finish this activity.
        final Button mainButton = (Button) findViewById(R.id.button1);
        mainButton.setOnClickListener(new Button.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                BasicSetRight.this.startActivityForResult(intent, 0);
                BasicSetRight.this.overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // commit writes synchronously, so the file is already empty when finish runs and
                // the next screen reads it.
                SharedPreferences.Editor editor = BasicSetRight.this.getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                BasicSetRight.this.finish();
            }
        });
        final Button leftDrumsetButton = (Button) findViewById(R.id.button7);
        leftDrumsetButton.setOnClickListener(new Button.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(view.getContext(), BasicSetLeft.class);
                BasicSetRight.this.startActivityForResult(intent, 0);
                BasicSetRight.this.overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences.Editor editor = BasicSetRight.this.getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                BasicSetRight.this.finish();
            }
        });
        // Each press inflates a fresh options layout and popup, wires all of its controls and
        // shows it next to the menu button; nothing from an earlier press is reused.
        final Button menuButton = (Button) this.findViewById(R.id.button6);
        menuButton.setOnClickListener(new Button.OnClickListener() {
            public final void onClick(View v) {
                final View menuLayout = ((LayoutInflater) BasicSetRight.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.options_menu, null);
                // This local popup is what every button inside the layout dismisses; it is a
                // separate object from the menuPopup field that onDestroy dismisses.
                final PopupWindow menuPopup = new PopupWindow(menuLayout, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                // reverb and drumkit settings
                Button btnNoReverb = (Button) menuLayout.findViewById(R.id.button1);
                // The three reverb buttons set reverbMode to 1, 2 or 3, show a toast naming the
                // mode and close the popup; the pad handlers read the new mode on the next tap.
                btnNoReverb.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            menuPopup.dismiss();
                        }
                    }
                });
                Button btnRoomReverb = (Button) menuLayout.findViewById(R.id.button2);
                btnRoomReverb.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            menuPopup.dismiss();
                        }
                    }
                });
                Button btnHallReverb = (Button) menuLayout.findViewById(R.id.button3);
                btnHallReverb.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            menuPopup.dismiss();
                        }
                    }
                });
                // The two rimshot buttons set rimShotMode to 1 or 2, which only the imageView10
                // and imageView14 handlers read.
                Button btnRimShotYes = (Button) menuLayout.findViewById(R.id.button4);
                btnRimShotYes.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            menuPopup.dismiss();
                        }
                    }
                });
                Button btnRimShotNo = (Button) menuLayout.findViewById(R.id.button5);
                btnRimShotNo.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            menuPopup.dismiss();
                        }
                    }
                });
                // Stops the DrumKit's playback; any exception, such as one from a kit that is not
                // ready, is printed and the popup then stays open.
                Button stopPlay = (Button) menuLayout.findViewById(R.id.button120);
                stopPlay.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            soundPlayer.stop();
                            menuPopup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Resets the kit's loop position before playing it, so playback starts from the
                // beginning; the popup closes only if both calls succeed.
                Button loopPlay = (Button) menuLayout.findViewById(R.id.button121);
                loopPlay.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            soundPlayer.resetLoop();
                            soundPlayer.playLoop();
                            menuPopup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Closes the options popup first, then builds the record list popup from the kit's
                // saved records for this drum set.
                Button loadSound = (Button) menuLayout.findViewById(R.id.button122);
                loadSound.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View _v) {
                        menuPopup.dismiss();
                        View loadV = ((LayoutInflater) BasicSetRight.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loadinput, null);
                        // The fourth argument makes the popup focusable, so the list and buttons
                        // take touches while it is open.
                        loadPopup = new PopupWindow(loadV, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
                        final ArrayList<SavedRecord> mySound = soundPlayer.getRecords();
                        // With no records the popup is dismissed before it was ever shown and only
                        // a toast appears.
                        if (mySound.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(BasicSetRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        } else {
                            final RecordListAdapter adapter = new RecordListAdapter(BasicSetRight.this, mySound);
                            ListView listView = (ListView) loadV.findViewById(R.id.listViewload1);
                            final Button bLoad = (Button) loadV.findViewById(R.id.buttonloaded2);
                            Button bCancel = (Button) loadV.findViewById(R.id.buttonloaded1);
                            final Button bClear = (Button) loadV.findViewById(R.id.buttonloaded3);
                            //CANCEL BUTTON
                            bCancel.setOnClickListener(new Button.OnClickListener() {
                                public void onClick(View v) {
                                    loadPopup.dismiss();
                                }
                            });
                            //DELETE BUTTON
                            bClear.setOnClickListener(new Button.OnClickListener() {
                                public void onClick(View v) {
                                    // Deletes by the name of the record at selectedRecord in the
                                    // list captured when the popup opened; tapping a row first
                                    // sets that index.
                                    soundPlayer.deleteRecord(mySound.get(selectedRecord).name);
                                    loadPopup.dismiss();
                                }
                            });
                            //LOAD BUTTON
                            bLoad.setOnClickListener(new Button.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        // Any exception from loading is discarded, and the popup
                                        // closes whether or not the load worked.
                                        soundPlayer.loadRecord(mySound.get(selectedRecord).name);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });
                            listView.setAdapter(adapter);
                            // A row tap records its position and shows the Delete and Load
                            // buttons, so they act on that row.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> _a, View _v, int _position, long _id) {
                                    selectedRecord = _position;
                                    selectedRecord = _position;
                                    bClear.setVisibility(View.VISIBLE);
                                    bLoad.setVisibility(View.VISIBLE);
                                }
                            });
                            loadPopup.showAtLocation(loadV, Gravity.CENTER, 0, 0);
                        }
                    }
                });
                // Reading the stream again here lets the seek bar start at the level set since
                // onCreate, including changes made by hardware volume keys.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Moving this bar sets STREAM_MUSIC directly to the bar's value on every change;
                // its range 0 to maxVolume matches the stream's own steps, and flag 0 shows no
                // system volume UI.
                SeekBar seekBar = (SeekBar) menuLayout.findViewById(R.id.VolBar0);
                seekBar.setMax(maxVolume);
                seekBar.setProgress(currentVolume);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }
                });

                // Unregisters the preference listener before closing, so volume changes made
                // elsewhere stop updating this screen's fields until the menu opens again.
                Button dismissButton = (Button) menuLayout.findViewById(R.id.dismiss);
                dismissButton.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        PrefsHelper.unregisterListener(prefsListener);
                        menuPopup.dismiss();
                    }
                });
                RecyclerView recyclerView;
                // use this setting to
                // improve performance if you know that changes
                // in content do not change the layout size
                // of the RecyclerView
                // use a linear layout manager
                recyclerView = (RecyclerView) menuLayout.findViewById(R.id.recyclerView);
                // Fixed size tells the RecyclerView that content changes do not resize it, and
                // turning off nested scrolling leaves the scroll gestures inside the popup to the
                // list.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(BasicSetRight.this));
                // The settings list gets this activity as context and as its third argument,
                // together with maxVolume as the upper bound for the per-pad volumes it writes to
                // preferences.
                recyclerView.setAdapter(new SettingsAdapter(BasicSetRight.this, maxVolume, BasicSetRight.this));
                // Registering here, after the adapter is set, means each volume the settings list
                // writes reaches prefsListener; each opening of the menu registers the listener
                // again.
                PrefsHelper.registerListener(prefsListener);
                // Lets a touch outside the popup close it without going through the dismiss
                // button, in which case the listener stays registered.
                menuPopup.setOutsideTouchable(true);
                // On API level 24 only, the popup is placed through the decor view at the menu
                // button's bottom-right corner in window coordinates; for example, a 100-wide,
                // 40-tall button at (20, 10) puts it at (120, 50).
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    menuButton.getLocationInWindow(location);
                    menuPopup.showAtLocation(getWindow().getDecorView(), 0, location[0] + menuButton.getWidth(), location[1] + menuButton.getHeight());
                } else {
                    // Every other API level anchors the popup below the button, shifted 30 pixels
                    // left.
                    menuPopup.showAsDropDown(menuButton, -30, 0);
                }
            }
        });
        // Lets the hardware volume keys change the music stream while this screen is in front, the
        // same stream the seek bar and the pads use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The kit is keyed by this activity's simple class name, which getRecords, loadRecord and
        // deleteRecord then use to keep records for this drum set only.
        this.soundPlayer = new DrumKit(this.getApplicationContext(), this.getClass().getSimpleName());
       /*DEFAULT IDs*/
        this.snareId = soundPlayer.loadSound(R.raw.snare_1m);
        this.bassDrumId = soundPlayer.loadSound(R.raw.bassdrum_1);
        this.tom2Id = soundPlayer.loadSound(R.raw.tom_2m);
        this.tom3Id = soundPlayer.loadSound(R.raw.tom_3m);
        this.tom4Id = soundPlayer.loadSound(R.raw.tom_4m);
        cymbal1Id = soundPlayer.loadSound(R.raw.cymbal_1j);
        cymbal2Id = soundPlayer.loadSound(R.raw.cymbal_2j);
        sidestickId = soundPlayer.loadSound(R.raw.sidestick_1);
        chokeId = soundPlayer.loadSound(R.raw.choke_1j);
        bellId = soundPlayer.loadSound(R.raw.bell_1j);
        rimshotId = soundPlayer.loadSound(R.raw.rimshot_1);
        crashId = soundPlayer.loadSound(R.raw.crash_2);
        hiOpenId = soundPlayer.loadSound(R.raw.hiopen_1r);
        hiHatId = soundPlayer.loadSound(R.raw.hihat_1r);
        hiFootId = soundPlayer.loadSound(R.raw.hifoot_1);
        /*REVERB IDs*/
        snareRoomId = soundPlayer.loadSound(R.raw.snare_1_room);
        bassDrumRoomId = soundPlayer.loadSound(R.raw.bassdrum_1r_room);
        tom2RoomId = soundPlayer.loadSound(R.raw.tom_2_room);
        tom3RoomId = soundPlayer.loadSound(R.raw.tom_3_room);
        tom4RoomId = soundPlayer.loadSound(R.raw.tom_4_room);
        rimshotRoomId = soundPlayer.loadSound(R.raw.rimshot_1_room);
        snareHallId = soundPlayer.loadSound(R.raw.snare_1_hall);
        bassDrumHallId = soundPlayer.loadSound(R.raw.bassdrum_1r_hall);
        tom2HallId = soundPlayer.loadSound(R.raw.tom_2_hall);
        tom3HallId = soundPlayer.loadSound(R.raw.tom_3_hall);
        tom4HallId = soundPlayer.loadSound(R.raw.tom_4_hall);
        rimshotHallId = soundPlayer.loadSound(R.raw.rimshot_1_hall);
        // Builds a default ad request and loads it into the banner view in the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ((ImageView) this.findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {
            // Plays only on ACTION_DOWN and returns true there to consume the touch; every other
            // action returns false, so holding a finger down does not replay the sample.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The inner switch on view id matches only the pad this listener is attached to,
                // so its case always runs for this view.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView11:
                                // The three checks are exclusive on reverbMode; for example, with
                                // reverbMode 2 only the room snare plays, at snareVolume, and
                                // nothing plays if that id is 0.
                                if (reverbMode == 1 && snareId != 0) {
                                    soundPlayer.play(snareId, snareVolume);
                                }
                                if (reverbMode == 2 && snareRoomId != 0) {
                                    soundPlayer.play(snareRoomId, snareVolume);
                                }
                                if (reverbMode == 3 && snareHallId != 0) {
                                    soundPlayer.play(snareHallId, snareVolume);
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        ((ImageView) this.findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView12:
                                // Same three-way reverb choice as the snare pad, using the bass
                                // drum ids and bassDrumVolume.
                                if (reverbMode == 1 && bassDrumId != 0) {
                                    soundPlayer.play(bassDrumId, bassDrumVolume);
                                }
                                if (reverbMode == 2 && bassDrumRoomId != 0) {
                                    soundPlayer.play(bassDrumRoomId, bassDrumVolume);
                                }
                                if (reverbMode == 3 && bassDrumHallId != 0) {
                                    soundPlayer.play(bassDrumHallId, bassDrumVolume);
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        ((ImageView) this.findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView4:
                                if (reverbMode == 1 && tom2Id != 0) {
                                    soundPlayer.play(tom2Id, tom2Volume);
                                }
                                if (reverbMode == 2 && tom2RoomId != 0) {
                                    soundPlayer.play(tom2RoomId, tom2Volume);
                                }
                                if (reverbMode == 3 && tom2HallId != 0) {
                                    soundPlayer.play(tom2HallId, tom2Volume);
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        ((ImageView) this.findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {
            // Pads with a single sample, such as this hi-hat, play their dry id on every
            // ACTION_DOWN without checking reverbMode or a zero id.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(hiHatId, hiHatVolume);
                        return true;
                }
                return false;
            }
        });
        //HiCymbal
        ((ImageView) this.findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(cymbal1Id, cymbal1Volume);
                        return true;
                }
                return false;
            }
        });
        //LoCymbal
        ((ImageView) this.findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(cymbal2Id, cymbal2Volume);
                        return true;
                }
                return false;
            }
        });
        //Crash
        ((ImageView) this.findViewById(R.id.imageView21)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(crashId, crashVolume);
                        return true;
                }
                return false;
            }
        });
        //Tom4
        ((ImageView) this.findViewById(R.id.imageView22)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView22:
                                // Same reverb choice as the snare pad, with the tom4 ids and
                                // tom4Volume.
                                if (reverbMode == 1 && tom4Id != 0) {
                                    soundPlayer.play(tom4Id, tom4Volume);
                                }
                                if (reverbMode == 2 && tom4RoomId != 0) {
                                    soundPlayer.play(tom4RoomId, tom4Volume);
                                }
                                if (reverbMode == 3 && tom4HallId != 0) {
                                    soundPlayer.play(tom4HallId, tom4Volume);
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        //HiOpen
        ((ImageView) this.findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(hiOpenId, hiOpenVolume);
                        return true;
                }
                return false;
            }
        });
        //Choke
        ((ImageView) this.findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(chokeId, chokeVolume);
                        return true;
                }
                return false;
            }
        });
        //Bell
        ((ImageView) this.findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(bellId, bellVolume);
                        return true;
                }
                return false;
            }
        });
        //RimShot
        ((ImageView) this.findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView10:
                                // Each reverb level checks rimShotMode first: mode 2 plays the
                                // snare sample at snareVolume, any other value plays the rimshot
                                // sample at rimshotVolume; for example, rimShotMode 2 with
                                // reverbMode 3 plays snareHallId at snareVolume.
                                if (rimShotMode == 2) {
                                    if (reverbMode == 1 && snareId != 0) {
                                        soundPlayer.play(snareId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 1 && rimshotId != 0) {
                                        soundPlayer.play(rimshotId, rimshotVolume);
                                    }
                                }
                                if (rimShotMode == 2) {
                                    if (reverbMode == 2 && snareRoomId != 0) {
                                        soundPlayer.play(snareRoomId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 2 && rimshotRoomId != 0) {
                                        soundPlayer.play(rimshotRoomId, rimshotVolume);
                                    }
                                }
                                if (rimShotMode == 2) {
                                    if (reverbMode == 3 && snareHallId != 0) {
                                        soundPlayer.play(snareHallId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 3 && rimshotHallId != 0) {
                                        soundPlayer.play(rimshotHallId, rimshotVolume);
                                    }
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        ((ImageView) this.findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {
            // Repeats the imageView10 rim logic unchanged, so both rim pads give the same result
            // for the same modes.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView14:
                                if (rimShotMode == 2) {
                                    if (reverbMode == 1 && snareId != 0) {
                                        soundPlayer.play(snareId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 1 && rimshotId != 0) {
                                        soundPlayer.play(rimshotId, rimshotVolume);
                                    }
                                }
                                if (rimShotMode == 2) {
                                    if (reverbMode == 2 && snareRoomId != 0) {
                                        soundPlayer.play(snareRoomId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 2 && rimshotRoomId != 0) {
                                        soundPlayer.play(rimshotRoomId, rimshotVolume);
                                    }
                                }
                                if (rimShotMode == 2) {
                                    if (reverbMode == 3 && snareHallId != 0) {
                                        soundPlayer.play(snareHallId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 3 && rimshotHallId != 0) {
                                        soundPlayer.play(rimshotHallId, rimshotVolume);
                                    }
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
        //Sidestick
        ((ImageView) this.findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {
            // The sidestick and hi-foot pads play their single dry sample on ACTION_DOWN, like the
            // hi-hat.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(sidestickId, sidestickVolume);
                        return true;
                }
                return false;
            }
        });
        //HiFoot
        ((ImageView) this.findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPlayer.play(hiFootId, hiFootVolume);
                        return true;
                }
                return false;
            }
        });
        //Tom3
        ((ImageView) this.findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView19:
                                // Same reverb choice as the snare pad, with the tom3 ids and
                                // tom3Volume.
                                if (reverbMode == 1 && tom3Id != 0) {
                                    soundPlayer.play(tom3Id, tom3Volume);
                                }
                                if (reverbMode == 2 && tom3RoomId != 0) {
                                    soundPlayer.play(tom3RoomId, tom3Volume);
                                }
                                if (reverbMode == 3 && tom3HallId != 0) {
                                    soundPlayer.play(tom3HallId, tom3Volume);
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Calls the superclass, frees the kit's samples, drops the preference listener, stops and
     * frees any playing loop, and closes the menuPopup field if it is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.soundPlayer.release();
        // Needed because the listener may still be registered when the options popup was closed by
        // an outside touch.
        PrefsHelper.unregisterListener(prefsListener);
        try {
            // Exceptions from the static LoopPlayer are discarded, so shutdown goes on even if no
            // player was ever created.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        if (this.menuPopup != null) {
            this.menuPopup.dismiss();
            this.menuPopup = null;
        }
    }

    /**
     * Each loop item stops and releases any loop that is playing, then starts the chosen raw
     * resource, so at most one loop plays at a time; an unknown id returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()){
            // Stopping plays the nosound resource in place of a loop, so afterwards LoopPlayer
            // holds a player again.
            case R.id.stopplay_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.nosound);
                return true;
            case R.id.mp3_id:
                // Opens the device music player as a new task, printing the error if no app
                // handles it, then replaces any loop with the nosound resource.
                Intent intent1 = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.nosound);
                return true;
            // Items loop1 to loop12 map to the resources ending in "r", in order; for example,
            // loop5_id plays loop_5r.
            case R.id.loop1_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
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
                }
                // Items loop13 to loop24 map to the "m" resources, offset by 12, so loop13_id
                // plays loop_1m and loop24_id plays loop_12m.
                LoopPlayer.play(this, R.raw.loop_1m);
                return true;
            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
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
                }
                // Items loop25 to loop32 map to the "bj" resources, offset by 24, so loop25_id
                // plays loop_1bj.
                LoopPlayer.play(this, R.raw.loop_1bj);
                return true;
            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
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
                }
                // Items loop33 to loop40 map to the "dub" resources, offset by 32, so loop33_id
                // plays loop_1dub.
                LoopPlayer.play(this, R.raw.loop_1dub);
                return true;
            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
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
                }
                LoopPlayer.play(this, R.raw.loop_8dub);
                return true;
            // Returning false tells PopupMenu the click was not handled here.
            default:
                return false;

        }
    }

    /**
     * Leaving the screen stops and frees any backing loop and pauses every stream the kit is
     * playing; onCreate is the only place that loads samples, so paused sounds stay loaded for
     * when the screen returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        // Runs after the loop cleanup, whose exceptions are discarded, so the kit is paused even
        // if LoopPlayer fails.
        this.soundPlayer.pauseAll();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every event unconsumed, so this method does not block the
        // pad-specific listeners or other handlers.
        return false;
    }

    /**
     * Called with the key that changed; it compares the key with the fifteen seek bar keys, copies
     * the matching stored value into its volume field (maxVolume if missing) and, when not muted,
     * plays that pad's dry sample so the new level can be heard.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Keys from other screens or other settings match no branch and are ignored, because
            // seekBarKey puts this activity's local class name in each key.
            if (key.equals(seekBarKey(1))) {
                hiOpenVolume = prefs.getInt(seekBarKey(1), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(hiOpenId, hiOpenVolume);
                }
            } else if (key.equals(seekBarKey(2))) {
                hiHatVolume = prefs.getInt(seekBarKey(2), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(hiHatId, hiHatVolume);
                }
            } else if (key.equals(seekBarKey(3))) {
                hiFootVolume = prefs.getInt(seekBarKey(3), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(hiFootId, hiFootVolume);
                }
            } else if (key.equals(seekBarKey(4))) {
                snareVolume = prefs.getInt(seekBarKey(4), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(snareId, snareVolume);
                }
            } else if (key.equals(seekBarKey(5))) {
                rimshotVolume = prefs.getInt(seekBarKey(5), maxVolume);
                // The rimshot preview always uses the dry rimshot id, whatever rimShotMode and
                // reverbMode are set to.
                if (soundEnabled) {
                    soundPlayer.play(rimshotId, rimshotVolume);
                }
            } else if (key.equals(seekBarKey(6))) {
                sidestickVolume = prefs.getInt(seekBarKey(6), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(sidestickId, sidestickVolume);
                }
            } else if (key.equals(seekBarKey(7))) {
                bassDrumVolume = prefs.getInt(seekBarKey(7), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(bassDrumId, bassDrumVolume);
                }
            } else if (key.equals(seekBarKey(8))) {
                tom2Volume = prefs.getInt(seekBarKey(8), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom2Id, tom2Volume);
                }
            } else if (key.equals(seekBarKey(9))) {
                tom3Volume = prefs.getInt(seekBarKey(9), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom3Id, tom3Volume);
                }
            } else if (key.equals(seekBarKey(10))) {
                tom4Volume = prefs.getInt(seekBarKey(10), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom4Id, tom4Volume);
                }
            } else if (key.equals(seekBarKey(11))) {
                cymbal1Volume = prefs.getInt(seekBarKey(11), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(cymbal1Id, cymbal1Volume);
                }
            } else if (key.equals(seekBarKey(12))) {
                crashVolume = prefs.getInt(seekBarKey(12), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(crashId, crashVolume);
                }
            } else if (key.equals(seekBarKey(13))) {
                chokeVolume = prefs.getInt(seekBarKey(13), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(chokeId, chokeVolume);
                }
            } else if (key.equals(seekBarKey(14))) {
                cymbal2Volume = prefs.getInt(seekBarKey(14), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(cymbal2Id, cymbal2Volume);
                }
            } else if (key.equals(seekBarKey(15))) {
                bellVolume = prefs.getInt(seekBarKey(15), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(bellId, bellVolume);
                }
            }

        }
    };

    /**
     * Builds a PopupMenu anchored on the given view from the popup_blues menu and sends its item
     * clicks to onMenuItemClick on this activity.
     */
    public void showPopUp(View v) {
        PopupMenu m = new PopupMenu(this, v);
        m.setOnMenuItemClickListener(this);
        m.getMenuInflater().inflate(R.menu.popup_blues, m.getMenu());
        m.show();
    }
}
