/*
 * Runs one full-screen drum-set screen. Touching a drum or cymbal image calls drumKit.setVolume
 * with that piece's sample id and its stored volume. A popup menu changes the reverb and rim-shot
 * modes, the master volume, the per-piece volumes and saved recordings. onCreate wires every view
 * and loads all samples into one DrumKit, while a background thread reads the nineteen per-piece
 * volumes through PrefsHelper. The fields reverbMode and rimShotMode, set from the menu, decide
 * whether a touch uses the dry, room or hall sample id. A preference listener, registered when the
 * menu opens, keeps the volume fields in step with the settings list, and a second popup menu
 * starts and stops backing loops through LoopPlayer.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
 * Implements OnMenuItemClickListener for the loop menu that showPopUp builds with this activity as
 * its listener, and MuteListener for setMuted. The activity's own onTouch is separate from the
 * per-image touch listeners created in onCreate; those anonymous listeners do all the pad work.
 */
public class MetalSetTwoRight extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Selects the sample family that the reverb-aware pads use: 1 is dry, 2 is room, 3 is hall.
     * Only the menu buttons change it, and only to these three values, so exactly one of the three
     * tests in each reverb-aware handler can pass.
     */
    int reverbMode = 1;
    /**
     * With 1, the two rim images use the rimshot samples and rimshotVolume. With 2, they use the
     * snare samples and snareVolume instead. Only the two rim-shot menu buttons set it.
     */
    int rimShotMode = 1;
    AudioManager audioManager;
    /**
     * Highest index of the music stream, read in onCreate and again each time the menu opens. It
     * is the fallback for every per-piece volume when no preference is stored, the range given to
     * the settings adapter, and the master seek bar's maximum.
     */
    private int maxVolume;
    /**
     * Music stream level at the moment it was read. It is used only to place the master seek bar's
     * thumb when the menu opens.
     */
    private int currentVolume;
    /**
     * Room-variant ids returned by drumKit.loadSound. Only snare, bass, the four toms and the rim
     * shot have room and hall samples, so all other pieces ignore reverbMode.
     */
    private int snareRoomId;
    private int bassRoomId;
    private int tom1RoomId;
    private int tom2RoomId;
    private int tom3RoomId;
    private int tom5RoomId;
    private int rimShotRoomId;
    /**
     * Hall-variant ids for the same seven pieces, chosen when reverbMode is 3.
     */
    private int snareHallId;
    private int bassHallId;
    private int tom1HallId;
    private int tom2HallId;
    private int tom3HallId;
    private int tom5HallId;
    private int rimShotHallId;
    /**
     * Row chosen in the load list. It starts at 0, only a row tap changes it, and it indexes the
     * record list captured when the load popup was built.
     */
    int selectedIndex =0;
    /**
     * Per-piece volumes. Each is read from an int preference keyed by seekBarPrefKey with the
     * piece's index from 1 to 19, and is passed as the second argument of drumKit.setVolume on
     * every touch of that piece.
     */
    private float hiopenVolume;
    private float hihatVolume;
    private float snareVolume;
    private float rimshotVolume;
    private float sidestickVolume;
    private float bassVolume;
    private float tom1Volume;
    private float tom2Volume;
    private float tom3Volume;
    private float tom5Volume;
    private float splashVolume;
    private float cymbal1Volume;
    private float crash2Volume;
    private float crash3Volume;
    private float crash4Volume;
    private float chokeVolume;
    private float cymbal2Volume;
    private float bellVolume;
    private float chineseVolume;
    /**
     * Assigned on the background thread from PrefsHelper.getInstance. The rest of the class
     * reaches preferences through PrefsHelper's static methods, not through this field.
     */
    private PrefsHelper prefsHelper;

    /**
     * Builds the preference key for one piece: the activity's local class name, then _SeekBar_,
     * then PrefKeys.keys at the given index. Because the prefix is the activity's own class name,
     * activities built this way keep separate keys for the same piece. This class passes 1 to 19,
     * in the same order as the branches of prefsListener.
     */
    private String seekBarPrefKey(int randomNumber) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.keys[randomNumber];

    }

    /**
     * Updates one volume field when a matching preference changes. Keys from other screens or
     * settings fall through every branch and change nothing. The new value is read back from the
     * shared preferences with maxVolume as the fallback, so a key that has been removed sets that
     * piece to the full stream maximum.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            new StringBuilder("onSharedPreferenceChanged() called with: sharedPreferences = [").append(sharedPreferences)
                    .append("], key = [").append(key).append("]");

            // The branches follow the key index. For example, a change under seekBarPrefKey(3)
            // stores the new snare level in snareVolume and, only while playbackEnabled is true,
            // also passes it to the kit for snareId at once. Otherwise the value is only used on
            // the next snare touch.
            if (key.equals(seekBarPrefKey(1))) {
                hiopenVolume = sharedPreferences.getInt(seekBarPrefKey(1), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(hiopenId, hiopenVolume);
                }
            } else if (key.equals(seekBarPrefKey(2))) {
                hihatVolume = sharedPreferences.getInt(seekBarPrefKey(2), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(hihatId, hihatVolume);
                }
            } else if (key.equals(seekBarPrefKey(3))) {
                snareVolume = sharedPreferences.getInt(seekBarPrefKey(3), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(snareId, snareVolume);
                }
            } else if (key.equals(seekBarPrefKey(4))) {
                rimshotVolume = sharedPreferences.getInt(seekBarPrefKey(4), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(rimshotId, rimshotVolume);
                }
            } else if (key.equals(seekBarPrefKey(5))) {
                sidestickVolume = sharedPreferences.getInt(seekBarPrefKey(5), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(sidestickId, sidestickVolume);
                }
            } else if (key.equals(seekBarPrefKey(6))) {
                bassVolume = sharedPreferences.getInt(seekBarPrefKey(6), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(bassId, bassVolume);
                }
            } else if (key.equals(seekBarPrefKey(7))) {
                tom1Volume = sharedPreferences.getInt(seekBarPrefKey(7), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(tom1Id, tom1Volume);
                }
            } else if (key.equals(seekBarPrefKey(8))) {
                tom2Volume = sharedPreferences.getInt(seekBarPrefKey(8), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(tom2Id, tom2Volume);
                }
            }
            //9
            else if (key.equals(seekBarPrefKey(9))) {
                tom3Volume = sharedPreferences.getInt(seekBarPrefKey(9), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(tom3Id, tom3Volume);
                }
            } else if (key.equals(seekBarPrefKey(10))) {
                tom5Volume = sharedPreferences.getInt(seekBarPrefKey(10), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(tom5Id, tom5Volume);
                }
            } else if (key.equals(seekBarPrefKey(11))) {
                splashVolume = sharedPreferences.getInt(seekBarPrefKey(11), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(splashId, splashVolume);
                }
            } else if (key.equals(seekBarPrefKey(12))) {
                cymbal1Volume = sharedPreferences.getInt(seekBarPrefKey(12), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(cymbal1Id, cymbal1Volume);
                }
            } else if (key.equals(seekBarPrefKey(13))) {
                crash2Volume = sharedPreferences.getInt(seekBarPrefKey(13), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(crash2Id, crash2Volume);
                }
            } else if (key.equals(seekBarPrefKey(14))) {
                crash3Volume = sharedPreferences.getInt(seekBarPrefKey(14), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(crash3Id, crash3Volume);
                }
            } else if (key.equals(seekBarPrefKey(15))) {
                crash4Volume = sharedPreferences.getInt(seekBarPrefKey(15), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(crash4Id, crash4Volume);
                }
            } else if (key.equals(seekBarPrefKey(16))) {
                chokeVolume = sharedPreferences.getInt(seekBarPrefKey(16), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(chokeId, chokeVolume);
                }
            } else if (key.equals(seekBarPrefKey(17))) {
                cymbal2Volume = sharedPreferences.getInt(seekBarPrefKey(17), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(cymbal2Id, cymbal2Volume);
                }
            } else if (key.equals(seekBarPrefKey(18))) {
                bellVolume = sharedPreferences.getInt(seekBarPrefKey(18), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(bellId, bellVolume);
                }
            } else if (key.equals(seekBarPrefKey(19))) {
                chineseVolume = sharedPreferences.getInt(seekBarPrefKey(19), maxVolume);
                if (playbackEnabled) {
                    drumKit.setVolume(chineseId, chineseVolume);
                }
            }
        }
    };
    /**
     * Created in onCreate after the navigation and menu listeners are attached. It receives every
     * loadSound call, the pad calls and the reset, record and playback calls from the menu.
     * onPause pauses it and onDestroy releases it.
     */
    DrumKit drumKit;
    /**
     * False until setMuted(false) is called. It gates only the immediate volume pushes in
     * prefsListener, not the touch handlers.
     */
    private boolean playbackEnabled;
    /**
     * Dry sample ids, one per piece. Reverb mode 1 uses these, and they are the only ids for
     * pieces without room or hall variants.
     */
    private int snareId;
    private int bassId;
    private int tom1Id;
    private int tom2Id;
    private int tom3Id;
    private int tom5Id;
    private int hihatId;
    private int cymbal1Id;
    private int cymbal2Id;
    private int splashId;
    private int hiopenId;
    private int sidestickId;
    private int chokeId;
    private int bellId;
    private int rimshotId;
    private int crash2Id;
    private int crash3Id;
    private int crash4Id;
    private int chineseId;
    PopupWindow menuPopup;
    /**
     * Holds the most recent load dialog so the nested cancel, delete and play handlers can dismiss
     * it. It is replaced each time Load is chosen from the menu.
     */
    PopupWindow loadPopup;

    @Override
    public void onDestroy() {
        super.onDestroy();
        drumKit.release();
        PrefsHelper.unregisterListener(prefsListener);
        // Stop and release run only when a loop reports that it is playing. Any exception from the
        // loop player is swallowed so the rest of the teardown still runs.
        try {
            if (LoopPlayer.isPlaying()) {
                LoopPlayer.stop();
                LoopPlayer.release();
            }
        } catch (Exception e) {

        }

        if (menuPopup!=null){
            menuPopup.dismiss();
            menuPopup=null;
        }
    }

    @Override
    public void setMuted(boolean muted) {
        playbackEnabled = !muted;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    } // end of ontouch,,,

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumset_22);

        // Reads the music stream's range before the volume thread starts, because that thread uses
        // maxVolume as the fallback for every piece.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Reads all nineteen volumes off the UI thread. Each field gets the stored int for its
        // key, or maxVolume if none is stored. For example, with a 15-step stream and no saved
        // value, snareVolume becomes 15.0. Until the thread has run, the float fields hold Java's
        // default of 0.
        new Thread(new Runnable() {
            public void run() {
                prefsHelper = PrefsHelper.getInstance(MetalSetTwoRight.this);
                hiopenVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(1), maxVolume);
                hihatVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(2), maxVolume);
                snareVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(5), maxVolume);
                bassVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(6), maxVolume);
                tom1Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(7), maxVolume);
                tom2Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(8), maxVolume);
                tom3Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(9), maxVolume);
                tom5Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(10), maxVolume);
                splashVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(11), maxVolume);
                cymbal1Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(12), maxVolume);
                crash2Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(13), maxVolume);
                crash3Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(14), maxVolume);
                crash4Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(15), maxVolume);
                chokeVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(16), maxVolume);
                cymbal2Volume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(17), maxVolume);
                bellVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(18), maxVolume);
                chineseVolume = PrefsHelper.getVolume(MetalSetTwoRight.this.seekBarPrefKey(19), maxVolume);
            }
        }).start();

        // Leaves for the main screen. It starts MainActivity, applies the two transition
        // animations, wipes the mySharedPrefsFilename file and then finishes this activity so that
        // it does not stay on the back stack.
        Button b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent p = new Intent(v.getContext(), MainActivity.class);

                startActivityForResult(p, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                // commit writes the cleared file before it returns, so the wipe is complete before
                // finish runs.
                SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                finish();

            }
        });

        // Same sequence as the first button, including the wipe of mySharedPrefsFilename and
        // finish, but it switches to MetalSetTwoLeft.
        Button b2 = (Button) findViewById(R.id.button7);
        b2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent b = new Intent(v.getContext(), MetalSetTwoLeft.class);
                startActivityForResult(b, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(
                        "mySharedPrefsFilename", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                finish();
            }
        });

        // Each click inflates a fresh options layout and a new PopupWindow. Every button handler
        // below therefore closes over that one popup instance, and only the activity fields carry
        // over between menu openings.
        final Button menuButton = ((Button) findViewById(R.id.button6));
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.options_menu, null);
                final PopupWindow popup = new PopupWindow(layout, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                Button emtpy11 = (Button) layout.findViewById(R.id.button1);
                emtpy11.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Switches the reverb-aware pads to their dry samples, reports the change
                        // in a toast and closes the menu. The new mode applies from the next
                        // touch.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }

                    }
                });

                Button emtpy2 = (Button) layout.findViewById(R.id.button2);
                emtpy2.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Room mode: the seven pieces with room samples switch to them on their
                        // next touch, and the others stay dry.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });


                Button emtpy3 = (Button) layout.findViewById(R.id.button3);
                emtpy3.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Hall mode: the seven pieces with hall samples use them from the next
                        // touch.
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });

                Button emtpy4 = (Button) layout.findViewById(R.id.button4);
                emtpy4.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Rim shot on: both rim images use the rimshot sample family with
                        // rimshotVolume, in whichever reverb mode is active.
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });


                Button emtpy5 = (Button) layout.findViewById(R.id.button5);
                emtpy5.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Rim shot off: both rim images use the snare sample family and
                        // snareVolume instead.
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            popup.dismiss();
                        }
                    }
                });

                Button reset = (Button) layout.findViewById(R.id.button120);
                reset.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // The menu closes only when reset returns normally. If it throws, the
                        // trace is printed and the menu stays open.
                        try {
                            drumKit.reset();
                            popup.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                Button save = (Button) layout.findViewById(R.id.button121);
                save.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // The recording is stopped before it is saved. As with reset, the menu
                        // stays open if either call throws.
                        try {
                            drumKit.stopRecording();
                            drumKit.saveRecording();
                            popup.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                Button load = (Button) layout.findViewById(R.id.button122);
                load.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        // Closes the options menu first, then builds a focusable load popup around
                        // a freshly inflated loadinput layout. The inner layout variable shadows
                        // the options layout, so the lookups below search the load layout.
                        popup.dismiss();
                        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        final View layout = inflater.inflate(R.layout.loadinput, null);
                        loadPopup = new PopupWindow(layout, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
                        // create an adapter


                        final ArrayList<SavedRecord> list = drumKit.getRecords();
                        // The record list is read once, here. The delete and play handlers index
                        // this same list, so the dialog shows it as it was when Load was chosen.
                        // An empty list gives a toast and no dialog.
                        if(list.size()==0){
                            loadPopup.dismiss();
                            Toast.makeText(MetalSetTwoRight.this,"No Records For This Drum Set",Toast.LENGTH_LONG).show();
                        }else {
                            final RecordListAdapter adapter = new RecordListAdapter(MetalSetTwoRight.this,list);
                            ListView listView = (ListView) layout.findViewById(R.id.listViewload1);
                            final Button buttonloaded2 = (Button) layout.findViewById(R.id.buttonloaded2);
                            final Button buttonloaded3 = (Button) layout.findViewById(R.id.buttonloaded3);
                            Button cancel = (Button) layout.findViewById(R.id.buttonloaded1);
                            // Cancel only closes the dialog. It leaves selectedIndex and the kit
                            // unchanged.
                            cancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadPopup.dismiss();
                                }
                            });
                            buttonloaded3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Deletes the record at the last tapped row by its id, then
                                    // closes the dialog. Choosing Load again reads a fresh list.
                                    drumKit.deleteRecord((list.get(selectedIndex)).id);
                                    loadPopup.dismiss();
                                }
                            });
                            buttonloaded2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Any exception from playback is ignored so that the
                                        // dialog still closes.
                                        drumKit.playRecord((list.get(selectedIndex)).id);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Remembers the tapped row for the play and delete buttons and
                                    // sets both buttons visible.
                                    selectedIndex = i;

                                    selectedIndex = i;
                                    buttonloaded3.setVisibility(View.VISIBLE);
                                    buttonloaded2.setVisibility(View.VISIBLE);
                                }
                            });
                            // The dialog is centred in the window. This line runs only when the
                            // list has at least one record.
                            loadPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
                        }

                    }
                });

                // The stream range and level are read again on every menu opening, so the seek bar
                // starts at the current system volume even after it was changed with the hardware
                // keys.
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                final SeekBar seekBarVol0 = (SeekBar) layout.findViewById(R.id.VolBar0);
                seekBarVol0.setMax(maxVolume);
                seekBarVol0.setProgress(currentVolume);

                // Each move sets the music stream to the bar's position with flags 0, so no system
                // volume panel appears. For example, dragging to 7 on a 15-step bar sets stream
                // index 7. The listener is attached after setProgress, so the initial position
                // does not trigger it.
                seekBarVol0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                });

                final Button dismiss = (Button) layout.findViewById(R.id.dismiss);
                dismiss.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detaches prefsListener before closing, so live per-piece volume updates
                        // stop once the menu is closed with this button.
                        PrefsHelper.unregisterListener(prefsListener);
                        popup.dismiss();
                    }
                });
                // The per-piece volume list. The adapter gets maxVolume as its range and this
                // activity both as its context and as its third argument.
                RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
                mRecyclerView.setHasFixedSize(true);
                // Fixed size lets RecyclerView skip a full relayout when its items change. Turning
                // off nested scrolling keeps the list out of its parent's nested-scroll handling.
                mRecyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager llm = new LinearLayoutManager(MetalSetTwoRight.this);

                mRecyclerView.setLayoutManager(llm);
                mRecyclerView.setAdapter(new SettingsAdapter(MetalSetTwoRight.this, maxVolume, MetalSetTwoRight.this));
                // Registered each time the menu opens. The dismiss button and onDestroy remove it.
                PrefsHelper.registerListener(prefsListener);

                // Outside touches are delivered to the popup window rather than to the pads
                // beneath it.
                popup.setOutsideTouchable(true);
                // On API 24 only, the popup is placed at absolute window coordinates instead of as
                // a drop-down, at the button's lower right corner.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // For example, a button at window position (600, 40) that is 120 wide and 60
                    // tall puts the popup's top-left corner at (720, 100).
                    int[] location = new int[2];
                    menuButton.getLocationInWindow(location);

                    popup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + menuButton.getWidth(), location[1] + menuButton.getHeight());
                } else {
                    // On other API levels the popup drops below the button, shifted 30 pixels to
                    // the left.
                    popup.showAsDropDown(menuButton, -30, 0);
                }
            }
        });

        // The hardware volume keys on this screen adjust the music stream, the same stream the
        // master seek bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The kit gets the application context rather than the activity, and the activity's simple
        // class name.
        drumKit = new DrumKit(getApplicationContext(), getClass().getSimpleName());

        // Each loadSound result is kept for later setVolume calls. The reverb-aware pad handlers
        // test the id against 0 and skip the call when it is 0.
        snareId = drumKit.loadSound(R.raw.snare_1m);
        bassId = drumKit.loadSound(R.raw.bassmetal_1);
        tom1Id = drumKit.loadSound(R.raw.tom_1m);
        tom2Id = drumKit.loadSound(R.raw.tom_2m);
        tom3Id = drumKit.loadSound(R.raw.tom_3m);
        tom3Id = drumKit.loadSound(R.raw.tom_3m);
        tom5Id = drumKit.loadSound(R.raw.tom_5m);
        splashId = drumKit.loadSound(R.raw.splash_1);
        cymbal1Id = drumKit.loadSound(R.raw.cymbal_1j);
        cymbal2Id = drumKit.loadSound(R.raw.cymbal_2j);
        sidestickId = drumKit.loadSound(R.raw.sidestick_1);
        chokeId = drumKit.loadSound(R.raw.choke_1j);
        bellId = drumKit.loadSound(R.raw.bell_1j);
        rimshotId = drumKit.loadSound(R.raw.rimshot_1);
        crash2Id = drumKit.loadSound(R.raw.crash_2);
        crash3Id = drumKit.loadSound(R.raw.crash_3);
        hiopenId = drumKit.loadSound(R.raw.hiopen_1r);
        hihatId = drumKit.loadSound(R.raw.hihat_1r);
        crash4Id = drumKit.loadSound(R.raw.crash_4);
        chineseId = drumKit.loadSound(R.raw.chinese_1);

        // Room reverb samples
        snareRoomId = drumKit.loadSound(R.raw.snare_1_room);
        // Only snare, bass, the four toms and the rim shot get room variants. Both bass images and
        // both rim images share these ids.
        bassRoomId = drumKit.loadSound(R.raw.bassdrum_1m_room);
        tom1RoomId = drumKit.loadSound(R.raw.tom_1_room);
        tom2RoomId = drumKit.loadSound(R.raw.tom_2_room);
        tom3RoomId = drumKit.loadSound(R.raw.tom_3_room);
        tom5RoomId = drumKit.loadSound(R.raw.tom_5_room);
        rimShotRoomId = drumKit.loadSound(R.raw.rimshot_1_room);

        // Hall reverb samples
        snareHallId = drumKit.loadSound(R.raw.snare_1_hall);
        // Hall variants for the same seven pieces, used when reverbMode is 3.
        bassHallId = drumKit.loadSound(R.raw.bassdrum_1m_hall);
        tom1HallId = drumKit.loadSound(R.raw.tom_1_hall);
        tom2HallId = drumKit.loadSound(R.raw.tom_2_hall);
        tom3HallId = drumKit.loadSound(R.raw.tom_3_hall);
        tom5HallId = drumKit.loadSound(R.raw.tom_5_hall);
        rimShotHallId = drumKit.loadSound(R.raw.rimshot_1_hall);

        // Requests a banner ad with default request settings into the layout's AdView.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        ((ImageView)findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Snare pad. It acts only on ACTION_DOWN and returns true then, so the view keeps
                // receiving the rest of that gesture. Other actions return false. The switch
                // always matches, since this listener is attached only to imageView11.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (view.getId()) {
                        case R.id.imageView11:
                            // At most one of the three tests passes, because reverbMode holds a
                            // single value. For example, with mode 3 only the hall test can pass
                            // and the hall snare id gets snareVolume. A zero id skips the call.
                            if (reverbMode == 1 && snareId != 0)
                                drumKit.setVolume(snareId, snareVolume);
                            if (reverbMode == 2 && snareRoomId != 0)
                                drumKit.setVolume(snareRoomId, snareVolume);
                            if (reverbMode == 3 && snareHallId != 0)
                                drumKit.setVolume(snareHallId, snareVolume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {
            //bass..
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Bass pad. imageView18 below carries an identical handler, so both images drive
                // the same bass ids with bassVolume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {

                        case R.id.imageView16:
                            if (reverbMode == 1 && bassId != 0)
                                drumKit.setVolume(bassId, bassVolume);
                            if (reverbMode == 2 && bassRoomId != 0)
                                drumKit.setVolume(bassRoomId, bassVolume);
                            if (reverbMode == 3 && bassHallId != 0)
                                drumKit.setVolume(bassHallId, bassVolume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tom2 pad, same dry, room and hall selection with tom2Volume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView3:
                            if (reverbMode == 1 && tom2Id != 0)
                                drumKit.setVolume(tom2Id, tom2Volume);
                            if (reverbMode == 2 && tom2RoomId != 0)
                                drumKit.setVolume(tom2RoomId, tom2Volume);
                            if (reverbMode == 3 && tom2HallId != 0)
                                drumKit.setVolume(tom2HallId, tom2Volume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tom3 pad, same selection with tom3Volume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.imageView4:
                            if (reverbMode == 1 && tom3Id != 0)
                                drumKit.setVolume(tom3Id, tom3Volume);
                            if (reverbMode == 2 && tom3RoomId != 0)
                                drumKit.setVolume(tom3RoomId, tom3Volume);
                            if (reverbMode == 3 && tom3HallId != 0)
                                drumKit.setVolume(tom3HallId, tom3Volume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tom5 pad, same selection with tom5Volume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {

                        case R.id.imageView19:
                            if (reverbMode == 1 && tom5Id != 0)
                                drumKit.setVolume(tom5Id, tom5Volume);
                            if (reverbMode == 2 && tom5RoomId != 0)
                                drumKit.setVolume(tom5RoomId, tom5Volume);
                            if (reverbMode == 3 && tom5HallId != 0)
                                drumKit.setVolume(tom5HallId, tom5Volume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pieces without reverb variants call setVolume with their dry id directly, with
                // no zero-id check and regardless of reverbMode. This one uses hihatId and
                // hihatVolume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(hihatId, hihatVolume);
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // cymbal1 pad, a direct dry call on ACTION_DOWN.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal1Id, cymbal1Volume);
                    return true;
                }
                return false;
            }
        });
        ((ImageView) findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // cymbal2 pad, a direct dry call on ACTION_DOWN.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(cymbal2Id, cymbal2Volume);
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // crash4 pad. As with the other dry-only pads, any action other than
                    // ACTION_DOWN returns false.
                    drumKit.setVolume(crash4Id, crash4Volume);

                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView18)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Second bass image, with the same logic as imageView16.
                    switch (v.getId()) {
                        case R.id.imageView18:
                            if (reverbMode == 1 && bassId != 0)
                                drumKit.setVolume(bassId, bassVolume);
                            if (reverbMode == 2 && bassRoomId != 0)
                                drumKit.setVolume(bassRoomId, bassVolume);
                            if (reverbMode == 3 && bassHallId != 0)
                                drumKit.setVolume(bassHallId, bassVolume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // crash3 pad, a direct dry call.
                    drumKit.setVolume(crash3Id, crash3Volume);

                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tom1 pad, same dry, room and hall selection with tom1Volume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {

                        case R.id.imageView9:
                            if (reverbMode == 1 && tom1Id != 0)
                                drumKit.setVolume(tom1Id, tom1Volume);
                            if (reverbMode == 2 && tom1RoomId != 0)
                                drumKit.setVolume(tom1RoomId, tom1Volume);
                            if (reverbMode == 3 && tom1HallId != 0)
                                drumKit.setVolume(tom1HallId, tom1Volume);
                            break;

                    }
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView8)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Splash pad, a direct dry call.
                    drumKit.setVolume(splashId, splashVolume);

                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView15)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // hiopen pad. It uses hiopenId and hiopenVolume, separate from the hihat pad's
                    // id and volume.
                    drumKit.setVolume(hiopenId, hiopenVolume);

                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Choke pad, a direct dry call with chokeVolume.
                    drumKit.setVolume(chokeId, chokeVolume);
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView7)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Bell pad, a direct dry call with bellVolume.
                    drumKit.setVolume(bellId, bellVolume);
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Rim pad: rimShotMode picks the sample family and its volume, and reverbMode
                // picks dry, room or hall within it. For example, rimShotMode 1 with reverbMode 2
                // fails both mode-1 tests, passes the room test and calls setVolume(rimShotRoomId,
                // rimshotVolume). With rimShotMode 2 the same touch uses snareRoomId and
                // snareVolume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {

                        case R.id.imageView10:
                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0)
                                    drumKit.setVolume(snareId, snareVolume);
                            } else {
                                if (reverbMode == 1 && rimshotId != 0)
                                    drumKit.setVolume(rimshotId, rimshotVolume);
                            }

                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0)
                                    drumKit.setVolume(snareRoomId, snareVolume);
                            } else {
                                if (reverbMode == 2 && rimShotRoomId != 0)
                                    drumKit.setVolume(rimShotRoomId, rimshotVolume);
                            }

                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0)
                                    drumKit.setVolume(snareHallId, snareVolume);
                            } else {
                                if (reverbMode == 3 && rimShotHallId != 0)
                                    drumKit.setVolume(rimShotHallId, rimshotVolume);
                            }

                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Second rim image with the same logic as imageView10, so both images respond the
                // same way to the two modes.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switch (v.getId()) {

                        case R.id.imageView12:

                            if (rimShotMode == 2) {
                                if (reverbMode == 1 && snareId != 0)
                                    drumKit.setVolume(snareId, snareVolume);
                            } else {
                                if (reverbMode == 1 && rimshotId != 0)
                                    drumKit.setVolume(rimshotId, rimshotVolume);
                            }

                            if (rimShotMode == 2) {
                                if (reverbMode == 2 && snareRoomId != 0)
                                    drumKit.setVolume(snareRoomId, snareVolume);
                            } else {
                                if (reverbMode == 2 && rimShotRoomId != 0)
                                    drumKit.setVolume(rimShotRoomId, rimshotVolume);
                            }

                            if (rimShotMode == 2) {
                                if (reverbMode == 3 && snareHallId != 0)
                                    drumKit.setVolume(snareHallId, snareVolume);
                            } else {
                                if (reverbMode == 3 && rimShotHallId != 0)
                                    drumKit.setVolume(rimShotHallId, rimshotVolume);
                            }

                            break;

                    }
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView17)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sidestick pad, a direct dry call. Unlike the rim images, it ignores rimShotMode.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(sidestickId, sidestickVolume);
                    return true;
                }
                return false;
            }
        });


        ((ImageView) findViewById(R.id.imageView222)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // crash2 pad, a direct dry call.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(crash2Id, crash2Volume);
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.imageView111)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Chinese pad, a direct dry call with chineseVolume.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    drumKit.setVolume(chineseId, chineseVolume);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds a new PopupMenu anchored on the given view on each call, inflates popup_metal into it
     * and sets this activity as the item listener, so onMenuItemClick receives the choice. Its
     * public single-View signature fits a layout onClick attribute.
     */
    public void showPopUp(View view) {
        PopupMenu popup = new PopupMenu(this, view);

        popup.setOnMenuItemClickListener(this);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_metal, popup.getMenu());
        popup.show();
    }





    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.loop1_id:
                // Release follows stop only when a loop reports that it is playing. A swallowed
                // exception still lets the new loop start.
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {

                }
                // Returning true marks the item as handled, so the menu does not pass it on.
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
                // From item 13 on, the resources switch to the m series, restarting at loop_1m.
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
                // Items 25 to 32 use the bj series, restarting at loop_1bj.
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
                // Items 33 to 40 use the dub series, from loop_1dub to loop_8dub.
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

            // Stops the current loop the same way as the loop items, then starts R.raw.nosound
            // through the same play call.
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
                // Sends the MUSIC_PLAYER action string with FLAG_ACTIVITY_NEW_TASK, so the chosen
                // app opens in its own task. If no app handles it, startActivity throws
                // ActivityNotFoundException, which is printed and ignored so the loop teardown
                // below still runs.
                Intent ii = (new Intent("android.intent.action.MUSIC_PLAYER"));
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(ii);
                } catch (Exception E) {
                    E.printStackTrace();
                }

                // Opening the music player also stops the running loop
                try {
                    if (LoopPlayer.isPlaying()) {
                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {

                }
                // As with the stop item, play is then called with nosound.
                LoopPlayer.play(this, R.raw.nosound);
                return true;


            // Unknown item ids return false, leaving the click unhandled for other handlers.
            default:
                return false;
        }
    }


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
        drumKit.pause();


    } //onPause
}
