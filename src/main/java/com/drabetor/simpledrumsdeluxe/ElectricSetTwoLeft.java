/*
 * Runs one electric drum kit screen: each pad image plays a preloaded sample through a shared
 * DrumKit player at its own per-pad volume. For snare, bass, toms and the rim pads, the current
 * reverbMode picks a dry, room or hall variant. Pad volumes are read from preferences on a
 * background thread at startup. While the options popup has prefsListener registered, a change to
 * one of this activity's seek-bar keys refreshes that volume and can play a preview. The options
 * popup also switches reverb and rimshot modes, records, saves and replays records, and sets the
 * music stream volume. A popup menu picks backing loops for LoopPlayer, which is stopped again on
 * pause and destroy.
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
 * Implements MuteListener so the settings adapter built in the options popup can be handed this
 * activity. Implements PopupMenu.OnMenuItemClickListener so the loop menu from showPopUp reports
 * back to onMenuItemClick.
 */
public class ElectricSetTwoLeft extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
    /**
     * Pad volumes are held as floats but are filled from int preference values, so they are whole
     * numbers in the 0..maxVolume range used by the seek bars. Until the startup thread assigns
     * them they keep the float default of 0.
     */
    private float bassVolume;
    private float cym1Volume;
    private float cym2Volume;
    private float cym3Volume;
    private float cym4Volume;
    /**
     * Music stream volume read in onCreate and again each time the options popup opens; it only
     * seeds the popup's VolBar0 position.
     */
    private int currentVolume;
    private float fx1Volume;
    private float fx2Volume;
    private float fx3Volume;
    private float fx4Volume;
    private float hihatCloseVolume;
    private float hihatOpenVolume;
    /**
     * Highest index of the music stream volume. It is the default for every pad volume and the
     * maximum passed to the settings adapter and VolBar0.
     */
    private int maxVolume;
    /**
     * Assigned on the startup thread from PrefsHelper.getInstance; the shown code reads volumes
     * through PrefsHelper's static methods rather than through this field.
     */
    private PrefsHelper settings;
    /**
     * Gates the preview sound in prefsListener. It starts false and is flipped only by setMuted,
     * so no preview plays until setMuted(false) has been called.
     */
    private boolean soundOn;
    private float rimshotVolume;
    private float sidestickVolume;
    private float snareVolume;
    private float tom1Volume;
    private float tom2Volume;
    private float tom3Volume;
    private float tom4Volume;
    /**
     * Single player shared by all pads, the recorder buttons and the record list. It is created
     * near the end of onCreate, which is still before any touch or click callback can run.
     */
    DrumKit soundPlayer;


    /**
     * Sample ids returned by soundPlayer.load for the dry sounds. Pads that honour reverb skip
     * playback when the chosen id is 0.
     */
    private int snareSound;
    private int bassSound;
    private int rimshotSound;
    /**
     * Room and hall ids exist only for snare, bass, rimshot and the four toms. Cymbals, hi-hats,
     * effects and sidestick always play their dry sample whatever reverbMode is.
     */
    private int snareRoomSound;
    private int bassRoomSound;
    private int rimshotRoomSound;
    private int snareHallSound;
    private int bassHallSound;
    private int rimshotHallSound;
    private int fx1Sound;
    private int fx3Sound;
    private int fx2Sound;
    private int fx4Sound;
    private int hihatOpenSound;
    private int hihatCloseSound;

    private int cym1Sound;
    private int cym2Sound;
    private int cym3Sound;
    private int cym4Sound;
    private int tom1RoomSound;
    private int tom2RoomSound;
    private int tom3RoomSound;
    private int tom4RoomSound;
    private int tom1HallSound;
    private int tom2HallSound;
    private int tom3HallSound;
    private int tom4HallSound;
    private int tom4Sound;
    private int tom3Sound;
    private int sidestickSound;
    private int tom2Sound;
    private int tom1Sound;


    /**
     * Dismissed and cleared in onDestroy when it is non-null.
     */
    PopupWindow menuPopup;


    /**
     * Field rather than local so the nested Cancel, Delete and Play handlers can dismiss the same
     * load popup.
     */
    PopupWindow loadPopup;


    // 1 = no reverb, 2 = room, 3 = hall
    int reverbMode = 1;
    // 1 = rimshot on, 2 = rimshot off (rim pads play the snare)
    int rimShotMode = 1;
    /**
     * Row last tapped in the record list, used by Delete and Play. Because it is a field, it
     * starts at 0 and keeps its value from one load popup to the next.
     */
    int selectedIndex = 0;
    /**
     * Looked up in onCreate and again whenever the options popup opens; the VolBar0 listener
     * writes the music stream volume through it.
     */
    AudioManager audioManager;

    /**
     * Builds the preference key for one pad slider by joining the activity's local class name,
     * "_SeekBar_" and the name at that index of PrefKeys.SEEK_BAR_NAMES. For index 3 the key is
     * the class name, then "_SeekBar_", then SEEK_BAR_NAMES[3]. Other kit screens therefore keep
     * separate volumes under the same slider names. This class uses indices 1 through 18.
     */
    private String getSeekBarKey(int index) {
        return getLocalClassName() + "_SeekBar_" + PrefKeys.SEEK_BAR_NAMES[index];
    }

    // Updates a pad volume when its seek bar changes and plays a preview unless muted.
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        // Compares the changed key against each slider key in turn, so one key costs up to 18
        // string builds and comparisons. A key that matches none, such as the index-0 slider or
        // another activity's slider, is ignored.
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Example: moving the open hi-hat slider writes the index-1 key. The new value is
            // re-read with maxVolume as the fallback, stored in hihatOpenVolume and, if soundOn,
            // played once so the user hears the level.
            if (key.equals(getSeekBarKey(1))) {
                hihatOpenVolume = sharedPreferences.getInt(getSeekBarKey(1), maxVolume);
                // The volume is stored even while muted, so later pad hits use the new level
                // either way; only the preview is suppressed.
                if (soundOn) {
                    soundPlayer.play(hihatOpenSound, hihatOpenVolume);
                }
            } else if (key.equals(getSeekBarKey(2))) {
                hihatCloseVolume = sharedPreferences.getInt(getSeekBarKey(2), maxVolume);
                if (soundOn) {
                    soundPlayer.play(hihatCloseSound, hihatCloseVolume);
                }
            } else if (key.equals(getSeekBarKey(3))) {
                snareVolume = sharedPreferences.getInt(getSeekBarKey(3), maxVolume);
                if (soundOn) {
                    soundPlayer.play(snareSound, snareVolume);
                }
            } else if (key.equals(getSeekBarKey(4))) {
                rimshotVolume = sharedPreferences.getInt(getSeekBarKey(4), maxVolume);
                if (soundOn) {
                    soundPlayer.play(rimshotSound, rimshotVolume);
                }
            }  else if (key.equals(getSeekBarKey(5))) {
                sidestickVolume = sharedPreferences.getInt(getSeekBarKey(5), maxVolume);
                if (soundOn) {
                    soundPlayer.play(sidestickSound, sidestickVolume);
                }
            }  else if (key.equals(getSeekBarKey(6))) {
                // Bass has two pads, imageView16 and imageView18, and both read bassVolume, so
                // this one slider sets both.
                bassVolume = sharedPreferences.getInt(getSeekBarKey(6), maxVolume);
                if (soundOn) {
                    soundPlayer.play(bassSound, bassVolume);
                }
            }   else if (key.equals(getSeekBarKey(7))) {
                tom1Volume = sharedPreferences.getInt(getSeekBarKey(7), maxVolume);
                if (soundOn) {
                    soundPlayer.play(tom1Sound, tom1Volume);
                }
            }   else if (key.equals(getSeekBarKey(8))) {
                tom2Volume = sharedPreferences.getInt(getSeekBarKey(8), maxVolume);
                if (soundOn) {
                    soundPlayer.play(tom2Sound, tom2Volume);
                }
            } else if (key.equals(getSeekBarKey(9))) {
                tom3Volume = sharedPreferences.getInt(getSeekBarKey(9), maxVolume);
                if (soundOn) {
                    soundPlayer.play(tom3Sound, tom3Volume);
                }
            } else if (key.equals(getSeekBarKey(10))) {
                tom4Volume = sharedPreferences.getInt(getSeekBarKey(10), maxVolume);
                if (soundOn) {
                    soundPlayer.play(tom4Sound, tom4Volume);
                }
            }  else if (key.equals(getSeekBarKey(11))) {
                cym1Volume = sharedPreferences.getInt(getSeekBarKey(11), maxVolume);
                if (soundOn) {
                    soundPlayer.play(cym1Sound, cym1Volume);
                }
            } else if (key.equals(getSeekBarKey(12))) {
                cym2Volume = sharedPreferences.getInt(getSeekBarKey(12), maxVolume);
                if (soundOn) {
                    soundPlayer.play(cym2Sound, cym2Volume);

                }
            } else if (key.equals(getSeekBarKey(13))) {
                cym3Volume = sharedPreferences.getInt(getSeekBarKey(13), maxVolume);
                if (soundOn) {
                    soundPlayer.play(cym3Sound, cym3Volume);
                }
            } else if (key.equals(getSeekBarKey(14))) {
                cym4Volume = sharedPreferences.getInt(getSeekBarKey(14), maxVolume);
                if (soundOn) {
                    soundPlayer.play(cym4Sound, cym4Volume);
                }

            }else if (key.equals(getSeekBarKey(15))) {
                // Effect pads 1 to 4 never use reverb variants, so the preview here is always the
                // dry sample.
                fx1Volume = sharedPreferences.getInt(getSeekBarKey(15), maxVolume);
                if (soundOn) {
                    soundPlayer.play(fx1Sound, fx1Volume);
                }
            }else if (key.equals(getSeekBarKey(16))) {
                fx2Volume = sharedPreferences.getInt(getSeekBarKey(16), maxVolume);
                if (soundOn) {
                    soundPlayer.play(fx2Sound, fx2Volume);
                }
            }   else if (key.equals(getSeekBarKey(17))) {
                fx3Volume = sharedPreferences.getInt(getSeekBarKey(17), maxVolume);
                if (soundOn) {
                    soundPlayer.play(fx3Sound, fx3Volume);
                }
            }  else if (key.equals(getSeekBarKey(18))) {
                fx4Volume = sharedPreferences.getInt(getSeekBarKey(18), maxVolume);
                if (soundOn) {
                    soundPlayer.play(fx4Sound, fx4Volume);
                }
            }
        }
    };

    /**
     * Callback from MuteListener; soundOn is stored inverted, so setMuted(true) silences slider
     * previews and setMuted(false) enables them. Pad taps do not check this flag.
     */
    @Override
    public final void setMuted(boolean muted) {
        this.soundOn = !muted;
    }


    /**
     * Sets up a full-screen window, reads stream limits and starts the volume loader. It then
     * wires navigation, the options popup and every pad, and loads all samples into soundPlayer.
     * All callbacks fire only after onCreate returns, so soundPlayer is assigned before any of
     * them can use it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature and fullscreen flag are set before setContentView, because a window
        // feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drumleft_33e);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // STREAM_MUSIC limits are read here so maxVolume is ready as the volume default before the
        // loader thread starts.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        // Reads all 18 pad volumes off the main thread. Until run() finishes, a pad hit uses
        // whatever value the field still holds, starting with 0.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The helper instance is fetched first, before the static getInt reads below.
                settings = PrefsHelper.getInstance(ElectricSetTwoLeft.this);
                // Each read passes maxVolume as the second argument, the same fallback
                // prefsListener uses. Index n here must match index n in prefsListener so a slider
                // and its pad agree.
                hihatOpenVolume = PrefsHelper.getInt(getSeekBarKey(1), maxVolume);
                hihatCloseVolume = PrefsHelper.getInt(getSeekBarKey(2), maxVolume);
                snareVolume = PrefsHelper.getInt(getSeekBarKey(3), maxVolume);
                rimshotVolume = PrefsHelper.getInt(getSeekBarKey(4), maxVolume);
                sidestickVolume = PrefsHelper.getInt(getSeekBarKey(5), maxVolume);
                bassVolume = PrefsHelper.getInt(getSeekBarKey(6), maxVolume);
                tom1Volume = PrefsHelper.getInt(getSeekBarKey(7), maxVolume);
                tom2Volume = PrefsHelper.getInt(getSeekBarKey(8), maxVolume);
                tom3Volume = PrefsHelper.getInt(getSeekBarKey(9), maxVolume);
                tom4Volume = PrefsHelper.getInt(getSeekBarKey(10), maxVolume);
                cym1Volume = PrefsHelper.getInt(getSeekBarKey(11), maxVolume);
                cym2Volume = PrefsHelper.getInt(getSeekBarKey(12), maxVolume);
                cym3Volume = PrefsHelper.getInt(getSeekBarKey(13), maxVolume);
                cym4Volume = PrefsHelper.getInt(getSeekBarKey(14), maxVolume);
                fx1Volume = PrefsHelper.getInt(getSeekBarKey(15), maxVolume);
                fx2Volume = PrefsHelper.getInt(getSeekBarKey(16), maxVolume);
                fx3Volume = PrefsHelper.getInt(getSeekBarKey(17), maxVolume);
                fx4Volume = PrefsHelper.getInt(getSeekBarKey(18), maxVolume);

            }
        }).start();



        ((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes back to MainActivity with request code 0 and the shared slide animation
                // pair.
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                Context context = getBaseContext();
                String prefsName = "mySharedPrefsFilename";
                // Before leaving, the "mySharedPrefsFilename" preference file is cleared. Its keys
                // are not read anywhere in this class.
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                // commit writes synchronously, so the cleared file is on disk before finish()
                // runs.
                edit.commit();
                // finish() closes this screen, so it is not left on the back stack behind the one
                // just started.
                finish();
            }
        });

        ((Button) findViewById(R.id.button7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Switches to ElectricSetTwoRight with the same animation and clears the same
                // preference file before finishing.
                Intent intent = new Intent(view.getContext(), ElectricSetTwoRight.class);
                startActivity(intent);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
                Context context = getBaseContext();
                String prefsName = "mySharedPrefsFilename";
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                finish();
            }
        });


    // Final so the click handler below can use the button as the anchor and for position math when
    // showing the popup.
    final Button optionsButton = (Button)findViewById(R.id.button6);
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A new options view and PopupWindow are inflated on every click. Mode choices
                // persist only because they live in activity fields.
                LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                View inflate = layoutInflater.inflate(R.layout.options_menu, null);
                // Both size arguments are -2, LayoutParams.WRAP_CONTENT, so the popup sizes itself
                // to the inflated layout.
                final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
                ((Button) inflate.findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        // The check right after the assignment always passes, so every click shows
                        // the toast and closes the popup. Pads read reverbMode at tap time, so the
                        // change applies from the next hit.
                        reverbMode = 1;
                        if (reverbMode == 1) {
                            Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();

                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        // Room reverb: reverb-aware pads switch to their Room sample ids while
                        // keeping the same per-pad volumes.
                        reverbMode = 2;
                        if (reverbMode == 2) {
                            Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button3)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        reverbMode = 3;
                        if (reverbMode == 3) {
                            Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });

                ((Button) inflate.findViewById(R.id.button4)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        // Rimshot on restores the rim pads to the rimshot samples at
                        // rimshotVolume.
                        rimShotMode = 1;
                        if (rimShotMode == 1) {
                            Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button5)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        // Rimshot off makes both rim pads play the snare sample for the current
                        // reverb mode at snareVolume.
                        rimShotMode = 2;
                        if (rimShotMode == 2) {
                            Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button120)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        try {
                            // Recording is started on soundPlayer. If it throws, the stack trace
                            // is printed and the popup stays open.
                            soundPlayer.startRecording();
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button121)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        try {
                            // Stop is called before save so the recording is closed before it is
                            // stored. A throw from either call leaves the popup open.
                            soundPlayer.stopRecording();
                            soundPlayer.saveRecording();
                            popupWindow.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.button122)).setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {

                        // The options popup is closed before the record list is built, so only one
                        // popup shows at a time.
                        popupWindow.dismiss();
                        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View inflate = layoutInflater.inflate(R.layout.loadinput, null);
                        // The fourth argument makes this popup focusable, so it takes key and
                        // touch focus while shown.
                        loadPopup = new PopupWindow(inflate, -2, -2, true);
                        // Raw ArrayList from the player; each element is cast to SavedRecord when
                        // its id is needed.
                        final ArrayList records = soundPlayer.getRecords();
                        // With no records, the popup is dismissed before it was ever shown and a
                        // long toast explains why.
                        if (records.size() == 0) {
                            loadPopup.dismiss();
                            Toast.makeText(ElectricSetTwoLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
                        } else {

                            // The adapter, list and three buttons are wired only when records
                            // exist. Delete and Play both index into this same records list.
                            RecordListAdapter recordListAdapter = new RecordListAdapter(ElectricSetTwoLeft.this, records);
                            final ListView listView = (ListView) inflate.findViewById(R.id.listViewload1);
                            final Button button = (Button) inflate.findViewById(R.id.buttonloaded2);
                            final Button button2 = (Button) inflate.findViewById(R.id.buttonloaded1);
                            final Button button3 = (Button) inflate.findViewById(R.id.buttonloaded3);
                            button2.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View view) {
                                    loadPopup.dismiss();
                                }
                            });
                            // Deletes the record at selectedIndex by its id and closes the popup.
                            // The list is not refreshed in place, so a new load popup shows the
                            // change.
                            button3.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View view) {
                                    soundPlayer.deleteRecord(((SavedRecord) records.get(selectedIndex)).id);
                                    loadPopup.dismiss();
                                }
                            });
                            // Plays the record at selectedIndex. Any exception from playRecord is
                            // swallowed, and the popup closes whether or not playback started.
                            button.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View view) {
                                    try {
                                        soundPlayer.playRecord(((SavedRecord) records.get(selectedIndex)).id);
                                    } catch (Exception e) {
                                    }
                                    loadPopup.dismiss();
                                }
                            });
                            listView.setAdapter(recordListAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                // Remembers the tapped row and makes the Delete and Play buttons
                                // visible.
                                public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    selectedIndex = position;
                                    selectedIndex = position;
                                    button3.setVisibility(View.VISIBLE);
                                    button.setVisibility(View.VISIBLE);
                                }
                            });
                            // Centred in the window, with zero offsets.
                            loadPopup.showAtLocation(inflate, Gravity.CENTER, 0, 0);

                        }
                    }
                });
                // Stream limits are read again on each open, so a volume change made with hardware
                // keys shows in the slider.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.VolBar0);
                // The slider spans 0..maxVolume and starts at the current level, so one step
                // equals one stream volume index.
                seekBar.setMax(maxVolume);
                seekBar.setProgress(currentVolume);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Every progress change, including one from code, sets STREAM_MUSIC
                        // directly; flag 0 asks for no system volume UI.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    public final void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public final void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                ((Button) inflate.findViewById(R.id.dismiss)).setOnClickListener(new View.OnClickListener() {
                    // The listener is unregistered before the popup closes, so slider writes after
                    // this point no longer update volumes or play previews.
                    public final void onClick(View view) {
                        PrefsHelper.unregisterListener(prefsListener);
                        popupWindow.dismiss();
                    }
                });
                // Fixed size and disabled nested scrolling let the settings list sit inside the
                // popup without resizing it.
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(ElectricSetTwoLeft.this));
                // The adapter gets the slider maximum and this activity twice: once as its Context
                // and once as its MuteListener.
                recyclerView.setAdapter(new SettingsAdapter(ElectricSetTwoLeft.this, maxVolume, ElectricSetTwoLeft.this));
                // Registered on every open, so prefsListener is active while the settings list is
                // showing.
                PrefsHelper.registerListener(prefsListener);
                // Outside-touchable lets a tap outside the popup reach the popup window.
                popupWindow.setOutsideTouchable(true);
                // On API level 24 the popup is placed in window coordinates at the options
                // button's bottom-right corner. Example: a 80x40 button at (100, 200) puts the
                // popup at (180, 240).
                if (Build.VERSION.SDK_INT == 24) {
                    int[] location = new int[2];
                    optionsButton.getLocationInWindow(location);
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + optionsButton.getWidth(), location[1] + optionsButton.getHeight());
                } else {
                    // On other API levels the popup drops below the button, shifted 30 pixels
                    // left.
                    popupWindow.showAsDropDown(optionsButton, -30, 0);
                }
            }
        });

        // While this screen is in front, the hardware volume keys adjust STREAM_MUSIC, the same
        // stream VolBar0 controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The application context lets the player outlive this activity's context; the simple
        // class name is its second argument.
        soundPlayer = new DrumKit(getApplicationContext(), getClass().getSimpleName());

        // Each load returns the id later passed to play, so every pad and preview depends on these
        // assignments.
        snareSound = soundPlayer.load(R.raw.elc_snare);
        bassSound = soundPlayer.load(R.raw.elc_bass_1);
        fx3Sound = soundPlayer.load(R.raw.elc_fx_3);
        tom1Sound = soundPlayer.load(R.raw.elc_tom_tom_1);
        tom2Sound = soundPlayer.load(R.raw.elc_tom_tom_2);
        tom3Sound = soundPlayer.load(R.raw.elc_tom_tom_3);
        tom4Sound = soundPlayer.load(R.raw.elc_tom_tom_4);
        cym3Sound = soundPlayer.load(R.raw.elc_cym_3);
        cym1Sound = soundPlayer.load(R.raw.elc_cym_1);
        cym2Sound = soundPlayer.load(R.raw.elc_cym_2);
        sidestickSound = soundPlayer.load(R.raw.elc_sidestick);
        fx1Sound = soundPlayer.load(R.raw.elc_fx_1);
        fx2Sound = soundPlayer.load(R.raw.elc_fx_2);
        rimshotSound = soundPlayer.load(R.raw.elc_rimshot);
        fx4Sound = soundPlayer.load(R.raw.elc_fx_4);
        cym4Sound = soundPlayer.load(R.raw.elc_cym_4);
        hihatOpenSound = soundPlayer.load(R.raw.elc_hihat_open);
        hihatCloseSound = soundPlayer.load(R.raw.elc_hihat_close);


        // Room variants exist only for the seven reverb-aware sounds.
        snareRoomSound = soundPlayer.load(R.raw.elc_snare_room);
        bassRoomSound = soundPlayer.load(R.raw.elc_bass_1_room);
        tom1RoomSound = soundPlayer.load(R.raw.elc_tom_tom_1_room);
        tom2RoomSound = soundPlayer.load(R.raw.elc_tom_tom_2_room);
        tom3RoomSound = soundPlayer.load(R.raw.elc_tom_tom_3_room);
        tom4RoomSound = soundPlayer.load(R.raw.elc_tom_tom_4_room);
        rimshotRoomSound = soundPlayer.load(R.raw.elc_rimshot_room);


        // Hall variants cover the same seven sounds as the room set.
        snareHallSound = soundPlayer.load(R.raw.elc_snare_hall);
        bassHallSound = soundPlayer.load(R.raw.elc_bass_1_hall);
        tom1HallSound = soundPlayer.load(R.raw.elc_tom_tom_1_hall);
        tom2HallSound = soundPlayer.load(R.raw.elc_tom_tom_2_hall);
        tom3HallSound = soundPlayer.load(R.raw.elc_tom_tom_3_hall);
        tom4HallSound = soundPlayer.load(R.raw.elc_tom_tom_4_hall);
        rimshotHallSound = soundPlayer.load(R.raw.elc_rimshot_hall);


        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        ((ImageView) findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {

            // Snare pad. Like every pad, it reacts only to action 0, ACTION_DOWN, so lifting or
            // moving a finger does not trigger it again.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Non-down actions return false and are not consumed here.
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                // The listener is attached to imageView11 only, so the case always matches and
                // default is not reached from this view.
                switch (view.getId()) {
                    case R.id.imageView11:


                        // The three mode checks are independent, but reverbMode holds one value,
                        // so at most one sample plays. Example: with reverbMode 2 and a nonzero
                        // snareRoomSound, only the room snare plays at snareVolume.
                        if(reverbMode == 1) {
                            if (snareSound != 0) {
                                soundPlayer.play(snareSound, snareVolume);

                            }
                        }

                        if(reverbMode == 2) {
                            if (snareRoomSound != 0) {
                                soundPlayer.play(snareRoomSound, snareVolume);

                            }
                        }


                        if(reverbMode == 3) {
                            if (snareHallSound != 0) {
                                soundPlayer.play(snareHallSound, snareVolume);

                            }
                        }

                        // Returning true consumes the down event on both paths.
                        return true;
                    default:
                        return true;
                }
            }
        });



        ((ImageView) findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {

            // First bass pad; it follows the same reverb choice as the snare, using the bass ids
            // and bassVolume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView16:

                        if(reverbMode == 1) {
                            if (bassSound != 0) {
                                soundPlayer.play(bassSound, bassVolume);

                            }
                        }

                        if(reverbMode == 2) {

                            if (bassRoomSound != 0) {

                                soundPlayer.play(bassRoomSound, bassVolume);

                            }


                        }

                        if(reverbMode == 3) {
                            if (bassHallSound != 0) {

                                soundPlayer.play(bassHallSound, bassVolume);

                            }

                        }
                        return true;
                    default:
                        return true;
                }
            }

        });


        ((ImageView) findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {

            // Tom 1 pad; reverbMode picks tom1Sound, tom1RoomSound or tom1HallSound, all at
            // tom1Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView3:

                        if(reverbMode == 1) {
                            if (tom1Sound != 0) {
                                soundPlayer.play(tom1Sound, tom1Volume);

                            }
                        }
                        if(reverbMode == 2) {
                            if (tom1RoomSound != 0) {
                                soundPlayer.play(tom1RoomSound, tom1Volume);

                            }
                        }
                        if(reverbMode == 3) {
                            if (tom1HallSound != 0) {
                                soundPlayer.play(tom1HallSound, tom1Volume);

                            }
                        }

                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {

            // Tom 2 pad, using the same reverb selection pattern with the tom 2 ids.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView4:

                        if(reverbMode == 1) {
                            if (tom2Sound != 0) {
                                soundPlayer.play(tom2Sound, tom2Volume);

                            }
                        }
                        if(reverbMode == 2) {
                            if (tom2RoomSound != 0) {
                                soundPlayer.play(tom2RoomSound,tom2Volume);

                            }
                        }
                        if(reverbMode == 3) {
                            if (tom2HallSound != 0) {
                                soundPlayer.play(tom2HallSound, tom2Volume);

                            }
                        }

                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {

            // This pad, imageView19, plays tom 4, while tom 3 sits on imageView5 further down.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView19:

                        if(reverbMode == 1) {
                            if (tom4Sound != 0) {
                                soundPlayer.play(tom4Sound, tom4Volume);

                            }
                        }

                        if(reverbMode == 2) {
                            if (tom4RoomSound != 0) {

                                soundPlayer.play(tom4RoomSound, tom4Volume);

                            }
                        }

                        if(reverbMode == 3) {
                            if (tom4HallSound != 0) {
                                soundPlayer.play(tom4HallSound, tom4Volume);

                            }

                        }
                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {

            // Closed hi-hat plays its dry id on every down action, with no reverb branch and no
            // zero-id check.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(hihatCloseSound, hihatCloseVolume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {

            // Cymbal 1 is always dry; reverbMode has no effect on cymbals.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cym1Sound, cym1Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {

            // Cymbal 2 plays dry on the down action.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cym2Sound, cym2Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {

            // Cymbal 4 plays dry; cymbal 3 is on imageView8.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cym4Sound, cym4Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView18)).setOnTouchListener(new View.OnTouchListener() {

            // Second bass pad, with the same logic as imageView16, so either pad produces the same
            // sound and level.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView18:

                        if(reverbMode == 1) {
                            if (bassSound != 0) {
                                soundPlayer.play(bassSound, bassVolume);

                            }
                        }

                        if(reverbMode == 2) {

                            if (bassRoomSound != 0) {

                                soundPlayer.play(bassRoomSound, bassVolume);

                            }


                        }

                        if(reverbMode == 3) {
                            if (bassHallSound != 0) {

                                soundPlayer.play(bassHallSound, bassVolume);

                            }

                        }
                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView13)).setOnTouchListener(new View.OnTouchListener() {

            // Effect 4 plays dry at fx4Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(fx4Sound, fx4Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {

            // Tom 3 pad, using the same reverb selection pattern with the tom 3 ids.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView5:

                        if(reverbMode == 1) {
                            if (tom3Sound != 0) {
                                soundPlayer.play(tom3Sound, tom3Volume);

                            }
                        }
                        if(reverbMode == 2) {
                            if (tom3RoomSound != 0) {
                                soundPlayer.play(tom3RoomSound, tom3Volume);

                            }
                        }
                        if(reverbMode == 3) {
                            if (tom3HallSound != 0) {
                                soundPlayer.play(tom3HallSound,tom3Volume);

                            }
                        }

                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {

            // Effect 3 plays dry at fx3Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(fx3Sound, fx3Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView8)).setOnTouchListener(new View.OnTouchListener() {

            // Cymbal 3 plays dry at cym3Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(cym3Sound, cym3Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView15)).setOnTouchListener(new View.OnTouchListener() {

            // Open hi-hat plays dry at hihatOpenVolume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(hihatOpenSound, hihatOpenVolume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {

            // Effect 1 plays dry at fx1Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(fx1Sound, fx1Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView7)).setOnTouchListener(new View.OnTouchListener() {

            // Effect 2 plays dry at fx2Volume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(fx2Sound, fx2Volume);
                return true;
            }
        });

        ((ImageView) findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {

            // First rim pad. rimShotMode decides whether it plays the rimshot or the snare family,
            // and reverbMode picks the variant within that family.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {
                    case R.id.imageView10:

                        // One block per reverb mode, each split by rimShotMode. Example: with
                        // rimShotMode 2 and reverbMode 1, the dry snare plays at snareVolume; with
                        // rimShotMode 1, the dry rimshot plays at rimshotVolume.
                        if (rimShotMode == 2) {
                            if (reverbMode == 1) {
                                if (snareSound != 0) {
                                    soundPlayer.play(snareSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 1) {
                                if (rimshotSound != 0) {
                                    soundPlayer.play(rimshotSound, rimshotVolume);

                                }

                            }
                        }



                        // Room case: snareRoomSound when rimshot is off, otherwise
                        // rimshotRoomSound. Any value of rimShotMode other than 2 counts as on.
                        if (rimShotMode == 2) {
                            if (reverbMode == 2) {
                                if (snareRoomSound != 0) {
                                    soundPlayer.play(snareRoomSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 2) {
                                if (rimshotRoomSound != 0) {
                                    soundPlayer.play(rimshotRoomSound, rimshotVolume);

                                }
                            }
                        }



                        // Hall case, chosen the same way. Only the block matching the current
                        // reverbMode can play.
                        if (rimShotMode == 2) {
                            if (reverbMode == 3) {
                                if (snareHallSound != 0) {
                                    soundPlayer.play(snareHallSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 3) {
                                if (rimshotHallSound != 0) {
                                    soundPlayer.play(rimshotHallSound, rimshotVolume);

                                }
                            }
                        }

                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {

            // Second rim pad, with the same logic as imageView10, so both rim pads follow the same
            // modes and volumes.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                switch (view.getId()) {

                    case R.id.imageView12:

                        if (rimShotMode == 2) {
                            if (reverbMode == 1) {
                                if (snareSound != 0) {
                                    soundPlayer.play(snareSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 1) {
                                if (rimshotSound != 0) {
                                    soundPlayer.play(rimshotSound, rimshotVolume);

                                }

                            }
                        }


                        if (rimShotMode == 2) {
                            if (reverbMode == 2) {
                                if (snareRoomSound != 0) {
                                    soundPlayer.play(snareRoomSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 2) {
                                if (rimshotRoomSound != 0) {
                                    soundPlayer.play(rimshotRoomSound, rimshotVolume);

                                }
                            }
                        }


                        if (rimShotMode == 2) {
                            if (reverbMode == 3) {
                                if (snareHallSound != 0) {
                                    soundPlayer.play(snareHallSound, snareVolume);

                                }
                            }
                        } else {
                            if (reverbMode == 3) {
                                if (rimshotHallSound != 0) {
                                    soundPlayer.play(rimshotHallSound, rimshotVolume);

                                }
                            }
                        }

                        return true;
                    default:
                        return true;
                }
            }
        });

        ((ImageView) findViewById(R.id.imageView17)).setOnTouchListener(new View.OnTouchListener() {

            // Sidestick plays dry on every down action at sidestickVolume.
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                soundPlayer.play(sidestickSound, sidestickVolume);
                return true;
            }
        });

    }


    /**
     * Releases the sample player, stops any running loop, closes menuPopup if set and detaches
     * prefsListener. Unregistering again here covers a popup that was never closed through its
     * dismiss button.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sample player is released before the loop is handled.
        soundPlayer.release();
        // A loop is stopped and released only if it reports playing. Exceptions from LoopPlayer
        // are swallowed so the rest of the teardown still runs.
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
     * Handles the loop menu from showPopUp. Each loop item first stops and releases any playing
     * loop, so at most one loop is started at a time, then plays its raw resource with this
     * activity as context. Handled items return true and unknown ids return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // Items loop1 to loop12 map to resources loop_1r to loop_12r. Example: loop5_id plays
            // loop_5r.
            case R.id.loop1_id:
                try {

                    if (LoopPlayer.isPlaying()) {

                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                // Any exception from the stop-and-release above is ignored, so the new loop starts
                // even if that cleanup failed.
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

            // Loop11 and loop12 finish the r series.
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

            // Items loop13 to loop24 map to loop_1m to loop_12m; the resource number is the item
            // number minus 12.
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
            // Items loop25 to loop32 map to loop_1bj to loop_8bj; the resource number is the item
            // number minus 24.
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

            // Items loop33 to loop40 map to loop_1dub to loop_8dub; the resource number is the
            // item number minus 32.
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
            case R.id.mp3_id:
                // Asks the system to open a music player app in a new task. If nothing handles the
                // action, the exception is printed and the menu still goes on to the stop case.
                Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // falls through: opening the music player also stops the running loop
            case R.id.stopplay_id:
                // Stops and releases the current loop if it is playing, then starts the nosound
                // resource in its place.
                try {

                    if (LoopPlayer.isPlaying()) {

                        LoopPlayer.stop();
                        LoopPlayer.release();
                    }
                } catch (Exception e) {
                }
                LoopPlayer.play(this, R.raw.nosound);
                return true;


            // Ids outside the loop, music player and stop items are left unhandled by returning
            // false.
            default:
                return false;
        }
    }

    /**
     * Leaving the screen stops and releases any loop and pauses the sample player. The samples are
     * not reloaded here; onCreate is the only place that loads them.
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
        // This runs after the loop cleanup, and its try/catch ensures a LoopPlayer exception
        // cannot skip it.
        soundPlayer.pause();

    }

    /**
     * Activity-level touch callback from View.OnTouchListener. Returning false lets the event go
     * on to the view's own handling; the pads use their own listeners.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Builds a PopupMenu anchored to the given view with the popup_rock menu and this activity as
     * click listener, so every choice arrives in onMenuItemClick.
     */
    public void showPopUp(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.getMenuInflater().inflate(R.menu.popup_rock, popup.getMenu());
        popup.show();
    }

}
