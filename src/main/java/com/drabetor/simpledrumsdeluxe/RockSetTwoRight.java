/*
 * Drives one full-screen drum-kit screen. It loads a fixed set of samples into a DrumKit, gives
 * each pad image its own touch handler, and offers an options popup, a record-load popup and a
 * loop menu. Per-pad volumes are read from stored preferences on a background thread at start-up.
 * A preference listener then keeps them current and also pushes each change into the DrumKit while
 * syncing is enabled through setSyncPaused. Pad handlers choose the dry, room or hall sample from
 * reverbMode, and the two rim pads swap to the snare from rimShotMode. Backing loops go through
 * the static LoopPlayer, which is stopped before every new loop and in onPause and onDestroy.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
 * Acts as its own PopupMenu item listener, so showPopUp can hand this activity to the loop menu.
 * It is also the MuteListener passed to SettingsAdapter in the options popup, and setSyncPaused is
 * the only place syncEnabled changes.
 */
public class RockSetTwoRight
        extends Activity
        implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Created once in onCreate. Every pad, record and volume call in this class goes through it;
     * onPause pauses it and onDestroy releases it.
     */
    DrumKit drumPlayer;
    /**
     * Assigned in onCreate and again each time the options popup opens. It supplies the music
     * stream's range and current level, and the popup's seek bar sets that level through it.
     */
    AudioManager audioManager;
    /**
     * Dismissed and set to null in onDestroy when it is non-null.
     */
    PopupWindow menuPopup;
    /**
     * Holds the record-load popup from the most recent Load tap. Its Cancel, Delete and Play
     * handlers and the empty-list path all dismiss it through this field, so each new Load tap
     * replaces the reference.
     */
    PopupWindow loadPopup;
    /** DATA **/
    private int snareId,bassDrumId,splash2Id,tom1Id,tom2Id,tom3Id,tom5Id,splash1Id,cymbal1Id,cymbal2Id,
            sideStickId,chokeId,bellId,rimShotId,chineseId,crashId,
            hiHatOpenId,hiHatClosedId;
    /**
     * Room-reverb sample ids for the seven drums that have reverb variants: snare, bass drum, toms
     * 1, 2, 3 and 5, and rim shot. The dry ids declared above cover all eighteen pad sounds. Pad
     * handlers skip any chosen id that is 0.
     */
    private int snareRoomId,bassDrumRoomId,tom1RoomId,tom2RoomId,tom3RoomId,tom5RoomId,rimShotRoomId;
    /**
     * Hall-reverb counterparts of the room ids, loaded in the same drum order and chosen when
     * reverbMode is 3.
     */
    private int snareHallId,bassDrumHallId,tom1HallId,tom2HallId,tom3HallId,tom5HallId,rimShotHallId;
    /**
     * Top of the music stream's volume range, read in onCreate and again when the options popup
     * opens. It is the default for every stored pad volume, the seek bar's maximum and an argument
     * to SettingsAdapter. Example: if the device reports 15, a pad with no stored value gets
     * volume 15.0f.
     */
    private int maxVolume;
    /**
     * Music-stream level at the moment of reading. It is only used to place the seek bar thumb,
     * and it is reread just before that each time the popup opens.
     */
    private int originalVolume;
    /**
     * Row of the load popup's record list that was tapped last; Delete and Play read it. It starts
     * at 0 and is only written by row taps, so before any tap in a new popup it still holds the
     * earlier choice, or 0.
     */
    int selectedIndex = 0;
    /**
     * A value of 1 makes both rim pads use the rim-shot sample, and 2 makes them use the snare
     * sample at the snare volume. It starts at 1 and is set only by the fourth and fifth options
     * buttons.
     */
    int rimShotMode = 1;
    /**
     * A value of 1 selects dry samples, 2 room and 3 hall for the seven reverb-capable drums. The
     * hi-hats, cymbals, crash, splashes, choke, bell, Chinese and side stick always use their
     * single dry id, whatever this holds.
     */
    int reverbMode = 1;
    /**
     * Per-pad volumes held as float copies of integer preference values whose default is
     * maxVolume. They stay 0.0f until the start-up thread or the preference listener writes them.
     */
    private float snareVolume,bassDrumVolume,rimShotVolume,sideStickVolume,splash2Volume,tom1Volume,
            tom2Volume,tom3Volume,tom5Volume,hiHatOpenVolume,
            hiHatClosedVolume,cymbal1Volume,crashVolume,splash1Volume,cymbal2Volume,bellVolume,
            chokeVolume,chineseVolume;
    /** Store **/
    private PrefsHelper prefsStore;
    /**
     * Starts false and stays so until setSyncPaused(false) runs. While it is false the listener
     * still refreshes the volume fields but does not call drumPlayer.setVolume.
     */
    private boolean syncEnabled;

    /**
     * Keeps the volume fields in step with stored settings. The changed key is compared in turn
     * with prefKey(1) through prefKey(18). On a match the int value is read with maxVolume as
     * default, stored as a float and, if syncEnabled, passed to drumPlayer.setVolume with that
     * pad's dry id. Keys matching none of the eighteen are ignored. It is registered each time the
     * options popup opens, and unregistered by the popup's dismiss button and in onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    new StringBuilder("onSharedPreferenceChanged: ").append(syncEnabled);
                    // Index order is the same as in the start-up thread: 1 open hi-hat, 2 closed
                    // hi-hat, 3 snare, 4 rim shot, 5 side stick, 6 bass drum, 7 to 10 toms 1, 2, 3
                    // and 5, 11 and 12 splashes, 13 cymbal 1, 14 crash, 15 choke, 16 cymbal 2, 17
                    // bell, 18 Chinese.
                    if(key.equals(prefKey(1))) {
                        hiHatOpenVolume = (float) prefs.getInt(prefKey(1), maxVolume);
                        // Only the dry id receives the new level here; the room and hall variants
                        // get it when a pad handler next passes this field with its variant id.
                        if(syncEnabled) drumPlayer.setVolume(hiHatOpenId, hiHatOpenVolume);
                    } else if(key.equals(prefKey(2))) {
                        hiHatClosedVolume = (float) prefs.getInt(prefKey(2), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(hiHatClosedId, hiHatClosedVolume);
                    } else if(key.equals(prefKey(3))) {
                        // snareVolume also serves the two rim pads while rimShotMode is 2, so this
                        // branch changes their level too.
                        snareVolume = (float) prefs.getInt(prefKey(3), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(snareId, snareVolume);
                    } else if(key.equals(prefKey(4))) {
                        // rimShotVolume applies to both rim pads while rimShotMode is 1, in every
                        // reverb mode.
                        rimShotVolume = (float) prefs.getInt(prefKey(4), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(rimShotId, rimShotVolume);
                    } else if(key.equals(prefKey(5))) {
                        sideStickVolume = (float) prefs.getInt(prefKey(5), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(sideStickId, sideStickVolume);
                    } else if(key.equals(prefKey(6))) {
                        // bassDrumVolume is shared by the imageView16 and imageView18 pads, so one
                        // stored key drives both.
                        bassDrumVolume = (float) prefs.getInt(prefKey(6), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(bassDrumId, bassDrumVolume);
                    } else if(key.equals(prefKey(7))) {
                        tom1Volume = (float) prefs.getInt(prefKey(7), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(tom1Id, tom1Volume);
                    } else if(key.equals(prefKey(8))) {
                        tom2Volume = (float) prefs.getInt(prefKey(8), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(tom2Id, tom2Volume);
                    } else if(key.equals(prefKey(9))) {
                        tom3Volume = (float) prefs.getInt(prefKey(9), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(tom3Id, tom3Volume);
                    } else if(key.equals(prefKey(10))) {
                        tom5Volume = (float) prefs.getInt(prefKey(10), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(tom5Id, tom5Volume);
                    } else if(key.equals(prefKey(11))) {
                        splash1Volume = (float) prefs.getInt(prefKey(11), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(splash1Id, splash1Volume);
                    } else if(key.equals(prefKey(12))) {
                        splash2Volume = (float) prefs.getInt(prefKey(12), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(splash2Id, splash2Volume);
                    } else if(key.equals(prefKey(13))) {
                        cymbal1Volume = (float) prefs.getInt(prefKey(13), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(cymbal1Id, cymbal1Volume);
                    } else if(key.equals(prefKey(14))) {
                        crashVolume = (float) prefs.getInt(prefKey(14), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(crashId, crashVolume);
                    } else if(key.equals(prefKey(15))) {
                        chokeVolume = (float) prefs.getInt(prefKey(15), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(chokeId, chokeVolume);
                    } else if(key.equals(prefKey(16))) {
                        cymbal2Volume = (float) prefs.getInt(prefKey(16), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(cymbal2Id, cymbal2Volume);
                    } else if(key.equals(prefKey(17))) {
                        bellVolume = (float) prefs.getInt(prefKey(17), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(bellId, bellVolume);
                    } else if(key.equals(prefKey(18))) {
                        chineseVolume = (float) prefs.getInt(prefKey(18), maxVolume);
                        if(syncEnabled) drumPlayer.setVolume(chineseId, chineseVolume);
                    }
                }
            };

    /**
     * Builds a pad's preference key from this activity's local class name, the fixed "_SeekBar_"
     * part and the PrefKeys.keys entry at index, so keys differ between activity classes that
     * share PrefKeys. In this class index is only ever 1 to 18.
     */
    private String prefKey(final int index) {
        return this.getLocalClassName()+"_SeekBar_"+ PrefKeys.keys[index];
    }
    /**
     * Implements MuteListener. Passing true stops the preference listener from forwarding changes
     * to drumPlayer, while the volume fields keep updating; passing false resumes forwarding.
     */
    @Override
    public final void setSyncPaused(boolean paused) {
        syncEnabled = !paused;
    }
    /**
     * Builds the whole screen in this order: window flags and layout, the DrumKit and volume
     * range, a background read of stored volumes, button and popup wiring, sample loading, the ad,
     * and finally one touch handler per pad.
     */
    @Override protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        /*---------------*Window manager*----------------*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title request above must run before this call, because the platform refuses
        // window-feature requests once content has been set.
        setContentView(R.layout.drumset_33);
        // The application context is passed rather than this activity, together with this class's
        // simple name.
        drumPlayer = new DrumKit(getApplicationContext(), getClass().getSimpleName());
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // maxVolume must be read before the thread below starts, since every getVolume call there
        // uses it as its default.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Stored volumes are read off the main thread. Pad handlers read the fields directly, so a
        // pad touched before this thread has written its field passes the value the field holds at
        // that moment.
        new Thread(new Runnable() {
            @Override public final void run() {
                // getInstance is called with this activity, on the same thread and before the
                // static getVolume reads below; the returned helper is kept in prefsStore.
                prefsStore = PrefsHelper.getInstance(RockSetTwoRight.this);
                // Each read uses the same key that the listener compares for that pad, and falls
                // back to maxVolume when nothing is stored.
                hiHatOpenVolume = PrefsHelper.getVolume(prefKey(1), maxVolume);
                hiHatClosedVolume = PrefsHelper.getVolume(prefKey(2), maxVolume);
                snareVolume = PrefsHelper.getVolume(prefKey(3), maxVolume);
                rimShotVolume = PrefsHelper.getVolume(prefKey(4), maxVolume);
                sideStickVolume = PrefsHelper.getVolume(prefKey(5), maxVolume);
                bassDrumVolume = PrefsHelper.getVolume(prefKey(6), maxVolume);
                tom1Volume = PrefsHelper.getVolume(prefKey(7), maxVolume);
                tom2Volume = PrefsHelper.getVolume(prefKey(8), maxVolume);
                tom3Volume = PrefsHelper.getVolume(prefKey(9), maxVolume);
                tom5Volume = PrefsHelper.getVolume(prefKey(10), maxVolume);
                splash1Volume = PrefsHelper.getVolume(prefKey(11), maxVolume);
                splash2Volume = PrefsHelper.getVolume(prefKey(12), maxVolume);
                cymbal1Volume = PrefsHelper.getVolume(prefKey(13), maxVolume);
                crashVolume = PrefsHelper.getVolume(prefKey(14), maxVolume);
                chokeVolume = PrefsHelper.getVolume(prefKey(15), maxVolume);
                cymbal2Volume = PrefsHelper.getVolume(prefKey(16), maxVolume);
                bellVolume = PrefsHelper.getVolume(prefKey(17), maxVolume);
                chineseVolume = PrefsHelper.getVolume(prefKey(18), maxVolume);
            }
        }).start();

        /*-------------------*View Insert*--------------------*/
        //**** Button 1  Go Back */
        Button imageButton1 = (Button) (findViewById(R.id.button1));
        // Back button: starts MainActivity, applies the two animations, empties the
        // "mySharedPrefsFilename" preference file and finishes this screen.
        imageButton1.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Intent activity1 = new Intent(v.getContext(), MainActivity.class);
                startActivityForResult(activity1, 0);
                // overridePendingTransition has to follow the start call directly for the platform
                // to apply these animations to that transition.
                overridePendingTransition(R.animator.animation1,
                        R.animator.animation2);
                final SharedPreferences settings = getBaseContext()
                        .getSharedPreferences("mySharedPrefsFilename",
                                Context.MODE_PRIVATE);
                // clear marks every key in that file for removal, and commit writes the change
                // synchronously on the main thread, so it is complete before finish runs.
                final SharedPreferences.Editor pref = settings.edit();
                pref.clear();
                pref.commit();
                // Finishing here means returning from MainActivity does not bring this screen
                // back.
                finish();
            }
        });



        /*------------------Next Button ------------------*/
        Button activityrightnext = (Button) (findViewById(R.id.button7));
        // Next button: the same sequence as the back button, but it moves on to RockSetTwoLeft
        // with a plain startActivity and requests no result.
        activityrightnext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activity1 = new Intent(v.getContext(), RockSetTwoLeft.class);
                startActivity(activity1);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                final SharedPreferences settings = getBaseContext()
                        .getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
                final SharedPreferences.Editor pref = settings.edit();
                pref.clear();
                pref.commit();
                finish();
            }
        });

        /*---------------Pop-Up Main Options Button-----------------*/
        Button butt4 = (Button) findViewById(R.id.button6);
        // Options button. Each tap inflates options_menu into a new PopupWindow and wires its
        // reverb, rim-shot, record, load, volume and dismiss controls. It then registers the
        // preference listener and shows the window next to the button.
        butt4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = (LayoutInflater)
                        getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(
                        R.layout.options_menu,
                        null);

                // The window lives only in this local variable, which every inner handler captures
                // so it can dismiss it.
                final PopupWindow pWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);


                // Controls are looked up in the inflated layout rather than the activity, because
                // they belong to the popup's own view tree.
                Button btnDismiss = (Button) layout.findViewById(R.id.button1);
                btnDismiss.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Selects dry samples for the reverb-capable pads, confirms with a short
                        // toast and closes the popup.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "No Reverb",
                                    Toast.LENGTH_SHORT).show();
                            pWindow.dismiss();
                        }

                    }
                });

                Button btnDismiss2 = (Button) layout.findViewById(R.id.button2);
                btnDismiss2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Selects room samples (mode 2), confirms and closes the popup.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Room Reverb",
                                    Toast.LENGTH_SHORT).show();
                            pWindow.dismiss();
                        }

                    }
                });

                Button btnDismiss3 = (Button) layout.findViewById(R.id.button3);
                btnDismiss3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Selects hall samples (mode 3), confirms and closes the popup.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Hall Reverb",
                                    Toast.LENGTH_SHORT).show();
                            pWindow.dismiss();
                        }

                    }
                });

                Button btnDismiss4 = (Button) layout.findViewById(R.id.button4);
                btnDismiss4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Rim pads go back to the rim-shot sample (mode 1, the starting value).
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "RimShot On",
                                    Toast.LENGTH_SHORT).show();
                            pWindow.dismiss();
                        }

                    }
                });

                Button btnDismiss5 = (Button) layout.findViewById(R.id.button5);
                btnDismiss5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Rim pads switch to the snare sample at the snare volume (mode 2).
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "RimShot Off",
                                    Toast.LENGTH_SHORT).show();
                            pWindow.dismiss();
                        }

                    }
                });

                // +++Button Start Recording +++//
                Button btnDismiss6 = (Button) layout.findViewById(R.id.button120);
                // Start recording. If startRecording throws, the trace is printed and dismiss is
                // skipped, so the popup stays open.
                btnDismiss6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            drumPlayer.startRecording();
                            pWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
                // +++Button Stop and Save +++//
                Button btnDismiss7 = (Button) layout.findViewById(R.id.button121);
                // Stops and then saves, in that order. If either call throws, the rest of the
                // block, dismiss included, is skipped and the popup stays open. Example: when
                // stopRecording throws, saveRecord never runs.
                btnDismiss7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            drumPlayer.stopRecording();
                            drumPlayer.saveRecord();
                            pWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });

                // +++Button Load+++//
                Button btnDismiss8 = (Button) layout.findViewById(R.id.button122);
                // Load closes the options popup first. It then builds a focusable record popup
                // (fourth constructor argument true) in loadPopup and fills it from
                // drumPlayer.getRecords.
                btnDismiss8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        pWindow.dismiss();
                        LayoutInflater inflater = (LayoutInflater)
                                getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(
                                R.layout.loadinput,
                                null);
                        loadPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // The list is final so the Delete and Play handlers can index it after
                        // this method returns. Delete closes the popup, so the next Load tap
                        // fetches a fresh list.
                        final ArrayList<SavedRecord> list = drumPlayer.getRecords();
                        // With no records, the popup, which was never shown, is dismissed, a long
                        // toast is shown, and the method returns before any list wiring.
                        if (list.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(RockSetTwoRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // RecordListAdapter gets this activity and the list; setAdapter below
                        // attaches it only after the button handlers are set.
                        RecordListAdapter adapter = new RecordListAdapter(RockSetTwoRight.this, list);
                        ListView listView = (ListView) layout.findViewById(R.id.listViewload1);
                        final Button deleteButton = (Button) layout.findViewById(R.id.buttonloaded3);
                        final Button playButton = (Button) layout.findViewById(R.id.buttonloaded2);
                        Button cancelButton = (Button) layout.findViewById(R.id.buttonloaded1);
                        cancelButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                loadPopup.dismiss();
                            }
                        });
                        // Deletes the record at selectedIndex by its fileName and closes the
                        // popup. Example: tapping the third row sets selectedIndex to 2, so
                        // list.get(2).fileName goes to deleteRecord.
                        deleteButton.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                drumPlayer.deleteRecord(list.get(selectedIndex).fileName);
                                loadPopup.dismiss();
                            }
                        });
                        // Plays the record at selectedIndex by its file name. Any exception from
                        // playRecord is swallowed, and the popup closes either way.
                        playButton.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                try {
                                    drumPlayer.playRecord(list.get(selectedIndex).fileName);
                                } catch (Exception e) {
                                }
                                loadPopup.dismiss();
                            }
                        });
                        listView.setAdapter(adapter);

                        // A row tap stores its position and makes Delete and Play visible, so both
                        // buttons act on the most recently tapped row.
                        listView.setOnItemClickListener(new OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                selectedIndex = position;
                                selectedIndex = position;
                                deleteButton.setVisibility(View.VISIBLE);
                                playButton.setVisibility(View.VISIBLE);

                            }
                        });
                        // Shown centred on screen. Because it was created focusable, it takes
                        // input focus while it is open.
                        loadPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
                    }
                });

                // *** Volume Seek-Bar ****//
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The range and current level are reread so the seek bar matches the stream as it
                // is when the popup opens, even if the level changed since onCreate.
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar seekbarVol = (SeekBar) layout.findViewById(R.id.VolBar0);
                // Max and progress are set before the listener is attached, so placing the thumb
                // does not itself call setStreamVolume.
                seekbarVol.setMax(maxVolume);
                seekbarVol.setProgress(originalVolume);

                // Every progress change, whether from the user or not, sets the music stream
                // directly to that step. Flag 0 means no system volume panel appears. Example:
                // dragging to 7 on a 0 to 15 bar sets stream level 7.
                seekbarVol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBarPos, int progress, boolean fromUser) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                //+++Button dismiss +++//
                Button btnDismiss1 = (Button) layout.findViewById(R.id.dismiss);
                // Unregisters the preference listener, then closes the popup. Only this button and
                // onDestroy unregister it; the mode buttons close the popup without doing so.
                btnDismiss1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        PrefsHelper.unregisterListener(prefsListener);
                        pWindow.dismiss();
                    }
                });

                // The settings list is rebuilt on every open. It has a fixed size and no nested
                // scrolling, uses a vertical LinearLayoutManager, and gets a SettingsAdapter with
                // this activity as context, maxVolume, and this activity again as MuteListener.
                RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(RockSetTwoRight.this));
                recyclerView.setAdapter(new SettingsAdapter(RockSetTwoRight.this, maxVolume, RockSetTwoRight.this));
                // Registered on each open, after the adapter is attached; the same listener object
                // is passed every time.
                PrefsHelper.registerListener(prefsListener);
                pWindow.setOutsideTouchable(true);
                // On API level 24 the popup is placed with showAtLocation at the button's
                // lower-right corner in window coordinates. On every other level it drops down
                // below the button, shifted 30 pixels left. Example: an 80x60 button at (100, 40)
                // puts the popup's top-left at (180, 100).
                if(Build.VERSION.SDK_INT==24){
                    int location[] = new int[2];
                    v.getLocationInWindow(location);
                    pWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            location[0] + v.getWidth(), location[1]+v.getHeight());
                } else {
                    pWindow.showAsDropDown(v, -30, 0);
                }
            }
        });

        // Hardware volume keys on this screen adjust the music stream, which is the same stream
        // the seek bar and maxVolume refer to.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Eighteen dry samples, one per pad sound. The id each loadSound returns is what the pad
        // handlers and the preference listener pass to setVolume.
        snareId = drumPlayer.loadSound(R.raw.snare_1m);
        bassDrumId = drumPlayer.loadSound(R.raw.bassdrum_1);
        splash2Id = drumPlayer.loadSound(R.raw.splash_2);
        tom1Id = drumPlayer.loadSound(R.raw.tom_1m);
        tom2Id = drumPlayer.loadSound(R.raw.tom_2m);
        tom3Id = drumPlayer.loadSound(R.raw.tom_3m);
        tom5Id = drumPlayer.loadSound(R.raw.tom_5m);
        splash1Id = drumPlayer.loadSound(R.raw.splash_1);
        cymbal1Id = drumPlayer.loadSound(R.raw.cymbal_1j);
        cymbal2Id = drumPlayer.loadSound(R.raw.cymbal_2j);
        sideStickId = drumPlayer.loadSound(R.raw.sidestick_1);
        chokeId = drumPlayer.loadSound(R.raw.choke_1j);
        bellId = drumPlayer.loadSound(R.raw.bell_1j);
        rimShotId = drumPlayer.loadSound(R.raw.rimshot_1);
        chineseId = drumPlayer.loadSound(R.raw.chinese_1);
        crashId = drumPlayer.loadSound(R.raw.crash_3);
        hiHatOpenId = drumPlayer.loadSound(R.raw.hiopen_1r);
        hiHatClosedId = drumPlayer.loadSound(R.raw.hihat_1r);

        //Reverb ID's
        snareRoomId = drumPlayer.loadSound(R.raw.snare_1_room);
        // Room variants for the seven reverb-capable drums, used when reverbMode is 2.
        bassDrumRoomId = drumPlayer.loadSound(R.raw.bassdrum_1r_room);
        tom1RoomId = drumPlayer.loadSound(R.raw.tom_1_room);
        tom2RoomId = drumPlayer.loadSound(R.raw.tom_2_room);
        tom3RoomId = drumPlayer.loadSound(R.raw.tom_3_room);
        tom5RoomId = drumPlayer.loadSound(R.raw.tom_5_room);
        rimShotRoomId = drumPlayer.loadSound(R.raw.rimshot_1_room);

        // Hall variants, used when reverbMode is 3; each one pairs with the room id of the same
        // drum.
        snareHallId = drumPlayer.loadSound(R.raw.snare_1_hall);
        bassDrumHallId = drumPlayer.loadSound(R.raw.bassdrum_1r_hall);
        tom1HallId = drumPlayer.loadSound(R.raw.tom_1_hall);
        tom2HallId = drumPlayer.loadSound(R.raw.tom_2_hall);
        tom3HallId = drumPlayer.loadSound(R.raw.tom_3_hall);
        tom5HallId = drumPlayer.loadSound(R.raw.tom_5_hall);
        rimShotHallId = drumPlayer.loadSound(R.raw.rimshot_1_hall);
        //---Ad Settings
		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());



        // Pad touch handlers follow. Each acts only on ACTION_DOWN and returns true there, so the
        // view claims the rest of that gesture; every other action returns false. A pad therefore
        // acts once per finger press, not on move or release.
        ImageView acs = (ImageView) findViewById(R.id.imageView11);
        acs.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // The switch only matches this pad's own id, so the handler does nothing if it
                    // is attached to another view.
                    switch (v.getId()) {

                        case R.id.imageView11:
                            // Snare pad. For reverbMode 1, 2 or 3 exactly one branch runs, always
                            // with snareVolume, and a zero id for the chosen variant skips the
                            // call.
                            if (reverbMode == 1 && snareId != 0) {
                                drumPlayer.setVolume(snareId, snareVolume);
                            }
                            if (reverbMode == 2 && snareRoomId != 0) {
                                drumPlayer.setVolume(snareRoomId, snareVolume);
                            }
                            if (reverbMode == 3 && snareHallId != 0) {
                                drumPlayer.setVolume(snareHallId, snareVolume);
                            }

                            break;
                    }
                }

                return eventconsumed;
            }
        });



        ImageView acs2 = (ImageView) findViewById(R.id.imageView16);
        acs2.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView16:
                            // Bass drum pad. The same logic is repeated for imageView18, so both
                            // pads give the same call for the same mode.
                            if (reverbMode == 1 && bassDrumId != 0) {
                                drumPlayer.setVolume(bassDrumId, bassDrumVolume);
                            }
                            if (reverbMode == 2 && bassDrumRoomId != 0) {
                                drumPlayer.setVolume(bassDrumRoomId, bassDrumVolume);
                            }
                            if (reverbMode == 3 && bassDrumHallId != 0) {
                                drumPlayer.setVolume(bassDrumHallId, bassDrumVolume);
                            }

                            break;
                    }
                }

                return eventconsumed;
            }
        });

        ImageView lts2 = (ImageView) findViewById(R.id.imageView3);
        lts2.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView3:
                            // Tom 1 pad, with the same three-way mode choice at tom1Volume.
                            if (reverbMode == 1 && tom1Id != 0) {
                                drumPlayer.setVolume(tom1Id, tom1Volume);
                            }
                            if (reverbMode == 2 && tom1RoomId != 0) {
                                drumPlayer.setVolume(tom1RoomId, tom1Volume);
                            }
                            if (reverbMode == 3 && tom1HallId != 0) {
                                drumPlayer.setVolume(tom1HallId, tom1Volume);
                            }
                            break;
                    }
                }

                return eventconsumed;
            }
        });


        ImageView lts3 = (ImageView) findViewById(R.id.imageView4);
        lts3.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView4:
                            // Tom 2 pad, same choice at tom2Volume.
                            if (reverbMode == 1 && tom2Id != 0) {
                                drumPlayer.setVolume(tom2Id, tom2Volume);
                            }
                            if (reverbMode == 2 && tom2RoomId != 0) {
                                drumPlayer.setVolume(tom2RoomId, tom2Volume);
                            }
                            if (reverbMode == 3 && tom2HallId != 0) {
                                drumPlayer.setVolume(tom2HallId, tom2Volume);
                            }
                            break;
                    }
                }

                return eventconsumed;
            }
        });


        ImageView lts4 = (ImageView) findViewById(R.id.imageView19);
        lts4.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView19:
                            // Tom 5 pad on imageView19, same choice at tom5Volume.
                            if (reverbMode == 1 && tom5Id != 0) {
                                drumPlayer.setVolume(tom5Id, tom5Volume);
                            }
                            if (reverbMode == 2 && tom5RoomId != 0) {
                                drumPlayer.setVolume(tom5RoomId, tom5Volume);
                            }
                            if (reverbMode == 3 && tom5HallId != 0) {
                                drumPlayer.setVolume(tom5HallId, tom5Volume);
                            }
                            break;
                    }
                }
                return eventconsumed;
            }
        });


        ImageView lts5 = (ImageView) findViewById(R.id.imageView20);
        lts5.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // The closed hi-hat has no reverb variant, so its dry id is used whatever
                    // reverbMode holds, and no zero-id check is made.
                    drumPlayer.setVolume(hiHatClosedId, hiHatClosedVolume);


                }
                return eventconsumed;
            }
        });


        ImageView lts6 = (ImageView) findViewById(R.id.imageView2);
        lts6.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Cymbal 1 always uses its dry id.
                    drumPlayer.setVolume(cymbal1Id, cymbal1Volume);


                }
                return eventconsumed;
            }
        });


        ImageView lts7 = (ImageView) findViewById(R.id.imageView6);
        lts7.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Cymbal 2 always uses its dry id.
                    drumPlayer.setVolume(cymbal2Id, cymbal2Volume);


                }
                return eventconsumed;
            }
        });


        ImageView lts8 = (ImageView) findViewById(R.id.imageView14);
        lts8.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Crash always uses its dry id.
                    drumPlayer.setVolume(crashId, crashVolume);


                }
                return eventconsumed;
            }
        });

        ImageView lts9 = (ImageView) findViewById(R.id.imageView18);
        lts9.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView18:
                            // Second bass drum pad, identical to the imageView16 handler.
                            if (reverbMode == 1 && bassDrumId != 0) {
                                drumPlayer.setVolume(bassDrumId, bassDrumVolume);
                            }
                            if (reverbMode == 2 && bassDrumRoomId != 0) {
                                drumPlayer.setVolume(bassDrumRoomId, bassDrumVolume);
                            }
                            if (reverbMode == 3 && bassDrumHallId != 0) {
                                drumPlayer.setVolume(bassDrumHallId, bassDrumVolume);
                            }
                            break;
                    }
                }
                return eventconsumed;
            }
        });


        ImageView lts10 = (ImageView) findViewById(R.id.imageView13);
        lts10.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Chinese cymbal always uses its dry id.
                    drumPlayer.setVolume(chineseId, chineseVolume);


                }
                return eventconsumed;
            }
        });

        ImageView lts11 = (ImageView) findViewById(R.id.imageView5);
        lts11.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView5:
                            // Tom 3 pad on imageView5, same three-way choice at tom3Volume.
                            if (reverbMode == 1 && tom3Id != 0) {
                                drumPlayer.setVolume(tom3Id, tom3Volume);
                            }
                            if (reverbMode == 2 && tom3RoomId != 0) {
                                drumPlayer.setVolume(tom3RoomId, tom3Volume);
                            }
                            if (reverbMode == 3 && tom3HallId != 0) {
                                drumPlayer.setVolume(tom3HallId, tom3Volume);
                            }
                            break;
                    }
                }
                return eventconsumed;
            }
        });


        ImageView lts12 = (ImageView) findViewById(R.id.imageView9);
        lts12.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Splash 2 pad on imageView9, dry id only.
                    drumPlayer.setVolume(splash2Id, splash2Volume);


                }
                return eventconsumed;
            }
        });


        ImageView lts13 = (ImageView) findViewById(R.id.imageView8);
        lts13.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Splash 1 pad on imageView8, dry id only.
                    drumPlayer.setVolume(splash1Id, splash1Volume);


                }
                return eventconsumed;
            }
        });

        ImageView lts14 = (ImageView) findViewById(R.id.imageView15);
        lts14.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Open hi-hat, dry id only, whatever the reverb mode.
                    drumPlayer.setVolume(hiHatOpenId, hiHatOpenVolume);


                }
                return eventconsumed;
            }
        });

        ImageView lts15 = (ImageView) findViewById(R.id.imageView1);
        lts15.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Choke pad, dry id only.
                    drumPlayer.setVolume(chokeId, chokeVolume);


                }
                return eventconsumed;
            }
        });

        ImageView lts16 = (ImageView) findViewById(R.id.imageView7);
        lts16.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Bell pad, dry id only.
                    drumPlayer.setVolume(bellId, bellVolume);


                }
                return eventconsumed;
            }
        });

        ImageView lts17 = (ImageView) findViewById(R.id.imageView10);
        lts17.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    switch (v.getId()) {


                        case R.id.imageView10:
                            // Rim pad. rimShotMode 2 swaps in the snare sample and snareVolume;
                            // any other value uses the rim-shot sample and rimShotVolume.
                            // reverbMode then picks the dry, room or hall id. Example: rimShotMode
                            // 2 with reverbMode 3 passes snareHallId and snareVolume.
                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0) {
                                    drumPlayer.setVolume(snareId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 1 && rimShotId != 0) {
                                    drumPlayer.setVolume(rimShotId, rimShotVolume);
                                }
                            }
                            // Room reverb
                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0) {
                                    drumPlayer.setVolume(snareRoomId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 2 && rimShotRoomId != 0) {
                                    drumPlayer.setVolume(rimShotRoomId, rimShotVolume);
                                }
                            }
                            // Hall reverb
                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0) {
                                    drumPlayer.setVolume(snareHallId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 3 && rimShotHallId != 0) {
                                    drumPlayer.setVolume(rimShotHallId, rimShotVolume);
                                }
                            }
                            break;
                    }
                }
                return eventconsumed;
            }
        });

        ImageView lts18 = (ImageView) findViewById(R.id.imageView12);
        lts18.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    eventconsumed = true;
                    switch (v.getId()) {
                        case R.id.imageView12:
                            // Second rim pad with the identical choice, so imageView10 and
                            // imageView12 always produce the same call.
                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0) {
                                    drumPlayer.setVolume(snareId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 1 && rimShotId != 0) {
                                    drumPlayer.setVolume(rimShotId, rimShotVolume);
                                }
                            }
                            // Room reverb
                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0) {
                                    drumPlayer.setVolume(snareRoomId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 2 && rimShotRoomId != 0) {
                                    drumPlayer.setVolume(rimShotRoomId, rimShotVolume);
                                }
                            }
                            // Hall reverb
                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0) {
                                    drumPlayer.setVolume(snareHallId, snareVolume);
                                }
                            } else {
                                if (reverbMode == 3 && rimShotHallId != 0) {
                                    drumPlayer.setVolume(rimShotHallId, rimShotVolume);
                                }
                            }
                            break;
                    }
                }
                return eventconsumed;
            }
        });

        ImageView lts20 = (ImageView) findViewById(R.id.imageView17);
        lts20.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                boolean eventconsumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    eventconsumed = true;
                    // Side stick has no reverb variant and ignores both modes.
                    drumPlayer.setVolume(sideStickId, sideStickVolume);


                }
                return eventconsumed;
            }
        });

    }

    @Override
    public void onDestroy() {
        // Teardown: release the DrumKit, stop and release any running loop, close menuPopup if it
        // is set, and unregister the preference listener so it no longer writes this activity's
        // fields.
        super.onDestroy();
        drumPlayer.release();
        // The try covers isPlaying, stop and release, so an exception from any of them is ignored
        // and teardown continues.
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
        PrefsHelper.unregisterListener(prefsListener);
    }

    /**
     * Activity-level callback required by View.OnTouchListener; it never consumes events. The pads
     * use their own anonymous listeners instead.
     */
    @Override public boolean onTouch(View view, MotionEvent event) {
        return false;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Loop menu handler for popup_rock. Every loop item stops and releases a playing loop,
        // ignoring any exception, then starts its own raw resource with LoopPlayer.play and
        // returns true. loop1 to loop12 map to loop_1r to loop_12r, loop13 to loop19 to loop_1m to
        // loop_7m, loop20 to loop24 to loop_8m to loop_12m, loop25 to loop32 to the bj set 1 to 8,
        // and loop33 to loop40 to the dub set 1 to 8.
        switch (item.getItemId()) {

            case R.id.loop1_id:

                try {
                    // Release happens only when a loop is reported as playing, and it comes after
                    // stop so the old loop ends before its resources go.
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // play gets this activity as context and the resource id. It runs even when the
                // stop above failed.
                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_1r);
                return true;

            case R.id.loop2_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_2r);
                return true;

            case R.id.loop3_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_3r);
                return true;

            case R.id.loop4_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_4r);
                return true;


            case R.id.loop5_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_5r);
                return true;

            case R.id.loop6_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_6r);
                return true;

            case R.id.loop7_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_7r);
                return true;

            case R.id.loop8_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_8r);
                return true;


            case R.id.loop9_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_9r);
                return true;

            case R.id.loop10_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_10r);
                return true;

            case R.id.loop11_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_11r);
                return true;

            case R.id.loop12_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_12r);
                return true;

            // loop20 plays loop_8m, continuing the m set after loop19's loop_7m.
            case R.id.loop20_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_8m);
                return true;

            case R.id.loop21_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_9m);
                return true;

            case R.id.loop22_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_10m);
                return true;

            case R.id.loop23_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_11m);
                return true;

            case R.id.loop24_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_12m);
                return true;

            // loop13 to loop19 start the m set at loop_1m.
            case R.id.loop13_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_1m);
                return true;

            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_2m);
                return true;

            case R.id.loop15_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_3m);
                return true;

            case R.id.loop16_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_4m);
                return true;

            case R.id.loop17_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_5m);
                return true;

            case R.id.loop18_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_6m);
                return true;

            case R.id.loop19_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_7m);
                return true;

            // loop25 to loop32 play the bj set in order.
            case R.id.loop25_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_1bj);
                return true;

            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_2bj);
                return true;

            case R.id.loop27_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_3bj);
                return true;

            case R.id.loop28_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_4bj);
                return true;

            case R.id.loop29_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_5bj);
                return true;

            case R.id.loop30_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_6bj);
                return true;

            case R.id.loop31_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_7bj);
                return true;

            case R.id.loop32_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_8bj);
                return true;

            // loop33 to loop40 play the dub set in order.
            case R.id.loop33_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_1dub);
                return true;

            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_2dub);
                return true;

            case R.id.loop35_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_3dub);
                return true;

            case R.id.loop36_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_4dub);
                return true;

            case R.id.loop37_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_5dub);
                return true;

            case R.id.loop38_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_6dub);
                return true;

            case R.id.loop39_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_7dub);
                return true;

            case R.id.loop40_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception w) {
                }

                LoopPlayer.play(RockSetTwoRight.this, R.raw.loop_8dub);
                return true;
            // Stop item: ends the current loop, then starts R.raw.nosound through the same play
            // call, so LoopPlayer holds that resource afterwards.
            case R.id.stopplay_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(RockSetTwoRight.this, R.raw.nosound);
                return true;
            case R.id.mp3_id:
                // Opens the platform's music player action in a new task. If no app handles it,
                // the exception is printed and handling continues.
                Intent music_id = new Intent("android.intent.action.MUSIC_PLAYER");
                music_id.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(music_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opening the music player also stops the running loop
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // As with the stop item, the loop is replaced by R.raw.nosound once the player has
                // been launched.
                LoopPlayer.play(RockSetTwoRight.this, R.raw.nosound);
                return true;

            // Unknown items return false, leaving the click unhandled.
            default:
                return false;
        }

    }

    @Override
    public void onPause() {
        // Leaving the screen stops and releases any loop, ignoring exceptions, and pauses the
        // DrumKit. Nothing in this class restarts a loop, so one has to be chosen again after
        // returning.
        super.onPause();
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }
        drumPlayer.pause();


    }

    /**
     * Builds a fresh PopupMenu anchored to v on each call, inflates popup_rock into it and routes
     * item clicks to onMenuItemClick through this activity.
     */
    public void showPopUp(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_rock, popupMenu.getMenu());
        popupMenu.show();

    }


}
