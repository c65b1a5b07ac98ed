/*
 * Runs one drum-set screen: each pad image plays a sample loaded into a DrumKit, and backing loops
 * are started from a popup menu through the static LoopPlayer. onCreate reads the per-pad volumes
 * from PrefsHelper on a background thread, loads every sample, and wires the pads, the navigation
 * buttons and an options popup. The popup holds the reverb and rimshot switches, the recording and
 * record-list controls, a master volume bar and a list of per-pad volume sliders. Slider changes
 * arrive through prefListener, which updates the matching volume field and, unless muted through
 * setMuted, plays that pad as a preview. reverbMode and rimshotMode are shared by every pad
 * handler and choose which sample variant a tap plays.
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
import com.drabetor.simpledrumsdeluxe.listeners.MuteListener;
import com.drabetor.simpledrumsdeluxe.models.SavedRecord;
import com.drabetor.simpledrumsdeluxe.preferences.PrefKeys;
import com.drabetor.simpledrumsdeluxe.preferences.PrefsHelper;

import java.util.ArrayList;

public class LatinSetRight extends Activity implements View.OnTouchListener, PopupMenu.OnMenuItemClickListener, MuteListener {
	/**
	 * Owns every loaded sample, the recording calls and the saved-record list; it is created in
	 * onCreate and released in onDestroy.
	 */
	DrumKit soundPool;
	AudioManager audioManager;
	/**
	 * recordsPopup is rebuilt each time Load is pressed, so the list's button handlers always act
	 * on the instance that is currently showing.
	 */
	PopupWindow menuPopup, recordsPopup;
	int reverbMode = 1; // 1 = normal, 2 = room, 3 = hall
	int rimshotMode = 1; // 1= rimshot on, 2 = rimshot off
	/**
	 * It starts at 0 and is not reset when the list opens again, so it keeps the last row chosen.
	 */
	int selectedRecordIndex = 0;//index of the record selected in the load popup

	/**
	 * Sample ids returned by soundPool.load; several pad handlers treat an id of 0 as not loaded
	 * and stay silent for it.
	 */
	private int snareId, bassdrumId, cowbell2Id, timbales1Id, timbales2Id, conga1Id, conga2Id,
			hihatId, cymbal1Id, cymbal2Id, splashId, hiOpenId, sidestickId,
			chokeId, bellId, rimshotId, cowbell3Id, tambourineId,
			snareRoomId, bassdrumRoomId, rimshotRoomId, snareHallId,
			bassdrumHallId, rimshotHallId;

	/**
	 * Per-pad volumes, one for each slider index 1 to 18 in seekBarKey. They are read as ints from
	 * preferences and stored as floats, and they default to maxVolume when no value has been
	 * saved.
	 */
	private float hiOpenVolume, hihatVolume, snareVolume, rimshotVolume, sidestickVolume,
			bassdrumVolume, timbales1Volume, timbales2Volume, cowbell2Volume,
	cowbell3Volume, conga1Volume, conga2Volume,
	tambourineVolume, splashVolume, cymbal1Volume,
	chokeVolume, cymbal2Volume, bellVolume;

	/**
	 * The music stream level at creation, used as the starting position of the master volume bar.
	 */
	private int currentVolume;
	/**
	 * The highest music stream index; it is both the default pad volume and the range passed to
	 * the settings adapter and the master bar.
	 */
	private int maxVolume;
	/**
	 * Starts false, so slider changes play no preview until setMuted(false) is called.
	 */
	private boolean soundsEnabled;

	/**
	 * Set by the loader thread in onCreate. The code mostly uses PrefsHelper's static methods
	 * after that call.
	 */
	private PrefsHelper prefs;

	/**
	 * Builds the screen in a fixed order: window flags, audio levels, the volume loader thread,
	 * the buttons and options popup, the DrumKit and its samples, the ad banner, and last the pad
	 * touch handlers.
	 */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		// Window features must be requested before setContentView, so this line and the fullscreen
		// flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drumset_6);
		audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		// Read here so the loader thread below can use maxVolume as its default.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Loads the 18 saved volumes off the UI thread. A pad tapped before this finishes uses the
		// field's default of 0.
		new Thread(new Runnable() {
			@Override
			public void run() {
				prefs = PrefsHelper.getInstance(LatinSetRight.this);
				// Each getInt falls back to maxVolume, so a pad whose slider was never moved plays
				// at full stream level.
				hiOpenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
				hihatVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
				snareVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
				rimshotVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
				sidestickVolume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
				bassdrumVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
				timbales1Volume = PrefsHelper.getInt(seekBarKey(7), maxVolume);
				timbales2Volume = PrefsHelper.getInt(seekBarKey(8), maxVolume);
				cowbell2Volume = PrefsHelper.getInt(seekBarKey(9), maxVolume);
				cowbell3Volume = PrefsHelper.getInt(seekBarKey(10), maxVolume);
				conga1Volume = PrefsHelper.getInt(seekBarKey(11), maxVolume);
				conga2Volume = PrefsHelper.getInt(seekBarKey(12), maxVolume);
				tambourineVolume = PrefsHelper.getInt(seekBarKey(13), maxVolume);
				splashVolume = PrefsHelper.getInt(seekBarKey(14), maxVolume);
				cymbal1Volume = PrefsHelper.getInt(seekBarKey(15), maxVolume);
				chokeVolume = PrefsHelper.getInt(seekBarKey(16), maxVolume);
				cymbal2Volume = PrefsHelper.getInt(seekBarKey(17), maxVolume);
				bellVolume = PrefsHelper.getInt(seekBarKey(18), maxVolume);
			}
		}).start();

		((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens MainActivity with a transition, wipes the shared preferences file named
				// here, then finishes this screen.
				Intent myIntent = new Intent(v.getContext(), MainActivity.class);
				startActivityForResult(myIntent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				// The file is cleared only after the next activity has been started, and commit
				// writes it synchronously before finish runs.
				SharedPreferences sharedPreferences =  getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.commit();
				finish();
			}
		});

		((Button) findViewById(R.id.button7)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same flow as the first button, but it moves to the LatinSetLeft layout of this
				// set.
				Intent myIntent = new Intent(v.getContext(), LatinSetLeft.class);
				startActivityForResult(myIntent, 0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences sharedPreferences =  getBaseContext().getSharedPreferences("mySharedPrefsFilename", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.commit();
				finish();
			}
		});


		// The popup is inflated anew on every press, so its listeners close over a fresh window
		// and its own views.
		final Button optionsButton = (Button) findViewById(R.id.button6);
		optionsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater inflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.options_menu, null);
				// The window is sized to its content. Outside touches are enabled further down so
				// a tap elsewhere closes it.
				final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				Button btReverbOff = (Button) layout.findViewById(R.id.button1);
				btReverbOff.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each reverb button stores its mode (1, 2 or 3), shows a toast naming it
						// and closes the popup. The pad handlers read the mode on the next tap.
						reverbMode = 1; 
						if (reverbMode == 1) {
							Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show(); 
							window.dismiss();
						}
					}
				});

				Button btReverbRoom = (Button) layout.findViewById(R.id.button2);
				btReverbRoom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reverbMode = 2; 
						if (reverbMode == 2) {
							Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show(); 
							window.dismiss();
						}

					}
				});

				Button btReverbHall = (Button) layout.findViewById(R.id.button3);
				btReverbHall.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reverbMode = 3; 
						if (reverbMode == 3) {
							Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show(); 
							window.dismiss();
						}

					}
				});

				Button btRimOn = (Button) layout.findViewById(R.id.button4);
				btRimOn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Mode 2 makes the rimshot pads play the snare variant for the current
						// reverb mode; mode 1 plays the rimshot variant.
						rimshotMode = 1; // 1= rimshot on, 2 = rimshot off
						if (rimshotMode == 1) {
							Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show(); 
							window.dismiss();
						}
					}
				});

				Button btRimOff = (Button) layout.findViewById(R.id.button5);
				btRimOff.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rimshotMode = 2; // 1= rimshot on, 2 = rimshot off
						if (rimshotMode == 2) {
							Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show(); 
							window.dismiss();
						}
					}
				});
				// This button calls startRecording on the kit. Any exception is printed and the
				// popup is left open.
				Button btSetDefault = (Button) layout.findViewById(R.id.button120);
				btSetDefault.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
							try {
								soundPool.startRecording();
								window.dismiss();
							} catch (Exception e) {
							e.printStackTrace();
							}

							
					}
				});
				// Recording is stopped before it is saved, so the save sees a finished take; if
				// either call throws, the popup stays open.
				Button btSaveRecord = (Button) layout.findViewById(R.id.button121);
				btSaveRecord.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							try {
								soundPool.stopRecording();
								soundPool.saveRecording();
								window.dismiss();
							} catch (Exception e) {
							e.printStackTrace();
							}

					}
				});	
				// Closes the options popup first, then builds a separate focusable popup listing
				// the records the kit returns for this screen.
				Button btLoadRecord = (Button) layout.findViewById(R.id.button122);
				btLoadRecord.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
						LayoutInflater inflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
						View layout = inflater.inflate(R.layout.loadinput, null);
						// The last argument true makes the window focusable, so the list and its
						// buttons take touches while it is open.
						recordsPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT, true);
						// The list is final so the button handlers below can index it with
						// selectedRecordIndex.
						final ArrayList<SavedRecord> list = soundPool.getRecords();
						// With no records the new window is dismissed before it is ever shown, and
						// only the toast appears.
						if(list.size() == 0) {
							recordsPopup.dismiss();
							Toast.makeText(LatinSetRight.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
						} else {
							// The adapter draws the records. The row chosen by the user sets
							// selectedRecordIndex, which the Delete and Play handlers then read.
							RecordListAdapter adapter = new RecordListAdapter(LatinSetRight.this, list);
							ListView listView = (ListView) layout.findViewById(R.id.listViewload1);
							// Play and Delete are held as finals so the item-click handler can
							// make them visible once a row is picked.
							final Button buttonLoadedPlay = (Button) layout.findViewById(R.id.buttonloaded2);
							Button buttonLoadedCansel = (Button) layout.findViewById(R.id.buttonloaded1);
							final Button buttonLoadedDel = (Button) layout.findViewById(R.id.buttonloaded3);

							buttonLoadedCansel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									recordsPopup.dismiss();
								}
							});

							buttonLoadedDel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Deletes by the record's id, not its list position, then
									// closes the popup. The list is built again on the next Load.
									soundPool.deleteRecord(list.get(selectedRecordIndex).id);
									recordsPopup.dismiss();
								}
							});

							buttonLoadedPlay.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// playRecord failures are ignored, so the popup closes whether
									// or not playback started.
									try {
										soundPool.playRecord(list.get(selectedRecordIndex).id);
									} catch (Exception e){
									}
									recordsPopup.dismiss();
								}
							});

							listView.setAdapter(adapter);
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
									// Saves the tapped row's position. For example, tapping the
									// third row sets 2, and Play then uses list.get(2).id.
									selectedRecordIndex = i;
									selectedRecordIndex = i;
									buttonLoadedDel.setVisibility(View.VISIBLE);
									buttonLoadedPlay.setVisibility(View.VISIBLE);
								}
							});
							// Shown centred on the screen, relative to the inflated layout.
							recordsPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
						}
					}
				});	
				// Levels are read again on every open, so the master bar reflects any change made
				// by the hardware keys since onCreate.
				audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				final SeekBar seekBar = (SeekBar) layout.findViewById(R.id.VolBar0);
				seekBar.setMax(maxVolume);
				// The listener is attached after setProgress, so setting the starting value does
				// not write the stream volume back.
				seekBar.setProgress(currentVolume);
				// Every progress change, from the user or not, is written straight to the music
				// stream. Flags 0 means the system volume UI is not shown.
				seekBar.setOnSeekBarChangeListener
				(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar arg0) {;}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {;}
					@Override
					public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) 
					{audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);}
				});
				Button dismiss = (Button) layout.findViewById(R.id.dismiss);
				dismiss.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Stops preference callbacks before closing. They are registered again the
						// next time the popup is built.
						PrefsHelper.unregisterListener(prefListener);
						window.dismiss();
					}
				});
				// Per-pad volume sliders. Nested scrolling is off so the list scrolls together
				// with the popup instead of on its own.
				RecyclerView rv = (RecyclerView) layout.findViewById(R.id.recyclerView);
				rv.setHasFixedSize(true);
				rv.setNestedScrollingEnabled(false);
				rv.setLayoutManager(new LinearLayoutManager(LatinSetRight.this));
				// The activity is passed as the third argument and is the class that implements
				// MuteListener; setMuted is the only code here that changes soundsEnabled.
				SettingsAdapter adapter = new SettingsAdapter(LatinSetRight.this, maxVolume, LatinSetRight.this);
				rv.setAdapter(adapter);
				// From here on, every slider write reaches prefListener, which updates one volume
				// field and may play a preview.
				PrefsHelper.registerListener(prefListener);
				window.setOutsideTouchable(true);
				// On API 24 the popup is placed at the options button's bottom-right corner, taken
				// from window coordinates. For example, a 80x40 button at (100, 50) puts the
				// popup's top-left corner at (180, 90).
				if (Build.VERSION.SDK_INT == 24) { // 24 - api number of nougat
					int [] location = new int[2];
					optionsButton.getLocationInWindow(location);
					window.showAtLocation(LatinSetRight.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + optionsButton.getWidth(),
							location[1] + optionsButton.getHeight());
				} else {
					// Other versions anchor the popup below the button, shifted 30 pixels to the
					// left.
					window.showAsDropDown(optionsButton, -30, 0);
				}
			}
		});

		//Set up sound pool

		//Default controland volume key controls are set to drumset
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The DrumKit gets this class's simple name, "LatinSetRight", along with the application
		// context.
		soundPool = new DrumKit(getApplicationContext(), this.getClass().getSimpleName());

		//sample name, track number
		snareId = soundPool.load(R.raw.snare_1j);
		// The order of the loads does not matter to the handlers; each pad refers to its id field
		// by name.
		bassdrumId = soundPool.load(R.raw.bassdrum_1j); 
		cowbell2Id = soundPool.load(R.raw.cowbell_2); 
		timbales1Id = soundPool.load(R.raw.timbales_1); 
		timbales2Id = soundPool.load(R.raw.timbales_2); 
		conga1Id = soundPool.load(R.raw.conga_1); 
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
		hiOpenId = soundPool.load(R.raw.hiopen_1r);
		hihatId = soundPool.load(R.raw.hihat_1r);

		//Incorporate reverb mode option with sounds
		snareRoomId = soundPool.load(R.raw.snare_1j_room); 
		// Room and hall variants exist only for snare, bass drum and rimshot; all other pads play
		// the same sample in every reverb mode.
		bassdrumRoomId = soundPool.load(R.raw.bassdrum_1j_room); 
		rimshotRoomId = soundPool.load(R.raw.rimshot_1j_room); 
		snareHallId = soundPool.load(R.raw.snare_1j_hall); 
		bassdrumHallId = soundPool.load(R.raw.bassdrum_1j_hall); 
		rimshotHallId = soundPool.load(R.raw.rimshot_1j_hall);


		//Get AdMob banner up
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The banner request is built with default options and loaded into the layout's AdView.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		//Samplers

		((ImageView) findViewById(R.id.imageView11)).setOnTouchListener(new View.OnTouchListener() {
			// Pad handlers act only on ACTION_DOWN, so one hit sounds once per finger press. Other
			// actions return false and are not consumed.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				// The switch always matches, because this listener is attached only to that view.
				switch (v.getId()) {
					case R.id.imageView11:
						// Only one branch can run per tap, since reverbMode holds a single value.
						// A mode outside 1 to 3 would play nothing.
						if (reverbMode == 1) {
							if (snareId != 0) {
								soundPool.play(snareId, snareVolume);

							}
						}

						if (reverbMode == 2) {
							if (snareRoomId != 0) {
								soundPool.play(snareRoomId, snareVolume);

							}
						}

						if (reverbMode == 3) {
							if (snareHallId != 0) {
								soundPool.play(snareHallId, snareVolume);

							}
						}
						break;
				}
				// Returning true consumes the down event.
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView16)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView16:
						if (reverbMode == 1) {
							if (bassdrumId != 0) {
								soundPool.play(bassdrumId, bassdrumVolume);

							}
						}

						if (reverbMode == 2) {
							if (bassdrumRoomId != 0) {
								soundPool.play(bassdrumRoomId, bassdrumVolume);

							}
						}

						if (reverbMode == 3) {
							if (bassdrumHallId != 0) {
								soundPool.play(bassdrumHallId, bassdrumVolume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView3)).setOnTouchListener(new View.OnTouchListener() {
			// The timbales, conga and cowbell pads check reverbMode but play the same dry sample
			// in all three branches, at that pad's own volume.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView3:
						if (reverbMode == 1) {
							if (timbales1Id != 0) {
								soundPool.play(timbales1Id, timbales1Volume);

							}
						}

						if (reverbMode == 2) {
							if (timbales1Id != 0) {
								soundPool.play(timbales1Id, timbales1Volume);

							}
						}

						if (reverbMode == 3) {
							if (timbales1Id != 0) {
								soundPool.play(timbales1Id, timbales1Volume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView4)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView4:
						if (reverbMode == 1) {
							if (timbales2Id != 0) {
								soundPool.play(timbales2Id, timbales2Volume);

							}
						}

						if (reverbMode == 2) {
							if (timbales2Id != 0) {
								soundPool.play(timbales2Id, timbales2Volume);

							}
						}

						if (reverbMode == 3) {
							if (timbales2Id != 0) {
								soundPool.play(timbales2Id, timbales2Volume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView19)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView19:
						if (reverbMode == 1) {
							if (conga2Id != 0) {
								soundPool.play(conga2Id, conga2Volume);

							}
						}

						if (reverbMode == 2) {
							if (conga2Id != 0) {
								soundPool.play(conga2Id, conga2Volume);

							}
						}

						if (reverbMode == 3) {
							if (conga2Id != 0) {
								soundPool.play(conga2Id, conga2Volume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView20)).setOnTouchListener(new View.OnTouchListener() {
			// Unlike the reverb-aware pads, these single-sample pads call play without checking
			// for a 0 id.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(hihatId, hihatVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView2)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(cymbal1Id, cymbal1Volume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView6)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(cymbal2Id, cymbal2Volume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView14)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(tambourineId, tambourineVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView18)).setOnTouchListener(new View.OnTouchListener() {
			// A second pad bound to the bass drum, with the same reverb selection and volume as
			// the first.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView18:
						if (reverbMode == 1) {
							if (bassdrumId != 0) {
								soundPool.play(bassdrumId, bassdrumVolume);

							}
						}

						if (reverbMode == 2) {
							if (bassdrumRoomId != 0) {
								soundPool.play(bassdrumRoomId, bassdrumVolume);

							}
						}

						if (reverbMode == 3) {
							if (bassdrumHallId != 0) {
								soundPool.play(bassdrumHallId, bassdrumVolume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView13)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView13:
						if (reverbMode == 1) {
							if (conga1Id != 0) {
								soundPool.play(conga1Id, conga1Volume);

							}
						}

						if (reverbMode == 2) {
							if (conga1Id != 0) {
								soundPool.play(conga1Id, conga1Volume);

							}
						}

						if (reverbMode == 3) {
							if (conga1Id != 0) {
								soundPool.play(conga1Id, conga1Volume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView5)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(cowbell3Id, cowbell3Volume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView9)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView9:
						if (reverbMode == 1) {
							if (cowbell2Id != 0) {
								soundPool.play(cowbell2Id, cowbell2Volume);

							}
						}

						if (reverbMode == 2) {
							if (cowbell2Id != 0) {
								soundPool.play(cowbell2Id, cowbell2Volume);

							}
						}

						if (reverbMode == 3) {
							if (cowbell2Id != 0) {
								soundPool.play(cowbell2Id, cowbell2Volume);

							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView8)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(splashId, splashVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView15)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(hiOpenId, hiOpenVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView1)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(chokeId, chokeVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView7)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(bellId, bellVolume);
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView10)).setOnTouchListener(new View.OnTouchListener() {
			// Rimshot pad: the sample comes from two switches. Mode 2 plays the snare variant at
			// snareVolume; any other mode plays the rimshot variant at rimshotVolume.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView10:
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							// Within each rimshot block only the branch whose reverbMode matches
							// runs. For example, rimshotMode 1 with reverbMode 3 plays only
							// rimshotHallId.
							if (reverbMode == 1) {
								if (snareId != 0) {
									soundPool.play(snareId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 1) {
								if (rimshotId != 0) {
									soundPool.play(rimshotId, rimshotVolume);

								}
							}
						}
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							if (reverbMode == 2) {
								if (snareRoomId != 0) {
									soundPool.play(snareRoomId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 2) {
								if (rimshotRoomId != 0) {
									soundPool.play(rimshotRoomId, rimshotVolume);

								}
							}
						}
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							if (reverbMode == 3) {
								if (snareHallId != 0) {
									soundPool.play(snareHallId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 3) {
								if (rimshotHallId != 0) {
									soundPool.play(rimshotHallId, rimshotVolume);

								}
							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView12)).setOnTouchListener(new View.OnTouchListener() {
			// Second rimshot pad, with logic identical to the first. A change to one should be
			// made to both so they keep matching.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				switch (v.getId()) {
					case R.id.imageView12:
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							if (reverbMode == 1) {
								if (snareId != 0) {
									soundPool.play(snareId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 1) {
								if (rimshotId != 0) {
									soundPool.play(rimshotId, rimshotVolume);

								}
							}
						}
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							if (reverbMode == 2) {
								if (snareRoomId != 0) {
									soundPool.play(snareRoomId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 2) {
								if (rimshotRoomId != 0) {
									soundPool.play(rimshotRoomId, rimshotVolume);

								}
							}
						}
						// if property set to rimshotOff.
						if (rimshotMode == 2) {
							if (reverbMode == 3) {
								if (snareHallId != 0) {
									soundPool.play(snareHallId, snareVolume);

								}
							}
						} else {
							if (reverbMode == 3) {
								if (rimshotHallId != 0) {
									soundPool.play(rimshotHallId, rimshotVolume);

								}
							}
						}
						break;
				}
				return true;
			}
		});
		((ImageView) findViewById(R.id.imageView17)).setOnTouchListener(new View.OnTouchListener() {
			// Side stick ignores both switches and always plays its single sample.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action != MotionEvent.ACTION_DOWN) {
					return false;
				}
				soundPool.play(sidestickId, sidestickVolume);
				return true;
			}
		});
	}

	/**
	 * Tears down in a set order: the kit's samples, then the preference listener, then any running
	 * loop, and last the popup reference.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// After release the kit is not used again; handlers registered on this instance end with
		// it.
		soundPool.release();
		// Needed because the options popup's registration lasts past the popup when it is closed
		// by an outside tap rather than the Dismiss button.
		PrefsHelper.unregisterListener(prefListener);
		// LoopPlayer is static, so a loop would go on after this screen unless it is stopped here.
		// Errors during stop or release are ignored.
		try {
			if (LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {
			//nothing to do
		}
		// Cleared to null after dismissal so a second teardown pass skips it.
		if (menuPopup != null) {
			menuPopup.dismiss();
			menuPopup = null;
		}

	}

	/**
	 * Leaving the screen stops any backing loop and pauses the kit, so nothing keeps sounding in
	 * the background.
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
			//nothing to do
		}
		// The kit is paused, not released, so its loaded samples stay available when the screen
		// resumes.
		soundPool.pause();
	}

	/**
	 * Builds the loop menu for the given anchor view. This activity handles the item clicks.
	 */
	public void showPopUp(View v) {
		PopupMenu p = new PopupMenu(this, v);
		p.setOnMenuItemClickListener(this);
		MenuInflater inflater = p.getMenuInflater();
		// Uses the popup_reggae menu resource. Its item ids are the ones matched in
		// onMenuItemClick.
		inflater.inflate(R.menu.popup_reggae, p.getMenu());
		p.show();
	}

	/**
	 * Every loop item follows one pattern: stop and release the current loop if it is playing,
	 * ignore any error from that, then start the chosen raw resource. The return of true marks the
	 * item as handled.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		switch(menuItem.getItemId()) {
			case R.id.mp3_id: 
				// Opens the system music player as a new task; if no activity can handle it, the
				// exception is printed and the method goes on.
				Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The running loop is stopped before the external player opens so the two do not
				// overlap.
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
				}
				// After stopping, the nosound resource is started through LoopPlayer, the same way
				// a loop is.
				LoopPlayer.play(this, R.raw.nosound);
				return true;

			// Stopping first keeps only one loop playing, because LoopPlayer is driven through
			// static calls.
			case R.id.loop1_id: 
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
				}
				// Items loop1 to loop12 map to the resources ending in r, in order.
				LoopPlayer.play(this, R.raw.loop_1r); 

				return true;
			case R.id.loop2_id: 
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
				}
				// From loop13 on the numbering starts again with another suffix: items 13 to 24
				// map to the m loops 1 to 12.
				LoopPlayer.play(this, R.raw.loop_1m); 
				return true;
			case R.id.loop14_id: 
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
				}
				// Items 25 to 32 map to the bj loops 1 to 8.
				LoopPlayer.play(this, R.raw.loop_1bj); 
				return true;

			case R.id.loop26_id: 
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
				}
				// Items 33 to 40 map to the dub loops 1 to 8.
				LoopPlayer.play(this, R.raw.loop_1dub); 
				return true;
			case R.id.loop34_id: 
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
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
					//nothing to do
				}
				LoopPlayer.play(this, R.raw.loop_8dub); 
				return true;
			// Stop stops the current loop the same way, then starts the nosound resource.
			case R.id.stopplay_id:
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
					//nothing to do
				}
				LoopPlayer.play(this, R.raw.nosound);
				return true;
			// Items that are not recognised return false, so other handlers can still take them.
			default: return false;
		}
		
	}

	/**
	 * The activity-level touch listener does nothing and consumes nothing. Each pad uses its own
	 * anonymous listener instead.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Builds the preference key for slider i from the local class name, so each drum screen keeps
	 * its own volumes. Indices used here run from 1 to 18; index 3, for example, gives the local
	 * class name + "_SeekBar_" + SEEK_BAR_NAMES[3], the snare key.
	 */
	private String seekBarKey(int i) {
		return getLocalClassName() + "_SeekBar_" + PrefKeys.SEEK_BAR_NAMES[i];
	}

	/**
	 * Called for every changed preference while registered. Each key is compared with the 18
	 * slider keys in turn, and keys that match none are ignored.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// The index-to-pad mapping must match the loader thread in onCreate. Otherwise a
			// slider would move one pad's volume while a different pad is read at startup.
			if(key.equals(seekBarKey(1))) {
				hiOpenVolume = sharedPreferences.getInt(seekBarKey(1), maxVolume);
				// The new value is re-read with maxVolume as the default, and the pad is played at
				// that volume as a preview only while soundsEnabled is true.
				if (soundsEnabled) { soundPool.play(hiOpenId, hiOpenVolume); }
			}
			else if(key.equals(seekBarKey(2))) {
				hihatVolume = sharedPreferences.getInt(seekBarKey(2), maxVolume);
				if (soundsEnabled) { soundPool.play(hihatId, hihatVolume); }
			}
			else if(key.equals(seekBarKey(3))) {
				snareVolume = sharedPreferences.getInt(seekBarKey(3), maxVolume);
				if (soundsEnabled) { soundPool.play(snareId, snareVolume); }
			}
			else if(key.equals(seekBarKey(4))) {
				rimshotVolume = sharedPreferences.getInt(seekBarKey(4), maxVolume);
				if (soundsEnabled) { soundPool.play(rimshotId, rimshotVolume); }
			}
			else if(key.equals(seekBarKey(5))) {
				sidestickVolume = sharedPreferences.getInt(seekBarKey(5), maxVolume);
				if (soundsEnabled) { soundPool.play(sidestickId, sidestickVolume); }
			}
			else if(key.equals(seekBarKey(6))) {
				bassdrumVolume = sharedPreferences.getInt(seekBarKey(6), maxVolume);
				if (soundsEnabled) { soundPool.play(bassdrumId, bassdrumVolume); }
			}
			else if(key.equals(seekBarKey(7))) {
				timbales1Volume = sharedPreferences.getInt(seekBarKey(7), maxVolume);
				if (soundsEnabled) { soundPool.play(timbales1Id, timbales1Volume); }
			}
			else if(key.equals(seekBarKey(8))) {
				timbales2Volume = sharedPreferences.getInt(seekBarKey(8), maxVolume);
				if (soundsEnabled) { soundPool.play(timbales2Id, timbales2Volume); }
			}
			else if(key.equals(seekBarKey(9))) {
				cowbell2Volume = sharedPreferences.getInt(seekBarKey(9), maxVolume);
				if (soundsEnabled) { soundPool.play(cowbell2Id, cowbell2Volume); }
			}
			else if(key.equals(seekBarKey(10))) {
				cowbell3Volume = sharedPreferences.getInt(seekBarKey(10), maxVolume);
				if (soundsEnabled) { soundPool.play(cowbell3Id, cowbell3Volume); }
			}
			else if(key.equals(seekBarKey(11))) {
				conga1Volume = sharedPreferences.getInt(seekBarKey(11), maxVolume);
				if (soundsEnabled) { soundPool.play(conga1Id, conga1Volume); }
			}
			else if(key.equals(seekBarKey(12))) {
				conga2Volume = sharedPreferences.getInt(seekBarKey(12), maxVolume);
				if (soundsEnabled) { soundPool.play(conga2Id, conga2Volume); }
			}
			else if(key.equals(seekBarKey(13))) {
				tambourineVolume = sharedPreferences.getInt(seekBarKey(13), maxVolume);
				if (soundsEnabled) { soundPool.play(tambourineId, tambourineVolume); }
			}
			else if(key.equals(seekBarKey(14))) {
				splashVolume = sharedPreferences.getInt(seekBarKey(14), maxVolume);
				if (soundsEnabled) { soundPool.play(splashId, splashVolume); }
			}
			else if(key.equals(seekBarKey(15))) {
				cymbal1Volume = sharedPreferences.getInt(seekBarKey(15), maxVolume);
				if (soundsEnabled) { soundPool.play(cymbal1Id, cymbal1Volume); }
			}
			else if(key.equals(seekBarKey(16))) {
				chokeVolume = sharedPreferences.getInt(seekBarKey(16), maxVolume);
				if (soundsEnabled) { soundPool.play(chokeId, chokeVolume); }
			}
			else if(key.equals(seekBarKey(17))) {
				cymbal2Volume = sharedPreferences.getInt(seekBarKey(17), maxVolume);
				if (soundsEnabled) { soundPool.play(cymbal2Id, cymbal2Volume); }
			}
			else if(key.equals(seekBarKey(18))) {
				bellVolume = sharedPreferences.getInt(seekBarKey(18), maxVolume);
				if (soundsEnabled) { soundPool.play(bellId, bellVolume); }
			}
		}
	};

	/**
	 * Called through the MuteListener interface. Muting turns off the slider previews in
	 * prefListener; pad taps still play.
	 */
	@Override
	public void setMuted(boolean shouldBeMuted) {
		soundsEnabled = !shouldBeMuted;
	}
}
