/*
 * Runs one full-screen drum screen in which each pad image plays a sample through a DrumKit when
 * touched down. For the snare, bass drum and rimshot pads, reverbMode picks the dry, room or hall
 * sample, and rimshotMode can swap the rimshot for the snare. Pad volumes are read from
 * preferences on a background thread at start, then kept current by prefsListener while the
 * options popup is registered, which also previews each changed pad when not muted. The options
 * popup sets both modes and the music stream volume, stops or pauses DrumKit tracks, and opens a
 * dialog to load or delete saved records. A popup menu opened through showPopUp chooses a looping
 * backing track in LoopPlayer, which onPause and onDestroy stop.
 */
package com.drabetor.simpledrumsdeluxe;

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
import android.view.ViewGroup;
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
import com.drabetor.simpledrumsdeluxe.listener.MuteListener;
import com.drabetor.simpledrumsdeluxe.model.SavedRecord;
import com.drabetor.simpledrumsdeluxe.prefs.PrefKeys;
import com.drabetor.simpledrumsdeluxe.prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * Menu clicks on the loop popup arrive through onMenuItemClick, and the activity is handed to
 * SettingsAdapter so setMuted can reach it. The activity-level onTouch does nothing: each pad gets
 * its own anonymous touch listener in onCreate.
 */
public class LatinSetLeft extends Activity implements PopupMenu.OnMenuItemClickListener, View.OnTouchListener, MuteListener {

    //Reverb and RimShot Settings
    int reverbMode = 1;
    /**
     * With rimshotMode 2, both rim pads play the snare samples at snareVolume; any other value,
     * including the start value 1, plays the rimshot samples at rimshotVolume. reverbMode just
     * above uses 1, 2 and 3 for dry, room and hall, and with any other value the pads that test it
     * play nothing.
     */
    int rimshotMode = 1;

    //Snare Settings
    private float snareVolume;
    /**
     * Three DrumKit ids for one snare (dry, room and hall); the snare pad and both rim pads in
     * snare mode pick one by reverbMode but all use the single snareVolume above.
     */
    private int snareId, snareRoomId, snareHallId;

    //Bass Drum Settings
    private float bassDrumVolume;
    /**
     * Dry, room and hall ids for the bass drum, shared by two pads: imageView16 and imageView18
     * both play from this set at bassDrumVolume.
     */
    private int bassDrumId, bassDrumRoomId, bassDrumHallId;

    //CowBell Settings
    private float cowbellVolume;
    /**
     * From here down each instrument has only a dry id, because no room or hall variant is loaded
     * for it, so reverb choices 1 to 3 all play that one sample. Each volume field is filled from
     * an int preference and passed as a float to DrumKit.play.
     */
    private int cowbellId;

    //CowBell 3 Settings
    private float cowbell3Volume;
    private int cowbell3Id;

    //Timbales Settings
    private float timbalesVolume;
    private int timbalesId;

    //Timbales 2 Settings
    private float timbales2Volume;
    private int timbales2Id;

    //Conga Settings
    private float congaVolume;
    private int congaId;

    //Conga 2 Settings
    private float conga2Volume;
    private int conga2Id;

    //Tambourine Settings
    private float tambourineVolume;
    private int tambourineId;

    //Splash Cymbal Settings
    private float splashVolume;
    private int splashId;

    //Cymbal 1 Settings
    private float cymbal1Volume;
    private int cymbal1Id;

    //SideStick Settings
    private float sidestickVolume;
    private int sidestickId;

    //Choke Settings
    private float chokeVolume;
    private int chokeId;

    //Cymbal 2 Settings
    private float cymbal2Volume;
    private int cymbal2Id;

    //Bell Settings
    private float bellVolume;
    private int bellId;

    //Hi-Hat Closed Settings
    private float hihatVolume;
    private int hihatId;

    //Hi-Hat Open Settings
    private float hiopenVolume;
    private int hiopenId;

    //Rim Shot Settings
    private float rimshotVolume;
    /**
     * The rimshot also has room and hall variants; these three are bypassed when rimshotMode is 2.
     */
    private int rimshotId, rimshotRoomId, rimshotHallId;

    /**
     * Holds every loaded sample and the saved records for this screen; built in onCreate, paused
     * in onPause and released in onDestroy.
     */
    DrumKit soundPool;
    AudioManager audioManager;
    /**
     * maxVolume is the music stream's top volume step. It is the slider range in the options popup
     * and also the fallback volume, so a pad with no stored preference plays at that value.
     * currentVolume seeds the stream slider.
     */
    private int maxVolume, currentVolume;
    /**
     * onDestroy checks and dismisses this field; the options button builds and works on its own
     * local popup of the same name.
     */
    PopupWindow optionsPopup;

