/*
 * Turns the screen into a playable drum kit: onCreate loads every sample into one DrumKit and
 * gives each pad image a touch listener that plays a sample on ACTION_DOWN. Pads for the snare,
 * bass drum, toms and rimshot choose a dry, room or hall sample from reverbMode, and the rim pads
 * also follow rimshotMode. Per-pad volumes start from preferences read on a background thread and
 * are refreshed by settingsListener while the options popup is open. The options popup sets both
 * modes, the music stream volume and per-pad volumes, and saves, loads, deletes or resets records
 * through the kit. A PopupMenu starts backing loops through LoopPlayer, and onPause and onDestroy
 * stop the loop and pause or release the kit.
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
import android.view.View.OnTouchListener;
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
import com.drabetor.simpledrumsdeluxe.a.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.a.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.b.MuteListener;
import com.drabetor.simpledrumsdeluxe.c.SavedRecord;
import com.drabetor.simpledrumsdeluxe.d.PrefKeys;
import com.drabetor.simpledrumsdeluxe.d.PrefsHelper;

import java.util.ArrayList;

public class RockSetOneLeft extends Activity implements OnTouchListener, PopupMenu.OnMenuItemClickListener,
        MuteListener {
    /**
     * Each sample id field holds the value soundPool.load returned in onCreate. The reverb-aware
     * pad listeners skip playback when their id is 0, while the dry-only pads pass their id to
     * play without that check.
     */
    private int snareSoundId;
    private int bassDrumSoundId;
    private int tom1SoundId;
    private int tom2SoundId;
    private int tom3SoundId;
    private int tom4SoundId;
    private int tom5SoundId;
    private int splashSoundId;
    private int cymbal1SoundId;
    private int cymbal2SoundId;
    private int cowbellSoundId;
    private int sidestickSoundId;
    private int chineseSoundId;
    private int chokeSoundId;
    private int bellSoundId;
    private int rimshotSoundId;
    private int hiHatOpenSoundId;
    private int hiHatSoundId;
    /**
     * Built in onCreate after the button listeners are attached and used by every pad, by the
     * popup's record buttons and by settingsListener. It is released in onDestroy, so nothing may
     * play through it after that.
     */
    DrumKit soundPool;
    /**
     * Room variants exist only for the snare, bass drum, five toms and rimshot. They play only
     * when reverbMode is 2. The cymbals, hi-hats, cowbell, bell, choke, splash, chinese and
     * sidestick pads always use their dry sample.
     */
    private int snareRoomSoundId, bassDrumRoomSoundId, tom1RoomSoundId, tom2RoomSoundId, tom3RoomSoundId,
            tom4RoomSoundId, tom5RoomSoundId, rimshotRoomSoundId;
    /**
     * Hall variants cover the same eight pieces as the room set and play only when reverbMode is
     * 3.
     */
    private int snareHallSoundId, bassDrumHallSoundId, tom1HallSoundId, tom2HallSoundId, tom3HallSoundId,
            tom4HallSoundId, tom5HallSoundId, rimshotHallSoundId;
    /**
     * 1 selects dry samples, 2 room and 3 hall. Only the three reverb buttons in the options popup
     * write it, and only those values. The reverb-aware pad listeners test it with separate ifs,
     * so any value outside 1 to 3 would make those pads play nothing.
     */
    int reverbMode = 1;
    /**
     * 2 makes the rim pads play the snare sample at the snare volume. Any other value, including
     * the default 1, makes them play the rimshot sample at the rimshot volume.
     */
    int rimshotMode = 1;
    /**
     * Position of the last tapped row in the load list. The Delete and Load buttons use it to
     * index the records list that was captured when that list was built.
     */
    int selectedRecordIndex = 0;
    /**
     * Written only by setMuted, so it is false until that callback reports the sound as unmuted.
     * While it is false, settingsListener still updates volumes but plays no preview.
     */
    private boolean soundEnabled;
    PopupWindow menuPopup;
    /**
     * Receives PrefsHelper.getInstance(this) on the loader thread before that thread makes its
     * static PrefsHelper.getInt reads. The shown code never reads it back.
     */
    private PrefsHelper settingsStore;
    /**
     * Kept as a field so the nested Back, Delete and Load listeners can dismiss it. Each press of
     * the Load button replaces it with a new window.
     */
    PopupWindow loadPopup;
    AudioManager audioManager;
    /**
     * Largest music stream volume. It is the default for every per-pad volume and the maximum of
     * the popup's volume seek bar. It is re-read each time the options popup opens.
     */
    private int maxVolume;
    /**
     * Music stream volume at the time of the last read, used only as the seek bar's starting
     * position.
     */
    private int previousVolume;

    /**
     * Per-pad volumes passed to soundPool.play. Preferences store them as ints and they widen to
     * float here. For example, with no stored value and a stream maximum of 15, snareVolume
     * becomes 15.0. These fields keep their default of 0 until the loader thread in onCreate
     * assigns them.
     */
    private float hiHatOpenVolume, hiHatVolume, snareVolume, rimshotVolume, sidestickVolume, bassDrumVolume,
            tom1Volume, tom2Volume, tom3Volume, tom4Volume, tom5Volume, splashVolume, cymbal1Volume, chokeVolume,
            cymbal2Volume, bellVolume, cowbellVolume, chineseVolume;

    /**
     * Matches a changed key against seekBarKey(1) through seekBarKey(18), copies the new int into
     * the matching volume field and, when sound is enabled, plays that piece at the new level as a
     * preview. The preview always uses the dry sample, whatever reverbMode is. Keys that match
     * none of the eighteen are ignored. The listener is registered when the options popup opens
     * and removed by the popup's dismiss button and by onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener settingsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public final void onSharedPreferenceChanged(SharedPreferences sp,
                                                    String key) {
            // The index order must match the loader thread in onCreate. It runs 1 open hi-hat, 2
            // hi-hat, 3 snare, 4 rimshot, 5 sidestick, 6 bass drum, 7 to 11 toms one to five, 12
            // splash, 13 cymbal one, 14 choke, 15 cymbal two, 16 bell, 17 cowbell and 18 chinese.
            if (key.equals(seekBarKey(1))) {
                // Reads back from the SharedPreferences passed in rather than a cached copy. A key
                // that has just been removed falls back to maxVolume.
                hiHatOpenVolume = sp.getInt(seekBarKey(1), maxVolume);
                if (soundEnabled) soundPool.play(hiHatOpenSoundId, hiHatOpenVolume);
            } else if (key.equals(seekBarKey(2))) {
                hiHatVolume = sp.getInt(seekBarKey(2), maxVolume);
                if (soundEnabled) soundPool.play(hiHatSoundId, hiHatVolume);
            } else if (key.equals(seekBarKey(3))) {
                snareVolume = sp.getInt(seekBarKey(3), maxVolume);
                if (soundEnabled) soundPool.play(snareSoundId, snareVolume);
            } else if (key.equals(seekBarKey(4))) {
                rimshotVolume = sp.getInt(seekBarKey(4), maxVolume);
                if (soundEnabled) soundPool.play(rimshotSoundId, rimshotVolume);
            } else if (key.equals(seekBarKey(5))) {
                sidestickVolume = sp.getInt(seekBarKey(5), maxVolume);
                if (soundEnabled) soundPool.play(sidestickSoundId, sidestickVolume);
            } else if (key.equals(seekBarKey(6))) {
                bassDrumVolume = sp.getInt(seekBarKey(6), maxVolume);
                if (soundEnabled) soundPool.play(bassDrumSoundId, bassDrumVolume);
            } else if (key.equals(seekBarKey(7))) {
                tom1Volume = sp.getInt(seekBarKey(7), maxVolume);
                if (soundEnabled) soundPool.play(tom1SoundId, tom1Volume);
            } else if (key.equals(seekBarKey(8))) {
                tom2Volume = sp.getInt(seekBarKey(8), maxVolume);
                if (soundEnabled) soundPool.play(tom2SoundId, tom2Volume);
            } else if (key.equals(seekBarKey(9))) {
                tom3Volume = sp.getInt(seekBarKey(9), maxVolume);
                if (soundEnabled) soundPool.play(tom3SoundId, tom3Volume);
            } else if (key.equals(seekBarKey(10))) {
                tom4Volume = sp.getInt(seekBarKey(10), maxVolume);
                if (soundEnabled) soundPool.play(tom4SoundId, tom4Volume);
            } else if (key.equals(seekBarKey(11))) {
                tom5Volume = sp.getInt(seekBarKey(11), maxVolume);
                if (soundEnabled) soundPool.play(tom5SoundId, tom5Volume);
            } else if (key.equals(seekBarKey(12))) {
                splashVolume = sp.getInt(seekBarKey(12), maxVolume);
                if (soundEnabled) soundPool.play(splashSoundId, splashVolume);
            } else if (key.equals(seekBarKey(13))) {
                cymbal1Volume = sp.getInt(seekBarKey(13), maxVolume);
                if (soundEnabled) soundPool.play(cymbal1SoundId, cymbal1Volume);
            } else if (key.equals(seekBarKey(14))) {
                chokeVolume = sp.getInt(seekBarKey(14), maxVolume);
                if (soundEnabled) soundPool.play(chokeSoundId, chokeVolume);
            } else if (key.equals(seekBarKey(15))) {
                cymbal2Volume = sp.getInt(seekBarKey(15), maxVolume);
                if (soundEnabled) soundPool.play(cymbal2SoundId, cymbal2Volume);
            } else if (key.equals(seekBarKey(16))) {
                bellVolume = sp.getInt(seekBarKey(16), maxVolume);
                if (soundEnabled) soundPool.play(bellSoundId, bellVolume);
            } else if (key.equals(seekBarKey(17))) {
                cowbellVolume = sp.getInt(seekBarKey(17), maxVolume);
                if (soundEnabled) soundPool.play(cowbellSoundId, cowbellVolume);
            } else if (key.equals(seekBarKey(18))) {
                chineseVolume = sp.getInt(seekBarKey(18), maxVolume);
                if (soundEnabled) soundPool.play(chineseSoundId, chineseVolume);
            }
        }
    };

    /**
     * Builds a preference key from the activity's local class name, the literal "_SeekBar_" and
     * entry seekId of PrefKeys.KEYS. For seekId 3, the key is that class name plus "_SeekBar_"
     * plus KEYS[3]. Because the class name is part of the key, each drum screen stores its own
     * volumes. Indexes 1 to 18 are used here and 0 is never requested.
     */
    private String seekBarKey(int seekId) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.KEYS[seekId];
    }

    @Override
    public final void setMuted(boolean isMuted) {
        soundEnabled = !isMuted;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this line and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumleft_3);

        // Reads the music stream range once for the volume defaults. The options popup reads it
        // again when it opens.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        (new Thread(new Runnable() {
            public final void run() {
                settingsStore = PrefsHelper.getInstance(RockSetOneLeft.this);
                hiHatOpenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
                hiHatVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
                bassDrumVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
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
        })).start();
        // button to go back to the main screen
        Button buttonRight = (Button) findViewById(R.id.button1);
        // Opens MainActivity, applies the slide animation, clears every key in the
        // "mySharedPrefsFilename" preferences file and finishes this screen.
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent t = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(t, 0);
                // overridePendingTransition only affects a transition that has just been started,
                // so it must stay directly after startActivityForResult.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                // commit writes synchronously, so the cleared file is on disk before finish runs.
                // apply would only schedule the write.
                editor.commit();
                finish();
            }
        });

        // button to go to rock drumset right side
        Button buttonleft = (Button) findViewById(R.id.button7);
        // Same sequence as the back button, but it opens RockSetOneRight, the other half of this
        // drum set.
        buttonleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent u = new Intent(view.getContext(), RockSetOneRight.class);
                startActivityForResult(u, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                finish();
            }
        });

        // this is the button that pop ups the menu
        final Button menu = (Button) findViewById(R.id.button6);
        // Builds a new options popup, with its listeners, on every click. Nothing is reused from
        // the previous open, and each open re-reads the stream volume and registers
        // settingsListener.
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                View popuplayout = inflater.inflate(R.layout.options_menu, null);
                // The three-argument constructor leaves the popup non-focusable, unlike the
                // focusable load popup below.
                final PopupWindow popp = new PopupWindow(popuplayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                Button reverbNo, reverbRoom, reverbHall, rimshotOn, rimshotOff, save, load, reset;
                reverbNo = (Button) popuplayout.findViewById(R.id.button1);
                reverbRoom = (Button) popuplayout.findViewById(R.id.button2);
                reverbHall = (Button) popuplayout.findViewById(R.id.button3);
                rimshotOn = (Button) popuplayout.findViewById(R.id.button4);
                rimshotOff = (Button) popuplayout.findViewById(R.id.button5);
                save = (Button) popuplayout.findViewById(R.id.button121);
                load = (Button) popuplayout.findViewById(R.id.button122);
                reset = (Button) popuplayout.findViewById(R.id.button120);
                // reverb no selected
                reverbNo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            popp.dismiss();
                        }
                    }
                });
                // reverb room selected
                reverbRoom.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            popp.dismiss();
                        }
                    }
                });
                // reverb hall selected
                reverbHall.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popp.dismiss();
                        }
                    }
                });
                // rim shot ON
                rimshotOn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rimshotMode = 1;
                        if (rimshotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            popp.dismiss();
                        }
                    }
                });
                // rim shot OFF
                rimshotOff.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        rimshotMode = 2;
                        if (rimshotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            popp.dismiss();
                        }
                    }
                });
                // reset to default sounds
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            soundPool.reset();
                            popp.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // save the user changes to the sounds
                save.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            soundPool.saveRecord();
                            soundPool.refresh();
                            popp.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // the load button, pop ups a list of the saved records
                load.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        popp.dismiss();
                        LayoutInflater inflaterb = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popuplayoutb = inflaterb.inflate(R.layout.loadinput, null);
                        loadPopup = new PopupWindow(popuplayoutb, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // Captured once per open. Delete and Load index this same list, so a
                        // deletion is only seen the next time Load is pressed.
                        final ArrayList<SavedRecord> records = soundPool.getRecords();
                        if (records.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(RockSetOneLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            RecordListAdapter adapter = new RecordListAdapter(RockSetOneLeft.this, records);
                            ListView recordList = (ListView) popuplayoutb.findViewById(R.id.listViewload1);

                            final Button loaded, delete, back;
                            loaded = (Button) popuplayoutb.findViewById(R.id.buttonloaded2);
                            back = (Button) popuplayoutb.findViewById(R.id.buttonloaded1);
                            delete = (Button) popuplayoutb.findViewById(R.id.buttonloaded3);
                            // back button to dismiss the load list
                            back.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    loadPopup.dismiss();
                                }
                            });

                            // delete button to delete a record
                            delete.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    soundPool.deleteRecord(records.get(selectedRecordIndex).id);
                                    loadPopup.dismiss();
                                }
                            });

                            // load button to load a record
                            loaded.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        soundPool.loadRecord(records.get(selectedRecordIndex).id);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });

                            recordList.setAdapter(adapter);
                            // A row tap stores its position and reveals the Delete and Load
                            // buttons, so those act on the tapped row.
                            recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    selectedRecordIndex = position;
                                    selectedRecordIndex = position;
                                    delete.setVisibility(View.VISIBLE);
                                    loaded.setVisibility(View.VISIBLE);
                                }
                            });

                            // Centred on screen with no offset.
                            loadPopup.showAtLocation(popuplayoutb, Gravity.CENTER, 0, 0);
                        }
                    }
                });

                // Re-reads the stream range each time the popup opens. This lets the seek bar
                // reflect changes made with the hardware volume keys, and it refreshes the
                // maxVolume default used by settingsListener.
                audioManager = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar volume = (SeekBar) popuplayout.findViewById(R.id.VolBar0);
                volume.setMax(maxVolume);
                // setProgress runs before the listener is attached, so setting the starting
                // position does not write the volume back to the stream.
                volume.setProgress(previousVolume);
                volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Applies the bar position directly as the music stream index. With flags
                        // 0, no system volume panel or sound accompanies the change. The bar's
                        // range is 0 to maxVolume, so every position is a valid index.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
                    }
                });

                // Removing settingsListener happens only here and in onDestroy. Closing the popup
                // by touching outside it leaves the listener registered until one of those runs.
                Button dismiss = (Button) popuplayout.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PrefsHelper.unregister(settingsListener);
                        popp.dismiss();
                    }
                });

                // The list holds the per-pad volume controls. Nested scrolling is turned off so
                // the list scrolls as part of the popup's layout.
                RecyclerView recyclerView = (RecyclerView) popuplayout.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);

                LinearLayoutManager layoutManager = new LinearLayoutManager(RockSetOneLeft.this);
                recyclerView.setLayoutManager(layoutManager);

                // The adapter gets the stream maximum for its controls and this activity as its
                // third argument.
                SettingsAdapter settingsAdapter = new SettingsAdapter(RockSetOneLeft.this, maxVolume, RockSetOneLeft.this);

                recyclerView.setAdapter(settingsAdapter);

                // Registered after the adapter is built. From here on, any stored change to a
                // "_SeekBar_" key updates the matching volume field and, unless muted, plays a
                // preview.
                PrefsHelper.register(settingsListener);

                // Closes the popup window when touch outside.
                popp.setOutsideTouchable(true);

                // On API 24 the popup is placed at the button's bottom-right corner in window
                // coordinates, measured from the top-left because no gravity is given. A button at
                // window position (100, 50) that is 80 by 40 puts the popup at (180, 90). Every
                // other version uses a drop-down anchored to the button and shifted 30 pixels
                // left.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] buttonloc = new int[2];
                    v.getLocationInWindow(buttonloc);
                    popp.showAtLocation(getWindow().getDecorView(), 0, buttonloc[0] + v.getWidth(), buttonloc[1] + v.getHeight());
                } else {
                    // Shows as a drop-down listbox.
                    popp.showAsDropDown(v, -30, 0);
                }
            }
        });

        // lets the volume be controlled from the device buttons
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The kit is created only here, after the listeners above are attached. Those listeners
        // run later on user input, so soundPool is set before any of them can use it. The kit is
        // named after this class's simple name.
        soundPool = new DrumKit(getApplicationContext(), getClass().getSimpleName());

        // Eighteen dry samples come first, then eight room and eight hall variants. Each id is
        // kept for the pad listeners and for the previews in settingsListener.
        snareSoundId = soundPool.load(R.raw.snare_1m);
        bassDrumSoundId = soundPool.load(R.raw.bassdrum_1);
        tom1SoundId = soundPool.load(R.raw.tom_1m);
        tom2SoundId = soundPool.load(R.raw.tom_2m);
        tom3SoundId = soundPool.load(R.raw.tom_3m);
        tom4SoundId = soundPool.load(R.raw.tom_4m);
        tom5SoundId = soundPool.load(R.raw.tom_5m);
        splashSoundId = soundPool.load(R.raw.splash_1);
        cymbal1SoundId = soundPool.load(R.raw.cymbal_1j);
        cymbal2SoundId = soundPool.load(R.raw.cymbal_2j);
        cowbellSoundId = soundPool.load(R.raw.cowbell_1);
        sidestickSoundId = soundPool.load(R.raw.sidestick_1);
        chineseSoundId = soundPool.load(R.raw.chinese_1);
        chokeSoundId = soundPool.load(R.raw.choke_1j);
        bellSoundId = soundPool.load(R.raw.bell_1j);
        rimshotSoundId = soundPool.load(R.raw.rimshot_1);
        hiHatOpenSoundId = soundPool.load(R.raw.hiopen_1r);
        hiHatSoundId = soundPool.load(R.raw.hihat_1r);

        snareRoomSoundId = soundPool.load(R.raw.snare_1_room);
        bassDrumRoomSoundId = soundPool.load(R.raw.bassdrum_1r_room);
        tom1RoomSoundId = soundPool.load(R.raw.tom_1_room);
        tom2RoomSoundId = soundPool.load(R.raw.tom_2_room);
        tom3RoomSoundId = soundPool.load(R.raw.tom_3_room);
        tom4RoomSoundId = soundPool.load(R.raw.tom_4_room);
        tom5RoomSoundId = soundPool.load(R.raw.tom_5_room);
        rimshotRoomSoundId = soundPool.load(R.raw.rimshot_1_room);

        snareHallSoundId = soundPool.load(R.raw.snare_1_hall);
        bassDrumHallSoundId = soundPool.load(R.raw.bassdrum_1r_hall);
        tom1HallSoundId = soundPool.load(R.raw.tom_1_hall);
        tom2HallSoundId = soundPool.load(R.raw.tom_2_hall);
        tom3HallSoundId = soundPool.load(R.raw.tom_3_hall);
        tom4HallSoundId = soundPool.load(R.raw.tom_4_hall);
        tom5HallSoundId = soundPool.load(R.raw.tom_5_hall);
        rimshotHallSoundId = soundPool.load(R.raw.rimshot_1_hall);


        // Requests a banner ad with a default request for the ad view in this layout.
        AdView adZ = (AdView) findViewById(R.id.adView);
        AdRequest earthquad = new AdRequest.Builder().build();
        adZ.loadAd(earthquad);

        // Each reverb-aware pad acts only on ACTION_DOWN and only when the view id matches its
        // own. The separate reverbMode ifs pick exactly one of the dry, room or hall sample. Every
        // variant plays at the same per-pad volume, and other actions return false.
        final ImageView image0 = (ImageView) findViewById(R.id.imageView11);
        image0.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView11:
                                if (reverbMode == 1) {

                                    if (snareSoundId != 0)
                                        soundPool.play(snareSoundId, snareVolume);
                                }
                                if (reverbMode == 2) {

                                    if (snareRoomSoundId != 0)
                                        soundPool.play(snareRoomSoundId, snareVolume);
                                }
                                if (reverbMode == 3) {

                                    if (snareHallSoundId != 0)
                                        soundPool.play(snareHallSoundId, snareVolume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Bass drum pad, handled the same way as the snare pad. A second bass pad at imageView18
        // below uses the same samples and volume.
        final ImageView image1 = (ImageView) findViewById(R.id.imageView16);
        image1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView16:
                                if (reverbMode == 1) {
                                    if (bassDrumSoundId != 0)
                                        soundPool.play(bassDrumSoundId, bassDrumVolume);
                                }
                                if (reverbMode == 2) {
                                    if (bassDrumRoomSoundId != 0)
                                        soundPool.play(bassDrumRoomSoundId, bassDrumVolume);
                                }
                                if (reverbMode == 3) {
                                    if (bassDrumHallSoundId != 0)
                                        soundPool.play(bassDrumHallSoundId, bassDrumVolume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Tom two pad. The three reverb variants share the tom2Volume level.
        final ImageView image2 = (ImageView) findViewById(R.id.imageView3);
        image2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView3:
                                if (reverbMode == 1) {
                                    if (tom2SoundId != 0)
                                        soundPool.play(tom2SoundId, tom2Volume);
                                }
                                if (reverbMode == 2) {
                                    if (tom2RoomSoundId != 0)
                                        soundPool.play(tom2RoomSoundId, tom2Volume);
                                }
                                if (reverbMode == 3) {
                                    if (tom2HallSoundId != 0)
                                        soundPool.play(tom2HallSoundId, tom2Volume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });
        // Tom three pad, with the same reverb selection as the other toms.
        final ImageView image3 = (ImageView) findViewById(R.id.imageView5);
        image3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView5:
                                if (reverbMode == 1) {
                                    if (tom3SoundId != 0)
                                        soundPool.play(tom3SoundId, tom3Volume);
                                }
                                if (reverbMode == 2) {
                                    if (tom3RoomSoundId != 0)
                                        soundPool.play(tom3RoomSoundId, tom3Volume);
                                }
                                if (reverbMode == 3) {
                                    if (tom3HallSoundId != 0)
                                        soundPool.play(tom3HallSoundId, tom3Volume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Tom five pad. The room and hall variants are loaded as tom5RoomSoundId and
        // tom5HallSoundId.
        final ImageView image5 = (ImageView) findViewById(R.id.imageView19);
        image5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView19:
                                if (reverbMode == 1) {
                                    if (tom5SoundId != 0)
                                        soundPool.play(tom5SoundId, tom5Volume);
                                }
                                if (reverbMode == 2) {
                                    if (tom5RoomSoundId != 0)
                                        soundPool.play(tom5RoomSoundId, tom5Volume);
                                }
                                if (reverbMode == 3) {
                                    if (tom5HallSoundId != 0)
                                        soundPool.play(tom5HallSoundId, tom5Volume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Dry-only pads skip the view id check and the zero id check, play their single sample on
        // ACTION_DOWN regardless of reverbMode, and report the event as consumed.
        final ImageView image6 = (ImageView) findViewById(R.id.imageView20);
        image6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(hiHatSoundId, hiHatVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Cymbal one pad, dry sample only.
        final ImageView image7 = (ImageView) findViewById(R.id.imageView2);
        image7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(cymbal1SoundId, cymbal1Volume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Cymbal two pad, dry sample only.
        final ImageView image8 = (ImageView) findViewById(R.id.imageView6);
        image8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(cymbal2SoundId, cymbal2Volume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });
        // Cowbell pad, dry sample only.
        final ImageView image9 = (ImageView) findViewById(R.id.imageView14);
        image9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(cowbellSoundId, cowbellVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });
        // Second bass drum pad. Its logic matches imageView16 exactly, so both play bassDrumVolume
        // and follow reverbMode.
        final ImageView image15 = (ImageView) findViewById(R.id.imageView18);
        image15.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView18:
                                if (reverbMode == 1) {
                                    if (bassDrumSoundId != 0)
                                        soundPool.play(bassDrumSoundId, bassDrumVolume);
                                }
                                if (reverbMode == 2) {
                                    if (bassDrumRoomSoundId != 0)
                                        soundPool.play(bassDrumRoomSoundId, bassDrumVolume);
                                }
                                if (reverbMode == 3) {
                                    if (bassDrumHallSoundId != 0)
                                        soundPool.play(bassDrumHallSoundId, bassDrumVolume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });
        // Tom four pad, with the same reverb selection as the other toms.
        final ImageView image16 = (ImageView) findViewById(R.id.imageView13);
        image16.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView13:
                                if (reverbMode == 1) {
                                    if (tom4SoundId != 0)
                                        soundPool.play(tom4SoundId, tom4Volume);
                                }
                                if (reverbMode == 2) {
                                    if (tom4RoomSoundId != 0)
                                        soundPool.play(tom4RoomSoundId, tom4Volume);
                                }
                                if (reverbMode == 3) {
                                    if (tom4HallSoundId != 0)
                                        soundPool.play(tom4HallSoundId, tom4Volume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });
        // Splash pad, dry sample only.
        final ImageView image17 = (ImageView) findViewById(R.id.imageView4);
        image17.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(splashSoundId, splashVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Tom one pad, with the same reverb selection as the other toms.
        final ImageView image4 = (ImageView) findViewById(R.id.imageView9);
        image4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView9:
                                if (reverbMode == 1) {
                                    if (tom1SoundId != 0)
                                        soundPool.play(tom1SoundId, tom1Volume);
                                }
                                if (reverbMode == 2) {
                                    if (tom1RoomSoundId != 0)
                                        soundPool.play(tom1RoomSoundId, tom1Volume);
                                }
                                if (reverbMode == 3) {
                                    if (tom1HallSoundId != 0)
                                        soundPool.play(tom1HallSoundId, tom1Volume);
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });
        // Chinese cymbal pad, dry sample only.
        final ImageView image18 = (ImageView) findViewById(R.id.imageView8);
        image18.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(chineseSoundId, chineseVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Open hi-hat pad. It shares no state with the closed hi-hat pad, so both samples can
        // sound together.
        final ImageView image10 = (ImageView) findViewById(R.id.imageView15);
        image10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(hiHatOpenSoundId, hiHatOpenVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Choke pad, dry sample only.
        final ImageView image11 = (ImageView) findViewById(R.id.imageView1);
        image11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(chokeSoundId, chokeVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Bell pad, dry sample only.
        final ImageView image12 = (ImageView) findViewById(R.id.imageView7);
        image12.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(bellSoundId, bellVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

        // Rim pad. Each of the three pairs handles one reverbMode, and within a pair rimshotMode
        // chooses snare or rimshot. Only the pair matching the current reverbMode plays. With
        // rimshotMode 1 and reverbMode 3, only rimshotHallSoundId sounds, at rimshotVolume. With
        // rimshotMode 2 and reverbMode 1, only snareSoundId sounds, at snareVolume.
        final ImageView image13 = (ImageView) findViewById(R.id.imageView10);
        image13.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView10:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1) {
                                        if (snareSoundId != 0)
                                            soundPool.play(snareSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 1) {
                                        if (rimshotSoundId != 0)
                                            soundPool.play(rimshotSoundId, rimshotVolume);
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2) {
                                        if (snareRoomSoundId != 0)
                                            soundPool.play(snareRoomSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 2) {
                                        if (rimshotRoomSoundId != 0)
                                            soundPool.play(rimshotRoomSoundId, rimshotVolume);
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3) {
                                        if (snareHallSoundId != 0)
                                            soundPool.play(snareHallSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 3) {
                                        if (rimshotHallSoundId != 0)
                                            soundPool.play(rimshotHallSoundId, rimshotVolume);
                                    }
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Second rim pad with the same rimshotMode and reverbMode table as imageView10.
        final ImageView image14 = (ImageView) findViewById(R.id.imageView12);
        image14.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.imageView12:
                                if (rimshotMode == 2) {
                                    if (reverbMode == 1) {
                                        if (snareSoundId != 0)
                                            soundPool.play(snareSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 1) {
                                        if (rimshotSoundId != 0)
                                            soundPool.play(rimshotSoundId, rimshotVolume);
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 2) {
                                        if (snareRoomSoundId != 0)
                                            soundPool.play(snareRoomSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 2) {
                                        if (rimshotRoomSoundId != 0)
                                            soundPool.play(rimshotRoomSoundId, rimshotVolume);
                                    }
                                }
                                if (rimshotMode == 2) {
                                    if (reverbMode == 3) {
                                        if (snareHallSoundId != 0)
                                            soundPool.play(snareHallSoundId, snareVolume);
                                    }
                                } else {
                                    if (reverbMode == 3) {
                                        if (rimshotHallSoundId != 0)
                                            soundPool.play(rimshotHallSoundId, rimshotVolume);
                                    }
                                }
                                eventConsumed = true;
                        }
                }
                return eventConsumed;
            }
        });

        // Sidestick pad. It has no reverb variants and is not affected by rimshotMode.
        final ImageView image19 = (ImageView) findViewById(R.id.imageView17);
        image19.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {
                boolean eventConsumed = false;
                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(sidestickSoundId, sidestickVolume);
                        eventConsumed = true;
                }
                return eventConsumed;
            }
        });

    }

    /**
     * Releases the kit, removes settingsListener in case the popup was never closed with its
     * button, stops any running loop and dismisses menuPopup if it is set.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();

        soundPool.release();

        PrefsHelper.unregister(settingsListener);

        // LoopPlayer is called statically throughout. Any exception while stopping is dropped so
        // the remaining cleanup still runs.
        try{
            if(LoopPlayer.isPlaying()){
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        }catch (Exception e){
            //has been catched;
        }

        if(menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
    }


    /**
     * Handles items from the menu inflated in showPopUp. Each loop item stops the current loop if
     * one is playing and then plays its raw resource through LoopPlayer. Handled items return
     * true, and any other id returns false so the system can handle it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mp3_id:
                // Asks for a music player app in a new task. If no app accepts the intent, the
                // exception is printed and the method continues.
                Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // falls through to stop the running loop

            case R.id.stopplay_id:
                // Reached directly and by fall-through from the MP3 item. Either way, the running
                // loop is stopped and R.raw.nosound is passed to LoopPlayer.play.
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.nosound);
                return true;

            // Every loop case below repeats the same stop-then-play steps and differs only in the
            // raw resource passed to LoopPlayer.play.
            case R.id.loop1_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_1r);
                return true;

            // Menu ids do not follow resource order. loop25 maps to loop_1bj, and loop26 to loop32
            // map to loop_2bj to loop_8bj.
            case R.id.loop25_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_1bj);
                return true;

            case R.id.loop2_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_2r);
                return true;

            case R.id.loop26_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_2bj);
                return true;

            case R.id.loop3_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_3r);
                return true;

            case R.id.loop27_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_3bj);
                return true;

            case R.id.loop4_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_4r);
                return true;

            case R.id.loop28_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_4bj);
                return true;

            case R.id.loop5_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_5r);
                return true;

            case R.id.loop29_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_5bj);
                return true;

            case R.id.loop6_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_6r);
                return true;

            case R.id.loop30_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_6bj);
                return true;

            case R.id.loop7_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_7r);
                return true;

            case R.id.loop31_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_7bj);
                return true;

            case R.id.loop8_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_8r);
                return true;

            case R.id.loop32_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_8bj);
                return true;

            case R.id.loop9_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_9r);
                return true;

            case R.id.loop10_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_10r);
                return true;

            case R.id.loop11_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_11r);
                return true;

            case R.id.loop12_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_12r);
                return true;

            // loop33 to loop40 map to loop_1dub to loop_8dub.
            case R.id.loop33_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_1dub);
                return true;

            case R.id.loop34_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_2dub);
                return true;

            case R.id.loop35_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_3dub);
                return true;

            case R.id.loop36_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_4dub);
                return true;

            case R.id.loop37_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_5dub);
                return true;

            case R.id.loop38_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_6dub);
                return true;

            case R.id.loop39_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_7dub);
                return true;

            case R.id.loop40_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_8dub);
                return true;

            // loop13 to loop24 map to loop_1m to loop_12m.
            case R.id.loop13_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_1m);
                return true;

            case R.id.loop14_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_2m);
                return true;

            case R.id.loop15_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_3m);
                return true;

            case R.id.loop16_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_4m);
                return true;

            case R.id.loop17_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_5m);
                return true;

            case R.id.loop18_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_6m);
                return true;

            case R.id.loop19_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_7m);
                return true;

            case R.id.loop20_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_8m);
                return true;

            case R.id.loop21_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_9m);
                return true;

            case R.id.loop22_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_10m);
                return true;

            case R.id.loop23_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_11m);
                return true;

            case R.id.loop24_id:
                try{
                    if(LoopPlayer.isPlaying()){
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                }catch (Exception e){
                    //has been catched;
                }
                LoopPlayer.play(this, R.raw.loop_12m);
                return true;

            default:
                return false;
        }
    }


    /**
     * Leaving the screen stops any backing loop, dropping exceptions as in onDestroy, and then
     * pauses the kit so no drum sample keeps sounding in the background.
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
            //has been catched;
        }
        soundPool.pause();
    }

    /**
     * Touch
     *
     * @param v     - View
     * @param event - MotionEvent
     * @return - boolean
     */
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Builds a PopupMenu anchored to the given view and routes item clicks to onMenuItemClick
     * through this activity. The items come from popup_rock, which must be inflated before show is
     * called.
     */
    public void showPopUp(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_rock, popup.getMenu());
        popup.show();
    }
}
