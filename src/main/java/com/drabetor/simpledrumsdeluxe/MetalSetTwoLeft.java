/*
 * Runs one full-screen drum-set screen. It loads the set's samples into a DrumKit, ties each pad
 * image to a sample and a per-drum volume, and plays that sample on every touch-down. Per-drum
 * volumes are kept in preferences under keys built by getPrefKey. They are read once on a
 * background thread at start, then kept current by volumeListener, which is registered each time
 * the options popup opens. The options popup sets reverbMode and rimshotMode, which the snare,
 * bass, tom and rim pads check on each touch, and it also drives recording, loading and deleting
 * takes. A popup menu swaps backing loops through the static LoopPlayer, which is stopped on pause
 * and on destroy.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
 * Acts as its own popup-menu click handler, which showPopUp registers, and provides setMuted for
 * MuteListener. Its own onTouch returns false; the pads use separate anonymous listeners.
 */
public class MetalSetTwoLeft extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Fetched in onCreate and fetched again each time the options popup opens.
     */
    AudioManager audioManager;
    /**
     * Set on the loading thread from PrefsHelper.getInstance; the volume reads that follow it go
     * through PrefsHelper's static getInt.
     */
    private PrefsHelper settings;
    /**
     * Handlers read this field when they run, not when they are created. Assigning it after the
     * button listeners are set up therefore works, because no click can be handled until onCreate
     * returns on the UI thread.
     */
    DrumKit soundPlayer;
    /**
     * The seven drums that follow reverbMode (bass, rimshot, snare and toms 1, 2, 3 and 5) each
     * have a plain id plus Room and Hall ids. All other pads have a single id.
     */
    private int bassDrumHallSoundId;
    private int bassDrumRoomSoundId;
    private int bassDrumSoundId;
    /**
     * Volumes are floats passed straight to DrumKit.play, but they hold whole steps read with
     * getInt. For example, if maxVolume were 15, an unsaved drum would get 15.0.
     */
    private float bassDrumVolume;
    private int bellSoundId;
    private float bellVolume;
    private int chineseSoundId;
    private float chineseVolume;
    private int chokeSoundId;
    private float chokeVolume;
    private int crash2SoundId;
    private float crash2Volume;
    private int crash3SoundId;
    private float crash3Volume;
    private int crash4SoundId;
    private float crash4Volume;
    private int cymbal1SoundId;
    private float cymbal1Volume;
    private int cymbal2SoundId;
    private float cymbal2Volume;
    private int hiOpenSoundId;
    private float hiOpenVolume;
    private int hihatSoundId;
    private float hihatVolume;
    /**
     * Rebuilt every time Load is pressed; the inner buttons dismiss whichever instance the field
     * currently holds.
     */
    PopupWindow loadPopup;
    /**
     * Dismissed and set to null in onDestroy when it is non-null.
     */
    PopupWindow menuPopup;
    /**
     * Current level of stream 3, read at start and on each popup opening; it seeds the master
     * volume bar.
     */
    private int originalVolume;
    /**
     * Top step of stream 3. It is the default for every per-drum volume, the max of the master
     * bar, and the value handed to SettingsAdapter.
     */
    private int maxVolume;
    private int rimshotHallSoundId;
    private int rimshotRoomSoundId;
    private int rimshotSoundId;
    private float rimshotVolume;
    private int sideStickSoundId;
    private float sideStickVolume;
    private int snareHallSoundId;
    private int snareRoomSoundId;
    private int snareSoundId;
    private float snareVolume;
    private int splashSoundId;
    private float splashVolume;
    private boolean soundEnabled;
    private int tom1HallSoundId;
    private int tom1RoomSoundId;
    private float tom1Volume;
    private int tom1SoundId;
    private int tom2HallSoundId;
    private int tom2RoomSoundId;
    private float tom2Volume;
    private int tom2SoundId;
    private int tom3HallSoundId;
    private int tom3RoomSoundId;
    private float tom3Volume;
    private int tom3SoundId;
    private int tom5HallSoundId;
    private int tom5RoomSoundId;
    private float tom5Volume;
    private int tom5SoundId;
    /**
     * 1 selects plain samples, 2 room samples and 3 hall samples for the reverb-aware pads; any
     * other value makes those pads play nothing. It lives only in this field, so a new instance of
     * the screen starts at 1.
     */
    int reverbMode = 1;
    /**
     * 2 makes both rim pads play snare samples; any other value, including the starting 1, makes
     * them play rimshot samples.
     */
    int rimshotMode = 1;
    /**
     * Position last tapped in the load list, used by Play and Delete. It starts at 0 and is only
     * written by the list's item-click handler.
     */
    int selectedIndex = 0;


    /**
     * Joins the local class name, "_SeekBar_" and PrefKeys.names[j]. For example, if the local
     * class name were MetalSetTwoLeft and names[3] were "snare", the key would be
     * MetalSetTwoLeft_SeekBar_snare. Slots 1 to 19 are used here, so names needs at least 20
     * entries, and the class-name prefix keeps each drum set's volumes apart.
     */
    private String getPrefKey(int j) {
        return getLocalClassName() + '_' + "SeekBar" + '_' + PrefKeys.names[j];
    }

    // While muted, volume changes are stored without playing a preview sound.
    @Override
    public final void setMuted(boolean z) {
        // This is the only place soundEnabled is written, so previews stay silent until
        // setMuted(false) has been called at least once.
        this.soundEnabled = !z;
    }

    /**
     * Builds the screen in this order: window setup, stream limits, background volume load,
     * navigation and options buttons, kit and samples, ad banner, then one touch listener per pad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the same value as both flags and mask turns that one window flag on and leaves
        // all other flags as they were.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.drumleft_22);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Stream 3 is also the stream setVolumeControlStream(3) later binds to the hardware volume
        // keys. Its maximum becomes the default volume for every drum.
        this.maxVolume = this.audioManager.getStreamMaxVolume(3);
        this.originalVolume = this.audioManager.getStreamVolume(3);
        // Saved per-drum volumes are read off the UI thread.
        new Thread(new Runnable() {
            public final void run() {
                // maxVolume was written on the UI thread before start(), so this thread sees it.
                // Until a field below is assigned, it still holds its default of 0.
                settings = PrefsHelper.getInstance(MetalSetTwoLeft.this);
                // Slots 1 to 19 are the same keys volumeListener compares against, so every field
                // loaded here has a matching branch there. A key that was never saved yields
                // maxVolume.
                hiOpenVolume = PrefsHelper.getInt(getPrefKey(1), maxVolume);
                hihatVolume = PrefsHelper.getInt(getPrefKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(getPrefKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(getPrefKey(4), maxVolume);
                sideStickVolume = PrefsHelper.getInt(getPrefKey(5), maxVolume);
                bassDrumVolume = PrefsHelper.getInt(getPrefKey(6), maxVolume);
                tom1Volume = PrefsHelper.getInt(getPrefKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(getPrefKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(getPrefKey(9), maxVolume);
                tom5Volume = PrefsHelper.getInt(getPrefKey(10), maxVolume);
                splashVolume = PrefsHelper.getInt(getPrefKey(11), maxVolume);
                cymbal1Volume = PrefsHelper.getInt(getPrefKey(12), maxVolume);
                crash2Volume = PrefsHelper.getInt(getPrefKey(13), maxVolume);
                crash3Volume = PrefsHelper.getInt(getPrefKey(14), maxVolume);
                crash4Volume = PrefsHelper.getInt(getPrefKey(15), maxVolume);
                chokeVolume = PrefsHelper.getInt(getPrefKey(16), maxVolume);
                cymbal2Volume = PrefsHelper.getInt(getPrefKey(17), maxVolume);
                bellVolume = PrefsHelper.getInt(getPrefKey(18), maxVolume);
                chineseVolume = PrefsHelper.getInt(getPrefKey(19), maxVolume);
            }
        }).start();
        ((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                // This screen finishes right after, so it does not stay around to receive any
                // result for request 0.
                startActivityForResult(intent, 0);
                // Called straight after starting the activity so the two animations apply to this
                // particular switch.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // commit writes synchronously, so the file is empty before finish() runs; clear
                // removes every key in that file, not only this screen's.
                SharedPreferences.Editor edit = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0).edit();
              edit.clear();
              edit.commit();
                finish();
            }
        });
        ((Button) findViewById(R.id.button7)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MetalSetTwoRight.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences.Editor edit = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0).edit();
                edit.clear();
                edit.commit();
                finish();
            }
        });
        // Held in a final local because the handler below needs the button's position and size to
        // place the popup.
        final Button button6 = (Button) findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            // Every tap inflates a fresh options_menu popup and wires new listeners, so nothing
            // carries over between openings except the activity fields these listeners write.
            public final void onClick(View view) {

                // The -2 sizes are WRAP_CONTENT, and the popup is not created focusable.
                final PopupWindow popupWindow = new PopupWindow(((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.options_menu, null), -2, -2);
                ((Button) popupWindow.getContentView().findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The mode is stored before the toast, so the very next pad touch already
                        // uses plain samples.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Mode 2 makes the reverb-aware pads pick their Room ids from the next
                        // touch on.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button3)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Mode 3 makes the reverb-aware pads pick their Hall ids from the next
                        // touch on.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button4)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // With mode 1 the rim pads play rimshot samples at rimshotVolume.
                        rimshotMode = 1;
                        if (rimshotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button5)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // With mode 2 the rim pads fall back to the snare samples at snareVolume.
                        rimshotMode = 2;
                        if (rimshotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button120)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        try {
                            // dismiss comes after the call, so if starting the recording throws,
                            // the trace is printed and the popup stays open.
                            soundPlayer.startRecording();
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button121)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        try {
                            // Stop must come before save. If either call throws, the remaining
                            // steps, including the dismiss, are skipped.
                            soundPlayer.stopRecording();
                            soundPlayer.saveRecording();
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.button122)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The options popup closes first, so the load popup takes its place on
                        // screen.
                        popupWindow.dismiss();
                        final View inflate = ((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.loadinput, null);
                        // Created focusable so it takes input focus while shown.
                        loadPopup = new PopupWindow(inflate, -2, -2, true);
                        // The list is fetched once. Play and Delete index into this same snapshot,
                        // so it reflects the records that existed when Load was pressed.
                        final ArrayList arrayList = soundPlayer.getRecords();
                        // With no records, the handler returns before the popup is ever shown and
                        // only the toast appears.
                        if (arrayList.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(MetalSetTwoLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                            return;
                        }
                        RecordListAdapter adapter = new RecordListAdapter(MetalSetTwoLeft.this, arrayList);
                        ListView listView = (ListView) inflate.findViewById(R.id.listViewload1);
                        Button button = (Button) inflate.findViewById(R.id.buttonloaded2);
                        Button button2 = (Button) inflate.findViewById(R.id.buttonloaded1);
                        // Final because the item-click handler reveals it after a row is chosen.
                        final Button button3 = (Button) inflate.findViewById(R.id.buttonloaded3);
                        button2.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                loadPopup.dismiss();
                            }
                        });
                        button3.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                // Deletes by the id of the chosen row in the snapshot, then closes
                                // the popup; the next Load fetches a fresh list.
                                soundPlayer.deleteRecord(((SavedRecord) arrayList.get(selectedIndex)).id);
                                loadPopup.dismiss();
                            }
                        });
                        button.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                try {
                                    // Any exception from playback is dropped silently, and the
                                    // popup closes either way.
                                    soundPlayer.playRecord(((SavedRecord) arrayList.get(selectedIndex)).id);
                                } catch (Exception exception) {
                                }
                                loadPopup.dismiss();
                            }
                        });
                        listView.setAdapter(adapter);
                        final Button finalButton = button;
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                                // Stores the tapped position and makes Play and Delete visible, so
                                // both act on the row the user last picked.
                                selectedIndex = i;
                                selectedIndex = i;
                                button3.setVisibility(View.VISIBLE);
                                finalButton.setVisibility(View.VISIBLE);
                            }
                        });
                        // Shown last, after the adapter and every button listener are in place.
                        loadPopup.showAtLocation(inflate, 17, 0, 0);
                    }
                });
                // The limits are re-read on every opening, so the master bar reflects changes made
                // with the hardware keys since the screen started.
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(3);
                originalVolume = audioManager.getStreamVolume(3);
                SeekBar seekBar = (SeekBar) popupWindow.getContentView().findViewById(R.id.VolBar0);
                seekBar.setMax(maxVolume);
                // The progress is set before the listener is attached, so seeding the bar does not
                // write the volume back to the stream.
                seekBar.setProgress(originalVolume);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        // Each step of the bar sets stream 3 directly. Flags 0 means no system
                        // volume panel is shown, and the bar's range 0..maxVolume matches the
                        // stream's valid steps.
                        audioManager.setStreamVolume(3, i, 0);
                    }

                    public final void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public final void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                ((Button) popupWindow.getContentView().findViewById(R.id.dismiss)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Unregisters the listener that was registered when this popup opened, so
                        // later preference writes no longer update fields or play previews.
                        PrefsHelper.unregisterListener(volumeListener);
                        popupWindow.dismiss();
                    }
                });
                RecyclerView recyclerView = (RecyclerView) popupWindow.getContentView().findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(MetalSetTwoLeft.this));
                // The adapter receives the activity twice, once as context and once as a third
                // argument, together with maxVolume as a shared limit.
                recyclerView.setAdapter(new SettingsAdapter(MetalSetTwoLeft.this, MetalSetTwoLeft.this.maxVolume, MetalSetTwoLeft.this));
                // Registered only after the adapter is attached, so from here on each saved
                // per-drum change reaches volumeListener.
                PrefsHelper.registerListener(volumeListener);
                popupWindow.setOutsideTouchable(true);
                // Android 7.0 places drop-downs wrongly, so the popup is positioned by hand there.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] iArr = new int[2];
                    button6.getLocationInWindow(iArr);
                    // The popup's top-left corner goes at the button's bottom-right corner. For
                    // example, a button at (100, 40) sized 80 by 60 puts the popup at (180, 100).
                    popupWindow.showAtLocation(getWindow().getDecorView(), 0, iArr[0] + button6.getWidth(), iArr[1] + button6.getHeight());
                    return;
                }
                // On every other SDK level the popup drops below button6, shifted 30 pixels to the
                // left.
                popupWindow.showAsDropDown(button6, -30, 0);
            }
        });
        // The hardware volume keys on this screen move stream 3, the same stream the master bar
        // sets.
        setVolumeControlStream(3);
        // The kit is built with the application context and the simple class name,
        // MetalSetTwoLeft.
        this.soundPlayer = new DrumKit(getApplicationContext(), getClass().getSimpleName());
        // Plain samples load first. The room and hall variants follow for the seven drums that
        // follow reverbMode. Cymbals, hi-hats, splash, side stick, choke, bell and china load one
        // sample each.
        this.snareSoundId = this.soundPlayer.load(R.raw.snare_1m);
        this.bassDrumSoundId = this.soundPlayer.load(R.raw.bassmetal_1);
        this.tom1SoundId = this.soundPlayer.load(R.raw.tom_1m);
        this.tom2SoundId = this.soundPlayer.load(R.raw.tom_2m);
        this.tom3SoundId = this.soundPlayer.load(R.raw.tom_3m);
        this.tom3SoundId = this.soundPlayer.load(R.raw.tom_3m);
        this.tom5SoundId = this.soundPlayer.load(R.raw.tom_5m);
        this.splashSoundId = this.soundPlayer.load(R.raw.splash_1);
        this.cymbal1SoundId = this.soundPlayer.load(R.raw.cymbal_1j);
        this.cymbal2SoundId = this.soundPlayer.load(R.raw.cymbal_2j);
        this.sideStickSoundId = this.soundPlayer.load(R.raw.sidestick_1);
        this.chokeSoundId = this.soundPlayer.load(R.raw.choke_1j);
        this.bellSoundId = this.soundPlayer.load(R.raw.bell_1j);
        this.rimshotSoundId = this.soundPlayer.load(R.raw.rimshot_1);
        this.crash2SoundId = this.soundPlayer.load(R.raw.crash_2);
        this.crash3SoundId = this.soundPlayer.load(R.raw.crash_3);
        this.hiOpenSoundId = this.soundPlayer.load(R.raw.hiopen_1r);
        this.hihatSoundId = this.soundPlayer.load(R.raw.hihat_1r);
        this.crash4SoundId = this.soundPlayer.load(R.raw.crash_4);
        this.chineseSoundId = this.soundPlayer.load(R.raw.chinese_1);
        // Room variants; the pads play these only when reverbMode is 2.
        this.snareRoomSoundId = this.soundPlayer.load(R.raw.snare_1_room);
        this.bassDrumRoomSoundId = this.soundPlayer.load(R.raw.bassdrum_1m_room);

        this.tom1RoomSoundId = this.soundPlayer.load(R.raw.tom_1_room);
        this.tom2RoomSoundId = this.soundPlayer.load(R.raw.tom_2_room);
        this.tom3RoomSoundId = this.soundPlayer.load(R.raw.tom_3_room);
        this.tom5RoomSoundId = this.soundPlayer.load(R.raw.tom_5_room);
        this.rimshotRoomSoundId = this.soundPlayer.load(R.raw.rimshot_1_room);

        // Hall variants; the pads play these only when reverbMode is 3.
        this.snareHallSoundId = this.soundPlayer.load(R.raw.snare_1_hall);
        this.bassDrumHallSoundId = this.soundPlayer.load(R.raw.bassdrum_1m_hall);

        this.tom1HallSoundId = this.soundPlayer.load(R.raw.tom_1_hall);
        this.tom2HallSoundId = this.soundPlayer.load(R.raw.tom_2_hall);
        this.tom3HallSoundId = this.soundPlayer.load(R.raw.tom_3_hall);
        this.tom5HallSoundId = this.soundPlayer.load(R.raw.tom_5_hall);
        this.rimshotHallSoundId = this.soundPlayer.load(R.raw.rimshot_1_hall);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        ((ImageView) findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {
            // Only action 0 (ACTION_DOWN) plays a sound, and returning true there keeps the rest
            // of the gesture coming to this view; each later action returns false. The switch
            // always takes its single case, because this listener is attached only to that view.
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView11:
                        // At most one of the three branches fires for a given reverbMode, and a
                        // zero id is skipped. For example, mode 2 with snareRoomSoundId 0 plays
                        // nothing.
                        if (reverbMode == 1 && snareSoundId != 0) {
                            soundPlayer.play(snareSoundId, snareVolume);
                        }
                        if (reverbMode == 2 && snareRoomSoundId != 0) {
                            soundPlayer.play(snareRoomSoundId, snareVolume);
                        }
                        if (reverbMode != 3 || snareHallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(snareHallSoundId, snareVolume);
                        return z;
                    default:
                        return z;

                }

            }
        });
        ((ImageView) findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {
            // Bass drum pad: same down-only and reverb rules as the snare, using the bass ids at
            // bassDrumVolume.
            public final boolean onTouch(View view, MotionEvent event) {
                        boolean z = true;
                        if (event.getAction() != 0) {
                            return false;
                        }
                        switch (view.getId()) {
                            case R.id.imageView16:
                                if (reverbMode == 1 && bassDrumSoundId != 0) {
                                    soundPlayer.play(bassDrumSoundId, bassDrumVolume);
                                }
                                if (reverbMode == 2 && bassDrumRoomSoundId != 0) {
                                    soundPlayer.play(bassDrumRoomSoundId, bassDrumVolume);
                                }
                                if (reverbMode != 3 || bassDrumHallSoundId == 0) {
                                    return z;
                                }
                                soundPlayer.play(bassDrumHallSoundId, bassDrumVolume);
                                return z;
                            default:
                                return z;

                        }

                    }
        });
        ((ImageView) findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {
            // imageView3 plays tom 2, picking its plain, room or hall id from reverbMode.
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView3:
                        if (reverbMode == 1 && tom2SoundId != 0) {
                            soundPlayer.play(tom2SoundId, tom2Volume);
                        }
                        if (reverbMode == 2 && tom2RoomSoundId != 0) {
                            soundPlayer.play(tom2RoomSoundId, tom2Volume);
                        }
                        if (reverbMode != 3 || tom2HallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(tom2HallSoundId, tom2Volume);
                        return z;
                    default:
                        return z;

                }

            }
        });
        ((ImageView) findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {
            // imageView4 plays tom 3 under the same rules. Here z is declared inside the case, and
            // the default returns true directly.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView4:
                        boolean z = true;
                        if (reverbMode == 1 && tom3SoundId != 0) {
                            soundPlayer.play(tom3SoundId, tom3Volume);
                        }
                        if (reverbMode == 2 && tom3RoomSoundId != 0) {
                            soundPlayer.play(tom3RoomSoundId, tom3Volume);
                        }
                        if (reverbMode != 3 || tom3HallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(tom3HallSoundId, tom3Volume);
                        return z;
                    default:
                        return true;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {
            // imageView19 plays tom 5, with the same three-way choice on reverbMode.
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView19:
                        if (reverbMode == 1 && tom5SoundId != 0) {
                            soundPlayer.play(tom5SoundId, tom5Volume);
                        }
                        if (reverbMode == 2 && tom5RoomSoundId != 0) {
                            soundPlayer.play(tom5RoomSoundId, tom5Volume);
                        }
                        if (reverbMode != 3 || tom5HallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(tom5HallSoundId, tom5Volume);
                        return z;
                    default:
                        return z;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {
            // Single-sample pads ignore reverbMode and play their one id on every touch-down,
            // without the zero-id check the reverb pads make.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(hihatSoundId, hihatVolume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {
            // imageView2 plays cymbal 1 at cymbal1Volume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cymbal1SoundId, cymbal1Volume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {
            // imageView6 plays cymbal 2 at cymbal2Volume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cymbal2SoundId, cymbal2Volume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {
            // imageView14 plays crash 4 at crash4Volume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(crash4SoundId, crash4Volume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView18)).setOnTouchListener(new View.OnTouchListener() {
            // A second bass pad with the same logic as imageView16, so both images sound the same
            // bass samples at the same volume.
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView18:
                        if (reverbMode == 1 && bassDrumSoundId != 0) {
                            soundPlayer.play(bassDrumSoundId, bassDrumVolume);
                        }
                        if (reverbMode == 2 && bassDrumRoomSoundId != 0) {
                            soundPlayer.play(bassDrumRoomSoundId, bassDrumVolume);
                        }
                        if (reverbMode != 3 || bassDrumHallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(bassDrumHallSoundId, bassDrumVolume);
                        return z;
                    default:
                        return z;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {
            // imageView5 plays crash 3 at crash3Volume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(crash3SoundId, crash3Volume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {
            // imageView9 plays tom 1, picking its plain, room or hall id from reverbMode.
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView9:
                        if (reverbMode == 1 && tom1SoundId != 0) {
                            soundPlayer.play(tom1SoundId, tom1Volume);
                        }
                        if (reverbMode == 2 && tom1RoomSoundId != 0) {
                            soundPlayer.play(tom1RoomSoundId, tom1Volume);
                        }
                        if (reverbMode != 3 || tom1HallSoundId == 0) {
                            return z;
                        }
                        soundPlayer.play(tom1HallSoundId, tom1Volume);
                        return z;
                    default:
                        return z;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView8)).setOnTouchListener(new View.OnTouchListener() {
            // imageView8 plays the splash at splashVolume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(splashSoundId, splashVolume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView15)).setOnTouchListener(new View.OnTouchListener() {
            // imageView15 plays the open hi-hat at hiOpenVolume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(hiOpenSoundId, hiOpenVolume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {
            // imageView1 plays the choke sample at chokeVolume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(chokeSoundId, chokeVolume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView7)).setOnTouchListener(new View.OnTouchListener() {
            // imageView7 plays the bell at bellVolume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(bellSoundId, bellVolume);
                return true;
            }
        });
        // With the rimshot turned off, the rim pads play the snare instead.
        ((ImageView) findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView10:
                        // Two rimshot modes times three reverb modes give six outcomes. For
                        // example, rimshotMode 2 with reverbMode 3 plays snareHallSoundId at
                        // snareVolume, while rimshotMode 1 with reverbMode 3 plays
                        // rimshotHallSoundId at rimshotVolume. Any rimshotMode other than 2 counts
                        // as on.
                        if (rimshotMode == 2) {
                            if (reverbMode == 1 && snareSoundId != 0) {
                                soundPlayer.play(snareSoundId, snareVolume);
                            }
                        } else if (reverbMode == 1 && rimshotSoundId != 0) {
                            soundPlayer.play(rimshotSoundId, rimshotVolume);
                        }
                        if (rimshotMode == 2) {
                            if (reverbMode == 2 && snareRoomSoundId != 0) {
                                soundPlayer.play(snareRoomSoundId, snareVolume);
                            }
                        } else if (reverbMode == 2 && rimshotRoomSoundId != 0) {
                            soundPlayer.play(rimshotRoomSoundId, rimshotVolume);
                        }
                        if (rimshotMode == 2) {
                            if (reverbMode != 3 || snareHallSoundId == 0) {
                                return z;
                            }
                            soundPlayer.play(snareHallSoundId, snareVolume);
                            return z;
                        } else if (reverbMode != 3 || rimshotHallSoundId == 0) {
                            return z;
                        } else {
                            soundPlayer.play(rimshotHallSoundId, rimshotVolume);
                            return z;
                        }
                    default:
                        return z;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                boolean z = true;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView12:
                        // The second rim pad repeats the imageView10 logic exactly, so both rim
                        // images follow the same rimshot and reverb settings.
                        if (rimshotMode == 2) {
                            if (reverbMode == 1 && snareSoundId != 0) {
                                soundPlayer.play(snareSoundId, snareVolume);
                            }
                        } else if (reverbMode == 1 && rimshotSoundId != 0) {
                            soundPlayer.play(rimshotSoundId, rimshotVolume);
                        }
                        if (rimshotMode == 2) {
                            if (reverbMode == 2 && snareRoomSoundId != 0) {
                                soundPlayer.play(snareRoomSoundId, snareVolume);
                            }
                        } else if (reverbMode == 2 && rimshotRoomSoundId != 0) {
                            soundPlayer.play(rimshotRoomSoundId, rimshotVolume);
                        }
                        if (rimshotMode == 2) {
                            if (reverbMode != 3 || snareHallSoundId == 0) {
                                return z;
                            }
                            soundPlayer.play(snareHallSoundId, snareVolume);
                            return z;
                        } else if (reverbMode != 3 || rimshotHallSoundId == 0) {
                            return z;
                        } else {
                            soundPlayer.play(rimshotHallSoundId, rimshotVolume);
                            return z;
                        }
                    default:
                        return z;
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView17)).setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                // imageView17 plays the side stick. It does not follow rimshotMode or reverbMode.
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(sideStickSoundId, sideStickVolume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView222)).setOnTouchListener(new View.OnTouchListener() {
            // imageView222 plays crash 2 at crash2Volume.
            public final boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(crash2SoundId, crash2Volume);
                return true;
            }
        });
        ((ImageView) findViewById(R.id.imageView111)).setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                // imageView111 plays the china cymbal at chineseVolume.
                if (event.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(chineseSoundId, chineseVolume);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the kit and calls unregisterListener whether or not a popup registered the
        // listener. It then stops a running loop, ignoring any errors, and dismisses menuPopup if
        // one is set.
        super.onDestroy();
        this.soundPlayer.release();
        PrefsHelper.unregisterListener(this.volumeListener);
        try {
            // Only a loop reported as playing is stopped and released. Any exception from
            // LoopPlayer is swallowed so teardown continues.
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception exception) {
        }
        if (this.menuPopup != null) {
            this.menuPopup.dismiss();
            this.menuPopup = null;
        }
    }

    /**
     * Each loop item stops and releases any playing loop, then starts its own resource, so only
     * one loop sounds at a time. Items 1 to 12 map to loop_1r through loop_12r. Items 13 to 20 and
     * 21 to 24 map to loop_1m through loop_12m; for example, loop23_id plays loop_11m. Items 25 to
     * 32 map to the bj set and 33 to 40 to the dub set. Unknown ids return false so the menu
     * treats them as unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.mp3_id:
                // Opens a music player through the MUSIC_PLAYER action. If no app handles it,
                // startActivity throws, the trace is printed, and the loop below is still
                // replaced.
                Intent launchIntent = new Intent("android.intent.action.MUSIC_PLAYER");
                launchIntent.setFlags(268435456);
                try {
                    startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opening the music player also silences the running loop.
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception) {
                }

                // Like stopplay_id, this leaves LoopPlayer holding R.raw.nosound in place of the
                // old loop.
                LoopPlayer.play(this, R.raw.nosound);
                return true;
            case R.id.loop1_id:
                try {
                    // Errors from isPlaying, stop or release are swallowed, so the new loop still
                    // starts even if tearing down the old one failed.
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception) {
                }

                LoopPlayer.play(this, R.raw.loop_1r);
                return true;
            case R.id.loop2_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception2) {
                }

                LoopPlayer.play(this, R.raw.loop_2r);
                return true;
            case R.id.loop3_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception3) {
                }

                LoopPlayer.play(this, R.raw.loop_3r);
                return true;
            case R.id.loop4_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception4) {
                }

                LoopPlayer.play(this, R.raw.loop_4r);
                return true;
            case R.id.loop5_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception5) {
                }

                LoopPlayer.play(this, R.raw.loop_5r);
                return true;
            case R.id.loop6_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception6) {
                }

                LoopPlayer.play(this, R.raw.loop_6r);
                return true;
            case R.id.loop7_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception7) {
                }

                LoopPlayer.play(this, R.raw.loop_7r);
                return true;
            case R.id.loop8_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception8) {
                }

                LoopPlayer.play(this, R.raw.loop_8r);
                return true;
            case R.id.loop9_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception9) {
                }

                LoopPlayer.play(this, R.raw.loop_9r);
                return true;
            case R.id.loop10_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception10) {
                }

                LoopPlayer.play(this, R.raw.loop_10r);
                return true;
            case R.id.loop11_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception11) {
                }

                LoopPlayer.play(this, R.raw.loop_11r);
                return true;
            case R.id.loop12_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception12) {
                }

                LoopPlayer.play(this, R.raw.loop_12r);
                return true;
            case R.id.loop13_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception13) {
                }

                // From loop13_id on, the items switch to the m set of loop resources, starting
                // again at loop_1m.
                LoopPlayer.play(this, R.raw.loop_1m);
                return true;
            case R.id.loop14_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception14) {
                }

                LoopPlayer.play(this, R.raw.loop_2m);
                return true;
            case R.id.loop15_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception15) {
                }

                LoopPlayer.play(this, R.raw.loop_3m);
                return true;
            case R.id.loop16_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception16) {
                }

                LoopPlayer.play(this, R.raw.loop_4m);
                return true;
            case R.id.loop17_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception17) {
                }

                LoopPlayer.play(this, R.raw.loop_5m);
                return true;
            case R.id.loop18_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception18) {
                }

                LoopPlayer.play(this, R.raw.loop_6m);
                return true;
            case R.id.loop19_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception19) {
                }

                LoopPlayer.play(this, R.raw.loop_7m);
                return true;
            case R.id.loop20_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception20) {
                }

                LoopPlayer.play(this, R.raw.loop_8m);
                return true;
            case R.id.stopplay_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception21) {
                }

                // The stop item does not just stop the loop; it starts R.raw.nosound after tearing
                // down the running one.
                LoopPlayer.play(this, R.raw.nosound);
                return true;
            case R.id.loop21_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception22) {
                }

                // Numbering of the m set resumes here at loop_9m, after the stop item sits between
                // loop20_id and loop21_id.
                LoopPlayer.play(this, R.raw.loop_9m);
                return true;
            case R.id.loop22_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception23) {
                }

                LoopPlayer.play(this, R.raw.loop_10m);
                return true;
            case R.id.loop23_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception24) {
                }

                LoopPlayer.play(this, R.raw.loop_11m);
                return true;
            case R.id.loop24_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception25) {
                }

                LoopPlayer.play(this, R.raw.loop_12m);
                return true;
            case R.id.loop25_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception26) {
                }

                // loop25_id to loop32_id map in order onto the bj set, loop_1bj through loop_8bj.
                LoopPlayer.play(this, R.raw.loop_1bj);
                return true;
            case R.id.loop26_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception27) {
                }

                LoopPlayer.play(this, R.raw.loop_2bj);
                return true;
            case R.id.loop27_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception28) {
                }

                LoopPlayer.play(this, R.raw.loop_3bj);
                return true;
            case R.id.loop28_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception29) {
                }

                LoopPlayer.play(this, R.raw.loop_4bj);
                return true;
            case R.id.loop29_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception30) {
                }

                LoopPlayer.play(this, R.raw.loop_5bj);
                return true;
            case R.id.loop30_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception31) {
                }

                LoopPlayer.play(this, R.raw.loop_6bj);
                return true;
            case R.id.loop31_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception32) {
                }

                LoopPlayer.play(this, R.raw.loop_7bj);
                return true;
            case R.id.loop32_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception33) {
                }

                LoopPlayer.play(this, R.raw.loop_8bj);
                return true;
            case R.id.loop33_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception34) {
                }

                // loop33_id to loop40_id map in order onto the dub set, loop_1dub through
                // loop_8dub.
                LoopPlayer.play(this,R.raw.loop_1dub);
                return true;
            case R.id.loop34_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception35) {
                }

                LoopPlayer.play(this, R.raw.loop_2dub);
                return true;
            case R.id.loop35_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception36) {
                }

                LoopPlayer.play(this, R.raw.loop_3dub);
                return true;
            case R.id.loop36_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception37) {
                }

                LoopPlayer.play(this, R.raw.loop_4dub);
                return true;
            case R.id.loop37_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception38) {
                }

                LoopPlayer.play(this, R.raw.loop_5dub);
                return true;
            case R.id.loop38_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception39) {
                }

                LoopPlayer.play(this, R.raw.loop_6dub);
                return true;
            case R.id.loop39_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception40) {
                }

                LoopPlayer.play(this, R.raw.loop_7dub);
                return true;
            case R.id.loop40_id:
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception exception41) {
                }

                LoopPlayer.play(this, R.raw.loop_8dub);
                return true;
        }
        // Reached for any item id not listed above.
        return false;
    }

    @Override
    public void onPause() {
        // On pause a running loop is stopped and released rather than paused, while the kit is
        // only paused. The kit is released only in onDestroy.
        super.onPause();
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception exception) {
        }
        this.soundPlayer.pause();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false, so wherever this listener might be set it consumes nothing and leaves the
        // event to the view.
        return false;
    }

    /**
     * Anchors a new popup menu to the given view, inflates popup_metal into it and sends picks to
     * onMenuItemClick. A fresh menu is built on each call.
     */
    public void showPopUp(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.popup_metal, popupMenu.getMenu());
        popupMenu.show();
    }

    // Applies a changed per-drum volume and, unless muted, plays the drum as a preview.
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener volumeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            StringBuilder append = new StringBuilder("onSharedPreferenceChanged() called with: sharedPreferences = [").append(sharedPreferences).append("], key = [").append(str).append(']');
            // Keys are matched against getPrefKey for slots 1 to 19, so any other key in the same
            // preferences changes nothing. Each branch re-reads the int with maxVolume as default.
            // For example, a change to slot 9 sets tom3Volume and, when soundEnabled, plays the
            // plain tom 3 sample regardless of reverbMode.
            if (str.equals(getPrefKey(1))) {
                hiOpenVolume = sharedPreferences.getInt(getPrefKey(1), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(hiOpenSoundId, hiOpenVolume);
                }
            } else if (str.equals(getPrefKey(2))) {
                hihatVolume = sharedPreferences.getInt(getPrefKey(2), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(hihatSoundId, hihatVolume);
                }
            } else if (str.equals(getPrefKey(3))) {
                snareVolume = sharedPreferences.getInt(getPrefKey(3), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(snareSoundId, snareVolume);
                }
            } else if (str.equals(getPrefKey(4))) {
                // The rimshot preview always uses rimshotSoundId, even when rimshotMode 2 makes
                // the rim pads play the snare.
                rimshotVolume = sharedPreferences.getInt(getPrefKey(4), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(rimshotSoundId, rimshotVolume);
                }
            } else if (str.equals(getPrefKey(5))) {
                sideStickVolume = sharedPreferences.getInt(getPrefKey(5), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(sideStickSoundId, sideStickVolume);
                }
            } else if (str.equals(getPrefKey(6))) {
                bassDrumVolume = sharedPreferences.getInt(getPrefKey(6), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(bassDrumSoundId, bassDrumVolume);
                }
            } else if (str.equals(getPrefKey(7))) {
                tom1Volume = sharedPreferences.getInt(getPrefKey(7), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom1SoundId, tom1Volume);
                }
            } else if (str.equals(getPrefKey(8))) {
                tom2Volume = sharedPreferences.getInt(getPrefKey(8), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom2SoundId, tom2Volume);
                }
            } else if (str.equals(getPrefKey(9))) {
                tom3Volume = sharedPreferences.getInt(getPrefKey(9), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom3SoundId, tom3Volume);
                }
            } else if (str.equals(getPrefKey(10))) {
                tom5Volume = sharedPreferences.getInt(getPrefKey(10), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(tom5SoundId, tom5Volume);
                }
            } else if (str.equals(getPrefKey(11))) {
                splashVolume = sharedPreferences.getInt(getPrefKey(11), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(splashSoundId, splashVolume);
                }
            } else if (str.equals(getPrefKey(12))) {
                cymbal1Volume = sharedPreferences.getInt(getPrefKey(12), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(cymbal1SoundId, cymbal1Volume);
                }
            } else if (str.equals(getPrefKey(13))) {
                crash2Volume = sharedPreferences.getInt(getPrefKey(13), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(crash2SoundId, crash2Volume);
                }
            } else if (str.equals(getPrefKey(14))) {
                crash3Volume = sharedPreferences.getInt(getPrefKey(14), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(crash3SoundId, crash3Volume);
                }
            } else if (str.equals(getPrefKey(15))) {
                crash4Volume = sharedPreferences.getInt(getPrefKey(15), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(crash4SoundId, crash4Volume);
                }
            } else if (str.equals(getPrefKey(16))) {
                chokeVolume = sharedPreferences.getInt(getPrefKey(16), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(chokeSoundId, chokeVolume);
                }
            } else if (str.equals(getPrefKey(17))) {
                cymbal2Volume = sharedPreferences.getInt(getPrefKey(17), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(cymbal2SoundId, cymbal2Volume);
                }
            } else if (str.equals(getPrefKey(18))) {
                bellVolume = sharedPreferences.getInt(getPrefKey(18), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(bellSoundId, bellVolume);
                }
            } else if (str.equals(getPrefKey(19))) {
                // Slot 19 is the last one handled; it matches the last read done by the loading
                // thread in onCreate.
                chineseVolume = sharedPreferences.getInt(getPrefKey(19), maxVolume);
                if (soundEnabled) {
                    soundPlayer.play(chineseSoundId, chineseVolume);
                }
            }
        }
    };
}
