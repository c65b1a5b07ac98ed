/*
 * Runs one drum-kit screen. Touching a drum or cymbal image plays a sample through a DrumKit
 * sampler at that pad's own volume. Pad volumes are read from preferences on a background thread
 * in onCreate. While the options popup is open, prefsListener keeps them current. The options
 * popup sets reverbMode and rimshotMode, which choose the dry, room or hall sample on some pads
 * and the rimshot or snare sample on the rim pads. It also saves, loads and deletes sampler
 * records and sets the music stream volume. A popup menu from showPopUp sends its choice to
 * onMenuItemClick, which stops any loop in the static LoopPlayer before starting a new raw loop;
 * onPause and onDestroy stop the loop again and pause or release the sampler.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drabetor.simpledrumsdeluxe.a.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.a.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.b.MuteListener;
import com.drabetor.simpledrumsdeluxe.c.SavedRecord;
import com.drabetor.simpledrumsdeluxe.d.PrefKeys;
import com.drabetor.simpledrumsdeluxe.d.PrefsHelper;

import java.util.ArrayList;

public class RockSetOneRight extends Activity implements View.OnTouchListener,
        PopupMenu.OnMenuItemClickListener, MuteListener {

    /**
     * Reverb choice read by the snare, bass, tom and rim pads: 1 plays the dry sample, 2 the room
     * sample, 3 the hall sample. Only the three reverb buttons in the options popup change it.
     * Because each pad tests the three values in separate ifs, a value outside 1 to 3 would match
     * none of them and those pads would play nothing; pads without room or hall samples ignore it.
     */
    int reverbMode = 1;
    /**
     * Rim pad mode: 2 makes imageView10 and imageView12 play the snare sample at snareVolume, and
     * any other value, including the starting 1, makes them play the rimshot sample at
     * rimshotVolume.
     */
    int rimshotMode = 1;
    /**
     * Row position last tapped in the load popup list, used by its Load and Delete buttons to pick
     * an entry from records. It starts at 0 and is not reset when a new load popup opens, so it
     * keeps whatever row was tapped last time.
     */
    int selectedIndex = 0;
    // CUSTOM SAMPLER
    DrumKit drumSampler;
    /**
     * Dismissed and set to null in onDestroy when it is not null.
     */
    PopupWindow mainPopup;
    // SOUND
    AudioManager audioManager;
    /**
     * Kept in a field, not a local, so the Back, Delete and Load handlers created inside the load
     * click can close it. A new PopupWindow replaces it every time Load is pressed.
     */
    PopupWindow loadPopup;
    /**
     * Sample ids returned by drumSampler.load in onCreate, one per pad sound. The reverb-aware
     * pads check an id against 0 before playing it; the other pads play their id unchecked.
     */
    private int snareSound;
    private int bassdrumSound;
    private int tom1Sound;
    private int tom2Sound;
    private int tom3Sound;
    private int tom4Sound;
    private int tom5Sound;
    private int hihatSound;
    private int cymbal1Sound;
    private int cymbal2Sound;
    private int cowbellSound;
    private int splashSound;
    private int hiopenSound;
    private int sidestickSound;
    private int chineseSound;
    private int chokeSound;
    private int bellSound;
    private int rimshotSound;
    /**
     * Reacts to a change in any of the 18 per-pad volume preferences. The matching volume field is
     * re-read with maxVolume as the default, and when soundOn is true that pad's dry sample is
     * played once at the new level. Any other key falls through every branch and is ignored. It is
     * registered through PrefsHelper each time the options popup opens, and unregistered by the
     * popup's dismiss button and in onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,
                                              String key) {
            // The index passed to seekBarKey fixes which pad a key belongs to. The order is 1 open
            // hi-hat, 2 hi-hat, 3 snare, 4 rimshot, 5 side stick, 6 bass, 7 to 11 toms 1 to 5, 12
            // splash, 13 cymbal 1, 14 choke, 15 cymbal 2, 16 bell, 17 cowbell, 18 chinese.
            // onCreate uses the same order, so the two must change together.
            if (key.equals(seekBarKey(1))) {
                hiopenVolume = sharedPrefs.getInt(seekBarKey(1), maxVolume);
                // The preview always uses the dry sample, whatever reverbMode is. It is skipped
                // while soundOn is false, which is its starting value until setMuted(false) is
                // called.
                if (soundOn) drumSampler.play(hiopenSound, hiopenVolume);
            } else if (key.equals(seekBarKey(2))) {
                hihatVolume = sharedPrefs.getInt(seekBarKey(2), maxVolume);
                if (soundOn) drumSampler.play(hihatSound, hihatVolume);
            } else if (key.equals(seekBarKey(3))) {
                // For example, a change to seekBarKey(3) stores the new int in snareVolume as a
                // float and, if previews are on, plays snareSound at that level.
                snareVolume = sharedPrefs.getInt(seekBarKey(3), maxVolume);
                if (soundOn) drumSampler.play(snareSound, snareVolume);
            } else if (key.equals(seekBarKey(4))) {
                rimshotVolume = sharedPrefs.getInt(seekBarKey(4), maxVolume);
                if (soundOn) drumSampler.play(rimshotSound, rimshotVolume);
            } else if (key.equals(seekBarKey(5))) {
                sidestickVolume = sharedPrefs.getInt(seekBarKey(5), maxVolume);
                if (soundOn) drumSampler.play(sidestickSound, sidestickVolume);
            } else if (key.equals(seekBarKey(6))) {
                bassdrumVolume = sharedPrefs.getInt(seekBarKey(6), maxVolume);
                if (soundOn) drumSampler.play(bassdrumSound, bassdrumVolume);
            } else if (key.equals(seekBarKey(7))) {
                tom1Volume = sharedPrefs.getInt(seekBarKey(7), maxVolume);
                if (soundOn) drumSampler.play(tom1Sound, tom1Volume);
            } else if (key.equals(seekBarKey(8))) {
                tom2Volume = sharedPrefs.getInt(seekBarKey(8), maxVolume);
                if (soundOn) drumSampler.play(tom2Sound, tom2Volume);
            } else if (key.equals(seekBarKey(9))) {
                tom3Volume = sharedPrefs.getInt(seekBarKey(9), maxVolume);
                if (soundOn) drumSampler.play(tom3Sound, tom3Volume);
            } else if (key.equals(seekBarKey(10))) {
                tom4Volume = sharedPrefs.getInt(seekBarKey(10), maxVolume);
                if (soundOn) drumSampler.play(tom4Sound, tom4Volume);
            } else if (key.equals(seekBarKey(11))) {
                tom5Volume = sharedPrefs.getInt(seekBarKey(11), maxVolume);
                if (soundOn) drumSampler.play(tom5Sound, tom5Volume);
            } else if (key.equals(seekBarKey(12))) {
                splashVolume = sharedPrefs.getInt(seekBarKey(12), maxVolume);
                if (soundOn) drumSampler.play(splashSound, splashVolume);
            } else if (key.equals(seekBarKey(13))) {
                cymbal1Volume = sharedPrefs.getInt(seekBarKey(13), maxVolume);
                if (soundOn) drumSampler.play(cymbal1Sound, cymbal1Volume);
            } else if (key.equals(seekBarKey(14))) {
                chokeVolume = sharedPrefs.getInt(seekBarKey(14), maxVolume);
                if (soundOn) drumSampler.play(chokeSound, chokeVolume);
            } else if (key.equals(seekBarKey(15))) {
                cymbal2Volume = sharedPrefs.getInt(seekBarKey(15), maxVolume);
                if (soundOn) drumSampler.play(cymbal2Sound, cymbal2Volume);
            } else if (key.equals(seekBarKey(16))) {
                bellVolume = sharedPrefs.getInt(seekBarKey(16), maxVolume);
                if (soundOn) drumSampler.play(bellSound, bellVolume);
            } else if (key.equals(seekBarKey(17))) {
                cowbellVolume = sharedPrefs.getInt(seekBarKey(17), maxVolume);
                if (soundOn) drumSampler.play(cowbellSound, cowbellVolume);
            } else if (key.equals(seekBarKey(18))) {
                chineseVolume = sharedPrefs.getInt(seekBarKey(18), maxVolume);
                if (soundOn) drumSampler.play(chineseSound, chineseVolume);
            }
        }
    };
    /**
     * Room-reverb versions of the snare, bass, five toms and rimshot, played only when reverbMode
     * is 2. No other pad has a room sample.
     */
    private int snareRoomSound;
    private int bassdrumRoomSound;
    private int tom1RoomSound;
    private int tom2RoomSound;
    private int tom3RoomSound;
    private int tom4RoomSound;
    private int tom5RoomSound;
    private int rimshotRoomSound;
    /**
     * Hall-reverb versions of the same eight sounds, played only when reverbMode is 3.
     */
    private int snareHallSound;
    private int bassdrumHallSound;
    private int tom1HallSound;
    private int tom2HallSound;
    private int tom3HallSound;
    private int tom4HallSound;
    private int tom5HallSound;
    private int rimshotHallSound;
    /**
     * Obtained on the background thread in onCreate just before the static PrefsHelper.getInt
     * reads that follow it in the same thread.
     */
    private PrefsHelper prefsHelper;
    // SavedVolumes
    private float snareVolume;
    /**
     * Each volume field holds the int read from preferences, widened to float, and is passed
     * straight to drumSampler.play. The background thread and prefsListener write them, and the
     * touch handlers on the UI thread read them. A pad touched before the thread has stored its
     * value passes 0, the field's default.
     */
    private float bassdrumVolume;
    private float rimshotVolume;
    private float sidestickVolume;
    private float tom1Volume;
    private float tom2Volume;
    private float tom3Volume;
    private float tom4Volume;
    private float tom5Volume;
    private float hiopenVolume;
    private float hihatVolume;
    private float cymbal1Volume;
    private float splashVolume;
    private float cymbal2Volume;
    private float bellVolume;
    private float chokeVolume;
    private float cowbellVolume;
    private float chineseVolume;
    /**
     * True only after setMuted(false). It gates only the preview in prefsListener; pad touches
     * play whatever its value.
     */
    private boolean soundOn;
    /**
     * Music-stream volume index used as the master seek bar's starting position. It is read in
     * onCreate and read again each time the options popup is built.
     */
    private int savedVolume;
    /**
     * Highest music-stream volume index. It is the master seek bar's maximum, the default for
     * every pad volume when no preference is stored, and is handed to SettingsAdapter.
     */
    private int maxVolume;

    /**
     * Builds a per-activity preference key: the activity's local class name, then "_SeekBar_",
     * then entry i of PrefKeys.keys. Each drum-set screen therefore keeps its own pad volumes. For
     * example, with a local class name of RockSetOneRight and i = 6, the key is
     * RockSetOneRight_SeekBar_ followed by keys[6]. Indices 1 to 18 are used here, so keys needs
     * at least 19 entries.
     */
    private String seekBarKey(int i) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.keys[i];
    }

    /**
     * MuteListener callback. It stores the inverse in soundOn, so setMuted(true) stops the
     * volume-change previews and setMuted(false) turns them on.
     */
    @Override
    public final void setMuted(boolean muted) {
        soundOn = !muted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is set. Calling this after
        // setContentView makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_3);
        // Audio Manager
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Read on the UI thread before the thread below starts, so every getInt there gets the
        // real maximum as its default instead of 0.
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Reads the 18 stored pad volumes off the UI thread. Nothing waits for it, so early
        // touches can run before it finishes. It uses the same index order as prefsListener; for
        // example, index 13 fills cymbal1Volume.
        new Thread(new Runnable() {
            public final void run() {
                prefsHelper = PrefsHelper.getInstance(RockSetOneRight.this);
                hiopenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
                hihatVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
                bassdrumVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
                tom1Volume = PrefsHelper.getInt(seekBarKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(seekBarKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(seekBarKey(9), maxVolume);
                tom4Volume = PrefsHelper.getInt(seekBarKey(10), maxVolume);
                tom5Volume = PrefsHelper.getInt(seekBarKey(11), maxVolume);
                splashVolume = PrefsHelper.getInt(seekBarKey(12), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(seekBarKey(13), maxVolume);
                chokeVolume = PrefsHelper.getInt(seekBarKey(14), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(seekBarKey(15), maxVolume);
                bellVolume = PrefsHelper.getInt(seekBarKey(16), maxVolume);
                cowbellVolume = PrefsHelper.getInt(seekBarKey(17), maxVolume);
                chineseVolume = PrefsHelper.getInt(seekBarKey(18), maxVolume);
            }
        }).start();
        // Returns to MainActivity. It starts that screen with the shared transition, clears every
        // entry of the "mySharedPrefsFilename" preference file and finishes this activity. Mode 0
        // is the same as Context.MODE_PRIVATE, which the other button passes by name.
        Button bt = (Button) findViewById(R.id.button1);
        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent activity = new Intent(v.getContext(),
                        MainActivity.class);
                startActivityForResult(activity, 0);
                overridePendingTransition(R.animator.animation1,
                        R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                // commit writes synchronously, so the file is already empty when finish runs.
                // apply would return before the write completed.
                editor.commit();
                finish();
            }
        });
        // Switches to RockSetOneLeft with the same steps as the button above: start it, animate,
        // clear "mySharedPrefsFilename", then finish this activity so only the new screen stays on
        // the stack.
        Button bt7 = (Button) findViewById(R.id.button7);
        bt7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent activity = new Intent(v.getContext(),
                        RockSetOneLeft.class);
                startActivityForResult(activity, 0);
                overridePendingTransition(R.animator.animation1,
                        R.animator.animation2);
                SharedPreferences prefs = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                finish();
            }
        });
        // Builds a new options popup on every click. It wires the reverb and rimshot choices,
        // reset, save and load, the master volume bar, the dismiss button and the per-pad volume
        // list, registers prefsListener, then places the popup next to this button. Nothing from
        // an earlier popup is reused, apart from the activity fields the handlers write.
        final Button menu_bt = (Button) findViewById(R.id.button6);
        menu_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(
                        LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.options_menu, null);
                // The three-argument PopupWindow constructor makes a popup that is not focusable.
                // Outside touches only close it because setOutsideTouchable(true) is called
                // further down.
                final PopupWindow popup = new PopupWindow(layout,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                Button reverb_bt1 = (Button) layout.findViewById(R.id.button1);
                reverb_bt1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The value is assigned just before it is tested, so the test always
                        // passes. The toast names the chosen mode and the popup closes. The two
                        // buttons below follow the same pattern with 2 for room and 3 for hall.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb",
                                    Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });
                Button reverb_bt2 = (Button) layout.findViewById(R.id.button2);
                reverb_bt2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "Room Reverb", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });
                Button reverb_bt3 = (Button) layout.findViewById(R.id.button3);
                reverb_bt3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(),
                                    "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });
                Button rimshotMode_bt1 = (Button) layout
                        .findViewById(R.id.button4);
                rimshotMode_bt1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Mode 1 makes the rim pads play the rimshot sample at rimshotVolume; the
                        // Off button below sets 2, which makes them play the snare sample instead.
                        rimshotMode = 1;
                        if (rimshotMode == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot On", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });
                Button rimshotMode_bt2 = (Button) layout
                        .findViewById(R.id.button5);
                rimshotMode_bt2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rimshotMode = 2;
                        if (rimshotMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot Off", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });
                Button reset_bt = (Button) layout.findViewById(R.id.button120);
                reset_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks the sampler to reset. If reset throws, the stack trace is printed
                        // and dismiss is skipped, so the popup stays open.
                        try {
                            drumSampler.reset();
                            popup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Button save_bt = (Button) layout.findViewById(R.id.button121);
                save_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Save runs before refresh. An exception from either is printed and skips
                        // the rest, including closing the popup.
                        try {
                            drumSampler.save();
                            drumSampler.refresh();
                            popup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Button load_bt = (Button) layout.findViewById(R.id.button122);
                load_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The options popup closes first, then a separate focusable popup, with
                        // true as its fourth argument, is built from the loadinput layout to list
                        // saved records.
                        popup.dismiss();
                        LayoutInflater layoutinflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        final View loadLayout = layoutinflater.inflate(R.layout.loadinput, null);
                        loadPopup = new PopupWindow(loadLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                true
                        );
                        // When the sampler has no records, no list is shown. The popup, which was
                        // never shown, is dismissed and a long toast explains why.
                        final ArrayList<SavedRecord> records = drumSampler.getRecords();
                        if (records.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(RockSetOneRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        } else {
                            // The adapter is built from the same records list the buttons index
                            // into, so a tapped row position i maps directly to records.get(i).
                            RecordListAdapter adapter = new RecordListAdapter(RockSetOneRight.this, records);
                            ListView listView = (ListView) loadLayout.findViewById(R.id.listViewload1);
                            final Button loadbutton = (Button) loadLayout.findViewById(R.id.buttonloaded2);
                            Button backbutton = (Button) loadLayout.findViewById(R.id.buttonloaded1);
                            final Button delete = (Button) loadLayout.findViewById(R.id.buttonloaded3);
                            backbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadPopup.dismiss();
                                }
                            });
                            // Deletes the selected record by its name and closes the popup. The
                            // records list held here is not changed; the next Load press fetches a
                            // fresh list from the sampler.
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    drumSampler.deleteRecord(records.get(selectedIndex).name);
                                    loadPopup.dismiss();
                                }
                            });
                            loadbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Any exception from loadRecord is swallowed without logging,
                                    // and the popup closes either way.
                                    try {
                                        drumSampler.loadRecord(records.get(selectedIndex).name);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Stores the tapped position for the Load and Delete handlers
                                    // and makes both buttons visible.
                                    selectedIndex = i;
                                    selectedIndex = i;
                                    delete.setVisibility(View.VISIBLE);
                                    loadbutton.setVisibility(View.VISIBLE);
                                }
                            });
                            // Shown centred on screen with no offset.
                            loadPopup.showAtLocation(loadLayout, Gravity.CENTER, 0, 0);
                        }
                    }
                });
                // The volume is read again on every open, so the master bar shows the current
                // stream volume even if it changed through hardware keys since onCreate.
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                maxVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                savedVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                // The progress is set before the listener is attached, so setting the starting
                // position does not call setStreamVolume. After that, every move writes its
                // progress straight in as the music-stream index. Flags 0 asks for no system
                // volume UI.
                SeekBar seekBar0 = (SeekBar) layout.findViewById(R.id.VolBar0);
                seekBar0.setMax(maxVolume);
                seekBar0.setProgress(savedVolume);
                OnSeekBarChangeListener seekBarChangeListenerMaster = new OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC, progress, 0);
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
                seekBar0.setOnSeekBarChangeListener(seekBarChangeListenerMaster);
                // Unregisters prefsListener before closing. Closing by an outside touch skips
                // this, so the listener stays registered until the dismiss button is used, the
                // popup is opened and registered again, or onDestroy runs.
                Button dismiss = (Button) layout.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PrefsHelper.unregisterListener(prefsListener);
                        popup.dismiss();
                    }
                });
                // Holds the per-pad volume controls built by SettingsAdapter. It gets this
                // activity twice, as context and as its last argument, plus maxVolume as the
                // scale. Nested scrolling is turned off for this list inside the popup.
                RecyclerView rv = (RecyclerView) layout.findViewById(R.id.recyclerView);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(new LinearLayoutManager(RockSetOneRight.this));
                SettingsAdapter adapter = new SettingsAdapter(RockSetOneRight.this, maxVolume, RockSetOneRight.this);
                rv.setAdapter(adapter);
                // Registered only after the list is ready, so volume changes made in the list
                // reach prefsListener, which updates the fields and previews the sound.
                PrefsHelper.registerListener(prefsListener);
                popup.setOutsideTouchable(true);
                // On API level 24 exactly, the popup is placed by absolute window coordinates at
                // the button's bottom-right corner. For example, a button at window position (100,
                // 40) sized 80 by 50 puts the popup at (180, 90). Other levels anchor it as a
                // drop-down under the button, moved 30 pixels left.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] loc_int = new int[2];
                    menu_bt.getLocationInWindow(loc_int);
                    Rect location = new Rect();
                    location.left = loc_int[0] + menu_bt.getWidth();
                    location.top = loc_int[1] + menu_bt.getHeight();
                    popup.showAtLocation(getWindow().getDecorView(),
                            Gravity.NO_GRAVITY, location.left, location.top);
                } else {
                    popup.showAsDropDown(menu_bt, -30, 0);
                }
            }
        });
        // Volume Button control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The sampler gets the application context and this class's simple name,
        // "RockSetOneRight". The load, save, delete and reset handlers in the options popup all go
        // through this one instance.
        drumSampler = new DrumKit(getApplicationContext(),
                this.getClass().getSimpleName());
        // Each load returns the id stored for its pad. The reverb-aware pads treat 0 as not loaded
        // and skip playing it.
        snareSound = drumSampler.load(R.raw.snare_1m);
        bassdrumSound = drumSampler.load(R.raw.bassdrum_1);
        tom1Sound = drumSampler.load(R.raw.tom_1m);
        tom2Sound = drumSampler.load(R.raw.tom_2m);
        tom3Sound = drumSampler.load(R.raw.tom_3m);
        tom4Sound = drumSampler.load(R.raw.tom_4m);
        tom5Sound = drumSampler.load(R.raw.tom_5m);
        splashSound = drumSampler.load(R.raw.splash_1);
        cymbal1Sound = drumSampler.load(R.raw.cymbal_1j);
        cymbal2Sound = drumSampler.load(R.raw.cymbal_2j);
        cowbellSound = drumSampler.load(R.raw.cowbell_1);
        sidestickSound = drumSampler.load(R.raw.sidestick_1);
        chineseSound = drumSampler
                .load(R.raw.chinese_1);
        chokeSound = drumSampler.load(R.raw.choke_1j);
        bellSound = drumSampler.load(R.raw.bell_1j);
        rimshotSound = drumSampler.load(R.raw.rimshot_1);
        hiopenSound = drumSampler.load(R.raw.hiopen_1r);
        hihatSound = drumSampler.load(R.raw.hihat_1r);
        // Load Room Sounds
        snareRoomSound = drumSampler.load(R.raw.snare_1_room);
        bassdrumRoomSound = drumSampler.load(R.raw.bassdrum_1r_room);
        tom1RoomSound = drumSampler.load(R.raw.tom_1_room);
        tom2RoomSound = drumSampler.load(R.raw.tom_2_room);
        tom3RoomSound = drumSampler.load(R.raw.tom_3_room);
        tom4RoomSound = drumSampler.load(R.raw.tom_4_room);
        tom5RoomSound = drumSampler.load(R.raw.tom_5_room);
        rimshotRoomSound = drumSampler.load(R.raw.rimshot_1_room);
        // Load Hall Sounds
        snareHallSound = drumSampler.load(R.raw.snare_1_hall);
        bassdrumHallSound = drumSampler.load(R.raw.bassdrum_1r_hall);
        tom1HallSound = drumSampler.load(R.raw.tom_1_hall);
        tom2HallSound = drumSampler.load(R.raw.tom_2_hall);
        tom3HallSound = drumSampler.load(R.raw.tom_3_hall);
        tom4HallSound = drumSampler.load(R.raw.tom_4_hall);
        tom5HallSound = drumSampler.load(R.raw.tom_5_hall);
        rimshotHallSound = drumSampler.load(R.raw.rimshot_1_hall);
        // google
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default ad request is built and loaded into the banner view from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Snare pad. Every pad listener below acts only on ACTION_DOWN, so a sound starts at the
        // moment of touch and not on release. getAction keeps pointer-index bits on pointer-down
        // events, so only the first finger to land on a given image reaches this case. Returning
        // true on the down event keeps the rest of that gesture with this view; every other event
        // returns false.
        ImageView leftside = (ImageView) findViewById(R.id.imageView11);
        leftside.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView11:
                                // The three reverb tests are separate ifs, but reverbMode holds
                                // one value, so at most one sample plays. For example, with
                                // reverbMode 2 only snareRoomSound plays, at snareVolume.
                                if (reverbMode == 1) {
                                    if (snareSound != 0) {
                                        drumSampler.play(snareSound,
                                                snareVolume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (snareRoomSound != 0) {
                                        drumSampler.play(snareRoomSound,
                                                snareVolume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (snareHallSound != 0) {
                                        drumSampler.play(snareHallSound,
                                                snareVolume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Bass-drum pad. imageView18 further down plays the same sound with the same reverb
        // selection.
        ImageView leftside2 = (ImageView) findViewById(R.id.imageView16);
        leftside2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView16:
                                if (reverbMode == 1) {
                                    if (bassdrumSound != 0) {
                                        drumSampler.play(bassdrumSound,
                                                bassdrumVolume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (bassdrumRoomSound != 0) {
                                        drumSampler.play(bassdrumRoomSound,
                                                bassdrumVolume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (bassdrumHallSound != 0) {
                                        drumSampler.play(bassdrumHallSound,
                                                bassdrumVolume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Tom 2 pad, using tom2Volume with its dry, room or hall sample chosen by reverbMode.
        ImageView stand2 = (ImageView) findViewById(R.id.imageView3);
        stand2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView3:
                                if (reverbMode == 1) {
                                    if (tom2Sound != 0) {
                                        drumSampler.play(tom2Sound, tom2Volume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (tom2RoomSound != 0) {
                                        drumSampler.play(tom2RoomSound,
                                                tom2Volume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (tom2HallSound != 0) {
                                        drumSampler.play(tom2HallSound,
                                                tom2Volume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Tom 3 pad, using the same reverb selection as the other toms.
        ImageView stand3 = (ImageView) findViewById(R.id.imageView5);
        stand3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView5:
                                if (reverbMode == 1) {
                                    if (tom3Sound != 0) {
                                        drumSampler.play(tom3Sound, tom3Volume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (tom3RoomSound != 0) {
                                        drumSampler.play(tom3RoomSound,
                                                tom3Volume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (tom3HallSound != 0) {
                                        drumSampler.play(tom3HallSound,
                                                tom3Volume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Tom 5 pad, using the same reverb selection as the other toms.
        ImageView rightside0 = (ImageView) findViewById(R.id.imageView19);
        rightside0.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView19:
                                if (reverbMode == 1) {
                                    if (tom5Sound != 0) {
                                        drumSampler.play(tom5Sound, tom5Volume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (tom5RoomSound != 0) {
                                        drumSampler.play(tom5RoomSound,
                                                tom5Volume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (tom5HallSound != 0) {
                                        drumSampler.play(tom5HallSound,
                                                tom5Volume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Hi-hat pad. It has no reverb variants and plays hihatSound without the 0-id check the
        // reverb-aware pads make.
        ImageView rightside = (ImageView) findViewById(R.id.imageView20);
        rightside.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(hihatSound, hihatVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // First cymbal pad. It plays its dry sample regardless of reverbMode.
        ImageView rightside1 = (ImageView) findViewById(R.id.imageView2);
        rightside1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(cymbal1Sound, cymbal1Volume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Second cymbal pad. It plays its dry sample regardless of reverbMode.
        ImageView rightside2 = (ImageView) findViewById(R.id.imageView6);
        rightside2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(cymbal2Sound, cymbal2Volume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Cowbell pad. It plays its dry sample regardless of reverbMode.
        ImageView rightside3 = (ImageView) findViewById(R.id.imageView14);
        rightside3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(cowbellSound, cowbellVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Second bass-drum pad. Its reverb selection is the same as imageView16's.
        ImageView rightside4 = (ImageView) findViewById(R.id.imageView18);
        rightside4.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView18:
                                if (reverbMode == 1) {
                                    if (bassdrumSound != 0) {
                                        drumSampler.play(bassdrumSound,
                                                bassdrumVolume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (bassdrumRoomSound != 0) {
                                        drumSampler.play(bassdrumRoomSound,
                                                bassdrumVolume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (bassdrumHallSound != 0) {
                                        drumSampler.play(bassdrumHallSound,
                                                bassdrumVolume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Tom 4 pad, using the same reverb selection as the other toms.
        ImageView stand4 = (ImageView) findViewById(R.id.imageView13);
        stand4.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView13:
                                if (reverbMode == 1) {
                                    if (tom4Sound != 0) {
                                        drumSampler.play(tom4Sound, tom4Volume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (tom4RoomSound != 0) {
                                        drumSampler.play(tom4RoomSound,
                                                tom4Volume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (tom4HallSound != 0) {
                                        drumSampler.play(tom4HallSound,
                                                tom4Volume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Splash pad. It plays its dry sample regardless of reverbMode.
        ImageView rightside6 = (ImageView) findViewById(R.id.imageView4);
        rightside6.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(splashSound, splashVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Tom 1 pad, using the same reverb selection as the other toms.
        ImageView stand5 = (ImageView) findViewById(R.id.imageView9);
        stand5.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView9:
                                if (reverbMode == 1) {
                                    if (tom1Sound != 0) {
                                        drumSampler.play(tom1Sound, tom1Volume);
                                    }
                                }
                                if (reverbMode == 2) {
                                    if (tom1RoomSound != 0) {
                                        drumSampler.play(tom1RoomSound,
                                                tom1Volume);
                                    }
                                }
                                if (reverbMode == 3) {
                                    if (tom1HallSound != 0) {
                                        drumSampler.play(tom1HallSound,
                                                tom1Volume);
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Plays chineseSound at chineseVolume. It has no reverb variant.
        ImageView crash = (ImageView) findViewById(R.id.imageView8);
        crash.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(chineseSound, chineseVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Open hi-hat pad. It plays its dry sample regardless of reverbMode.
        ImageView stand6 = (ImageView) findViewById(R.id.imageView15);
        stand6.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(hiopenSound, hiopenVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Plays chokeSound at chokeVolume, regardless of reverbMode.
        ImageView crash1 = (ImageView) findViewById(R.id.imageView1);
        crash1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(chokeSound, chokeVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Plays bellSound at bellVolume, regardless of reverbMode.
        ImageView crash2 = (ImageView) findViewById(R.id.imageView7);
        crash2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(bellSound, bellVolume);
                        break;
                }
                return ownsTouch;
            }
        });
        // Rim pad. Three if/else pairs each test rimshotMode, then a single reverb value, so
        // exactly one of the six branches can play. For example, with rimshotMode 1 and reverbMode
        // 3, the first two else branches fail their reverb test and the third plays
        // rimshotHallSound at rimshotVolume. With rimshotMode 2 and reverbMode 1, snareSound plays
        // at snareVolume.
        ImageView rightside5 = (ImageView) findViewById(R.id.imageView10);
        rightside5.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView10:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1) {
                                        if (snareSound != 0) {
                                            drumSampler.play(snareSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 1) {
                                        if (rimshotSound != 0) {
                                            drumSampler.play(rimshotSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2) {
                                        if (snareRoomSound != 0) {
                                            drumSampler.play(snareRoomSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 2) {
                                        if (rimshotRoomSound != 0) {
                                            drumSampler.play(rimshotRoomSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3) {
                                        if (snareHallSound != 0) {
                                            drumSampler.play(snareHallSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 3) {
                                        if (rimshotHallSound != 0) {
                                            drumSampler.play(rimshotHallSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Second rim pad, with the same rimshotMode and reverbMode selection as imageView10.
        ImageView rightside7 = (ImageView) findViewById(R.id.imageView12);
        rightside7.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        switch (v.getId()) {
                            case R.id.imageView12:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1) {
                                        if (snareSound != 0) {
                                            drumSampler.play(snareSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 1) {
                                        if (rimshotSound != 0) {
                                            drumSampler.play(rimshotSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2) {
                                        if (snareRoomSound != 0) {
                                            drumSampler.play(snareRoomSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 2) {
                                        if (rimshotRoomSound != 0) {
                                            drumSampler.play(rimshotRoomSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3) {
                                        if (snareHallSound != 0) {
                                            drumSampler.play(snareHallSound,
                                                    snareVolume);
                                        }
                                    }
                                } else {
                                    if (reverbMode == 3) {
                                        if (rimshotHallSound != 0) {
                                            drumSampler.play(rimshotHallSound,
                                                    rimshotVolume);
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                }
                return ownsTouch;
            }
        });
        // Side-stick pad. It plays its dry sample at sidestickVolume, regardless of reverbMode or
        // rimshotMode.
        ImageView rightside8 = (ImageView) findViewById(R.id.imageView17);
        rightside8.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean ownsTouch = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ownsTouch = true;
                        drumSampler.play(sidestickSound, sidestickVolume);
                        break;
                }
                return ownsTouch;
            }
        });
    }

    /**
     * Frees what this screen holds. It releases the sampler, unregisters the volume listener,
     * stops and releases a loop that is still playing and dismisses mainPopup when it is set.
     */
    public void onDestroy() {
        super.onDestroy();
        drumSampler.release();
        PrefsHelper.unregisterListener(prefsListener);
        try {
            // LoopPlayer is called statically, so this stops whatever loop is current. Exceptions,
            // for example when no player exists, are swallowed so teardown continues.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        if (mainPopup != null) {
            mainPopup.dismiss();
            mainPopup = null;
        }
    }

    /**
     * Handles choices from the popup menu built in showPopUp. Each case first stops and releases
     * any playing loop, then starts one raw resource with LoopPlayer.play. Handled ids return
     * true. Unknown ids return false and are left to the menu framework.
     */
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // START Mp3
            case R.id.mp3_id: {
                // Opens an external music player in a new task. If no app answers this action, the
                // exception is printed and the loop steps below still run.
                Intent go = new Intent("android.intent.action.MUSIC_PLAYER");
                go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(go);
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
                // After any playing loop is stopped, the raw nosound resource is started, the same
                // step the stop item takes.
                LoopPlayer.play(this, R.raw.nosound);
                break;
            }
            // Items loop1 to loop12 map in order to raw loop_1r to loop_12r; for example, loop7_id
            // plays loop_7r.
            case R.id.loop1_id: {
                try {
                    // Only a loop that reports it is playing is stopped and released. Exceptions
                    // from these calls are ignored so the new loop still starts.
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_1r);
                break;
            }
            case R.id.loop2_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2r);
                break;
            }
            case R.id.loop3_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3r);
                break;
            }
            case R.id.loop4_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4r);
                break;
            }
            case R.id.loop5_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5r);
                break;
            }
            case R.id.loop6_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6r);
                break;
            }
            case R.id.loop7_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7r);
                break;
            }
            case R.id.loop8_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8r);
                break;
            }
            case R.id.loop9_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_9r);
                break;
            }
            case R.id.loop10_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_10r);
                break;
            }
            case R.id.loop11_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_11r);
                break;
            }
            case R.id.loop12_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_12r);
                break;
            }
            // The stop item stops any playing loop, then starts the nosound resource, the same as
            // the mp3 item after its launch.
            case R.id.stopplay_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.nosound);
                break;
            }
            // Items loop13 to loop24 map to loop_1m to loop_12m, so item n plays loop_(n−12)m; for
            // example, loop15_id plays loop_3m.
            case R.id.loop13_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_1m);
                break;
            }
            case R.id.loop14_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2m);
                break;
            }
            case R.id.loop15_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3m);
                break;
            }
            case R.id.loop16_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4m);
                break;
            }
            case R.id.loop17_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5m);
                break;
            }
            case R.id.loop18_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6m);
                break;
            }
            case R.id.loop19_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7m);
                break;
            }
            case R.id.loop20_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8m);
                break;
            }
            case R.id.loop21_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_9m);
                break;
            }
            case R.id.loop22_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_10m);
                break;
            }
            case R.id.loop23_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_11m);
                break;
            }
            case R.id.loop24_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_12m);
                break;
            }
            // Items loop25 to loop32 map to loop_1bj to loop_8bj, so item n plays loop_(n−24)bj;
            // for example, loop27_id plays loop_3bj.
            case R.id.loop25_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_1bj);
                break;
            }
            case R.id.loop26_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2bj);
                break;
            }
            case R.id.loop27_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3bj);
                break;
            }
            case R.id.loop28_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4bj);
                break;
            }
            case R.id.loop29_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5bj);
                break;
            }
            case R.id.loop30_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6bj);
                break;
            }
            case R.id.loop31_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7bj);
                break;
            }
            case R.id.loop32_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8bj);
                break;
            }
            // Items loop33 to loop40 map to loop_1dub to loop_8dub, so item n plays
            // loop_(n−32)dub; for example, loop40_id plays loop_8dub.
            case R.id.loop33_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_1dub);
                break;
            }
            case R.id.loop34_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2dub);
                break;
            }
            case R.id.loop35_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3dub);
                break;
            }
            case R.id.loop36_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4dub);
                break;
            }
            case R.id.loop37_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5dub);
                break;
            }
            case R.id.loop38_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6dub);
                break;
            }
            case R.id.loop39_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7dub);
                break;
            }
            case R.id.loop40_id: {
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8dub);
                break;
            }
            // Returning false tells the menu this item was not handled here.
            default: {
                return false;
            }
        }
        return true;
    }

    /**
     * When the screen goes to the background, any playing loop is stopped and released, with its
     * exceptions ignored, and the sampler is paused.
     */
    public void onPause() {
        super.onPause();
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        drumSampler.pause();
    }

    /**
     * Returns false for every event, so it consumes nothing. The pad images use their own
     * listeners set in onCreate.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Builds a new popup menu anchored to the given view from R.menu.popup_rock on each call. Item
     * clicks go to onMenuItemClick because this activity is set as the menu's listener.
     */
    public void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.getMenuInflater().inflate(R.menu.popup_rock, popup.getMenu());
        popup.show();
    }
}