    /**
     * Starts false, so prefsListener previews no sound until setMuted(false) has been called; pad
     * touches never read this flag.
     */
    private boolean soundEnabled;
    /**
     * Assigned on the background thread in loadPreferencesAsyncWrapper, before the stored volumes
     * are read.
     */
    private PrefsHelper prefsHelper;
    /**
     * Kept as a field so the Cancel, Delete and Load listeners created inside the record dialog
     * can dismiss it.
     */
    PopupWindow loadPopup;
    /**
     * Index into the record list shown in the dialog, set by a tap on a row. It starts at 0 and
     * keeps its last value across openings of the dialog, so it is only meaningful after a row
     * tap, which is also what reveals the Delete and Load buttons.
     */
    int selectedRecord = 0;

    /**
     * The activity is passed to SettingsAdapter in the options popup, and a true argument here
     * turns off the previews played by prefsListener.
     */
    @Override
    public void setMuted(boolean mute) {
        soundEnabled = !mute;
    }

    /**
     * Reads the 18 stored pad volumes off the UI thread, using prefKey indices 1 to 18, with each
     * missing key falling back to maxVolume. This is why onCreate reads maxVolume before calling
     * this method. Until the thread has assigned them, the volume fields hold Java's default of 0,
     * so a pad touched at once plays at that value.
     */
    private void loadPreferencesAsyncWrapper() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches the shared helper with this activity as context before the static getInt
                // reads below.
                prefsHelper = PrefsHelper.getInstance(LatinSetLeft.this);
                // Each stored int widens to the float field; index 1 is the open hi-hat, and the
                // index-to-pad pairing must match the one in prefsListener or a slider would
                // change the wrong pad.
                hiopenVolume = PrefsHelper.getInt(prefKey(1), maxVolume);
                hihatVolume = PrefsHelper.getInt(prefKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(prefKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(prefKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(prefKey(5), maxVolume);
                bassDrumVolume = PrefsHelper.getInt(prefKey(6), maxVolume);
                timbalesVolume = PrefsHelper.getInt(prefKey(7), maxVolume);
                timbales2Volume = PrefsHelper.getInt(prefKey(8), maxVolume);
                cowbellVolume = PrefsHelper.getInt(prefKey(9), maxVolume);
                cowbell3Volume = PrefsHelper.getInt(prefKey(10), maxVolume);
                congaVolume = PrefsHelper.getInt(prefKey(11), maxVolume);
                conga2Volume = PrefsHelper.getInt(prefKey(12), maxVolume);
                tambourineVolume = PrefsHelper.getInt(prefKey(13), maxVolume);
                splashVolume = PrefsHelper.getInt(prefKey(14), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(prefKey(15), maxVolume);
                chokeVolume = PrefsHelper.getInt(prefKey(16), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(prefKey(17), maxVolume);
                bellVolume = PrefsHelper.getInt(prefKey(18), maxVolume);
            }
        });
        t.start();
    }

    /**
     * Builds the preference key for one pad slider from the activity's local class name, a fixed
     * separator and the PrefKeys.NAMES entry at the given index. For index 3 here the key is
     * "LatinSetLeft_SeekBar_" followed by NAMES[3]. An index outside NAMES throws
     * ArrayIndexOutOfBoundsException.
     */
    private String prefKey(int constant) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.NAMES[constant];
    }

