/*
 * Runs a full-screen drum kit screen. On the first touch of each press, a pad image sends a loaded
 * sound id and that pad's stored volume to a DrumKit sampler. For snare, bass, toms and rimshot it
 * picks dry, room or hall samples according to reverbMode. Per-pad volumes are read from
 * PrefsHelper once on a worker thread in onCreate, then kept current by prefsListener while the
 * options popup has it registered. The options popup also sets the reverb and rimshot modes,
 * drives the music stream volume, and saves, clears and loads sampler records. A popup menu starts
 * and stops background loops through LoopPlayer, and onPause and onDestroy stop the loop and pause
 * or release the sampler.
 */
package com.drabetor.simpledrumsdeluxe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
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

/**
 * The activity is the PopupMenu item listener set in showPopUp and is passed to SettingsAdapter as
 * both context and third argument. Its own OnTouchListener method consumes nothing; each pad image
 * gets a separate anonymous listener in onCreate.
 */
@SuppressWarnings("deprecation")
public class MetalSetOneLeft extends Activity implements OnTouchListener, OnMenuItemClickListener, MuteListener {

    /**
     * Sound ids that sampler.load returns for the room variants; the drum pad handlers use them
     * when reverbMode is 2. A value of 0 makes those handlers skip the call.
     */
    private int bassRoomSound;
    private int tom1RoomSound;
    private int tom2RoomSound;
    private int tom3RoomSound;
    private int tom4RoomSound;
    private int tom5RoomSound;
    private int rimshotRoomSound;
    /**
     * Hall variant ids, used by the drum pad handlers when reverbMode is 3. As with the room ids,
     * 0 means the handler makes no sampler call.
     */
    private int snareHallSound;
    private int bassHallSound;
    private int tom1HallSound;
    private int tom2HallSound;
    private int tom3HallSound;
    private int tom4HallSound;
    private int tom5HallSound;
    private int rimshotHallSound;
    /**
     * Used for the music stream only. It is fetched in onCreate and again each time the options
     * popup opens, and the popup's volume bar writes the stream volume through it.
     */
    AudioManager audioManager;
    /**
     * Highest step of the music stream. It serves as the volume bar maximum, as the fallback when
     * a pad volume key has no stored value, and as the maximum handed to SettingsAdapter.
     */
    private int maxVolume;
    /**
     * Music stream step at the last read; only used to place the popup volume bar's thumb when the
     * popup opens.
     */
    private int currentVolume;

