/*
 * Drives one touch drum-kit screen whose pads are image views, each sending a sound id and a
 * per-pad volume to a shared DrumKit on ACTION_DOWN. Per-pad volumes are loaded from preferences
 * on a background thread at creation, then kept current by a preference listener that is
 * registered whenever the options popup opens. The options popup chooses a reverb mode (dry, room
 * or hall ids) and a rimshot mode for the two rimshot pads, sets the music stream volume, and
 * saves, resets, loads or deletes DrumKit records. A popup menu starts or silences backing loops
 * through the static LoopPlayer, which onPause and onDestroy also stop.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drabetor.simpledrumsdeluxe.adapters.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.adapters.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.listeners.MuteListener;
import com.drabetor.simpledrumsdeluxe.models.SavedRecord;
import com.drabetor.simpledrumsdeluxe.prefs.PrefKeys;
import com.drabetor.simpledrumsdeluxe.prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * The activity is its own OnMenuItemClickListener, so the loop menu built in showPopUp routes to
 * onMenuItemClick, and its own MuteListener, so setSyncPaused toggles whether volume changes are
 * applied live.
 */
public class ElectricSetTwoRight extends Activity implements OnTouchListener, OnMenuItemClickListener, MuteListener {
    /**
     * Reverb selection read by the pad handlers: 1 uses the dry ids, 2 the room ids, 3 the hall
     * ids. Its default of 1 means pads start dry until an options button changes it.
     */
    int reverbMode = 1;
    /**
     * Read only by the two rimshot pads: 2 makes them use the snare ids and snareVolume, and any
     * other value (default 1) makes them use the rimshot ids and rimshotVolume.
     */
    int rimShotMode = 1;
    /**
     * False until setSyncPaused(false) is called, so by default the preference listener only
     * updates the stored volume fields and does not push them into drumKit.
     */
    private boolean syncEnabled;

    /**
     * Position in the load popup's record list that the Load and Delete buttons act on. It is a
     * field, so it keeps the value from an earlier popup until a row is clicked again.
     */
    int selectedRecordIndex = 0;
    private PrefsHelper prefsHelper;
	/**
	 * Per-pad volumes, held as floats but filled from int preferences whose default is the music
	 * stream's maximum index. They stay 0.0f until the background thread in onCreate has assigned
	 * them.
	 */
	private float snareVolume;
	private float bassVolume;
	private float rimshotVolume;
	private float sidestickVolume;
	private float fx3Volume;
	private float tom1Volume;
	private float tom2Volume;
	private float tom3Volume;
	private float tom4Volume;
	private float hihatOpenVolume;
	private float hihatCloseVolume;
	private float cymbal1Volume;
	private float cymbal4Volume;
	private float cymbal3Volume;
	private float cymbal2Volume;
	private float fx2Volume;
	private float fx1Volume;
	private float fx4Volume;

    /**
     * Created in onCreate with the simple class name, and used for sound loading, pad calls,
     * records, pause and release for the whole activity lifetime.
     */
    DrumKit drumKit;

    /**
     * Assigned each time the options popup's load button runs, so only the latest load popup is
     * reachable through this field.
     */
    PopupWindow loadPopup;
    PopupWindow optionsPopup;

    /**
     * Maximum index of STREAM_MUSIC; it is both the default pad volume and the options seek bar's
     * maximum. For example, if the device reports 15, an unset pad volume reads as 15.
     */
    private int maxVolume;
    /**
     * Music stream volume read in onCreate and re-read whenever the options popup opens, used as
     * the seek bar's starting position.
     */
    private int originalVolume;
    AudioManager audioManager;

