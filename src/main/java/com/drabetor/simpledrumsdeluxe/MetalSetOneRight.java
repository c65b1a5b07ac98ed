/*
 * Runs one drum-kit screen where touching a pad image plays a sample through a DrumKit engine,
 * picking the dry, room or hall sample from reverbMode and rimshotMode, which the options popup
 * sets. onCreate reads per-drum volumes on a background thread, wires the navigation and options
 * buttons, loads 34 samples and keeps their ids, then attaches one touch listener per pad that
 * reads those ids and volumes. Volume rows in the popup change preferences that prefsListener
 * copies back into the volume fields, playing a preview while setBusy(false) is in force. A popup
 * menu starts one of 40 loops on LoopPlayer, which onPause and onDestroy stop.
 */
package com.drabetor.simpledrumsdeluxe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.drabetor.simpledrumsdeluxe.adapters.RecordListAdapter;
import com.drabetor.simpledrumsdeluxe.adapters.SettingsAdapter;
import com.drabetor.simpledrumsdeluxe.listeners.MuteListener;
import com.drabetor.simpledrumsdeluxe.models.SavedRecord;
import com.drabetor.simpledrumsdeluxe.prefs.PrefKeys;
import com.drabetor.simpledrumsdeluxe.prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * The activity's own onTouch consumes nothing, onMenuItemClick serves the loop menu built in
 * showPopUp, and the MuteListener method setBusy gates the volume previews played by
 * prefsListener.
 */