    /**
     * Joins the activity's local class name, the fixed "_SeekBar_" infix and PrefKeys.keys[index]
     * into one preference key, so each activity class stores its own pad volumes. Indexes 1 to 18
     * are used in this class, each tied to one pad: 1 open hi-hat, 2 hi-hat, 3 snare, 4 rimshot, 5
     * sidestick, 6 bass, 7 to 11 toms one to five, 12 cymbal1, 13 crash2, 14 crash3, 15 choke, 16
     * cymbal2, 17 bell, 18 chinese. An index outside PrefKeys.keys throws.
     */
    private String getSeekBarKey(int index) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.keys[index];
    }

    /**
     * Per-pad volumes, read from PrefsHelper as ints and held as floats for sampler.setVolume.
     * Each starts at 0 and is filled by the worker thread in onCreate, using maxVolume when no
     * value is stored, then overwritten by prefsListener when its key changes. The touch handlers
     * read these fields directly on every press.
     */
    private float hiHatVolume;
    private float hiOpenVolume;
    private float chokeVolume;
    private float cymbal1Volume;
    private float cymbal2Volume;
    private float crash2Volume;
    private float crash3Volume;
    private float bellVolume;
    private float snareVolume;
    private float rimshotVolume;
    private float chineseVolume;
    private float sidestickVolume;
    private float tom1Volume;
    private float tom2Volume;
    private float tom3Volume;
    private float tom4Volume;
    private float tom5Volume;
    private float bassVolume;


    /**
     * Preference wrapper obtained in onCreate. prefsListener is registered on it each time the
     * options popup opens, and unregistered by the popup's dismiss button and in onDestroy.
     */
    private PrefsHelper settings;


    /**
     * False until setPaused(false) is called. While it is false, prefsListener still stores new
     * volumes but does not push them to the sampler.
     */
    private boolean playing;

    @Override
    public final void setPaused(boolean paused) {
        // setPaused(true) clears playing and setPaused(false) sets it, so the flag means "live
        // volume pushes allowed".
        this.playing = !paused;
    }

    PopupWindow menuPopup;
    /**
     * Holds every sample for this kit. It is created in onCreate before the pad listeners are
     * attached, and is used by the pads, the save, clear and load buttons, prefsListener, onPause
     * and onDestroy.
     */
    DrumKit sampler;
    /**
     * Kept in a field rather than a local so the Cancel, Delete and Load handlers inside the load
     * popup can dismiss it.
     */
    PopupWindow loadPopup;

    /**
     * The order of steps matters. The window features are set before the layout, the sampler is
     * created and all its ids are assigned before any pad listener is attached, and onCreate
     * finishes on the UI thread before any touch can arrive. As a result, a pad handler always
     * sees the id that load returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView or Android throws. Together with the
        // full-screen flag it hides the title bar and the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumleft_2);


        // These values are read once here. The options popup reads them again on every open, so
        // its bar matches the stream even after hardware key presses.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        // settings is assigned on the UI thread before the options popup or onDestroy can use it.
        settings = PrefsHelper.getInstance(MetalSetOneLeft.this);

        // Load the saved per-pad volumes off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Each getInt falls back to maxVolume, so a pad with no saved value gets the
                // stream's top step. For example, with a stream maximum of 15, snareVolume becomes
                // 15.0 until a value is stored. The worker writes each field once and then ends.
                hiOpenVolume = settings.getInt(getSeekBarKey(1), maxVolume);
                hiHatVolume = settings.getInt(getSeekBarKey(2), maxVolume);
                snareVolume = settings.getInt(getSeekBarKey(3), maxVolume);
                rimshotVolume = settings.getInt(getSeekBarKey(4), maxVolume);
                sidestickVolume = settings.getInt(getSeekBarKey(5), maxVolume);
                bassVolume = settings.getInt(getSeekBarKey(6), maxVolume);
                tom1Volume = settings.getInt(getSeekBarKey(7), maxVolume);
                tom2Volume = settings.getInt(getSeekBarKey(8), maxVolume);
                tom3Volume = settings.getInt(getSeekBarKey(9), maxVolume);
                tom4Volume = settings.getInt(getSeekBarKey(10), maxVolume);
                tom5Volume = settings.getInt(getSeekBarKey(11), maxVolume);
                cymbal1Volume = settings.getInt(getSeekBarKey(12), maxVolume);
                crash2Volume = settings.getInt(getSeekBarKey(13), maxVolume);
                crash3Volume = settings.getInt(getSeekBarKey(14), maxVolume);
                chokeVolume = settings.getInt(getSeekBarKey(15), maxVolume);
                cymbal2Volume = settings.getInt(getSeekBarKey(16), maxVolume);
                bellVolume = settings.getInt(getSeekBarKey(17), maxVolume);
                chineseVolume = settings.getInt(getSeekBarKey(18), maxVolume);


            }
        }).start();


        // Returns to MainActivity. The transition runs, the "mySharedPrefsFilename" preferences
        // are emptied, and this activity finishes.
        Button myButton = (Button) findViewById(R.id.button1);
        myButton.setOnClickListener(new View.OnClickListener() {

            final public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, MainActivity.class);
                startActivityForResult(intent, 0);
                // overridePendingTransition must follow the start call to apply the two animators
                // to this switch.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // Mode 0 is MODE_PRIVATE. clear followed by commit removes every entry in that
                // file synchronously, before finish runs. The pad volumes are not in this file;
                // they live in PrefsHelper.
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                // Finishing right after starting the next activity keeps this one off the back
                // stack, so Back from the new screen does not return here.
                finish();
            }

        });


        // Same flow as the first button, but it opens MetalSetOneRight. The same preference file
        // is cleared before finishing.
        Button myButton2 = (Button) findViewById(R.id.button7);
        myButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, MetalSetOneRight.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                finish();
            }

        });

        // Builds the options popup from scratch on every click: a new PopupWindow, new listeners,
        // a new SettingsAdapter and a new registration of prefsListener. The field is final so the
        // click handler can measure and position against it below.
        final Button myButton6 = (Button) findViewById(R.id.button6);
        myButton6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // Inflated with a null parent because a PopupWindow has no parent view to attach
                // to. WRAP_CONTENT then sizes the window to the inflated layout.
                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);

                @SuppressLint("InflateParams")
                final View popupView = inflater.inflate(R.layout.options_menu, null);

                // pw is final so each inner handler can dismiss this same popup instance.
                final PopupWindow pw = new PopupWindow(popupView,
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                Button no_effects_button = (Button) popupView
                        .findViewById(R.id.button1);
                no_effects_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Value 1 selects the dry samples in the drum pad handlers. The toast
                        // confirms the choice and the popup closes.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "No Reverb", Toast.LENGTH_SHORT).show();
                            pw.dismiss();
                        }

                    }
                });

                Button room_button = (Button) popupView
                        .findViewById(R.id.button2);
                room_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Value 2 switches the drum pads to the room ids (snareRoomSound,
                        // tom1RoomSound and so on) from the next touch on.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "Room Reverb", Toast.LENGTH_SHORT).show();
                            pw.dismiss();
                        }

                    }
                });
                Button hall_button = (Button) popupView
                        .findViewById(R.id.button3);
                hall_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Value 3 switches the drum pads to the hall ids. The mode lives only in
                        // this activity instance and is 1 again whenever a new instance is
                        // created.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(),
                                    "Hall Reverb", Toast.LENGTH_SHORT).show();
                            pw.dismiss();
                        }

                    }
                });

                Button rimon_button = (Button) popupView
                        .findViewById(R.id.button4);
                rimon_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With rimShotMode 1, both rim pads use the rimshot samples with
                        // rimshotVolume.
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot On", Toast.LENGTH_SHORT).show();
                            pw.dismiss();
                        }

                    }
                });

                Button rimoff_button = (Button) popupView
                        .findViewById(R.id.button5);
                rimoff_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With rimShotMode 2, both rim pads use the snare samples with snareVolume
                        // instead.
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(getApplicationContext(),
                                    "RimShot Off", Toast.LENGTH_SHORT).show();
                            pw.dismiss();
                        }

                    }
                });


                Button button_save = (Button) popupView.findViewById(R.id.button120);
                button_save.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // The popup closes only if save returns normally. Otherwise the stack
                            // trace is printed and the popup stays open.
                            sampler.save();
                            pw.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                Button button_clear = (Button) popupView.findViewById(R.id.button121);
                button_clear.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // clear runs before refresh. If either throws, the remaining call and
                            // the dismiss are skipped, and the popup stays open.
                            sampler.clear();
                            sampler.refresh();
                            pw.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                Button button_load = (Button) popupView.findViewById(R.id.button122);
                button_load.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {

                        // The options popup closes first, so the load popup below is the only one
                        // on screen.
                        pw.dismiss();
                        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                                .getSystemService(LAYOUT_INFLATER_SERVICE);

                        View popupView = inflater.inflate(
                                R.layout.loadinput, null);
                        // The fourth argument makes the popup focusable, so it takes key and touch
                        // focus while it is open.
                        loadPopup = new PopupWindow(popupView,
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT, true);

                        // The list is fetched from the sampler each time Load is pressed. Its
                        // order fixes which record each row position refers to.
                        final ArrayList<SavedRecord> records = sampler.getRecords();

                        // With no records, loadPopup is dismissed without ever having been shown,
                        // and a long toast is displayed instead.
                        if (records.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(MetalSetOneLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        } else {
                            // The adapter and the item-click handler both work on this same
                            // records list.
                            RecordListAdapter adapter = new RecordListAdapter(MetalSetOneLeft.this, records);

                            ListView listView = (ListView) popupView
                                    .findViewById(R.id.listViewload1);


                            // Delete and Load are made visible once a row is chosen; Cancel only
                            // closes.
                            final Button btnLoad = (Button) popupView
                                    .findViewById(R.id.buttonloaded2);

                            final Button btnCancel = (Button) popupView
                                    .findViewById(R.id.buttonloaded1);

                            final Button btnDelete = (Button) popupView
                                    .findViewById(R.id.buttonloaded3);


                            btnCancel.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {
                                    loadPopup.dismiss();
                                }
                            });

                            btnDelete.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {
                                    // deleteRecord receives the id of the record at
                                    // selectedRecord. That is a field that keeps its value across
                                    // popups, so before any row is clicked here it holds 0 or a
                                    // position from an earlier popup. The list is not rebuilt; the
                                    // next press of Load calls getRecords again.
                                    sampler.deleteRecord(records.get(selectedRecord).id);
                                    loadPopup.dismiss();
                                }
                            });

                            btnLoad.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        // Any exception from loadRecord is swallowed, and the
                                        // popup closes either way, so a failed load shows no
                                        // message.
                                        sampler.loadRecord(records
                                                .get(selectedRecord).id);

                                    } catch (Exception e) {

                                    }
                                    loadPopup.dismiss();
                                }
                            });


                            // A row click records its position and reveals the action buttons. The
                            // buttons then read the position from the field rather than from the
                            // list view.
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // position is the tapped row's index, which Delete and Load
                                    // use as an index into records. For example, the third row
                                    // gives 2.
                                    selectedRecord = position;
                                    selectedRecord = position;
                                    btnDelete.setVisibility(Button.VISIBLE);
                                    btnLoad.setVisibility(Button.VISIBLE);
                                }
                            });


                            // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 combined with
                            // CENTER_VERTICAL 16), so the list appears centred in the window. The
                            // view argument serves only to supply a window token.
                            loadPopup.showAtLocation(popupView, 17, 0, 0);

                        }

                    }
                });


                // Re-read on every open, so maxVolume and currentVolume reflect changes since
                // onCreate. The refreshed maxVolume also becomes the SettingsAdapter maximum below
                // and the prefsListener fallback.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar controlVolume = (SeekBar) popupView.findViewById(R.id.VolBar0);
                // The progress is set before the listener is attached, so seeding the bar does not
                // call setStreamVolume. For example, a maximum of 15 and a current value of 7
                // place the thumb at 7 of 15.
                controlVolume.setMax(maxVolume);
                controlVolume.setProgress(currentVolume);

                controlVolume
                        .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i,
                                                          boolean fromUser) {
                                // Every progress change sets the music stream to that step,
                                // including changes not made by the user. Flags 0 show no system
                                // volume panel and play no feedback sound. For example, dragging
                                // to 10 sets the stream to step 10.
                                audioManager.setStreamVolume(
                                        AudioManager.STREAM_MUSIC, i,
                                        0);
                            }
                        });

                Button dismiss = (Button) popupView.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Unregistering before closing stops live pad volume updates until the
                        // popup is opened again, which registers once more.
                        settings.unregister(prefsListener);
                        pw.dismiss();

                    }
                });

                // The rows come from SettingsAdapter, built with this activity, the refreshed
                // maxVolume and the activity again. A fixed size and disabled nested scrolling
                // keep the list from resizing or competing for scroll gestures inside the popup
                // layout.
                RecyclerView list = (RecyclerView) popupView.findViewById(R.id.recyclerView);
                list.setHasFixedSize(true);
                list.setNestedScrollingEnabled(false);
                list.setLayoutManager(new LinearLayoutManager(MetalSetOneLeft.this));
                SettingsAdapter adapter = new SettingsAdapter(MetalSetOneLeft.this, maxVolume, MetalSetOneLeft.this);
                list.setAdapter(adapter);
                // Each open registers here. The matching unregister calls are in the dismiss
                // button above and in onDestroy.
                settings.register(prefsListener);
                // Allows touches outside the popup window to reach it instead of being passed to
                // the views beneath.
                pw.setOutsideTouchable(true);
                // On API level 24 exactly, the popup is placed with showAtLocation at window
                // coordinates: the button's top-left corner plus its width and height, which is
                // just below and to the right of it. For example, a button at (100, 200) sized 80
                // by 40 puts the popup at (180, 240). All other levels use showAsDropDown under
                // the button, shifted 30 px left.
                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N) {
                    int[] loc = new int[2];
                    myButton6.getLocationInWindow(loc);
                    pw.showAtLocation(MetalSetOneLeft.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, loc[0] + myButton6.getWidth(), loc[1] + myButton6.getHeight());
                } else {
                    pw.showAsDropDown(myButton6, -30, 0);
                }

            }

        });


        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the popup bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The sampler receives the application context rather than the activity, plus this class's
        // simple name.
        sampler = new DrumKit(getApplicationContext(), getClass()
                .getSimpleName());

        // Each load returns an int id that is stored in a field; the touch handlers and
        // prefsListener hand these ids back to the sampler. Thirty-four samples are loaded: 18 dry
        // pad sounds, then room and hall variants for snare, bass, the five toms and rimshot.
        snareSound = sampler.load(R.raw.snare_1m);
        bassSound = sampler.load(R.raw.bassmetal_1);
        tom1Sound = sampler.load(R.raw.tom_1m);
        tom2Sound = sampler.load(R.raw.tom_2m);
        tom3Sound = sampler.load(R.raw.tom_3m);
        tom4Sound = sampler.load(R.raw.tom_4m);
        tom5Sound = sampler.load(R.raw.tom_5m);
        chineseSound = sampler.load(R.raw.chinese_1);
        cymbal1Sound = sampler.load(R.raw.cymbal_1j);
        cymbal2Sound = sampler.load(R.raw.cymbal_2j);
        sidestickSound = sampler.load(R.raw.sidestick_1);
        chokeSound = sampler.load(R.raw.choke_1j);
        bellSound = sampler.load(R.raw.bell_1j);
        rimshotSound = sampler.load(R.raw.rimshot_1);
        crash2Sound = sampler.load(R.raw.crash_2);
        crash3Sound = sampler.load(R.raw.crash_3);
        hiOpenSound = sampler.load(R.raw.hiopen_1r);
        hiHatSound = sampler.load(R.raw.hihat_1r);
        snareRoomSound = sampler.load(R.raw.snare_1_room);
        bassRoomSound = sampler.load(R.raw.bassdrum_1m_room);
        tom1RoomSound = sampler.load(R.raw.tom_1_room);
        tom2RoomSound = sampler.load(R.raw.tom_2_room);
        tom3RoomSound = sampler.load(R.raw.tom_3_room);
        tom4RoomSound = sampler.load(R.raw.tom_4_room);
        tom5RoomSound = sampler.load(R.raw.tom_5_room);
        rimshotRoomSound = sampler.load(R.raw.rimshot_1_room);
        snareHallSound = sampler.load(R.raw.snare_1_hall);
        bassHallSound = sampler.load(R.raw.bassdrum_1m_hall);
        tom1HallSound = sampler.load(R.raw.tom_1_hall);
        tom2HallSound = sampler.load(R.raw.tom_2_hall);
        tom3HallSound = sampler.load(R.raw.tom_3_hall);
        tom4HallSound = sampler.load(R.raw.tom_4_hall);
        tom5HallSound = sampler.load(R.raw.tom_5_hall);
        rimshotHallSound = sampler.load(R.raw.rimshot_1_hall);

        // Requests a default banner ad for the adView in the layout; the pads do not depend on it.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each drum pad reacts only to ACTION_DOWN. It returns true then, so the view keeps
        // receiving that gesture, and false for other actions. The single switch case is this
        // view's own id, because the listener is attached only here. reverbMode selects the dry,
        // room or hall id; at most one of the three checks matches, and a zero id is skipped. If
        // reverbMode is outside 1 to 3, no call is made but the touch still counts as handled.
        ImageView snare = (ImageView) findViewById(R.id.imageView11);
        snare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView11:
                            if (reverbMode == 1) {
                                if (snareSound != 0) {
                                    sampler.setVolume(snareSound, snareVolume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (snareRoomSound != 0) {
                                    sampler.setVolume(snareRoomSound, snareVolume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (snareHallSound != 0) {
                                    sampler.setVolume(snareHallSound, snareVolume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Bass pad, using bassVolume for every reverb variant. The pad at imageView18 below
        // triggers the same three ids.
        ImageView bassdrum = (ImageView) findViewById(R.id.imageView16);
        bassdrum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView16:
                            if (reverbMode == 1) {
                                if (bassSound != 0) {
                                    sampler.setVolume(bassSound, bassVolume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (bassRoomSound != 0) {
                                    sampler.setVolume(bassRoomSound, bassVolume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (bassHallSound != 0) {
                                    sampler.setVolume(bassHallSound, bassVolume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Second tom: the same reverb selection, sending tom2Sound, tom2RoomSound or tom2HallSound
        // with tom2Volume.
        ImageView tom2 = (ImageView) findViewById(R.id.imageView3);
        tom2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView3:
                            if (reverbMode == 1) {
                                if (tom2Sound != 0) {
                                    sampler.setVolume(tom2Sound, tom2Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom2RoomSound != 0) {
                                    sampler.setVolume(tom2RoomSound, tom2Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (tom2HallSound != 0) {
                                    sampler.setVolume(tom2HallSound, tom2Volume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Third tom: tom3 ids with tom3Volume, chosen by reverbMode as for the snare.
        ImageView tom3 = (ImageView) findViewById(R.id.imageView4);
        tom3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView4:
                            if (reverbMode == 1) {
                                if (tom3Sound != 0) {
                                    sampler.setVolume(tom3Sound, tom3Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom3RoomSound != 0) {
                                    sampler.setVolume(tom3RoomSound, tom3Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (tom3HallSound != 0) {
                                    sampler.setVolume(tom3HallSound, tom3Volume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Fifth tom: tom5 ids with tom5Volume, chosen by reverbMode.
        ImageView tom5 = (ImageView) findViewById(R.id.imageView19);
        tom5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView19:
                            if (reverbMode == 1) {
                                if (tom5Sound != 0) {
                                    sampler.setVolume(tom5Sound, tom5Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom5RoomSound != 0) {
                                    sampler.setVolume(tom5RoomSound, tom5Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (tom5HallSound != 0) {
                                    sampler.setVolume(tom5HallSound, tom5Volume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // The cymbal and hi-hat pads have no reverb variants and no zero check. Every ACTION_DOWN
        // sends the dry id with its volume, whatever reverbMode is.
        ImageView hihat = (ImageView) findViewById(R.id.imageView20);
        hihat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(hiHatSound, hiHatVolume);
                    handled = true;
                }
                return handled;
            }
        });

        // The pad held in the variable named china sends cymbal1Sound with cymbal1Volume, which
        // prefs key 12 controls.
        ImageView china = (ImageView) findViewById(R.id.imageView2);
        china.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(cymbal1Sound, cymbal1Volume);
                    handled = true;
                }
                return handled;
            }
        });

        // The pad named power sends cymbal2Sound with cymbal2Volume (key 16).
        ImageView power = (ImageView) findViewById(R.id.imageView6);
        power.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(cymbal2Sound, cymbal2Volume);
                    handled = true;
                }
                return handled;
            }
        });

        // The pad named metal sends crash3Sound with crash3Volume (key 14).
        ImageView metal = (ImageView) findViewById(R.id.imageView14);
        metal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(crash3Sound, crash3Volume);
                    handled = true;
                }
                return handled;
            }
        });

        // Second bass pad: the same ids and volume as imageView16, so both pads give the same bass
        // sample under each reverb mode.
        ImageView kickdouble = (ImageView) findViewById(R.id.imageView18);
        kickdouble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView18:
                            if (reverbMode == 1) {
                                if (bassSound != 0) {
                                    sampler.setVolume(bassSound, bassVolume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (bassRoomSound != 0) {
                                    sampler.setVolume(bassRoomSound, bassVolume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (bassHallSound != 0) {
                                    sampler.setVolume(bassHallSound, bassVolume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Fourth tom: tom4 ids with tom4Volume, chosen by reverbMode.
        ImageView tom4 = (ImageView) findViewById(R.id.imageView13);
        tom4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView13:
                            if (reverbMode == 1) {
                                if (tom4Sound != 0) {
                                    sampler.setVolume(tom4Sound, tom4Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom4RoomSound != 0) {
                                    sampler.setVolume(tom4RoomSound, tom4Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (tom4HallSound != 0) {
                                    sampler.setVolume(tom4HallSound, tom4Volume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // crash2Sound with crash2Volume (key 13), with no reverb variant.
        ImageView crash2 = (ImageView) findViewById(R.id.imageView5);
        crash2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(crash2Sound, crash2Volume);
                    handled = true;
                }
                return handled;
            }
        });
        // First tom: tom1 ids with tom1Volume, chosen by reverbMode.
        ImageView tom1 = (ImageView) findViewById(R.id.imageView9);
        tom1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView9:
                            if (reverbMode == 1) {
                                if (tom1Sound != 0) {
                                    sampler.setVolume(tom1Sound, tom1Volume);
                                }
                            }
                            if (reverbMode == 2) {
                                if (tom1RoomSound != 0) {
                                    sampler.setVolume(tom1RoomSound, tom1Volume);
                                }
                            }
                            if (reverbMode == 3) {
                                if (tom1HallSound != 0) {
                                    sampler.setVolume(tom1HallSound, tom1Volume);
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // The pad named splash sends chineseSound with chineseVolume (key 18).
        ImageView splash = (ImageView) findViewById(R.id.imageView8);
        splash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(chineseSound, chineseVolume);
                    handled = true;
                }
                return handled;
            }
        });
        // Open hi-hat: hiOpenSound with hiOpenVolume (key 1).
        ImageView open = (ImageView) findViewById(R.id.imageView15);
        open.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(hiOpenSound, hiOpenVolume);
                    handled = true;
                }
                return handled;
            }
        });
        // Choke: chokeSound with chokeVolume (key 15).
        ImageView choke = (ImageView) findViewById(R.id.imageView1);
        choke.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(chokeSound, chokeVolume);
                    handled = true;
                }
                return handled;
            }
        });
        // Bell: bellSound with bellVolume (key 17).
        ImageView bell = (ImageView) findViewById(R.id.imageView7);
        bell.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(bellSound, bellVolume);
                    handled = true;
                }
                return handled;
            }
        });
        // rimShotMode 2 selects the snare ids with snareVolume; any other value selects the
        // rimshot ids with rimshotVolume. reverbMode then picks dry, room or hall, and at most one
        // of the three blocks makes a call. For example, rimShotMode 2 with reverbMode 3 reaches
        // only the third block and sends snareHallSound; rimShotMode 1 with reverbMode 2 sends
        // rimshotRoomSound.
        ImageView rimshot = (ImageView) findViewById(R.id.imageView10);
        rimshot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView10:
                            if (rimShotMode == 2) {
                                if (reverbMode == 1) {
                                    if (snareSound != 0) {
                                        sampler.setVolume(snareSound, snareVolume);
                                    }
                                }
                            } else {

                                if (reverbMode == 1) {
                                    if (rimshotSound != 0) {
                                        sampler.setVolume(rimshotSound, rimshotVolume);
                                    }
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 2) {
                                    if (snareRoomSound != 0) {
                                        sampler.setVolume(snareRoomSound, snareVolume);
                                    }
                                }
                            } else {

                                if (reverbMode == 2) {
                                    if (rimshotRoomSound != 0) {
                                        sampler.setVolume(rimshotRoomSound, rimshotVolume);
                                    }
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 3) {
                                    if (snareHallSound != 0) {
                                        sampler.setVolume(snareHallSound, snareVolume);
                                    }
                                }
                            } else {

                                if (reverbMode == 3) {
                                    if (rimshotHallSound != 0) {
                                        sampler.setVolume(rimshotHallSound, rimshotVolume);
                                    }
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Second rim pad, with exactly the same mode logic as imageView10, so both rim pads always
        // sound alike.
        ImageView rimshot2 = (ImageView) findViewById(R.id.imageView12);
        rimshot2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView12:
                            if (rimShotMode == 2) {
                                if (reverbMode == 1) {
                                    if (snareSound != 0) {
                                        sampler.setVolume(snareSound, snareVolume);
                                    }
                                }
                            } else {

                                if (reverbMode == 1) {
                                    if (rimshotSound != 0) {
                                        sampler.setVolume(rimshotSound, rimshotVolume);
                                    }
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 2) {
                                    if (snareRoomSound != 0) {
                                        sampler.setVolume(snareRoomSound, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 2) {
                                    if (rimshotRoomSound != 0) {
                                        sampler.setVolume(rimshotRoomSound, rimshotVolume);
                                    }
                                }
                            }
                            if (rimShotMode == 2) {
                                if (reverbMode == 3) {
                                    if (snareHallSound != 0) {
                                        sampler.setVolume(snareHallSound, snareVolume);
                                    }
                                }
                            } else {
                                if (reverbMode == 3) {
                                    if (rimshotHallSound != 0) {
                                        sampler.setVolume(rimshotHallSound, rimshotVolume);
                                    }
                                }
                            }
                            handled = true;
                            break;
                    }
                }
                return handled;
            }
        });
        // Sidestick: sidestickSound with sidestickVolume (key 5), with no reverb variant or zero
        // check.
        ImageView sidestick = (ImageView) findViewById(R.id.imageView17);
        sidestick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sampler.setVolume(sidestickSound, sidestickVolume);
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Tears down in a fixed order: the sampler, then the preference listener, then any loop, then
     * the menu popup. Exceptions from the loop are swallowed, so the popup is still dismissed if
     * stopping the loop fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sampler.release();
        // This runs even if the options popup was never opened in this instance.
        settings.unregister(prefsListener);
        try {
            // stop and release run only while isPlaying reports true.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {
        }


        // Dismissed only when set, then cleared.
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
    }

    /**
     * Handles items from the popup_metal menu that showPopUp shows. Each loop item first stops and
     * releases any playing loop, then starts its own raw resource through LoopPlayer.play. Returns
     * true for the ids listed and false for anything else, so unhandled items continue to other
     * handlers.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.mp3_id:
                // Opens the device music player in a new task. If no app can handle the intent,
                // the exception is printed. Either way, execution continues into the stopplay
                // case.
                Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // falls through: opening the music player also stops the current loop

            case R.id.stopplay_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // After stopping the current loop, R.raw.nosound is started in its place through
                // the same play call.
                LoopPlayer.play(this, R.raw.nosound);
                break;

            // Items loop1_id to loop12_id map to loop_1r to loop_12r with the same number.
            case R.id.loop1_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_1r);
                break;
            case R.id.loop2_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2r);
                break;
            case R.id.loop3_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3r);
                break;
            case R.id.loop4_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4r);
                break;
            case R.id.loop5_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5r);
                break;
            case R.id.loop6_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6r);
                break;
            case R.id.loop7_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7r);
                break;
            case R.id.loop8_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8r);
                break;
            case R.id.loop9_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_9r);
                break;
            case R.id.loop10_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_10r);
                break;
            case R.id.loop11_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_11r);
                break;
            case R.id.loop12_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_12r);
                break;
            case R.id.loop13_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // Items 13 to 24 map to loop_1m to loop_12m, offset by 12. For example, loop14_id
                // plays loop_2m.
                LoopPlayer.play(this, R.raw.loop_1m);
                break;
            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2m);
                break;
            case R.id.loop15_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3m);
                break;
            case R.id.loop16_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4m);
                break;
            case R.id.loop17_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5m);
                break;
            case R.id.loop18_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6m);
                break;
            case R.id.loop19_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7m);
                break;
            case R.id.loop20_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8m);
                break;
            case R.id.loop21_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_9m);
                break;
            case R.id.loop22_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_10m);
                break;
            case R.id.loop23_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_11m);
                break;
            case R.id.loop24_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_12m);
                break;
            case R.id.loop25_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // Items 25 to 32 map to loop_1bj to loop_8bj, offset by 24. For example, loop27_id
                // plays loop_3bj.
                LoopPlayer.play(this, R.raw.loop_1bj);
                break;
            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2bj);
                break;
            case R.id.loop27_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3bj);
                break;
            case R.id.loop28_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4bj);
                break;
            case R.id.loop29_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5bj);
                break;
            case R.id.loop30_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6bj);
                break;
            case R.id.loop31_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7bj);
                break;
            case R.id.loop32_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8bj);
                break;
            case R.id.loop33_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // Items 33 to 40 map to loop_1dub to loop_8dub, offset by 32. For example,
                // loop38_id plays loop_6dub.
                LoopPlayer.play(this, R.raw.loop_1dub);
                break;
            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_2dub);
                break;
            case R.id.loop35_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_3dub);
                break;
            case R.id.loop36_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_4dub);
                break;
            case R.id.loop37_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_5dub);
                break;
            case R.id.loop38_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_6dub);
                break;
            case R.id.loop39_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_7dub);
                break;
            case R.id.loop40_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.loop_8dub);
                break;

            default:
                // Ids not listed above are reported as not handled.
                return false;
        }
        // Every handled case reaches this through break.
        return true;
    }


    /**
     * Runs whenever the activity leaves the foreground, including before onDestroy and when the
     * navigation buttons start another activity. The loop is stopped and released first, then the
     * sampler is paused.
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
        sampler.pause();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Never consumes an event. The pads rely on their own listeners set in onCreate.
        return false;
    }

    /**
     * Called for each preference change while registered. It compares the changed key with the pad
     * keys 1 to 18 in turn, re-reads that value with maxVolume as the fallback into the matching
     * field, and, if playing is true, passes the dry sound id and the new volume to the sampler. A
     * key matching none of them changes nothing. Room and hall ids get no call here, but the touch
     * handlers read the updated field on the next press.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // For example, a change to getSeekBarKey(8) stores the new value in tom2Volume and,
            // when playing, calls setVolume(tom2Sound, tom2Volume).
            if (key.equals(getSeekBarKey(1))) {
                hiOpenVolume = prefs.getInt(getSeekBarKey(1), maxVolume);

                if (playing) {
                    sampler.setVolume(hiOpenSound, hiOpenVolume);
                }
            } else if (key.equals(getSeekBarKey(2))) {
                hiHatVolume = prefs.getInt(getSeekBarKey(2), maxVolume);

                if (playing) {
                    sampler.setVolume(hiHatSound, hiHatVolume);
                }
            } else if (key.equals(getSeekBarKey(3))) {
                snareVolume = prefs.getInt(getSeekBarKey(3), maxVolume);

                if (playing) {
                    sampler.setVolume(snareSound, snareVolume);
                }
            } else if (key.equals(getSeekBarKey(4))) {
                rimshotVolume = prefs.getInt(getSeekBarKey(4), maxVolume);

                if (playing) {
                    sampler.setVolume(rimshotSound, rimshotVolume);
                }
            } else if (key.equals(getSeekBarKey(5))) {
                sidestickVolume = prefs.getInt(getSeekBarKey(5), maxVolume);

                if (playing) {
                    sampler.setVolume(sidestickSound, sidestickVolume);
                }
            } else if (key.equals(getSeekBarKey(6))) {
                bassVolume = prefs.getInt(getSeekBarKey(6), maxVolume);

                if (playing) {
                    sampler.setVolume(bassSound, bassVolume);
                }
            } else if (key.equals(getSeekBarKey(7))) {
                tom1Volume = prefs.getInt(getSeekBarKey(7), maxVolume);

                if (playing) {
                    sampler.setVolume(tom1Sound, tom1Volume);
                }
            } else if (key.equals(getSeekBarKey(8))) {
                tom2Volume = prefs.getInt(getSeekBarKey(8), maxVolume);

                if (playing) {
                    sampler.setVolume(tom2Sound, tom2Volume);
                }
            } else if (key.equals(getSeekBarKey(9))) {
                tom3Volume = prefs.getInt(getSeekBarKey(9), maxVolume);

                if (playing) {
                    sampler.setVolume(tom3Sound, tom3Volume);
                }
            } else if (key.equals(getSeekBarKey(10))) {
                tom4Volume = prefs.getInt(getSeekBarKey(10), maxVolume);

                if (playing) {
                    sampler.setVolume(tom4Sound, tom4Volume);
                }
            } else if (key.equals(getSeekBarKey(11))) {
                tom5Volume = prefs.getInt(getSeekBarKey(11), maxVolume);

                if (playing) {
                    sampler.setVolume(tom5Sound, tom5Volume);
                }
            } else if (key.equals(getSeekBarKey(12))) {
                cymbal1Volume = prefs.getInt(getSeekBarKey(12), maxVolume);

                if (playing) {
                    sampler.setVolume(cymbal1Sound, cymbal1Volume);
                }
            } else if (key.equals(getSeekBarKey(13))) {
                crash2Volume = prefs.getInt(getSeekBarKey(13), maxVolume);

                if (playing) {
                    sampler.setVolume(crash2Sound, crash2Volume);
                }
            } else if (key.equals(getSeekBarKey(14))) {
                crash3Volume = prefs.getInt(getSeekBarKey(14), maxVolume);

                if (playing) {
                    sampler.setVolume(crash3Sound, crash3Volume);
                }
            } else if (key.equals(getSeekBarKey(15))) {
                chokeVolume = prefs.getInt(getSeekBarKey(15), maxVolume);

                if (playing) {
                    sampler.setVolume(chokeSound, chokeVolume);
                }
            } else if (key.equals(getSeekBarKey(16))) {
                cymbal2Volume = prefs.getInt(getSeekBarKey(16), maxVolume);

                if (playing) {
                    sampler.setVolume(cymbal2Sound, cymbal2Volume);
                }
            } else if (key.equals(getSeekBarKey(17))) {
                bellVolume = prefs.getInt(getSeekBarKey(17), maxVolume);

                if (playing) {
                    sampler.setVolume(bellSound, bellVolume);
                }
            } else if (key.equals(getSeekBarKey(18))) {
                chineseVolume = prefs.getInt(getSeekBarKey(18), maxVolume);

                if (playing) {
                    sampler.setVolume(chineseSound, chineseVolume);
                }
            }
        }
    };

    /**
     * 1 selects dry, 2 room and 3 hall samples for the drum pads. It is set by the options popup
     * and read on every drum touch; any other value makes the drum pads send nothing.
     */
    int reverbMode = 1;
    /**
     * 2 switches both rim pads to the snare samples; 1, the initial value, or any value other than
     * 2 keeps the rimshot samples.
     */
    int rimShotMode = 1;
    /**
     * Row index chosen in the load popup; it starts at 0 and keeps its value between popups.
     */
    int selectedRecord = 0;
    /**
     * Builds a new PopupMenu anchored at v on each call, fills it from R.menu.popup_metal and
     * routes item clicks to onMenuItemClick on this activity.
     */
    public void showPopUp(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_metal, popup.getMenu());
        popup.show();

    }
    /**
     * Dry sample ids, one per pad sound, assigned by sampler.load in onCreate. The touch handlers
     * send them on each press, and prefsListener sends them when a volume changes.
     */
    private int snareSound;
    private int bassSound;
    private int tom1Sound;
    private int tom2Sound;
    private int tom3Sound;
    private int tom4Sound;
    private int tom5Sound;
    private int hiHatSound;
    private int cymbal1Sound;
    private int cymbal2Sound;
    private int chineseSound;
    private int hiOpenSound;
    private int sidestickSound;
    private int chokeSound;
    private int bellSound;
    private int rimshotSound;
    private int crash2Sound;
    private int crash3Sound;
    /**
     * Room id for the snare, declared here with the dry ids; the other room ids and all hall ids
     * are declared at the top of the class.
     */
    private int snareRoomSound;



}
