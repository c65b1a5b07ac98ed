/*
 * Runs one full-screen drum-kit screen. onCreate loads each dry, room and hall sample into a
 * DrumKit, starts a background read of eighteen per-drum volumes, and gives every pad image its
 * own touch listener that plays a sample on finger-down. reverbMode picks the dry, room or hall
 * sample for the pads that have variants, and rimShotMode makes the two rim-shot pads play a snare
 * sample instead. An options popup sets those modes, saves, loads and deletes recordings, sets the
 * music stream volume, and shows a settings list whose preference writes reach prefsListener. A
 * popup menu swaps background loops through the static LoopPlayer, and onPause and onDestroy stop
 * that loop and pause or release the DrumKit.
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
 * Implements MuteListener because the settings list adapter receives this activity as its third
 * constructor argument. The onTouch this class implements returns false; each pad is wired to its
 * own anonymous listener in onCreate instead.
 */
public class RockSetTwoLeft extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener{

	/**
	 * Holds every loaded sample and the recordings. The int ids that load returns are the handles
	 * passed back to play.
	 */
	DrumKit drumKit;
	/**
	 * Maximum index of the music stream. It is the default for any volume key not yet stored, the
	 * seek bar's maximum and the scale handed to SettingsAdapter.
	 */
	private int maxVolume;
	// Applies volume changes from the settings list and previews the changed sound
	private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		// Tests the changed key against prefKey(1) to prefKey(18) in turn. Only the matching
		// volume field is re-read, again defaulting to maxVolume, and keys outside that set are
		// ignored. A preview always uses the dry sample id, whatever reverbMode is, and it sounds
		// only while playbackEnabled is true.
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
			// The index-to-drum pairing here (1 open hat, 2 hi-hat, 3 snare and so on up to 18)
			// must match the startup reads in onCreate, or a slider would change one drum while
			// previewing another.
			if (key.equals(prefKey(1))) {
				openHatVolume = sharedPreferences.getInt(prefKey(1), maxVolume);
				if (playbackEnabled) {
					drumKit.play(openHatId, openHatVolume);
				}
			} else if (key.equals(prefKey(2))) {
				hihatVolume = sharedPreferences.getInt(prefKey(2), maxVolume);
				if (playbackEnabled) {
					drumKit.play(hihatId, hihatVolume);
				}
			} else if (key.equals(prefKey(3))) {
				snareVolume = sharedPreferences.getInt(prefKey(3), maxVolume);
				if (playbackEnabled) {
					drumKit.play(snareId, snareVolume);
				}
			} else if (key.equals(prefKey(4))) {
				rimShotVolume = sharedPreferences.getInt(prefKey(4), maxVolume);
				if (playbackEnabled) {
					drumKit.play(rimShotId, rimShotVolume);
				}
			} else if (key.equals(prefKey(5))) {
				sideStickVolume = sharedPreferences.getInt(prefKey(5), maxVolume);
				if (playbackEnabled) {
					drumKit.play(sideStickId, sideStickVolume);
				}
			} else if (key.equals(prefKey(6))) {
				bassDrumVolume = sharedPreferences.getInt(prefKey(6), maxVolume);
				if (playbackEnabled) {
					drumKit.play(bassDrumId, bassDrumVolume);
				}
			} else if (key.equals(prefKey(7))) {
				tom1Volume = sharedPreferences.getInt(prefKey(7), maxVolume);
				if (playbackEnabled) {
					drumKit.play(tom1Id, tom1Volume);
				}
			} else if (key.equals(prefKey(8))) {
				tom2Volume = sharedPreferences.getInt(prefKey(8), maxVolume);
				if (playbackEnabled) {
					drumKit.play(tom2Id, tom2Volume);
				}
			} else if (key.equals(prefKey(9))) {
				tom3Volume = sharedPreferences.getInt(prefKey(9), maxVolume);
				if (playbackEnabled) {
					drumKit.play(tom3Id, tom3Volume);
				}
			} else if (key.equals(prefKey(10))) {
				tom5Volume = sharedPreferences.getInt(prefKey(10), maxVolume);
				if (playbackEnabled) {
					drumKit.play(tom5Id, tom5Volume);
				}
			} else if (key.equals(prefKey(11))) {
				splash1Volume = sharedPreferences.getInt(prefKey(11), maxVolume);
				if (playbackEnabled) {
					drumKit.play(splash1Id, splash1Volume);
				}
			} else if (key.equals(prefKey(12))) {
				splash2Volume = sharedPreferences.getInt(prefKey(12), maxVolume);
				if (playbackEnabled) {
					drumKit.play(splash2Id, splash2Volume);
				}
			} else if (key.equals(prefKey(13))) {
				cymbal1Volume = sharedPreferences.getInt(prefKey(13), maxVolume);
				if (playbackEnabled) {
					drumKit.play(cymbal1Id, cymbal1Volume);
				}
			} else if (key.equals(prefKey(14))) {
				crashVolume = sharedPreferences.getInt(prefKey(14), maxVolume);
				if (playbackEnabled) {
					drumKit.play(crashId, crashVolume);
				}
			} else if (key.equals(prefKey(15))) {
				chokeVolume = sharedPreferences.getInt(prefKey(15), maxVolume);
				if (playbackEnabled) {
					drumKit.play(chokeId, chokeVolume);
				}
			} else if (key.equals(prefKey(16))) {
				cymbal2Volume = sharedPreferences.getInt(prefKey(16), maxVolume);
				if (playbackEnabled) {
					drumKit.play(cymbal2Id, cymbal2Volume);
				}
			} else if (key.equals(prefKey(17))) {
				bellVolume = sharedPreferences.getInt(prefKey(17), maxVolume);
				if (playbackEnabled) {
					drumKit.play(bellId, bellVolume);
				}
			} else if (key.equals(prefKey(18))) {
				chineseVolume = sharedPreferences.getInt(prefKey(18), maxVolume);
				if (playbackEnabled) {
					drumKit.play(chineseId, chineseVolume);
				}
			} 
		}
	};
	/**
	 * Assigned from PrefsHelper.getInstance on the startup thread in onCreate, before any of the
	 * static getVolume reads in that thread.
	 */
	private PrefsHelper prefsStore;
	/**
	 * Sample handles returned by drumKit.load in onCreate. Pads that have reverb variants test
	 * their chosen id against 0 before playing it. The dry-only pads pass their id to play without
	 * that test.
	 */
	private int bassDrumId;
	private int splash2Id;
	private int tom1Id;
	private int tom2Id;
	private int tom3Id;
	private int tom5Id;
	private int hihatId;
	private int cymbal1Id;
	private int cymbal2Id;
	private int splash1Id;
	private int openHatId;
	private int sideStickId;
	private int chokeId;
	private int bellId;
	private int rimShotId;
	private int chineseId;
	private int crashId;
	private int roomSnareId;
	/**
	 * Per-drum playback volumes. The startup thread and prefsListener write them, and the pad
	 * listeners read them. Until the thread assigns a field it holds Java's default of 0.
	 */
	private float bassDrumVolume;
	private float rimShotVolume;
	private float sideStickVolume;
	private float splash2Volume;
	private float tom1Volume;
	private float tom2Volume;
	private float tom3Volume;
	private float tom5Volume;
	private float openHatVolume;
	private float hihatVolume;
	private float cymbal1Volume;
	private float crashVolume;
	private float splash1Volume;
	private float cymbal2Volume;
	private float bellVolume;
	private float chokeVolume;
	private float chineseVolume;
	/**
	 * Starts false and is set to the inverse of the flag passed to setMuted. It only decides
	 * whether prefsListener previews a sound. Pad taps ignore it.
	 */
	private boolean playbackEnabled;
	/**
	 * 1 plays dry samples, 2 room samples, 3 hall samples, matching the options toasts. Any other
	 * value would make the variant pads silent, because each of their branches tests one of these
	 * three values.
	 */
	int reverbMode=1;
	/**
	 * 1 lets the rim-shot pads play rim-shot samples; 2 makes them play the snare sample for the
	 * current reverb mode.
	 */
	int rimShotMode=1;
	/**
	 * Dismissed and cleared in onDestroy when it is non-null.
	 */
	PopupWindow menuPopup;
	/**
	 * Recordings dialog. A new one is built on each Load press and dismissed by its own buttons.
	 */
	PopupWindow loadPopup;
	/**
	 * Row last tapped in the recordings list, used by Delete and Load. As a field it starts at 0
	 * and keeps its value from one opening of the dialog to the next.
	 */
	int selectedIndex = 0;
	/**
	 * Hall and room variant handles. Only snare, bass drum, the four toms and the rim shot have
	 * them.
	 */
	private int hallSnareId;
	private int hallBassDrumId;
	private int hallTom1Id;
	private int hallTom2Id;
	private int hallTom3Id;
	private int hallTom5Id;
	private int roomRimShotId;
	private int hallRimShotId;
	private int roomBassDrumId;
	private int roomTom1Id;
	private int roomTom2Id;
	private int roomTom3Id;
	private int roomTom5Id;
	private float snareVolume;
	private int snareId;
	/**
	 * Music stream volume read when the screen is created and again each time the options popup
	 * opens. It sets the seek bar's starting position.
	 */
	private int currentVolume;
	AudioManager audioManager;

	/**
	 * Builds the whole screen in one pass: window setup, volume read, navigation and options
	 * buttons, sample loading, ad and pad listeners. The listeners set up here are the only paths
	 * that call into drumKit afterwards.
	 */
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature and the fullscreen flag are set before setContentView. Android
		// throws if a window feature is requested after content has been added.
		super.onCreate(savedInstanceState); requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drumleft_33);

		// The maximum is needed before the volume thread starts, because every read there uses it
		// as the default.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// Reads the stored volumes off the main thread while the samples load below. Each read
		// falls back to maxVolume. For example, a first run with nothing stored gives every drum
		// full volume.
		new Thread(new Runnable() {
			public void run() {
				prefsStore = PrefsHelper.getInstance(RockSetTwoLeft.this);
				openHatVolume = PrefsHelper.getVolume(prefKey(1), maxVolume);
				hihatVolume = PrefsHelper.getVolume(prefKey(2), maxVolume);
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

		// Returns to MainActivity with request code 0, plays the slide animation, wipes a shared
		// preferences file and finishes this screen so it leaves the back stack.
		final Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				Intent intent36 = new Intent(view.getContext(),
						MainActivity.class);
				startActivityForResult(intent36, 0);
				overridePendingTransition(R.animator.animation1,
						R.animator.animation2);				
				// Mode 0 is MODE_PRIVATE. clear followed by commit removes every entry of that
				// file synchronously, so the wipe is finished before finish() runs.
				SharedPreferences mSettings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
				SharedPreferences.Editor editor = mSettings.edit();
				editor.clear();
				editor.commit();
				finish();	
			}

		});

		// Switches to RockSetTwoRight with the same animation and the same preferences wipe, then
		// finishes this screen, so Back does not return to it.
		final Button button7 = (Button) findViewById(R.id.button7);
		button7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				Intent intent24 = new Intent(view.getContext(),
						RockSetTwoRight.class);
				startActivity(intent24);
				overridePendingTransition(R.animator.animation1,
						R.animator.animation2);					
				SharedPreferences mSettings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
				SharedPreferences.Editor editor = mSettings.edit();
				editor.clear();
				editor.commit();
				finish();
			}

		});

		final Button buttonoptions = (Button) findViewById(R.id.button6);
		// Options popup: reverb, rimshot, recordings, volumes
		buttonoptions.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{

				// A fresh view and popup are inflated on each press, so each listener below is
				// bound to that press's popup through the final local window.
				LayoutInflater layoutInflater  = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
				final View settingsView  = layoutInflater.inflate(R.layout.options_menu, null);
				// Built with the three-argument constructor, so the popup is not focusable.
				// setOutsideTouchable further down lets a touch outside close it.
				final PopupWindow window = new PopupWindow(settingsView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

				Button buttonn10 =   (Button)settingsView.findViewById(R.id.button1);
				buttonn10.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) 
					{
						// The check right after the assignment always holds, so each of these mode
						// buttons shows its toast and closes the popup. The new mode takes effect
						// on the next pad touch.
						reverbMode = 1;
						if (reverbMode == 1){
							Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
					}	  
				});

				Button buttonn11 =   (Button)settingsView.findViewById(R.id.button2);
				buttonn11.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) 
					{
						reverbMode = 2;
						if (reverbMode == 2){
							Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
					}	  
				});

				Button buttonn12 =   (Button)settingsView.findViewById(R.id.button3);
				buttonn12.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) 
					{
						reverbMode = 3;
						if (reverbMode == 3){
							Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
					}	  
				});

				Button buttonn13 =   (Button)settingsView.findViewById(R.id.button4);
				buttonn13.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) 
					{
						// Rim-shot mode 1 restores the rim-shot samples on both rim-shot pads.
						rimShotMode = 1;
						if (rimShotMode == 1){
							Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
					}	  
				});

				Button buttonn14 =   (Button)settingsView.findViewById(R.id.button5);
				buttonn14.setOnClickListener(new View.OnClickListener() {

					public void onClick(View view) 
					{
						// Mode 2 sends both rim-shot pads to the snare sample of the current
						// reverb mode.
						rimShotMode = 2;
						if (rimShotMode == 2){
							Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
					}	  
				});

				// Saves the last recording. If the save throws, the stack trace is printed and the
				// popup stays open, because dismiss follows the save inside the try.
				Button btnSaveLastContinuous = (Button) settingsView.findViewById(R.id.button120);
				btnSaveLastContinuous.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							drumKit.saveLastRecording();
							window.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						} 
					}
				});

				// Recording is stopped before the current take is saved. A failure in either step
				// leaves the popup open.
				Button btnSaveCurrentContinuous = (Button) settingsView.findViewById(R.id.button121);
				btnSaveCurrentContinuous.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {
							drumKit.stopRecording();
							drumKit.saveCurrentRecording();
							window.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				// Closes the options popup first, so only one popup is on screen at a time. The
				// dialog uses the four-argument constructor with focusable set to true.
				Button btnLoadRecs = (Button) settingsView.findViewById(R.id.button122);
				btnLoadRecs.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						//dismiss prior menu
						window.dismiss();
						LayoutInflater layoutInflater  = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
						View loadView  = layoutInflater.inflate(R.layout.loadinput, null);
						loadPopup = new PopupWindow(loadView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
						// Snapshot of the recordings taken when the dialog opens. Delete and Load
						// index into this list, not a refreshed one.
						final ArrayList<SavedRecord> savedRecords = drumKit.getRecordings();

						// With no recordings the toast is shown instead of the list, and the new
						// popup is never displayed.
						if (savedRecords.size() == 0) {
							loadPopup.dismiss();
							Toast.makeText(RockSetTwoLeft.this, "No Records For This Drum Set",Toast.LENGTH_LONG).show();
						} else {
							RecordListAdapter recordAdapter = new RecordListAdapter(RockSetTwoLeft.this,savedRecords);
							ListView listViewRecords = (ListView) loadView.findViewById(R.id.listViewload1);
							Button buttonSave = (Button) loadView.findViewById(R.id.buttonloaded2);
							Button buttonCancel = (Button) loadView.findViewById(R.id.buttonloaded1);
							Button buttonDelete = (Button) loadView.findViewById(R.id.buttonloaded3);

							buttonCancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadPopup.dismiss();
								}
							});

							// Deletes the record at the last tapped row, or at row 0 when no row
							// has been tapped, since selectedIndex starts there. The dialog then
							// closes, so reopening it fetches a fresh list.
							buttonDelete.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									drumKit.deleteRecording(savedRecords.get(selectedIndex).id);
									loadPopup.dismiss();
								}
							});

							// Exceptions from loadRecording are discarded, and the dialog closes
							// whether or not the load succeeded.
							buttonSave.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										drumKit.loadRecording(savedRecords.get(selectedIndex).id);
									} catch (Exception e) {}
									loadPopup.dismiss(); 
								}
							});

							listViewRecords.setAdapter(recordAdapter);
							// Stores the tapped row and shows the Delete and Load buttons, so both
							// act on that row.
							listViewRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									selectedIndex = position;
									selectedIndex = position;
									buttonDelete.setVisibility(View.VISIBLE);
									buttonSave.setVisibility(View.VISIBLE);
								}
							});
							loadPopup.showAtLocation(loadView, Gravity.CENTER, 0, 0);
						}
					}
				});

				// Re-read on every opening, so the seek bar reflects volume changes made since
				// onCreate, for example with the hardware keys.
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

				// Controls the whole music stream, not a single drum. The listener is attached
				// after setProgress, so setting the starting position writes nothing back.
				SeekBar volControl0 = (SeekBar) settingsView.findViewById(R.id.VolBar0);
				volControl0.setMax(maxVolume);
				volControl0.setProgress(currentVolume);
				volControl0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Flags 0 changes the stream volume without showing the system volume
						// panel. The value moves on every drag step, not only when the drag ends.
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
					}
				});

				// Unregisters prefsListener and closes the popup. Within the popup only this
				// button unregisters; onDestroy does it as well.
				Button dismiss = (Button) settingsView.findViewById(R.id.dismiss);
				dismiss.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PrefsHelper.unregisterListener(prefsListener);
						window.dismiss();
					}
				});
				
				// Settings list of per-drum sliders. It gets maxVolume as its scale and this
				// activity as the MuteListener for setMuted.
				RecyclerView recyclerView = (RecyclerView)settingsView.findViewById(R.id.recyclerView);
				recyclerView.setHasFixedSize(true);
				recyclerView.setNestedScrollingEnabled(false);
				LinearLayoutManager layoutManager = new LinearLayoutManager(RockSetTwoLeft.this);
				recyclerView.setLayoutManager(layoutManager);
				SettingsAdapter settingsAdapter = new SettingsAdapter(RockSetTwoLeft.this, maxVolume, RockSetTwoLeft.this);
				recyclerView.setAdapter(settingsAdapter);
				
				// Registered each time the popup opens, so preference changes from the list reach
				// the volume fields while the popup is showing.
				PrefsHelper.registerListener(prefsListener);
				window.setOutsideTouchable(true);	         
				// On API level 24 the popup is placed by hand at the options button's bottom-right
				// corner in window coordinates. Other levels drop it below the button, shifted 30
				// pixels to the left.
				if(Build.VERSION.SDK_INT == 24) {
					int[] loc = new int[2];
					buttonoptions.getLocationInWindow(loc);
					window.showAtLocation(RockSetTwoLeft.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, loc[0] + buttonoptions.getWidth(),loc[1] + buttonoptions.getHeight());        
				} else {
					window.showAsDropDown(buttonoptions, -30, 0);     
				}
			}
		});
		
		// Makes the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Created after the button listeners above but before any of them can fire, since they
		// reach drumKit only on later clicks.
		this.drumKit = new DrumKit(getApplicationContext(),getClass().getSimpleName());

		// Eighteen dry samples. Their ids feed both the pads and the previews in prefsListener.
		snareId =					this.drumKit.load(R.raw.snare_1m);
		bassDrumId =				this.drumKit.load(R.raw.bassdrum_1);
		splash2Id =					this.drumKit.load(R.raw.splash_2);
		tom1Id =					this.drumKit.load(R.raw.tom_1m);
		tom2Id =					this.drumKit.load(R.raw.tom_2m);
		tom3Id =					this.drumKit.load(R.raw.tom_3m);
		tom5Id =					this.drumKit.load(R.raw.tom_5m);
		splash1Id =					this.drumKit.load(R.raw.splash_1);
		cymbal1Id =					this.drumKit.load(R.raw.cymbal_1j);
		cymbal2Id =					this.drumKit.load(R.raw.cymbal_2j);
		sideStickId =				this.drumKit.load(R.raw.sidestick_1);
		chokeId =					this.drumKit.load(R.raw.choke_1j);
		bellId =					this.drumKit.load(R.raw.bell_1j);
		rimShotId =					this.drumKit.load(R.raw.rimshot_1);
		chineseId =					this.drumKit.load(R.raw.chinese_1);
		crashId =					this.drumKit.load(R.raw.crash_3);
		openHatId =					this.drumKit.load(R.raw.hiopen_1r);
		hihatId =					this.drumKit.load(R.raw.hihat_1r);

		// Room variants, played when reverbMode is 2.
		this.roomSnareId =			this.drumKit.load(R.raw.snare_1_room);
		this.roomBassDrumId =		this.drumKit.load(R.raw.bassdrum_1r_room);
		this.roomTom1Id =			this.drumKit.load(R.raw.tom_1_room);
		this.roomTom2Id =			this.drumKit.load(R.raw.tom_2_room);
		this.roomTom3Id =			this.drumKit.load(R.raw.tom_3_room);
		this.roomTom5Id =			this.drumKit.load(R.raw.tom_5_room);
		this.roomRimShotId =		this.drumKit.load(R.raw.rimshot_1_room);

		// Hall variants, played when reverbMode is 3.
		this.hallSnareId =			this.drumKit.load(R.raw.snare_1_hall);
		this.hallBassDrumId =		this.drumKit.load(R.raw.bassdrum_1r_hall);
		this.hallTom1Id =			this.drumKit.load(R.raw.tom_1_hall);
		this.hallTom2Id =			this.drumKit.load(R.raw.tom_2_hall);
		this.hallTom3Id =			this.drumKit.load(R.raw.tom_3_hall);
		this.hallTom5Id =			this.drumKit.load(R.raw.tom_5_hall);
		this.hallRimShotId =		this.drumKit.load(R.raw.rimshot_1_hall);

		// Requests a banner ad for the adView in the layout using a default request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Plays only on ACTION_DOWN and returns true so the rest of the gesture comes to this
		// listener; every other action returns false. The switch always matches, since the
		// listener is attached only to this view. The three ifs test different reverbMode values,
		// so at most one plays. For example, mode 2 plays roomSnareId at snareVolume, and all
		// three variants share the dry pad's volume.
		ImageView snareImage = (ImageView)findViewById(R.id.imageView11);
		snareImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView11:
						if(reverbMode==1&&snareId!=0){
							drumKit.play(snareId,snareVolume);
						}
						if(reverbMode==2&&roomSnareId!=0){
							drumKit.play(roomSnareId,snareVolume);
						}
						if(reverbMode==3&&hallSnareId!=0){
							drumKit.play(hallSnareId,snareVolume);
						}
						break;

					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Bass drum pad. Samples are chosen as on the snare pad, with bassDrumVolume for every
		// variant.
		ImageView bassDrumImage = (ImageView)findViewById(R.id.imageView16);
		bassDrumImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView16:
						if(reverbMode==1&&bassDrumId!=0){
							drumKit.play(bassDrumId,bassDrumVolume);
						}
						if(reverbMode==2&&roomBassDrumId!=0){
							drumKit.play(roomBassDrumId,bassDrumVolume);
						}
						if(reverbMode==3&&hallBassDrumId!=0){
							drumKit.play(hallBassDrumId,bassDrumVolume);
						}
						break;

					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Tom pad using the tom1 dry, room and hall samples at tom1Volume.
		ImageView tom1Image = (ImageView)findViewById(R.id.imageView3);
		tom1Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView3:
						if(reverbMode==1&&tom1Id!=0){
							drumKit.play(tom1Id,tom1Volume);
						}
						if(reverbMode==2&&roomTom1Id!=0){
							drumKit.play(roomTom1Id,tom1Volume);
						}
						if(reverbMode==3&&hallTom1Id!=0){
							drumKit.play(hallTom1Id,tom1Volume);
						}
						break;
					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Tom pad using the tom2 samples at tom2Volume.
		ImageView tom2Image = (ImageView)findViewById(R.id.imageView4);
		tom2Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView4:
						if(reverbMode==1&&tom2Id!=0){
							drumKit.play(tom2Id,tom2Volume);
						}
						if(reverbMode==2&&roomTom2Id!=0){
							drumKit.play(roomTom2Id,tom2Volume);
						}
						if(reverbMode==3&&hallTom2Id!=0){
							drumKit.play(hallTom2Id,tom2Volume);
						}
						break;

					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Tom pad using the tom5 samples at tom5Volume.
		ImageView tom5Image = (ImageView)findViewById(R.id.imageView19);
		tom5Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView19:
						if(reverbMode==1&&tom5Id!=0){
							drumKit.play(tom5Id,tom5Volume);
						}
						if(reverbMode==2&&roomTom5Id!=0){
							drumKit.play(roomTom5Id,tom5Volume);
						}
						if(reverbMode==3&&hallTom5Id!=0){
							drumKit.play(hallTom5Id,tom5Volume);
						}
						break;

					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Dry-only pad: reverbMode does not affect it and the id is played without a zero test.
		// The cymbal, crash, splash, open hat, choke, bell, china and side-stick pads below follow
		// the same pattern.
		ImageView hiHatImage = (ImageView)findViewById(R.id.imageView20);
		hiHatImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(hihatId,hihatVolume);
					return true;
				}
				return false;
			}
		});

		ImageView cymbal1Image = (ImageView)findViewById(R.id.imageView2);
		cymbal1Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(cymbal1Id,cymbal1Volume);
					return true;
				}
				return false;
			}
		});

		ImageView cymbal2Image = (ImageView)findViewById(R.id.imageView6);
		cymbal2Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(cymbal2Id,cymbal2Volume);
					return true;
				}
				return false;
			}
		});

		ImageView crashImage = (ImageView)findViewById(R.id.imageView14);
		crashImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(crashId,crashVolume);
					return true;
				}
				return false;
			}
		});

		// Second bass drum pad with the same samples and volume as the first, so either image
		// triggers the kick.
		ImageView bassDrumImage2 = (ImageView)findViewById(R.id.imageView18);
		bassDrumImage2.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView18:
						if(reverbMode==1&&bassDrumId!=0){
							drumKit.play(bassDrumId,bassDrumVolume);
						}
						if(reverbMode==2&&roomBassDrumId!=0){
							drumKit.play(roomBassDrumId,bassDrumVolume);
						}
						if(reverbMode==3&&hallBassDrumId!=0){
							drumKit.play(hallBassDrumId,bassDrumVolume);
						}
						break;
					default: break;
					}
					return true;
				}
				return false;
			}
		});

		ImageView chineseImage = (ImageView)findViewById(R.id.imageView13);
		chineseImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(chineseId,chineseVolume);
					return true;
				}
				return false;
			}
		});

		// Tom pad using the tom3 samples at tom3Volume.
		ImageView tom3Image = (ImageView)findViewById(R.id.imageView5);
		tom3Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView5:
						if(reverbMode==1&&tom3Id!=0){
							drumKit.play(tom3Id,tom3Volume);
						}
						if(reverbMode==2&&roomTom3Id!=0){
							drumKit.play(roomTom3Id,tom3Volume);
						}
						if(reverbMode==3&&hallTom3Id!=0){
							drumKit.play(hallTom3Id,tom3Volume);
						}
						break;
					default: break;
					}
					return true;
				}
				return false;
			}
		});

		ImageView splash2Image = (ImageView)findViewById(R.id.imageView9);
		splash2Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(splash2Id,splash2Volume);
					return true;
				}
				return false;
			}
		});

		ImageView splash1Image = (ImageView)findViewById(R.id.imageView8);
		splash1Image.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(splash1Id,splash1Volume);
					return true;
				}
				return false;
			}
		});

		ImageView openHatImage = (ImageView)findViewById(R.id.imageView15);
		openHatImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(openHatId,openHatVolume);
					return true;
				}
				return false;
			}
		});

		ImageView chokeImage = (ImageView)findViewById(R.id.imageView1);
		chokeImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(chokeId,chokeVolume);
					return true;
				}
				return false;
			}
		});

		ImageView bellImage = (ImageView)findViewById(R.id.imageView7);
		bellImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(bellId,bellVolume);
					return true;
				}
				return false;
			}
		});

		// Each of the three blocks handles one reverb mode, choosing a snare or a rim-shot sample
		// by rimShotMode. Example: rimShotMode 2 with reverbMode 3 skips the first two blocks and
		// plays hallSnareId at snareVolume. rimShotMode 1 with reverbMode 2 plays roomRimShotId at
		// rimShotVolume. At most one sample sounds.
		ImageView rimShotImage = (ImageView)findViewById(R.id.imageView10);
		rimShotImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView10:
						if(rimShotMode==2){
							if(reverbMode==1&&snareId!=0){
								drumKit.play(snareId,snareVolume);
							}}
						else if(reverbMode==1&&rimShotId!=0){
							drumKit.play(rimShotId,rimShotVolume);
						}
						if(rimShotMode==2){
							if(reverbMode==2&&roomSnareId!=0){
								drumKit.play(roomSnareId,snareVolume);
							}}
						else if(reverbMode==2&&roomRimShotId!=0){
							drumKit.play(roomRimShotId,rimShotVolume);
						}
						if(rimShotMode==2){
							if(reverbMode==3&&hallSnareId!=0){
								drumKit.play(hallSnareId,snareVolume);
							}
						}else  if(reverbMode==3&&hallRimShotId!=0){
							drumKit.play(hallRimShotId,rimShotVolume);
						}
						break;
					default: break;
					}
					return true;
				}
				return false;
			}
		});

		// Same logic as the rim-shot pad above, on a second image.
		ImageView rimShotImage2 = (ImageView)findViewById(R.id.imageView12);
		rimShotImage2.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					switch(v.getId())
					{
					case R.id.imageView12:
						if(rimShotMode==2){
							if(reverbMode==1&&snareId!=0){
								drumKit.play(snareId,snareVolume);
							}}
						else if(reverbMode==1&&rimShotId!=0){
							drumKit.play(rimShotId,rimShotVolume);
						}
						if(rimShotMode==2){
							if(reverbMode==2&&roomSnareId!=0){
								drumKit.play(roomSnareId,snareVolume);
							}}
						else if(reverbMode==2&&roomRimShotId!=0){
							drumKit.play(roomRimShotId,rimShotVolume);
						}
						if(rimShotMode==2){
							if(reverbMode==3&&hallSnareId!=0){
								drumKit.play(hallSnareId,snareVolume);
							}
						}else  if(reverbMode==3&&hallRimShotId!=0){
							drumKit.play(hallRimShotId,rimShotVolume);
						}
						break;
					default: break;
					}
					return true;
				}
				return false;
			}
		});

		ImageView sideStickImage = (ImageView)findViewById(R.id.imageView17);
		sideStickImage.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					drumKit.play(sideStickId,sideStickVolume);
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Builds a new PopupMenu anchored to v on every call and inflates the popup_rock menu into it.
	 * onMenuItemClick of this activity handles the selection.
	 */
	public void showPopUp(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup_rock, popup.getMenu());
		popup.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		// LOOP PLAYERS

		case R.id.mp3_id:
			// FLAG_ACTIVITY_NEW_TASK starts the music player in its own task. If no app handles
			// the action, the exception is printed and the menu still goes on to stop the loop.
			Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try{
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// falls through: a running loop is stopped as well

		case R.id.stopplay_id:
			try {
				if(LoopPlayer.isPlaying()) {
					LoopPlayer.stop();
					LoopPlayer.release();
				}
			} catch (Exception e) {}
			// The stop item ends by playing R.raw.nosound through LoopPlayer.
			LoopPlayer.play(this,R.raw.nosound);
			return true;
		// Items 1 to 12 play the _r loops, 13 to 24 the _m loops, 25 to 32 the _bj loops and 33 to
		// 40 the _dub loops, each in numeric order.
		case R.id.loop1_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_1r);
			return true;
		case R.id.loop2_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_2r);
			return true;
		case R.id.loop3_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_3r);
			return true;
		case R.id.loop4_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_4r);
			return true;
		case R.id.loop5_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_5r);
			return true;
		case R.id.loop6_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_6r);
			return true;
		case R.id.loop7_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_7r);
			return true;
		case R.id.loop8_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_8r);
			return true;
		case R.id.loop9_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_9r);
			return true;
		case R.id.loop10_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_10r);
			return true;
		case R.id.loop11_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_11r);
			return true;
		case R.id.loop12_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_12r);
			return true;

		case R.id.loop13_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_1m);
			return true;
		case R.id.loop14_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_2m);
			return true;
		case R.id.loop15_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_3m);
			return true;
		case R.id.loop16_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_4m);
			return true;
		case R.id.loop17_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_5m);
			return true;
		case R.id.loop18_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_6m);
			return true;
		case R.id.loop19_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_7m);
			return true;
		case R.id.loop20_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_8m);
			return true;
		case R.id.loop21_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_9m);
			return true;
		case R.id.loop22_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_10m);
			return true;
		case R.id.loop23_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_11m);
			return true;
		case R.id.loop24_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_12m);
			return true;

		case R.id.loop25_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_1bj);
			return true;
		case R.id.loop26_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_2bj);
			return true;
		case R.id.loop27_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_3bj);
			return true;
		case R.id.loop28_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_4bj);
			return true;
		case R.id.loop29_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_5bj);
			return true;
		case R.id.loop30_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_6bj);
			return true;
		case R.id.loop31_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_7bj);
			return true;
		case R.id.loop32_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_8bj);
			return true;

		case R.id.loop33_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_1dub);
			return true;
		case R.id.loop34_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_2dub);
			return true;
		case R.id.loop35_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_3dub);
			return true;
		case R.id.loop36_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_4dub);
			return true;
		case R.id.loop37_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_5dub);
			return true;
		case R.id.loop38_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_6dub);
			return true;
		case R.id.loop39_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_7dub);
			return true;
		case R.id.loop40_id:
			try {if(LoopPlayer.isPlaying()) {LoopPlayer.stop();LoopPlayer.release();	}} catch (Exception e) {}
			LoopPlayer.play(this,R.raw.loop_8dub);
			return true;

		default:
			return false;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// No drumKit calls can follow this, since the activity is being destroyed.
		drumKit.release();
		try {
			if(LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {}
		if(menuPopup != null) {
			menuPopup.dismiss();
			menuPopup = null;
		}
		PrefsHelper.unregisterListener(prefsListener);
	}

	@Override
	public void onPause(){
		super.onPause();
		try {
			if(LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {}
		drumKit.pause();
	}

	@Override
	public final void setMuted(boolean z) {
		this.playbackEnabled = !z;
	}

	/**
	 * Builds the preference key for volume slot id from the activity's local class name, for
	 * example "RockSetTwoLeft_SeekBar_" followed by PrefKeys.KEYS[3] for slot 3. id must be a
	 * valid index into KEYS; this class uses 1 to 18.
	 */
	private String prefKey(int id) {
		return getLocalClassName() + "_SeekBar_" + PrefKeys.KEYS[id];
	}

}