    /**
     * Called by the preferences store after a key changes, while registered between opening the
     * options popup and pressing its OK button or onDestroy. It finds which of the 18 pad keys
     * changed, rereads that value from the passed preferences, falling back to maxVolume, and
     * previews the pad at its new volume unless setMuted has muted it. Keys for other screens or
     * settings match no branch and are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Compared key by key because keys are built at run time; for example a change to
            // prefKey(3) lands in the snare branch, which stores the new value in snareVolume and
            // plays snareId at that volume.
            if (key.equals(prefKey(1))) {
                hiopenVolume = sharedPreferences.getInt(prefKey(1), maxVolume);
                if (soundEnabled){
                    // The preview always uses the dry sample, whatever reverbMode holds, so it can
                    // differ from what the pad plays in room or hall mode.
                    soundPool.play(hiopenId, hiopenVolume);
                }
            } else if (key.equals(prefKey(2))) {
                hihatVolume = sharedPreferences.getInt(prefKey(2), maxVolume);
                if (soundEnabled){
                    soundPool.play(hihatId, hihatVolume);
                }
            } else if (key.equals(prefKey(3))) {
                snareVolume = sharedPreferences.getInt(prefKey(3), maxVolume);
                if (soundEnabled){
                    soundPool.play(snareId, snareVolume);
                }
            } else if (key.equals(prefKey(4))) {
                rimshotVolume = sharedPreferences.getInt(prefKey(4), maxVolume);
                if (soundEnabled){
                    // The rimshot preview plays rimshotId even when rimshotMode 2 makes the rim
                    // pads play the snare.
                    soundPool.play(rimshotId, rimshotVolume);
                }
            } else if (key.equals(prefKey(5))) {
                sidestickVolume = sharedPreferences.getInt(prefKey(5), maxVolume);
                if (soundEnabled){
                    soundPool.play(sidestickId, sidestickVolume);
                }
            } else if (key.equals(prefKey(6))) {
                bassDrumVolume = sharedPreferences.getInt(prefKey(6), maxVolume);
                if (soundEnabled){
                    soundPool.play(bassDrumId, bassDrumVolume);
                }
            } else if (key.equals(prefKey(7))) {
                timbalesVolume = sharedPreferences.getInt(prefKey(7), maxVolume);
                if (soundEnabled){
                    soundPool.play(timbalesId, timbalesVolume);
                }
            } else if (key.equals(prefKey(8))) {
                timbales2Volume = sharedPreferences.getInt(prefKey(8), maxVolume);
                if (soundEnabled){
                    soundPool.play(timbales2Id, timbales2Volume);
                }
            } else if (key.equals(prefKey(9))) {
                cowbellVolume = sharedPreferences.getInt(prefKey(9), maxVolume);
                if (soundEnabled){
                    soundPool.play(cowbellId, cowbellVolume);
                }
            } else if (key.equals(prefKey(10))) {
                cowbell3Volume = sharedPreferences.getInt(prefKey(10), maxVolume);
                if (soundEnabled){
                    soundPool.play(cowbell3Id, cowbell3Volume);
                }
            } else if (key.equals(prefKey(11))) {
                congaVolume = sharedPreferences.getInt(prefKey(11), maxVolume);
                if (soundEnabled){
                    soundPool.play(congaId, congaVolume);
                }
            } else if (key.equals(prefKey(12))) {
                conga2Volume = sharedPreferences.getInt(prefKey(12), maxVolume);
                if (soundEnabled){
                    soundPool.play(conga2Id, conga2Volume);
                }
            } else if (key.equals(prefKey(13))) {
                tambourineVolume = sharedPreferences.getInt(prefKey(13), maxVolume);
                if (soundEnabled){
                    soundPool.play(tambourineId, tambourineVolume);
                }
            } else if (key.equals(prefKey(14))) {
                splashVolume = sharedPreferences.getInt(prefKey(14), maxVolume);
                if (soundEnabled){
                    soundPool.play(splashId, splashVolume);
                }
            } else if (key.equals(prefKey(15))) {
                cymbal1Volume = sharedPreferences.getInt(prefKey(15), maxVolume);
                if (soundEnabled){
                    soundPool.play(cymbal1Id, cymbal1Volume);
                }
            } else if (key.equals(prefKey(16))) {
                chokeVolume = sharedPreferences.getInt(prefKey(16), maxVolume);
                if (soundEnabled){
                    soundPool.play(chokeId, chokeVolume);
                }
            } else if (key.equals(prefKey(17))) {
                cymbal2Volume = sharedPreferences.getInt(prefKey(17), maxVolume);
                if (soundEnabled){
                    soundPool.play(cymbal2Id, cymbal2Volume);
                }
            } else if (key.equals(prefKey(18))) {
                bellVolume = sharedPreferences.getInt(prefKey(18), maxVolume);
                if (soundEnabled){
                    soundPool.play(bellId, bellVolume);
                }
            }
        }
    };

    /**
     * Sets up the window and audio values, starts the volume load, wires the navigation and
     * options buttons, loads every sample into DrumKit, requests the banner ad and attaches a
     * touch listener to each pad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this and the
        // full-screen flags must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.drumleft_6);

        // maxVolume must be known before the preference load starts, since it is the fallback
        // value for every pad key.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Returns at once; the volumes arrive on the background thread while the rest of onCreate
        // runs.
        loadPreferencesAsyncWrapper();

        // Leaves for MainActivity: starts it, applies the custom transition, clears the
        // preferences file named below and finishes this screen so Back does not return to it.
        Button btnGoToMainScreen = (Button) findViewById(R.id.button1);
        btnGoToMainScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(myIntent, 0);

                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // Mode 0 is MODE_PRIVATE; clear followed by commit empties the whole file
                // synchronously, before finish runs.
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();

                finish();
            }
        });

        // Same steps as the main-screen button, but switches to LatinSetRight.
        final Button btnGoToDrumSet2 = (Button) findViewById(R.id.button7);
        btnGoToDrumSet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), LatinSetRight.class);
                startActivityForResult(myIntent, 0);

                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();

                finish();
            }
        });


        // Each click builds a new popup from options_menu, wires all its controls, registers
        // prefsListener and shows it beside the button.
        final Button optionsMenu = (Button) findViewById(R.id.button6);
        optionsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.options_menu, null);
                // Built with the three-argument constructor, so the popup is not focusable; the
                // nested listeners capture this local final reference to close it.
                final PopupWindow optionsPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                Button btnReverbNone = (Button) layout.findViewById(R.id.button1);
                btnReverbNone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pads read reverbMode on every touch, so the change applies to the next
                        // hit; only the snare, bass drum and rimshot pads have room or hall
                        // samples to switch to.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast toast = Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT);
                            toast.show();
                            optionsPopup.dismiss();
                        }
                    }
                });

                Button btnReverbRoom = (Button) layout.findViewById(R.id.button2);
                btnReverbRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Room mode: the snare, both bass drum pads and both rim pads switch to
                        // their room ids.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT);
                            toast.show();
                            optionsPopup.dismiss();
                        }
                    }
                });

                Button btnReverbHall = (Button) layout.findViewById(R.id.button3);
                btnReverbHall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hall mode: the same five pads switch to their hall ids.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT);
                            toast.show();
                            optionsPopup.dismiss();
                        }
                    }
                });

                Button btnRimShotOn = (Button) layout.findViewById(R.id.button4);
                btnRimShotOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rim pads return to the rimshot samples at rimshotVolume.
                        rimshotMode = 1;
                        if (rimshotMode == 1) {
                            Toast toast = Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT);
                            toast.show();
                            optionsPopup.dismiss();
                        }
                    }
                });

                Button btnRimShotOff = (Button) layout.findViewById(R.id.button5);
                btnRimShotOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rim pads play the snare samples at snareVolume instead, still following
                        // reverbMode.
                        rimshotMode = 2;
                        if (rimshotMode == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT);
                            toast.show();
                            optionsPopup.dismiss();
                        }
                    }
                });


                // If stopAllSounds throws, the stack trace is printed and dismiss is skipped, so
                // the popup stays open.
                Button stopAllSounds = (Button) layout.findViewById(R.id.button120);
                stopAllSounds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            soundPool.stopAllSounds();
                            optionsPopup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Pauses first, then flushes the DrumKit tracks; any exception leaves the popup
                // open, as with the stop button.
                Button pauseAllTracks = (Button) layout.findViewById(R.id.button121);
                pauseAllTracks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            soundPool.pauseAllTracks();
                            soundPool.flushTracks();
                            optionsPopup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Despite the button's variable name, this opens a dialog listing the records
                // DrumKit returns, from which one can be loaded or deleted.
                Button saveAllTracks = (Button) layout.findViewById(R.id.button122);
                saveAllTracks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The options popup closes first, so only the record dialog is on screen.
                        optionsPopup.dismiss();

                        final Context mContext = getBaseContext();
                        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View layout = inflater.inflate(R.layout.loadinput, null);

                        // The fourth argument makes this popup focusable, so it takes touches and
                        // the Back key while shown.
                        loadPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                        final ArrayList<SavedRecord> list = soundPool.getRecords();
                        // With no records, the dialog is never shown; a toast reports the empty
                        // list, and dismiss is called on the popup that was not shown.
                        if (list.size() == 0) {
                            loadPopup.dismiss();
                            Toast myToast = Toast.makeText(LatinSetLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG);
                            myToast.show();
                        } else {
                            // Rows come from the list read when the dialog opened; it is not
                            // reread while the dialog stays up.
                            RecordListAdapter adapter = new RecordListAdapter(LatinSetLeft.this, list);
                            ListView listView = (ListView) layout.findViewById(R.id.listViewload1);

                            final Button loadRecord = (Button) layout.findViewById(R.id.buttonloaded2);
                            final Button closerRecord = (Button) layout.findViewById(R.id.buttonloaded1);
                            final Button deleteRecord = (Button) layout.findViewById(R.id.buttonloaded3);
                            // Cancelar
                            closerRecord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPopup.dismiss();
                                }
                            });
                            // Borrar
                            deleteRecord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes the record at the tapped row by its id, then closes
                                    // the dialog, so the next opening rereads a list without it.
                                    soundPool.deleteRecord(list.get(selectedRecord).id);
                                    loadPopup.dismiss();
                                }
                            });

                            loadRecord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Any exception from loading is swallowed, and the dialog
                                        // closes whether or not the load worked.
                                        soundPool.loadRecord(list.get(selectedRecord).id);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });

                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the tapped row for Delete and Load and reveals both
                                    // buttons, so neither can be pressed before a row is chosen.
                                    selectedRecord = position;
                                    selectedRecord = position;
                                    deleteRecord.setVisibility(View.VISIBLE);
                                    loadRecord.setVisibility(View.VISIBLE);
                                }
                            });

                            // Shown in the middle of the screen with zero offset.
                            loadPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
                        }
                    }
                });


                // Read again on each opening so the slider starts at the stream's present level,
                // which may have changed through the hardware keys.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar sb = (SeekBar) layout.findViewById(R.id.VolBar0);

                // Slider steps map one for one to stream steps; with a top step of 15, dragging to
                // 7 sets the music stream to 7. setProgress runs before the listener is attached,
                // so it fires no volume change.
                sb.setMax(maxVolume);
                sb.setProgress(currentVolume);
                sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // fromUser is not checked, so any progress change sets the stream; flag 0
                        // shows no system volume panel and plays no sound.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // OK stops the live pad updates by unregistering prefsListener and then closes the
                // popup. An outside touch closes the popup without this step, leaving the listener
                // registered.
                Button btnOK = (Button) layout.findViewById(R.id.dismiss);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.unregisterListener(prefsListener);
                        optionsPopup.dismiss();
                    }
                });

                // The pad volume sliders live in this list; nested scrolling is turned off, and
                // fixed size tells the RecyclerView that item changes do not alter its own size.
                final RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(LatinSetLeft.this));
                // The adapter gets maxVolume as the slider range, and the activity as both context
                // and third argument.
                final SettingsAdapter adapter = new SettingsAdapter(LatinSetLeft.this, maxVolume, LatinSetLeft.this);
                recyclerView.setAdapter(adapter);

                // From here until OK or onDestroy, each slider change written to preferences
                // reaches prefsListener, which updates the pad volume and previews it.
                PrefsHelper.registerListener(prefsListener);

                // A touch outside the popup closes it.
                optionsPopup.setOutsideTouchable(true);

                // On API 24 exactly, the popup is placed from the button's window position. For
                // example, a button at (100, 50) that is 80 by 40 pixels puts the popup's corner
                // at (180, 90). Other versions drop it below the button, shifted 30 pixels left.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    optionsMenu.getLocationInWindow(location);
                    optionsPopup.showAtLocation(LatinSetLeft.this.getWindow().getDecorView(), 0,
                            location[0] + optionsMenu.getWidth(), location[1] + optionsMenu.getHeight());
                } else {
                    optionsPopup.showAsDropDown(optionsMenu, -30, 0);
                }
            }
        });

        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Uses the application context and the simple class name, "LatinSetLeft", for this kit.
        soundPool = new DrumKit(getApplicationContext(), getClass().getSimpleName());
        // Each load returns the id used later by play; the mode-aware pads skip playback when an
        // id is 0, while the simpler pads play without that check.
        snareId = soundPool.load(R.raw.snare_1j);
        bassDrumId = soundPool.load(R.raw.bassdrum_1j);
        cowbellId = soundPool.load(R.raw.cowbell_2);
        timbalesId = soundPool.load(R.raw.timbales_1);
        timbales2Id = soundPool.load(R.raw.timbales_2);
        congaId = soundPool.load(R.raw.conga_1);
        conga2Id = soundPool.load(R.raw.conga_2);
        splashId = soundPool.load(R.raw.splash_1);
        cymbal1Id = soundPool.load(R.raw.cymbal_1j);
        cymbal2Id = soundPool.load(R.raw.cymbal_2j);
        sidestickId = soundPool.load(R.raw.sidestick_1);
        chokeId = soundPool.load(R.raw.choke_1j);
        bellId = soundPool.load(R.raw.bell_1j);
        rimshotId = soundPool.load(R.raw.rimshot_1j);
        cowbell3Id = soundPool.load(R.raw.cowbell_3);
        tambourineId = soundPool.load(R.raw.tambourine_1);
        hiopenId = soundPool.load(R.raw.hiopen_1r);
        hihatId = soundPool.load(R.raw.hihat_1r);


        // Room and hall variants are loaded only for the snare, bass drum and rimshot, the only
        // pads whose handlers switch samples by reverbMode.
        snareRoomId = soundPool.load(R.raw.snare_1j_room);
        bassDrumRoomId = soundPool.load(R.raw.bassdrum_1j_room);
        rimshotRoomId = soundPool.load(R.raw.rimshot_1j_room);

        snareHallId = soundPool.load(R.raw.snare_1j_hall);
        bassDrumHallId = soundPool.load(R.raw.bassdrum_1j_hall);
        rimshotHallId = soundPool.load(R.raw.rimshot_1j_hall);

        // Requests a banner ad with a default request into the layout's ad view.
        AdView mFooterAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mFooterAdView.loadAd(adRequest);

        //Inicio Sounds

        //Snare Code Start
        ImageView Snare = (ImageView) findViewById(R.id.imageView11);
        // Plays the snare on touch-down, picking the dry, room or hall id from reverbMode and
        // always using snareVolume.
        Snare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                // Only ACTION_DOWN plays a sound and returns true. Consuming the down event keeps
                // the gesture's later events coming to this listener, where they return false and
                // play nothing, so one press gives one hit.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The listener is attached only to imageView11, so this inner case is the
                        // one that runs on a down event.
                        switch (v.getId()) {
                            case R.id.imageView11:
                                // The three tests cannot overlap, so at most one sample plays. For
                                // reverbMode 2, only snareRoomId plays, and only if it loaded with
                                // a nonzero id.
                                if (reverbMode == 1 && snareId != 0)
                                    soundPool.play(snareId, snareVolume);
                                if (reverbMode == 2 && snareRoomId != 0)
                                    soundPool.play(snareRoomId, snareVolume);
                                if (reverbMode == 3 && snareHallId != 0)
                                    soundPool.play(snareHallId, snareVolume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        //Bassdrum Code start
        ImageView BassDrum = (ImageView) findViewById(R.id.imageView16);
        // Same pattern as the snare for the first bass drum pad, choosing among the bass drum's
        // dry, room and hall ids.
        BassDrum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView16:
                                if (reverbMode == 1 && bassDrumId != 0)
                                    soundPool.play(bassDrumId, bassDrumVolume);
                                if (reverbMode == 2 && bassDrumRoomId != 0)
                                    soundPool.play(bassDrumRoomId, bassDrumVolume);
                                if (reverbMode == 3 && bassDrumHallId != 0)
                                    soundPool.play(bassDrumHallId, bassDrumVolume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });


        //Timbales Code
        ImageView timbales = (ImageView) findViewById(R.id.imageView3);
        // Timbales have only a dry sample, so reverb modes 1, 2 and 3 all play timbalesId; with
        // any other mode the pad stays silent.
        timbales.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView3:
                                if (reverbMode == 1 && timbalesId != 0)
                                    soundPool.play(timbalesId, timbalesVolume);
                                if (reverbMode == 2 && timbalesId != 0)
                                    soundPool.play(timbalesId, timbalesVolume);
                                if (reverbMode == 3 && timbalesId != 0)
                                    soundPool.play(timbalesId, timbalesVolume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }

                return result;

            }
        });

        //Timbales2 Code
        ImageView timbales2 = (ImageView) findViewById(R.id.imageView4);
        // Second timbale, with the same behaviour: one dry sample for modes 1 to 3.
        timbales2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView4:
                                if (reverbMode == 1 && timbales2Id != 0)
                                    soundPool.play(timbales2Id, timbales2Volume);
                                if (reverbMode == 2 && timbales2Id != 0)
                                    soundPool.play(timbales2Id, timbales2Volume);
                                if (reverbMode == 3 && timbales2Id != 0)
                                    soundPool.play(timbales2Id, timbales2Volume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });


        //Conga 2 Code
        ImageView conga2 = (ImageView) findViewById(R.id.imageView19);
        // Second conga; only the dry conga2Id exists, and it is played for reverb modes 1 to 3.
        conga2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView19:
                                if (reverbMode == 1 && conga2Id != 0)
                                    soundPool.play(conga2Id, conga2Volume);
                                if (reverbMode == 2 && conga2Id != 0)
                                    soundPool.play(conga2Id, conga2Volume);
                                if (reverbMode == 3 && conga2Id != 0)
                                    soundPool.play(conga2Id, conga2Volume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });


        //Hi-hat Code
        ImageView Hihat = (ImageView) findViewById(R.id.imageView20);
        // Closed hi-hat plays on every touch-down, ignoring reverbMode and without checking for a
        // zero id.
        Hihat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(hihatId, hihatVolume);
                    result = true;
                }

                return result;
            }
        });

        //Cymbal Code
        ImageView Cymbal1 = (ImageView) findViewById(R.id.imageView2);
        // First cymbal, with plain touch-down playback and no mode handling.
        Cymbal1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(cymbal1Id, cymbal1Volume);
                    result = true;
                }

                return result;

            }
        });

        //Cymbal2 Code
        ImageView Cymbal2 = (ImageView) findViewById(R.id.imageView6);
        // Second cymbal, handled the same way as the first.
        Cymbal2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(cymbal2Id, cymbal2Volume);
                    result = true;
                }

                return result;
            }
        });


        //Tambourine Code
        ImageView Tambourine = (ImageView) findViewById(R.id.imageView14);
        // Tambourine plays its single sample on touch-down.
        Tambourine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(tambourineId, tambourineVolume);
                    result = true;
                }

                return result;
            }
        });


        //Second Bass Drum Code
        ImageView conga = (ImageView) findViewById(R.id.imageView18);
        // This pad, imageView18, plays the bass drum samples at bassDrumVolume, so it and
        // imageView16 sound the same for any reverbMode.
        conga.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView18:
                                if (reverbMode == 1 && bassDrumId != 0)
                                    soundPool.play(bassDrumId, bassDrumVolume);
                                if (reverbMode == 2 && bassDrumRoomId != 0)
                                    soundPool.play(bassDrumRoomId, bassDrumVolume);
                                if (reverbMode == 3 && bassDrumHallId != 0)
                                    soundPool.play(bassDrumHallId, bassDrumVolume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        //Conga Code Only one conga Style
        ImageView conga3 = (ImageView) findViewById(R.id.imageView13);
        // Main conga on imageView13; its one dry sample plays for reverb modes 1 to 3.
        conga3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView13:
                                if (reverbMode == 1 && congaId != 0)
                                    soundPool.play(congaId, congaVolume);
                                if (reverbMode == 2 && congaId != 0)
                                    soundPool.play(congaId, congaVolume);
                                if (reverbMode == 3 && congaId != 0)
                                    soundPool.play(congaId, congaVolume);
                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        //Cowbell 3 Code
        ImageView Bell = (ImageView) findViewById(R.id.imageView5);
        // imageView5 plays the third cowbell sample at cowbell3Volume, whatever reverbMode holds.
        Bell.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(cowbell3Id, cowbell3Volume);
                    result = true;
                }

                return result;
            }
        });

        //Cowbell Code
        ImageView Cowbell = (ImageView) findViewById(R.id.imageView9);
        // First cowbell; the single dry sample plays for reverb modes 1 to 3 and not for other
        // values.
        Cowbell.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView9:
                                if (reverbMode == 1 && cowbellId != 0)
                                    soundPool.play(cowbellId, cowbellVolume);

                                if (reverbMode == 2 && cowbellId != 0)
                                    soundPool.play(cowbellId, cowbellVolume);

                                if (reverbMode == 3 && cowbellId != 0)
                                    soundPool.play(cowbellId, cowbellVolume);

                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });


        //Splash Code
        ImageView Splash = (ImageView) findViewById(R.id.imageView8);
        // Splash cymbal, with plain touch-down playback.
        Splash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(splashId, splashVolume);
                    result = true;
                }
                return result;
            }
        });


        //Open Hi-Hat Code
        ImageView openhihat = (ImageView) findViewById(R.id.imageView15);
        // Open hi-hat, using hiopenVolume, which is preference index 1.
        openhihat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(hiopenId, hiopenVolume);
                    result = true;
                }

                return result;
            }
        });


        //Choke Code
        ImageView choke = (ImageView) findViewById(R.id.imageView1);
        // Choke cymbal plays on touch-down at chokeVolume.
        choke.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(chokeId, chokeVolume);
                    result = true;
                }
                return result;
            }
        });

        //Bell
        ImageView bell2 = (ImageView) findViewById(R.id.imageView7);
        // imageView7 plays bellId at bellVolume, preference index 18.
        bell2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(bellId, bellVolume);
                    result = true;
                }

                return result;
            }
        });


        //RimShot Code
        ImageView rimshot = (ImageView) findViewById(R.id.imageView10);
        // The first rim pad chooses the sample by two settings. rimshotMode 2 selects the snare
        // family at snareVolume; any other value selects the rimshot family at rimshotVolume.
        // reverbMode then picks dry, room or hall within that family. For rimshotMode 2 with
        // reverbMode 3, only snareHallId plays; for rimshotMode 1 with reverbMode 1, only
        // rimshotId plays.
        rimshot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView10:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1 && snareId != 0)
                                        soundPool.play(snareId, snareVolume);
                                } else {
                                    if (reverbMode == 1 && rimshotId != 0)
                                        soundPool.play(rimshotId, rimshotVolume);
                                }
                                // Each of the three blocks tests a different reverbMode value, so
                                // at most one of them plays per touch.
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2 && snareRoomId != 0)
                                        soundPool.play(snareRoomId, snareVolume);
                                } else {
                                    if (reverbMode == 2 && rimshotRoomId != 0)
                                        soundPool.play(rimshotRoomId, rimshotVolume);
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3 && snareHallId != 0)
                                        soundPool.play(snareHallId, snareVolume);
                                } else {
                                    if (reverbMode == 3 && rimshotHallId != 0)
                                        soundPool.play(rimshotHallId, rimshotVolume);
                                }

                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        //RimShot Code
        ImageView rimshot2 = (ImageView) findViewById(R.id.imageView12);
        // The second rim pad, imageView12, repeats the first rim pad's logic, so both follow
        // rimshotMode and reverbMode the same way.
        rimshot2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (v.getId()) {
                            case R.id.imageView12:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1 && snareId != 0)
                                        soundPool.play(snareId, snareVolume);
                                } else {
                                    if (reverbMode == 1 && rimshotId != 0)
                                        soundPool.play(rimshotId, rimshotVolume);
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2 && snareRoomId != 0)
                                        soundPool.play(snareRoomId, snareVolume);
                                } else {
                                    if (reverbMode == 2 && rimshotRoomId != 0)
                                        soundPool.play(rimshotRoomId, rimshotVolume);
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3 && snareHallId != 0)
                                        soundPool.play(snareHallId, snareVolume);
                                } else {
                                    if (reverbMode == 3 && rimshotHallId != 0)
                                        soundPool.play(rimshotHallId, rimshotVolume);
                                }

                                break;
                            default:
                                break;
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        //SideStick Code
        ImageView sidestick = (ImageView) findViewById(R.id.imageView17);
        // Side stick plays its single sample at sidestickVolume on touch-down.
        sidestick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(sidestickId, sidestickVolume);
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Releases the DrumKit samples, unregisters prefsListener in case the options popup was closed
     * without OK, stops and releases any playing loop, and dismisses the popup held in the field
     * if it is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        soundPool.release();
        PrefsHelper.unregisterListener(prefsListener);

        // The loop is stopped only when LoopPlayer reports it is playing; any exception here is
        // swallowed so teardown continues.
        try {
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
    }

    /**
     * Handles items from the popup_reggae menu. Each loop item stops and releases any playing
     * loop, then starts its own resource, and returns true. The music-player item breaks out of
     * the switch into the shared tail below. Items not listed return false, marking them
     * unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Launches the device's music player in a new task; if no activity can take the
            // intent, the exception is printed and the tail still runs.
            case R.id.mp3_id:
                Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            // Stopping before play means only one loop runs at a time; LoopPlayer.play is then
            // called with this activity and the chosen resource.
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

            // Items 13 to 24 play the "m" loop resources, numbered 1 to 12 again; items 25 to 32
            // below use the "bj" set, and 33 to 40 use the "dub" set.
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

            // Stops any running loop and then starts the nosound resource in its place.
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

            // Returning false lets other handlers see the item; only the music-player case reaches
            // the code after the switch.
            default:
                return false;
        }
        // Opening the music player also silences the running loop
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        LoopPlayer.play(this, R.raw.nosound);
        return true;
    }


    /**
     * Leaving the screen stops and releases any running loop and pauses DrumKit playback; no loop
     * is restarted when the screen returns.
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
        // Runs after the loop teardown, even when that block threw and swallowed an exception.
        soundPool.pause();
    }


    /**
     * Returns false so it consumes no events; every pad uses its own listener instead.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Public with a single View argument, the shape used by layout onClick attributes. It opens
     * the loop menu anchored to the tapped view and sends each choice to onMenuItemClick.
     */
    public void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        // Fills the popup from the popup_reggae menu resource, whose item ids must match the cases
        // in onMenuItemClick for a choice to do anything.
        inflater.inflate(R.menu.popup_reggae, popup.getMenu());
        popup.show();
    }
}