public class MetalSetOneRight extends Activity implements
        View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {

    /**
     * Created near the end of onCreate, after the listeners are attached; the listeners only fire
     * once onCreate has returned, so they always find it set. It is paused in onPause and released
     * in onDestroy.
     */
    DrumKit soundEngine;
    /**
     * Checked and dismissed in onDestroy; the options button builds its popup in a local variable
     * of the same name, so that popup is not stored in this field.
     */
    PopupWindow popupWindow;

    /**
     * Assigned on the loader thread from PrefsHelper.getInstance; the volume reads themselves go
     * through PrefsHelper's static getInt.
     */
    private PrefsHelper settings;

    /**
     * Fetched in onCreate and fetched again each time the options popup opens; the popup's seek
     * bar writes the music stream through it.
     */
    AudioManager audioManager;
    /**
     * Upper bound of the music stream: the default for every per-drum volume when nothing is
     * stored, the max of the popup seek bar, and the row range handed to SettingsAdapter.
     */
    private int maxVolume;
    /**
     * Music-stream volume at the last read, used only as the popup seek bar's starting position.
     */
    private int savedVolume;


    /**
     * Per-drum volumes passed to soundEngine.play. Each starts at 0.0f, is filled from a stored
     * integer by the loader thread, and is later replaced by prefsListener; a pad touched before
     * the thread assigns its field passes 0.
     */
    private float hiOpenVolume;
    private float hihatVolume;
    private float snareVolume;
    private float rimshotVolume;
    private float sidestickVolume;
    private float bassVolume;
    private float tom1Volume;
    private float tom2Volume;
    private float tom3Volume;
    private float tom4Volume;
    private float tom5Volume;
    private float cymbal1Volume;
    private float crash2Volume;
    private float crash3Volume;
    private float chokeVolume;
    private float cymbal2Volume;
    private float bellVolume;
    private float chineseVolume;
    /**
     * Builds the preference key for drum slot drumConstant from the activity's local class name,
     * the text "_SeekBar_" and PrefKeys.SEEK_BARS[drumConstant]. Slots 1 to 18 are used, e.g.
     * prefKey(3) for snareVolume. The loader thread and prefsListener both build keys this way, so
     * a stored volume is found only if the slot numbers agree.
     */
    private String prefKey(int drumConstant){
        return getLocalClassName() + "_SeekBar_" + PrefKeys.SEEK_BARS[drumConstant];
    }

    /**
     * False until setBusy(false) is called, so until then prefsListener stores new volumes but
     * plays no preview.
     */
    private boolean volumeUpdatesEnabled;


    /**
     * MuteListener callback: busy true turns previews off and busy false turns them on; only the
     * flag changes, never the stored volumes.
     */
    @Override
    public final void setBusy(boolean onOff){ volumeUpdatesEnabled = !onOff; }




    /**
     * Sample ids from soundEngine.load for the dry samples. Reverb-aware pads skip a zero id;
     * single-sample pads call play without checking.
     */
    private int snareId, bassId, tom1Id, tom2Id, tom3Id, tom4Id, tom5Id,
            hihatId, cymbal1Id, cymbal2Id,
            chineseId, hiOpenId, sidestickId, chokeId, bellId, rimshotId,
            crash2Id, crash3Id;

    /**
     * Room variants, loaded only for snare, bass, the five toms and rimshot, and played when
     * reverbMode is 2.
     */
    private int snareRoomId, bassRoomId, tom1RoomId, tom2RoomId, tom3RoomId,
            tom4RoomId, tom5RoomId, rimshotRoomId;

    /**
     * Hall variants for the same eight drums, played when reverbMode is 3.
     */
    private int snareHallId, bassHallId, tom1HallId, tom2HallId, tom3HallId,
            tom4HallId, tom5HallId, rimshotHallId;




    /**
     * 1 is no reverb, 2 room and 3 hall, matching the toasts of the popup buttons that set it;
     * starts at no reverb. Only the eight drums with room and hall ids read it.
     */
    int reverbMode = 1;
    /**
     * 1 makes imageView10 and imageView12 play the rimshot sample, 2 makes them play the snare
     * instead; starts at 1.
     */
    int rimshotMode = 1;



    /**
     * The window feature and fullscreen flags are set before setContentView because
     * requestWindowFeature must come before any content is added. The remaining steps wire the
     * screen in an order the later steps depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Layout drumset_2 supplies every view id looked up below; a findViewById before this line
        // would return null.
        setContentView(R.layout.drumset_2);

        /** Get the hardware and saved volume statistics */

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read before the loader thread starts, since that thread uses maxVolume as the default
        // for every volume; starting the thread after the assignment also makes the value visible
        // to it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        /** load volume settings */
        new Thread(new Runnable() {
            // Off the UI thread, assigns the eighteen volume fields in slot order 1 to 18 from
            // stored integers, falling back to maxVolume; the touch listeners read these fields on
            // the UI thread.
            @Override
            public void run() {
                // Gets the shared PrefsHelper on this thread ahead of the static reads that
                // follow.
                settings = PrefsHelper.getInstance(MetalSetOneRight.this);

                // Slot mapping shared with prefsListener: 1 hiOpenVolume, 3 snareVolume, 6
                // bassVolume, 7 to 11 the toms, 18 chineseVolume. E.g. with nothing stored under
                // prefKey(6) and maxVolume 15, bassVolume becomes 15.0f.
                hiOpenVolume = PrefsHelper.getInt(prefKey(1), maxVolume);
                hihatVolume = PrefsHelper.getInt(prefKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(prefKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(prefKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(prefKey(5), maxVolume);
                bassVolume = PrefsHelper.getInt(prefKey(6), maxVolume);
                tom1Volume = PrefsHelper.getInt(prefKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(prefKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(prefKey(9), maxVolume);
                tom4Volume = PrefsHelper.getInt(prefKey(10), maxVolume);
                tom5Volume = PrefsHelper.getInt(prefKey(11), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(prefKey(12), maxVolume);
                crash2Volume = PrefsHelper.getInt(prefKey(13), maxVolume);
                crash3Volume = PrefsHelper.getInt(prefKey(14), maxVolume);
                chokeVolume = PrefsHelper.getInt(prefKey(15), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(prefKey(16), maxVolume);
                bellVolume = PrefsHelper.getInt(prefKey(17), maxVolume);
                chineseVolume = PrefsHelper.getInt(prefKey(18), maxVolume);
            }
        }).start();

        // Leaves for MainActivity: the next screen starts, the transition is set, one preference
        // file is cleared, and this activity finishes so Back does not return here.
        Button button1 = (Button) findViewById(R.id.button1);

        // add button listener
        button1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent nextScreen = new Intent(v.getContext(),
                        MainActivity.class);
                // Request code 0; finish() follows, so this activity does not stay around to
                // receive a result.
                startActivityForResult(nextScreen, 0);
                // overridePendingTransition applies to the switch just started, so it has to
                // follow startActivityForResult.
                overridePendingTransition(R.animator.animation1,
                        R.animator.animation2);
                // This local shadows the settings field. clear then commit empties the private
                // file mySharedPrefsFilename synchronously, before finish runs.
                SharedPreferences settings = getBaseContext()
                        .getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();


                finish();
            }

        });

        // Same sequence as button1, but the target is MetalSetOneLeft.
        Button button7 = (Button) findViewById(R.id.button7);

        // add button listener
        button7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent nextScreen = new Intent(v.getContext(),
                        MetalSetOneLeft.class);
                startActivityForResult(nextScreen, 0);
                overridePendingTransition(R.animator.animation1,
                        R.animator.animation2);
                SharedPreferences settings = getBaseContext()
                        .getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();


                finish();
            }

        });

        // Final so the click listener can anchor the popup to it. Every click inflates a fresh
        // options popup and builds all of its listeners again.
        final Button button6 = (Button) findViewById(R.id.button6);

        button6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, hence the lint suppression; the size comes from the
                // WRAP_CONTENT values given to the PopupWindow constructor.
                @SuppressLint("InflateParams") final View popupView = layoutInflater.inflate(R.layout.options_menu, null);
                // Local popup, not the field; every button inside dismisses it through this
                // reference. Unlike the load popup it is not created focusable.
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                Button btnNone = (Button) popupView.findViewById(R.id.button1);

                btnNone.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check that follows sees the value just assigned, so the toast and
                        // the dismiss run on every click; the same holds for the four mode buttons
                        // below.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "No Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });

                Button btnRoom = (Button) popupView.findViewById(R.id.button2);

                btnRoom.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From now on the eight reverb-aware pads play their room samples.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "Room Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });

                Button btnHall = (Button) popupView.findViewById(R.id.button3);

                btnHall.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From now on the eight reverb-aware pads play their hall samples.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(),
                                    "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });

                Button btnRimshotOn = (Button) popupView.findViewById(R.id.button4);

                btnRimshotOn.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rimshot pads play the rimshot sample in the current reverb mode.
                        rimshotMode = 1;
                        if (rimshotMode == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot On", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });

                Button btnRimshotOff = (Button) popupView.findViewById(R.id.button5);

                btnRimshotOff.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rimshot pads play the snare sample instead, in the current reverb
                        // mode.
                        rimshotMode = 2;
                        if (rimshotMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot Off", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });


                // Starts recording in soundEngine; if it throws, the trace is printed and the
                // popup stays open.
                final Button btnRefresh = (Button) popupView.findViewById(R.id.button120);
                btnRefresh.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            soundEngine.startRecording();
                            popupWindow.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                });


                // Stops and then saves the recording, in that order; if stopRecording throws,
                // saving is skipped and the popup stays open.
                final Button btnRestore = (Button) popupView.findViewById(R.id.button121);
                btnRestore.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            soundEngine.stopRecording();
                            soundEngine.saveRecording();
                            popupWindow.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                });


                // Closes the options popup, then opens a list of saved records with load, delete
                // and close buttons.
                Button btnSoundId = (Button) popupView.findViewById(R.id.button122);

                btnSoundId.setOnClickListener(new Button.OnClickListener() {


                    public void onClick(View v) {

                        popupWindow.dismiss();
                        LayoutInflater layoutInflater
                                = (LayoutInflater) getBaseContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // This popupView shadows the outer one, so the lookups below search the
                        // loadinput layout.
                        @SuppressLint("InflateParams") final View popupView = layoutInflater.inflate(R.layout.loadinput, null);
                        // The fourth argument makes the popup focusable, so it takes focus while
                        // shown.
                        loadPopupWindow = new PopupWindow(
                                popupView,
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                                true);


                        // With no records the popup, not yet shown, is dismissed and a long toast
                        // appears instead of the list.
                        final ArrayList<SavedRecord> savedRecords = soundEngine.getRecords();
                        if (savedRecords.size() == 0) {
                            loadPopupWindow.dismiss();
                            Toast.makeText(MetalSetOneRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        } else {
                            RecordListAdapter recordListAdapter = new RecordListAdapter(MetalSetOneRight.this, savedRecords);
                            ListView listView = (ListView) popupView.findViewById(R.id.listViewload1);
                            final Button btnLoadRecord = (Button) popupView.findViewById(R.id.buttonloaded2);
                            Button btnCloseRecords = (Button) popupView.findViewById(R.id.buttonloaded1);
                            final Button btnDeleteRecord = (Button) popupView.findViewById(R.id.buttonloaded3);


                            btnCloseRecords.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPopupWindow.dismiss();
                                }
                            });

                            // Deletes the record at selectedIndex by its id and closes the list.
                            // selectedIndex is the last clicked row, or 0, or a position kept from
                            // an earlier opening if no row was clicked this time.
                            btnDeleteRecord.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    soundEngine.deleteRecord(savedRecords.get(selectedIndex).id);

                                    loadPopupWindow.dismiss();
                                }
                            });


                            // Plays the record at selectedIndex; any exception is ignored and the
                            // popup closes either way.
                            btnLoadRecord.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    try {
                                        soundEngine.playRecord(savedRecords.get(selectedIndex).id);
                                    } catch (Exception ex) {

                                    }


                                    loadPopupWindow.dismiss();
                                }
                            });

                            listView.setAdapter(recordListAdapter);
                            // A row click stores its position for the load and delete buttons and
                            // makes both visible.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                                    selectedIndex = position;
                                    selectedIndex = position;
                                    btnDeleteRecord.setVisibility(View.VISIBLE);
                                    btnLoadRecord.setVisibility(View.VISIBLE);

                                }
                            });
                            // Reached only when records exist; the popup is centred in the window.
                            loadPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                        }
                    }

                });

                // Read again at each opening so the seek bar starts at the stream's present
                // volume, which the hardware keys may have changed since onCreate.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                SeekBar volControl = (SeekBar) popupView.findViewById(R.id.VolBar0);

                // setMax runs before setProgress because setProgress clamps to the current max.
                volControl.setMax(maxVolume);
                volControl.setProgress(savedVolume);

                // Registered after setProgress, so placing the bar at its start value does not
                // write the volume back.
                volControl.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {


                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // Flags 0 changes the music stream without showing the system volume panel.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // set the new media volume
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                    }
                });


                // Unregisters prefsListener before closing, so after this volume changes stop
                // reaching the fields and no previews play.
                Button dismiss = (Button) popupView.findViewById(R.id.dismiss);

                dismiss.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.unregister(prefsListener);
                        popupWindow.dismiss();
                    }
                });


                // Per-drum settings rows; fixed size and no nested scrolling inside the popup.
                RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(MetalSetOneRight.this));
                // Gets this activity as the context, maxVolume as the row range, and this activity
                // again as the third argument.
                SettingsAdapter settingsAdapter = new SettingsAdapter(MetalSetOneRight.this, maxVolume, MetalSetOneRight.this);
                recyclerView.setAdapter(settingsAdapter);


                // Registered on every opening; only the dismiss button and onDestroy unregister
                // it.
                PrefsHelper.register(prefsListener);

                // Lets the popup be told of touch events outside its window.
                popupWindow.setOutsideTouchable(true);
                // On API level 24 the popup goes to absolute window coordinates at button6's
                // bottom-right corner, e.g. a button at (100, 200) sized 80 by 40 gives (180,
                // 240); other levels drop it down from button6 shifted 30 pixels left.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] location = new int[2];
                    button6.getLocationInWindow(location);

                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            location[0] + button6.getWidth(),
                            location[1] + button6.getHeight());
                } else {
                    popupWindow.showAsDropDown(button6, -30, 0);
                }

            }
        });


        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Built with the application context and the simple class name, here MetalSetOneRight.
        soundEngine = new DrumKit(getApplicationContext(), this.getClass().getSimpleName());


        // Ids from load go into the fields the pad listeners read; all loading happens inside
        // onCreate, before any touch can arrive.
        snareId = soundEngine.load(R.raw.snare_1m);
        bassId = soundEngine.load(R.raw.bassmetal_1);
        tom1Id = soundEngine.load(R.raw.tom_1m);
        tom2Id = soundEngine.load(R.raw.tom_2m);
        tom3Id = soundEngine.load(R.raw.tom_3m);
        tom4Id = soundEngine.load(R.raw.tom_4m);
        tom5Id = soundEngine.load(R.raw.tom_5m);
        chineseId = soundEngine.load(R.raw.chinese_1);
        cymbal1Id = soundEngine.load(R.raw.cymbal_1j);
        cymbal2Id = soundEngine.load(R.raw.cymbal_2j);
        sidestickId = soundEngine.load(R.raw.sidestick_1);
        chokeId = soundEngine.load(R.raw.choke_1j);
        bellId = soundEngine.load(R.raw.bell_1j);
        rimshotId = soundEngine.load(R.raw.rimshot_1);
        crash2Id = soundEngine.load(R.raw.crash_2);
        crash3Id = soundEngine.load(R.raw.crash_3);
        hiOpenId = soundEngine.load(R.raw.hiopen_1r);
        hihatId = soundEngine.load(R.raw.hihat_1r);

        // Room and hall variants exist only for these eight drums; the other ten pads always play
        // their dry sample.
        snareRoomId = soundEngine.load(R.raw.snare_1_room);
        bassRoomId = soundEngine.load(R.raw.bassdrum_1m_room);
        tom1RoomId = soundEngine.load(R.raw.tom_1_room);
        tom2RoomId = soundEngine.load(R.raw.tom_2_room);
        tom3RoomId = soundEngine.load(R.raw.tom_3_room);
        tom4RoomId = soundEngine.load(R.raw.tom_4_room);
        tom5RoomId = soundEngine.load(R.raw.tom_5_room);
        rimshotRoomId = soundEngine.load(R.raw.rimshot_1_room);

        snareHallId = soundEngine.load(R.raw.snare_1_hall);
        bassHallId = soundEngine.load(R.raw.bassdrum_1m_hall);
        tom1HallId = soundEngine.load(R.raw.tom_1_hall);
        tom2HallId = soundEngine.load(R.raw.tom_2_hall);
        tom3HallId = soundEngine.load(R.raw.tom_3_hall);
        tom4HallId = soundEngine.load(R.raw.tom_4_hall);
        tom5HallId = soundEngine.load(R.raw.tom_5_hall);
        rimshotHallId = soundEngine.load(R.raw.rimshot_1_hall);


        // Requests an ad with default settings for the adView in the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        /**
         * On Touch Images To Play Sounds
         */

        ((ImageView) findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {
            // Acts only on ACTION_DOWN and returns true there, so the rest of the gesture comes to
            // this listener and is ignored; other actions return false. At most one of the three
            // ifs matches reverbMode, so one sample plays, and a mode outside 1 to 3 plays
            // nothing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        // v is always imageView11, since the listener is bound to that view alone,
                        // so this case always matches.
                        switch (v.getId()) {
                            case R.id.imageView11:

                                // Each branch plays its own sample but always at snareVolume, so
                                // the room and hall variants share the dry volume.
                                if (reverbMode == 1 && snareId != 0) {

                                    soundEngine.play(snareId, snareVolume);


                                }
                                if (reverbMode == 2 && snareRoomId != 0) {

                                    soundEngine.play(snareRoomId, snareVolume);


                                }
                                if (reverbMode == 3 && snareHallId != 0) {

                                    soundEngine.play(snareHallId, snareVolume);


                                }


                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as the snare pad, with the bass samples at bassVolume; imageView18
            // plays the same three bass samples.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView16:

                                if (reverbMode == 1 && bassId != 0) {

                                    soundEngine.play(bassId, bassVolume);


                                }
                                if (reverbMode == 2 && bassRoomId != 0) {

                                    soundEngine.play(bassRoomId, bassVolume);


                                }
                                if (reverbMode == 3 && bassHallId != 0) {

                                    soundEngine.play(bassHallId, bassVolume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern, with the tom2 samples at tom2Volume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView3:

                                if (reverbMode == 1 && tom2Id != 0) {

                                    soundEngine.play(tom2Id, tom2Volume);


                                }
                                if (reverbMode == 2 && tom2RoomId != 0) {

                                    soundEngine.play(tom2RoomId, tom2Volume);


                                }
                                if (reverbMode == 3 && tom2HallId != 0) {

                                    soundEngine.play(tom2HallId, tom2Volume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern, with the tom3 samples at tom3Volume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView4:

                                if (reverbMode == 1 && tom3Id != 0) {

                                    soundEngine.play(tom3Id, tom3Volume);


                                }
                                if (reverbMode == 2 && tom3RoomId != 0) {

                                    soundEngine.play(tom3RoomId, tom3Volume);


                                }
                                if (reverbMode == 3 && tom3HallId != 0) {

                                    soundEngine.play(tom3HallId, tom3Volume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern, with the tom5 samples at tom5Volume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView19:

                                if (reverbMode == 1 && tom5Id != 0) {

                                    soundEngine.play(tom5Id, tom5Volume);


                                }
                                if (reverbMode == 2 && tom5RoomId != 0) {

                                    soundEngine.play(tom5RoomId, tom5Volume);


                                }
                                if (reverbMode == 3 && tom5HallId != 0) {

                                    soundEngine.play(tom5HallId, tom5Volume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad: plays hihatId at hihatVolume whatever reverbMode is, with no id
            // check and no view-id switch.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(hihatId, hihatVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for cymbal1Id; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(cymbal1Id, cymbal1Volume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });




        ((ImageView) findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for cymbal2Id; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(cymbal2Id, cymbal2Volume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for crash3Id; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(crash3Id, crash3Volume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView18)).setOnTouchListener(new View.OnTouchListener() {
            // Second bass pad, identical to imageView16, so both images trigger the same sample.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView18:

                                if (reverbMode == 1 && bassId != 0) {

                                    soundEngine.play(bassId, bassVolume);


                                }
                                if (reverbMode == 2 && bassRoomId != 0) {

                                    soundEngine.play(bassRoomId, bassVolume);


                                }
                                if (reverbMode == 3 && bassHallId != 0) {

                                    soundEngine.play(bassHallId, bassVolume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView13)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as the snare pad, with the tom4 samples at tom4Volume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView13:

                                if (reverbMode == 1 && tom4Id != 0) {

                                    soundEngine.play(tom4Id, tom4Volume);


                                }
                                if (reverbMode == 2 && tom4RoomId != 0) {

                                    soundEngine.play(tom4RoomId, tom4Volume);


                                }
                                if (reverbMode == 3 && tom4HallId != 0) {

                                    soundEngine.play(tom4HallId, tom4Volume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for crash2Id; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(crash2Id, crash2Volume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as the snare pad, with the tom1 samples at tom1Volume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView9:

                                if (reverbMode == 1 && tom1Id != 0) {

                                    soundEngine.play(tom1Id, tom1Volume);


                                }
                                if (reverbMode == 2 && tom1RoomId != 0) {

                                    soundEngine.play(tom1RoomId, tom1Volume);


                                }
                                if (reverbMode == 3 && tom1HallId != 0) {

                                    soundEngine.play(tom1HallId, tom1Volume);


                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });

        ((ImageView) findViewById(R.id.imageView8)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for chineseId; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(chineseId, chineseVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView15)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for hiOpenId; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(hiOpenId, hiOpenVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for chokeId; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(chokeId, chokeVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView7)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for bellId; reverbMode is not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(bellId, bellVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {
            // Rimshot pad: rimshotMode chooses rimshot or snare samples and reverbMode chooses
            // dry, room or hall, giving six outcomes; snare samples use snareVolume and rimshot
            // samples use rimshotVolume.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView10:


                                // Each of the three blocks handles one reverbMode, so at most one
                                // sample plays. E.g. rimshotMode 1 with reverbMode 3: the first
                                // two else-ifs fail on reverbMode, and the third plays
                                // rimshotHallId at rimshotVolume.
                                if (rimshotMode == 2) {

                                    if (reverbMode == 1 && snareId != 0) {

                                        soundEngine.play(snareId, snareVolume);


                                    }

                                } else if (reverbMode == 1 && rimshotId != 0) {

                                    soundEngine.play(rimshotId, rimshotVolume);

                                }

                                // With rimshotMode 2 the snare branch is taken even if its id is
                                // zero; then nothing plays, and the rimshot sample is not tried as
                                // a fallback.
                                if (rimshotMode == 2) {

                                    if (reverbMode == 2 && snareRoomId != 0) {

                                        soundEngine.play(snareRoomId, snareVolume);


                                    }

                                } else if (reverbMode == 2 && rimshotRoomId != 0) {

                                    soundEngine.play(rimshotRoomId, rimshotVolume);

                                }

                                if (rimshotMode == 2) {

                                    if (reverbMode == 3 && snareHallId != 0) {

                                        soundEngine.play(snareHallId, snareVolume);

                                    }

                                } else if (reverbMode == 3 && rimshotHallId != 0) {

                                    soundEngine.play(rimshotHallId, rimshotVolume);

                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {
            // Second rimshot pad, with the same six-way choice as imageView10.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        switch (v.getId()) {
                            case R.id.imageView12:


                                if (rimshotMode == 2) {

                                    if (reverbMode == 1 && snareId != 0) {

                                        soundEngine.play(snareId, snareVolume);


                                    }

                                } else if (reverbMode == 1 && rimshotId != 0) {

                                    soundEngine.play(rimshotId, rimshotVolume);

                                }

                                if (rimshotMode == 2) {

                                    if (reverbMode == 2 && snareRoomId != 0) {

                                        soundEngine.play(snareRoomId, snareVolume);


                                    }

                                } else if (reverbMode == 2 && rimshotRoomId != 0) {

                                    soundEngine.play(rimshotRoomId, rimshotVolume);

                                }

                                if (rimshotMode == 2) {

                                    if (reverbMode == 3 && snareHallId != 0) {

                                        soundEngine.play(snareHallId, snareVolume);


                                    }

                                } else if (reverbMode == 3 && rimshotHallId != 0) {

                                    soundEngine.play(rimshotHallId, rimshotVolume);

                                }

                                handled = true;
                                break;
                        }

                        break;
                }


                return handled;
            }
        });


        ((ImageView) findViewById(R.id.imageView17)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pad for sidestickId; rimshotMode and reverbMode are not read.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:


                        soundEngine.play(sidestickId, sidestickVolume);

                        handled = true;
                        break;
                }


                return handled;
            }
        });


    }

    /**
     * Kept as a field so the same instance can be registered when the options popup opens and
     * unregistered by its dismiss button and by onDestroy.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener
            = new SharedPreferences.OnSharedPreferenceChangeListener(){

        // Compares key against prefKey(1) to prefKey(18) in turn and handles only the first match;
        // other keys change nothing. The value is read with maxVolume as the default and stored in
        // the matching field, then, if volumeUpdatesEnabled, that drum's dry sample plays at the
        // new volume whatever reverbMode is. E.g. a change under prefKey(7) sets tom1Volume and
        // plays tom1Id.
        @Override
        public final void onSharedPreferenceChanged(final SharedPreferences prefs, String key) {
            // The slot numbers here must stay in step with the loader thread in onCreate, or a row
            // would update the wrong drum.
            if (key.equals(prefKey(1))) {
                hiOpenVolume = prefs.getInt(prefKey(1), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(hiOpenId, hiOpenVolume);
                }
            } else if (key.equals(prefKey(2))) {
                hihatVolume = prefs.getInt(prefKey(2), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(hihatId, hihatVolume);
                }
            } else if (key.equals(prefKey(3))) {
                snareVolume = prefs.getInt(prefKey(3), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(snareId, snareVolume);
                }
            } else if (key.equals(prefKey(4))) {
                rimshotVolume = prefs.getInt(prefKey(4), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(rimshotId, rimshotVolume);
                }
            } else if (key.equals(prefKey(5))) {
                sidestickVolume = prefs.getInt(prefKey(5), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(sidestickId, sidestickVolume);
                }
            } else if (key.equals(prefKey(6))) {
                bassVolume = prefs.getInt(prefKey(6), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(bassId, bassVolume);
                }
            } else if (key.equals(prefKey(7))) {
                tom1Volume = prefs.getInt(prefKey(7), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(tom1Id, tom1Volume);
                }
            } else if (key.equals(prefKey(8))) {
                tom2Volume = prefs.getInt(prefKey(8), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(tom2Id, tom2Volume);
                }
            } else if (key.equals(prefKey(9))) {
                tom3Volume = prefs.getInt(prefKey(9), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(tom3Id, tom3Volume);
                }
            } else if (key.equals(prefKey(10))) {
                tom4Volume = prefs.getInt(prefKey(10), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(tom4Id, tom4Volume);
                }
            } else if (key.equals(prefKey(11))) {
                tom5Volume = prefs.getInt(prefKey(11), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(tom5Id, tom5Volume);
                }
            } else if (key.equals(prefKey(12))) {
                cymbal1Volume = prefs.getInt(prefKey(12), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(cymbal1Id, cymbal1Volume);
                }
            } else if (key.equals(prefKey(13))) {
                crash2Volume = prefs.getInt(prefKey(13), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(crash2Id, crash2Volume);
                }
            } else if (key.equals(prefKey(14))) {
                crash3Volume = prefs.getInt(prefKey(14), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(crash3Id, crash3Volume);
                }
            } else if (key.equals(prefKey(15))) {
                chokeVolume = prefs.getInt(prefKey(15), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(chokeId, chokeVolume);
                }
            } else if (key.equals(prefKey(16))) {
                cymbal2Volume = prefs.getInt(prefKey(16), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(cymbal2Id, cymbal2Volume);
                }
            } else if (key.equals(prefKey(17))) {
                bellVolume = prefs.getInt(prefKey(17), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(bellId, bellVolume);
                }
            } else if (key.equals(prefKey(18))) {
                chineseVolume = prefs.getInt(prefKey(18), maxVolume);
                if (volumeUpdatesEnabled) {
                    soundEngine.play(chineseId, chineseVolume);
                }
            }
        }
    };

    /**
     * Releases the engine, unregisters prefsListener in case the popup was left open, stops any
     * loop, then dismisses the popupWindow field if it is set. LoopPlayer exceptions are swallowed
     * so the remaining teardown still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        soundEngine.release();
        PrefsHelper.unregister(this.prefsListener);

        try {
            // stop and release run only while a loop is playing; a player that is not playing is
            // left alone.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }

        } catch (Exception ex) {

        }


        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    /**
     * Position of the last clicked row in the load popup; it is never reset, so it carries over
     * between openings.
     */
    int selectedIndex = 0;

    /**
     * Held as a field so the nested close, delete and load listeners can dismiss it.
     */
    PopupWindow loadPopupWindow;


    /**
     * Builds the loop menu from R.menu.popup_metal, anchored on v, with this activity handling its
     * clicks in onMenuItemClick.
     */
    public void showPopUp(final View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.getMenuInflater().inflate(R.menu.popup_metal, popup.getMenu());
        popup.show();
    }

    /**
     * Stops and releases a playing loop, ignoring its errors, and then pauses the engine.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }

        } catch (Exception ex) {

        }

        soundEngine.pause();

    }


    /*
     * Popup Menu Options
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Every loop item first stops and releases a playing loop, so only one plays at a time,
        // then starts its resource through LoopPlayer.play. Items loop1 to loop40 map in order to
        // loop_1r to loop_12r, loop_1m to loop_12m, loop_1bj to loop_8bj and loop_1dub to
        // loop_8dub.
        switch (item.getItemId()) {
            // E.g. loop1_id stops any current loop and plays loop_1r, then returns true to mark
            // the click handled.
            case R.id.loop1_id:

                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }

                // Runs even if the stop above threw, since the catch is empty.
                LoopPlayer.play(this, R.raw.loop_1r);

                return true;

            case R.id.loop2_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }


                LoopPlayer.play(this, R.raw.loop_2r);

                return true;

            case R.id.loop3_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_3r);

                return true;

            case R.id.loop4_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_4r);

                return true;

            case R.id.loop5_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_5r);




                return true;

            case R.id.loop6_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_6r);


                return true;

            case R.id.loop7_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_7r);


                return true;

            case R.id.loop8_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_8r);



                return true;


            case R.id.loop9_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_9r);


                return true;

            case R.id.loop10_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_10r);


                return true;

            case R.id.loop11_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_11r);


                return true;

            case R.id.loop12_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_12r);




                return true;

            case R.id.loop13_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                // loop13 starts the m series, loop_1m to loop_12m.
                LoopPlayer.play(this, R.raw.loop_1m);

                return true;

            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_2m);


                return true;

            case R.id.loop15_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_3m);



                return true;

            case R.id.loop16_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_4m);


                return true;

            case R.id.loop17_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_5m);

                return true;

            case R.id.loop18_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_6m);



                return true;

            case R.id.loop19_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_7m);


                return true;

            case R.id.loop20_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_8m);


                return true;

            case R.id.loop21_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_9m);


                return true;

            case R.id.loop22_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_10m);


                return true;

            case R.id.loop23_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_11m);


                return true;

            case R.id.loop24_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_12m);


                return true;

            case R.id.loop25_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                // loop25 starts the bj series, loop_1bj to loop_8bj.
                LoopPlayer.play(this, R.raw.loop_1bj);


                return true;

            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_2bj);



                return true;

            case R.id.loop27_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_3bj);

                return true;

            case R.id.loop28_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_4bj);


                return true;

            case R.id.loop29_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_5bj);


                return true;

            case R.id.loop30_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_6bj);


                return true;

            case R.id.loop31_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_7bj);

                return true;

            case R.id.loop32_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_8bj);


                return true;

            case R.id.loop33_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                // loop33 starts the dub series, loop_1dub to loop_8dub.
                LoopPlayer.play(this, R.raw.loop_1dub);

                return true;

            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_2dub);


                return true;

            case R.id.loop35_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_3dub);


                return true;

            case R.id.loop36_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_4dub);


                return true;

            case R.id.loop37_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_5dub);


                return true;

            case R.id.loop38_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_6dub);


                return true;

            case R.id.loop39_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_7dub);


                return true;

            case R.id.loop40_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.loop_8dub);


                return true;



            // Opens the device's music player in a new task; if no activity handles it, the
            // exception is printed and control still falls through.
            case R.id.mp3_id:

                Intent musicPlayerIntent = new Intent(
                        MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                musicPlayerIntent
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(musicPlayerIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // falls through: opening the music player also stops the loop

            case R.id.stopplay_id:

                // Stops and releases a playing loop, then starts R.raw.nosound through
                // LoopPlayer.play in its place; both this item and mp3_id end here.
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }

                } catch (Exception ex) {

                }
                LoopPlayer.play(this, R.raw.nosound);


                return true;

            // Unknown items return false so the menu click is not marked handled.
            default:
                return false;
        }


    }

    /**
     * Activity-level listener that consumes nothing; each pad has its own anonymous listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