    /**
     * Maps each changed preference key back to one pad by rebuilding the keys with seekBarKey(1)
     * to seekBarKey(18) and comparing them. Keys that match none of the 18 are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The index order here matches the one in onCreate's background reads: 1 open hi-hat,
            // 2 closed hi-hat, 3 snare, 4 rimshot, 5 sidestick, 6 bass, 7 to 10 toms, 11 to 14
            // cymbals, 15 to 18 fx.
            if (key.equals(seekBarKey(1))) {
                // Reads the new value from the SharedPreferences passed to the callback,
                // defaulting to maxVolume in the same way the startup read does.
                hihatOpenVolume = sharedPreferences.getInt(seekBarKey(1), maxVolume);
                // Only the dry id receives the new volume here, even though the pad handlers later
                // pass the stored field with whichever id the reverb mode selects.
                if (syncEnabled) drumKit.setVolume(hihatOpenId, hihatOpenVolume);
            } else if (key.equals(seekBarKey(2))) {
                hihatCloseVolume = sharedPreferences.getInt(seekBarKey(2), maxVolume);
                if (syncEnabled) drumKit.setVolume(hihatCloseId, hihatCloseVolume);
            } else if (key.equals(seekBarKey(3))) {
                snareVolume = sharedPreferences.getInt(seekBarKey(3), maxVolume);
                if (syncEnabled) drumKit.setVolume(snareId, snareVolume);
            } else if (key.equals(seekBarKey(4))) {
                rimshotVolume = sharedPreferences.getInt(seekBarKey(4), maxVolume);
                if (syncEnabled) drumKit.setVolume(rimshotId, rimshotVolume);
            } else if (key.equals(seekBarKey(5))) {
                sidestickVolume = sharedPreferences.getInt(seekBarKey(5), maxVolume);
                if (syncEnabled) drumKit.setVolume(sidestickId, sidestickVolume);
            } else if (key.equals(seekBarKey(6))) {
                bassVolume = sharedPreferences.getInt(seekBarKey(6), maxVolume);
                if (syncEnabled) drumKit.setVolume(bassId, bassVolume);
            } else if (key.equals(seekBarKey(7))) {
                tom1Volume = sharedPreferences.getInt(seekBarKey(7), maxVolume);
                if (syncEnabled) drumKit.setVolume(tom1Id, tom1Volume);
            } else if (key.equals(seekBarKey(8))) {
                tom2Volume = sharedPreferences.getInt(seekBarKey(8), maxVolume);
                if (syncEnabled) drumKit.setVolume(tom2Id, tom2Volume);
            } else if (key.equals(seekBarKey(9))) {
                tom3Volume = sharedPreferences.getInt(seekBarKey(9), maxVolume);
                if (syncEnabled) drumKit.setVolume(tom3Id, tom3Volume);
            } else if (key.equals(seekBarKey(10))) {
                tom4Volume = sharedPreferences.getInt(seekBarKey(10), maxVolume);
                if (syncEnabled) drumKit.setVolume(tom4Id, tom4Volume);
            } else if (key.equals(seekBarKey(11))) {
                cymbal1Volume = sharedPreferences.getInt(seekBarKey(11), maxVolume);
                if (syncEnabled) drumKit.setVolume(cymbal1Id, cymbal1Volume);
            } else if (key.equals(seekBarKey(12))) {
                cymbal2Volume = sharedPreferences.getInt(seekBarKey(12), maxVolume);
                if (syncEnabled) drumKit.setVolume(cymbal2Id, cymbal2Volume);
            } else if (key.equals(seekBarKey(13))) {
                cymbal3Volume = sharedPreferences.getInt(seekBarKey(13), maxVolume);
                if (syncEnabled) drumKit.setVolume(cymbal3Id, cymbal3Volume);
            } else if (key.equals(seekBarKey(14))) {
                cymbal4Volume = sharedPreferences.getInt(seekBarKey(14), maxVolume);
                if (syncEnabled) drumKit.setVolume(cymbal4Id, cymbal4Volume);
            } else if (key.equals(seekBarKey(15))) {
                fx1Volume = sharedPreferences.getInt(seekBarKey(15), maxVolume);
                if (syncEnabled) drumKit.setVolume(fx1Id, fx1Volume);
            } else if (key.equals(seekBarKey(16))) {
                fx2Volume = sharedPreferences.getInt(seekBarKey(16), maxVolume);
                if (syncEnabled) drumKit.setVolume(fx2Id, fx2Volume);
            } else if (key.equals(seekBarKey(17))) {
                fx3Volume = sharedPreferences.getInt(seekBarKey(17), maxVolume);
                if (syncEnabled) drumKit.setVolume(fx3Id, fx3Volume);
            } else if (key.equals(seekBarKey(18))) {
                fx4Volume = sharedPreferences.getInt(seekBarKey(18), maxVolume);
                if (syncEnabled) drumKit.setVolume(fx4Id, fx4Volume);
            }
        }
    };

    /**
     * Builds the preference key for one volume slider by joining the activity's local class name,
     * the literal "_SeekBar_" and PrefKeys.seekBarNames at the given index. Keys are therefore
     * kept separately for each drum-set activity; for example, index 3 here gives this activity's
     * name followed by "_SeekBar_" and seekBarNames[3]. The index must be within that array's
     * bounds.
     */
    private String seekBarKey(int seekBarId) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.seekBarNames[seekBarId];
    }

    /**
     * Callback from MuteListener; passing true stops the preference listener from forwarding
     * volumes to drumKit, and passing false restarts it.
     */
    @Override
    public void setSyncPaused(boolean isPaused) {
        syncEnabled = !isPaused;
    }

    /**
     * Runs the full screen setup in order: window flags, layout, DrumKit, audio limits, background
     * volume read, button and popup wiring, sound loading, ad, and finally one touch listener per
     * pad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.drumset_33e);

        // Created before the sound loads and before the popups that call it, because every later
        // handler dereferences drumKit.
        drumKit = new DrumKit(getApplicationContext(), getClass().getSimpleName());

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // maxVolume has to be known before the background thread starts, since that thread uses it
        // as the default for every pad volume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Read the saved pad volumes off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Obtains the helper with this activity as context before the static
                // PrefsHelper.getInt calls, which run on this worker thread and not on the UI
                // thread.
                prefsHelper = PrefsHelper.getInstance(ElectricSetTwoRight.this);
                // Each read uses the same seekBarKey index as the matching branch in
                // prefsListener, so a pad's startup value and its live updates come from the same
                // key.
                hihatOpenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
                hihatCloseVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
                bassVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
                tom1Volume = PrefsHelper.getInt(seekBarKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(seekBarKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(seekBarKey(9), maxVolume);
                tom4Volume = PrefsHelper.getInt(seekBarKey(10), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(seekBarKey(11), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(seekBarKey(12), maxVolume);
                cymbal3Volume = PrefsHelper.getInt(seekBarKey(13), maxVolume);
                cymbal4Volume = PrefsHelper.getInt(seekBarKey(14), maxVolume);
                fx1Volume = PrefsHelper.getInt(seekBarKey(15), maxVolume);
                fx2Volume = PrefsHelper.getInt(seekBarKey(16), maxVolume);
                fx3Volume = PrefsHelper.getInt(seekBarKey(17), maxVolume);
                fx4Volume = PrefsHelper.getInt(seekBarKey(18), maxVolume);
            }
        }).start();

        // Back button: opens MainActivity with a slide animation, wipes the
        // "mySharedPrefsFilename" preference file, then closes this screen.
        Button button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                // Started with request code 0; this activity finishes right after, so it never
                // receives a result for it.
                startActivityForResult(myIntent, 0);
                // Applies the custom enter and exit animations to the transition that was just
                // started; it has to follow startActivity to take effect.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // Mode 0 is Context.MODE_PRIVATE. clear() followed by commit() writes
                // synchronously, so the file is empty before finish() runs.
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                // Finishing removes this screen from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });
        // Next button: same sequence as the back button, but it moves to ElectricSetTwoLeft with a
        // plain startActivity.
        Button nextbutton = (Button) findViewById(R.id.button7);
        nextbutton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent myIntent = new Intent(view.getContext(), ElectricSetTwoLeft.class);
                startActivity(myIntent);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                // As with the back button, finish() here triggers onDestroy, which releases
                // drumKit and stops any playing loop.
                finish();
            }
        });


        // Declared final because the SDK 24 branch at the end of the click handler reads its
        // position and size from inside the inner class.
        final Button optionsButton = (Button) findViewById(R.id.button6);
        optionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click inflates a new options view and PopupWindow, so listeners and slider
                // state are rebuilt on every opening.
                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View optionsMenu = inflater.inflate(R.layout.options_menu, null);
                // Created without the focusable flag, unlike the load popup; setOutsideTouchable
                // below lets outside taps dismiss it.
                final PopupWindow window = new PopupWindow(optionsMenu,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                Button pDButton;
                // The same local variable is reused for each option button; each listener is
                // attached before the variable is reassigned, so each button keeps its own
                // handler.
                pDButton = (Button) optionsMenu.findViewById(R.id.button1);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing no reverb makes snare, bass, tom and rimshot pads use their dry
                        // ids; the toast confirms it and the popup closes.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                        }

                    }
                });
                pDButton = (Button) optionsMenu.findViewById(R.id.button2);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Room mode makes those same seven sound groups use the ids loaded from
                        // the _room resources; every other pad is unaffected.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                        }

                    }
                });
                pDButton = (Button) optionsMenu.findViewById(R.id.button3);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hall mode makes the seven groups with variants use the _hall ids.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                        }

                    }
                });
                pDButton = (Button) optionsMenu.findViewById(R.id.button4);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rimshot on: the two rimshot pads use rimshotId or its room or hall
                        // variant, together with rimshotVolume.
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                        }

                    }
                });
                pDButton = (Button) optionsMenu.findViewById(R.id.button5);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rimshot off: those two pads use the snare ids and snareVolume in place
                        // of the rimshot ones.
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            window.dismiss();
                        }

                    }
                });

                // Reset option: calls drumKit.reset and closes the popup; if reset throws, the
                // trace is printed and the popup stays open.
                pDButton = (Button) optionsMenu.findViewById(R.id.button120);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            drumKit.reset();
                            window.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Save option: prepareSave must run before saveRecord. If either throws, the popup
                // remains open and the trace is printed.
                pDButton = (Button) optionsMenu.findViewById(R.id.button121);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            drumKit.prepareSave();
                            drumKit.saveRecord();
                            window.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Load option: closes the options popup and then builds a focusable load popup
                // listing drumKit's saved records.
                pDButton = (Button) optionsMenu.findViewById(R.id.button122);
                pDButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                                .getSystemService(LAYOUT_INFLATER_SERVICE);
                        View loadMenu = inflater.inflate(R.layout.loadinput, null);
                        // The fourth argument makes this popup focusable, so it takes key input,
                        // and Back dismisses it.
                        loadPopup = new PopupWindow(loadMenu,
                                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                        final ArrayList<SavedRecord> list = drumKit.getRecords();
                        // With no records, the freshly built popup is dismissed without ever being
                        // shown, and only the toast appears.
                        if (list.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(ElectricSetTwoRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        }
                        else {
                            // The list is final so that the Load and Delete listeners read the
                            // same snapshot of records that the adapter displays.
                            final RecordListAdapter adapter = new RecordListAdapter(ElectricSetTwoRight.this, list);
                            final ListView lv = (ListView) loadMenu.findViewById(R.id.listViewload1);
                            final Button loadButton = (Button) loadMenu.findViewById(R.id.buttonloaded2);
                            Button button3 = (Button) loadMenu.findViewById(R.id.buttonloaded1);
                            final Button deleteButton = (Button) loadMenu.findViewById(R.id.buttonloaded3);
                            // This close button only dismisses the popup; no record is touched.
                            button3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPopup.dismiss();
                                }
                            });

                            deleteButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes by the id of the record at selectedRecordIndex, then
                                    // closes the popup, so the list is rebuilt from drumKit the
                                    // next time it opens.
                                    drumKit.deleteRecord(list.get(selectedRecordIndex).id);
                                    loadPopup.dismiss();
                                }
                            });

                            loadButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Any exception from loadRecord is swallowed, and the
                                        // popup is dismissed in every case.
                                        drumKit.loadRecord(list.get(selectedRecordIndex).id);
                                    } catch (Exception e) {
                                    }

                                    loadPopup.dismiss();
                                }
                            });

                            // The adapter is attached before the row listener, and the popup is
                            // only shown afterwards, so the list is filled when it appears.
                            lv.setAdapter(adapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Records the clicked row. For example, a tap on the third row
                                    // stores 2, and Load then uses list.get(2).id.
                                    selectedRecordIndex = position;

                                    selectedRecordIndex = position;
                                    // Load and Delete are revealed here, so their visibility after
                                    // a row is chosen is decided in this handler.
                                    deleteButton.setVisibility(View.VISIBLE);
                                    loadButton.setVisibility(View.VISIBLE);
                                }
                            });
                            // Centred on the screen, with the inflated load view passed as the
                            // token view for the window.
                            loadPopup.showAtLocation(loadMenu, Gravity.CENTER, 0, 0);
                        }
                    }
                });


                // Re-reads the stream limits at each opening, so the slider starts at the volume
                // in effect now and not at the value from onCreate.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar seekbar = (SeekBar) optionsMenu.findViewById(R.id.VolBar0);
                seekbar.setMax(maxVolume);
                // The progress is set before the change listener is attached, so this initial
                // value does not trigger a setStreamVolume call.
                seekbar.setProgress(originalVolume);
                seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Every progress change is applied, whether from the user or not, and
                        // flags 0 changes the volume without showing the system volume UI.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // Dismiss button: detaches prefsListener before closing, so slider preference
                // changes after this no longer reach the volume fields.
                Button dismissButton = (Button) optionsMenu.findViewById(R.id.dismiss);
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrefsHelper.unregisterListener(prefsListener);
                        window.dismiss();
                    }
                });

                // The list of per-pad volume sliders. SettingsAdapter receives this activity
                // twice, as context and as a third argument, together with maxVolume as the slider
                // range.
                RecyclerView recyclerView = (RecyclerView) optionsMenu.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                // Turning off nested scrolling keeps the list from taking part in scroll handling
                // with an enclosing scrolling parent.
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ElectricSetTwoRight.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new SettingsAdapter(ElectricSetTwoRight.this, maxVolume, ElectricSetTwoRight.this));
                // Registered after the adapter is set, so slider changes made in this popup update
                // the volume fields through prefsListener.
                PrefsHelper.registerListener(prefsListener);

                window.setOutsideTouchable(true);

                // On API level 24 only, the popup is placed by absolute window coordinates at the
                // options button's bottom-right corner. For example, a button at (100, 200) that
                // is 80 wide and 40 tall gives (180, 240).
                if (Build.VERSION.SDK_INT == 24) {
                    int[] location = new int[2];
                    optionsButton.getLocationInWindow(location);
                    window.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            location[0] + optionsButton.getWidth(), location[1] + optionsButton.getHeight());
                } else {
                    // On every other API level, the popup drops down below the button, shifted 30
                    // pixels left.
                    window.showAsDropDown(optionsButton, -30, 0);
                }
            }
        });


        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the seek bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Loading Sounds
        snareId = drumKit.loadSound(R.raw.elc_snare);
        // Dry sounds for all 18 pads; the ids stay 0 in their fields until these calls assign
        // them, and the pad handlers check for 0 before using an id.
        bassId = drumKit.loadSound(R.raw.elc_bass_1);
        fx3Id = drumKit.loadSound(R.raw.elc_fx_3);
        tom1Id = drumKit.loadSound(R.raw.elc_tom_tom_1);
        tom2Id = drumKit.loadSound(R.raw.elc_tom_tom_2);
        tom3Id = drumKit.loadSound(R.raw.elc_tom_tom_3);
        tom4Id = drumKit.loadSound(R.raw.elc_tom_tom_4);
        cymbal3Id = drumKit.loadSound(R.raw.elc_cym_3);
        cymbal1Id = drumKit.loadSound(R.raw.elc_cym_1);
        cymbal2Id = drumKit.loadSound(R.raw.elc_cym_2);
        sidestickId = drumKit.loadSound(R.raw.elc_sidestick);
        fx1Id = drumKit.loadSound(R.raw.elc_fx_1);
        fx2Id = drumKit.loadSound(R.raw.elc_fx_2);
        rimshotId = drumKit.loadSound(R.raw.elc_rimshot);
        fx4Id = drumKit.loadSound(R.raw.elc_fx_4);
        cymbal4Id = drumKit.loadSound(R.raw.elc_cym_4);
        hihatOpenId = drumKit.loadSound(R.raw.elc_hihat_open);
        hihatCloseId = drumKit.loadSound(R.raw.elc_hihat_close);


        // Room variants exist only for snare, bass, toms 1 to 4 and rimshot; pads without a
        // variant use their dry id in every reverb mode.
        snareRoomId = drumKit.loadSound(R.raw.elc_snare_room);
        bassRoomId = drumKit.loadSound(R.raw.elc_bass_1_room);
        tom1RoomId = drumKit.loadSound(R.raw.elc_tom_tom_1_room);
        tom2RoomId = drumKit.loadSound(R.raw.elc_tom_tom_2_room);
        tom3RoomId = drumKit.loadSound(R.raw.elc_tom_tom_3_room);
        tom4RoomId = drumKit.loadSound(R.raw.elc_tom_tom_4_room);
        rimshotRoomId = drumKit.loadSound(R.raw.elc_rimshot_room);


        // Hall variants cover the same seven sounds as the room set, so 32 sounds are loaded in
        // total.
        snareHallId = drumKit.loadSound(R.raw.elc_snare_hall);
        bassHallId = drumKit.loadSound(R.raw.elc_bass_1_hall);
        tom1HallId = drumKit.loadSound(R.raw.elc_tom_tom_1_hall);
        tom2HallId = drumKit.loadSound(R.raw.elc_tom_tom_2_hall);
        tom3HallId = drumKit.loadSound(R.raw.elc_tom_tom_3_hall);
        tom4HallId = drumKit.loadSound(R.raw.elc_tom_tom_4_hall);
        rimshotHallId = drumKit.loadSound(R.raw.elc_rimshot_hall);


        // Builds a default ad request and loads it into the banner declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        ImageView imageView11 = (ImageView) findViewById(R.id.imageView11);
        // Snare pad. The inner switch on view id always matches, because this listener is attached
        // only to imageView11.
        imageView11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the down event triggers a call, so holding a finger on the pad or moving it
                // does not repeat the sound call.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView11:
                            // At most one of the three branches runs, since reverbMode holds a
                            // single value; a zero id skips the call for that mode.
                            if (reverbMode == 1 && snareId != 0) {
                                drumKit.setVolume(snareId, snareVolume);
                            }
                            if (reverbMode == 2 && snareRoomId != 0) {
                                drumKit.setVolume(snareRoomId, snareVolume);
                            }
                            if (reverbMode == 3 && snareHallId != 0) {
                                drumKit.setVolume(snareHallId, snareVolume);
                            }
                            break;
                    }


                    // Returning true consumes the down event, so the rest of this gesture is
                    // delivered to this same listener and does nothing.
                    return true;
                }
                // Events other than ACTION_DOWN are not consumed.
                return false;
            }
        });

        // First bass pad; imageView18 below uses the same bass ids and volume, so two pads produce
        // the same bass sound.
        ImageView imageView16 = (ImageView) findViewById(R.id.imageView16);
        imageView16.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView16:
                            if (reverbMode == 1 && bassId != 0) {
                                drumKit.setVolume(bassId, bassVolume);
                            }
                            if (reverbMode == 2 && bassRoomId != 0) {
                                drumKit.setVolume(bassRoomId, bassVolume);
                            }
                            if (reverbMode == 3 && bassHallId != 0) {
                                drumKit.setVolume(bassHallId, bassVolume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // Tom 1 pad, using the reverb mode to choose among tom1Id, tom1RoomId and tom1HallId,
        // always with tom1Volume.
        ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView3:
                            if (reverbMode == 1 && tom1Id != 0) {
                                drumKit.setVolume(tom1Id, tom1Volume);
                            }
                            if (reverbMode == 2 && tom1RoomId != 0) {
                                drumKit.setVolume(tom1RoomId, tom1Volume);
                            }
                            if (reverbMode == 3 && tom1HallId != 0) {
                                drumKit.setVolume(tom1HallId, tom1Volume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // Tom 2 pad; it follows the same three-way reverb choice as the snare pad.
        ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);
        imageView4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView4:
                            if (reverbMode == 1 && tom2Id != 0) {
                                drumKit.setVolume(tom2Id, tom2Volume);
                            }
                            if (reverbMode == 2 && tom2RoomId != 0) {
                                drumKit.setVolume(tom2RoomId, tom2Volume);
                            }
                            if (reverbMode == 3 && tom2HallId != 0) {
                                drumKit.setVolume(tom2HallId, tom2Volume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // This pad is wired to tom 4; tom 3 is on imageView5 further down.
        ImageView imageView19 = (ImageView) findViewById(R.id.imageView19);
        imageView19.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView19:
                            if (reverbMode == 1 && tom4Id != 0) {
                                drumKit.setVolume(tom4Id, tom4Volume);
                            }
                            if (reverbMode == 2 && tom4RoomId != 0) {
                                drumKit.setVolume(tom4RoomId, tom4Volume);
                            }
                            if (reverbMode == 3 && tom4HallId != 0) {
                                drumKit.setVolume(tom4HallId, tom4Volume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // Closed hi-hat pad. It has no reverb variants, so reverbMode is not consulted.
        ImageView imageView20 = (ImageView) findViewById(R.id.imageView20);
        imageView20.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The volume comes from hihatCloseVolume, which stays 0.0f if the background
                    // read has not yet assigned it.
                    drumKit.setVolume(hihatCloseId, hihatCloseVolume);
                    return true;
                }
                return false;
            }
        });

        // Cymbal 1 pad, with a single dry id whatever the reverb mode.
        ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal1Id, cymbal1Volume);
                    return true;
                }
                return false;
            }
        });
        ImageView imageView6 = (ImageView) findViewById(R.id.imageView6);
        imageView6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal2Id, cymbal2Volume);
                    return true;
                }
                return false;
            }
        });

        // Cymbal 4 pad; cymbal 3 is wired on imageView8.
        ImageView imageView14 = (ImageView) findViewById(R.id.imageView14);
        imageView14.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal4Id, cymbal4Volume);
                    return true;
                }
                return false;
            }
        });

        // Second bass pad, which repeats the imageView16 logic with its own id in the switch.
        ImageView imageView18 = (ImageView) findViewById(R.id.imageView18);
        imageView18.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView18:
                            if (reverbMode == 1 && bassId != 0) {
                                drumKit.setVolume(bassId, bassVolume);
                            }
                            if (reverbMode == 2 && bassRoomId != 0) {
                                drumKit.setVolume(bassRoomId, bassVolume);
                            }
                            if (reverbMode == 3 && bassHallId != 0) {
                                drumKit.setVolume(bassHallId, bassVolume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // FX 4 pad, always dry.
        ImageView imageView13 = (ImageView) findViewById(R.id.imageView13);
        imageView13.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(fx4Id, fx4Volume);
                    return true;
                }
                return false;
            }
        });
        // Tom 3 pad, with the same three-way reverb choice.
        ImageView imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView5:
                            if (reverbMode == 1 && tom3Id != 0) {
                                drumKit.setVolume(tom3Id, tom3Volume);
                            }
                            if (reverbMode == 2 && tom3RoomId != 0) {
                                drumKit.setVolume(tom3RoomId, tom3Volume);
                            }
                            if (reverbMode == 3 && tom3HallId != 0) {
                                drumKit.setVolume(tom3HallId, tom3Volume);
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });

        // FX 3 pad, always dry.
        ImageView imageView9 = (ImageView) findViewById(R.id.imageView9);
        imageView9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(fx3Id, fx3Volume);
                    return true;
                }
                return false;
            }
        });

        ImageView imageView8 = (ImageView) findViewById(R.id.imageView8);
        imageView8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal3Id, cymbal3Volume);
                    return true;
                }
                return false;
            }
        });

        // Open hi-hat pad, always dry, using the volume at preference index 1.
        ImageView imageView15 = (ImageView) findViewById(R.id.imageView15);
        imageView15.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(hihatOpenId, hihatOpenVolume);


                    return true;
                }
                return false;
            }
        });

        // FX 1 pad, always dry.
        ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(fx1Id, fx1Volume);
                    return true;
                }
                return false;
            }
        });
        ImageView imageView7 = (ImageView) findViewById(R.id.imageView7);
        imageView7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(fx2Id, fx2Volume);
                    return true;
                }
                return false;
            }
        });

        // First rimshot pad. Together, rimShotMode and reverbMode pick one of six ids.
        ImageView imageView10 = (ImageView) findViewById(R.id.imageView10);
        imageView10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        // For example, rimShotMode 2 with reverbMode 3 skips the first two pairs
                        // and calls snareHallId with snareVolume; rimShotMode 1 with reverbMode 3
                        // would call rimshotHallId with rimshotVolume.
                        case R.id.imageView10:
                            // Each of the three blocks covers one reverb mode, and inside each one
                            // rimShotMode chooses snare or rimshot, so only one call happens per
                            // touch.
                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0) {
                                    drumKit.setVolume(snareId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 1 && rimshotId != 0) {
                                    drumKit.setVolume(rimshotId,rimshotVolume);
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0) {
                                    drumKit.setVolume(snareRoomId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 2 && rimshotRoomId != 0) {
                                    drumKit.setVolume(rimshotRoomId,rimshotVolume);
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0) {
                                    drumKit.setVolume(snareHallId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 3 && rimshotHallId != 0) {
                                    drumKit.setVolume(rimshotHallId,rimshotVolume);
                                }
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });


        // Second rimshot pad, with logic identical to imageView10; both follow the same
        // rimShotMode setting.
        ImageView imageView12 = (ImageView) findViewById(R.id.imageView12);
        imageView12.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing sound in proper  reverb mode
                    switch (view.getId()) {

                        case R.id.imageView12:
                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0) {
                                    drumKit.setVolume(snareId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 1 && rimshotId != 0) {
                                    drumKit.setVolume(rimshotId,rimshotVolume);
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0) {
                                    drumKit.setVolume(snareRoomId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 2 && rimshotRoomId != 0) {
                                    drumKit.setVolume(rimshotRoomId,rimshotVolume);
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0) {
                                    drumKit.setVolume(snareHallId,snareVolume);
                                }
                            } else {
                                if (reverbMode == 3 && rimshotHallId != 0) {
                                    drumKit.setVolume(rimshotHallId,rimshotVolume);
                                }
                            }
                            break;
                    }


                    return true;
                }
                return false;
            }
        });
        // Sidestick pad, always dry and unaffected by rimShotMode.
        ImageView imageView17 = (ImageView) findViewById(R.id.imageView17);
        imageView17.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(sidestickId, sidestickVolume);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Teardown: after the superclass call it releases the drum kit, stops any loop, closes the
     * popup held in optionsPopup, and detaches the preference listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; any handler that runs after this point would be using a
        // released kit.
        drumKit.release();

        try {
            // LoopPlayer is static, so a loop started from this screen would keep playing after it
            // closes unless it is stopped here. Errors from stop or release are ignored.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        if (optionsPopup != null) {
            optionsPopup.dismiss();
            optionsPopup = null;
        }
        // Unregisters here as well, since the options popup can be closed without its dismiss
        // button, which would leave the listener registered.
        PrefsHelper.unregisterListener(prefsListener);
    }

    /**
     * Handles the loop menu from showPopUp. Loop items return true after starting their loop,
     * unknown items return false, and the music player and stop items break out of the switch to
     * the code after it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mp3_id:
                // Implicit intent by action string; NEW_TASK runs the player in its own task, and
                // if no activity handles it the exception is caught and printed.
                Intent MusicLinker = new Intent("android.intent.action.MUSIC_PLAYER");
                MusicLinker.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(MusicLinker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Does nothing inside the switch; the break leads to the code after the switch.
            case R.id.stopplay_id:
                break;
            // Each loop case stops and releases any loop that is playing before it starts the new
            // one, so only one loop plays at a time.
            case R.id.loop1_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // The raw resource name selects the loop; cases 1 to 12 use the r set, 13 to 24
                // the m set, 25 to 32 the bj set, and 33 to 40 the dub set.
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
            // Returning false marks the item as not handled here.
            default:
                return false;
        }

        // The music player and stop items both end by silencing the loop
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        // Starts the nosound resource in place of the stopped loop, so LoopPlayer is left holding
        // a new player and not one that has just been released.
        LoopPlayer.play(this, R.raw.nosound);
        return true;
    }

    /**
     * Leaving the screen stops the loop and pauses the kit; onPause runs before onDestroy, so the
     * loop is already stopped by the time onDestroy checks it.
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
        // Paused after the loop is stopped; every resume path must account for drumKit having been
        // paused.
        drumKit.pause();
    }

    /**
     * Activity-level OnTouchListener method; it consumes nothing, and each pad has its own
     * anonymous listener instead.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    /**
     * Builds a popup menu anchored at the given view, with this activity as the item listener, so
     * every choice arrives in onMenuItemClick.
     */
    public void showPopUp(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        // Inflates the popup_rock menu, whose item ids must match the cases in onMenuItemClick;
        // any other id falls to the default branch.
        menuInflater.inflate(R.menu.popup_rock, popupMenu.getMenu());
        popupMenu.show();


    }

    /**
     * Dry sound ids assigned in onCreate; 0 means not yet assigned, which is the value the pad
     * handlers check for.
     */
    private int snareId;
    private int bassId;
    private int fx3Id;
    private int tom1Id;
    private int tom2Id;
    private int tom3Id;
    private int tom4Id;
    private int hihatCloseId;
    private int cymbal1Id;
    private int cymbal2Id;
    private int cymbal3Id;
    private int hihatOpenId;
    private int sidestickId;
    private int fx1Id;
    private int fx2Id;
    private int rimshotId;
    private int fx4Id;
    private int cymbal4Id;


    // Room reverb
    private int snareRoomId;

    /**
     * Room variant ids; only these seven groups have them, and they are used only when reverbMode
     * is 2.
     */
    private int bassRoomId;
    private int tom1RoomId;
    private int tom2RoomId;
    private int tom3RoomId;
    private int tom4RoomId;
    private int rimshotRoomId;


    // Hall reverb
    private int snareHallId;

    /**
     * Hall variant ids, used only when reverbMode is 3, and by the rimshot pads only when
     * rimShotMode selects the matching sound.
     */
    private int bassHallId;
    private int tom1HallId;
    private int tom2HallId;
    private int tom3HallId;
    private int tom4HallId;
    private int rimshotHallId;

}
