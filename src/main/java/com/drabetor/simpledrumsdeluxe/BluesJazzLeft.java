/*
 * Runs one drum-kit screen: it loads a set of brush and drum samples into a DrumKit and turns each
 * pad image into a trigger that plays its sample on touch-down at a per-sound level. Those levels
 * are read from preferences on a worker thread at start-up, and prefsListener keeps them current
 * while the options popup is open, playing a short preview when ready is true. The options popup
 * combines a master music-stream slider, a per-sound settings list, and stop, save and load
 * actions for recordings held by the DrumKit. A separate popup menu starts backing loops through
 * the static LoopPlayer. Before every new loop the old one is stopped and released. Two navigation
 * buttons clear a shared-preferences file and replace this screen with another activity.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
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
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
 * Acts as the pad screen, the popup-menu click handler and the MuteListener passed to
 * SettingsAdapter. Its own onTouch is only a no-op; each pad gets its own listener.
 */
public class BluesJazzLeft extends Activity implements OnTouchListener,OnMenuItemClickListener, MuteListener  {
	PopupWindow optionsPopup;
	/**
	 * Stored in a field rather than a local so the cancel, delete and load handlers built inside
	 * the load popup can dismiss the same window.
	 */
	PopupWindow loadPopup;
	/**
	 * Created near the end of onCreate and used by every pad, the popup buttons and prefsListener.
	 * It is paused in onPause and released in onDestroy.
	 */
	DrumKit soundPlayer;
	/**
	 * Per-sound levels passed as the second argument of playSound. Each one defaults to maxVolume
	 * when its key is absent, so a fresh install plays every pad at the top of the music-stream
	 * range. The values are read as ints but held as floats.
	 */
	private float bassDrumVolume, crashBrush1Volume, snareBrushVolume, tomBrushVolume, tomBrush2Volume,
			hhOpenVolume, hhCloseVolume, rideBellVolume, rideBrushVolume,
			hiFootVolume, rimBrush1Volume,crashChokeVolume, crashBrush2Volume, sideBrushVolume;
	/**
	 * Gate for the preview sound in prefsListener; it only changes through setBusy. It starts
	 * false, so preference changes made before the first setBusy(false) update levels silently.
	 */
	private boolean ready;
	/**
	 * Top of the music-stream range. It serves both as the master slider's maximum and as the
	 * default for every per-sound level, and it is re-read each time the options popup opens.
	 */
	private int maxVolume;
	private int currentVolume;
	AudioManager audioManager;
	private PrefsHelper settings;

	/**
	 * Builds the preference key for a per-sound level by joining the activity's local class name,
	 * "_SeekBar_" and the entry of PrefKeys.keys at keyId. keyId must be a valid index into that
	 * array. Prefixing with the class name keeps this screen's levels apart from any other screen
	 * using the same PrefKeys index. Indexes 1 to 14 map to hhOpen, hhClose, hiFoot, snare, rim1,
	 * side, bass, tom1, tom2, crash1, crash2, crashChoke, ride and rideBell, in that order. The
	 * start-up reader and prefsListener must keep this same mapping.
	 */
	private String seekBarKey(int keyId) {
		return getLocalClassName() + "_SeekBar_" + PrefKeys.keys[keyId];
	}

	/**
	 * Called through MuteListener: busy true turns previews off, busy false turns them back on.
	 */
	@Override
	public final void setBusy(boolean busy) {
		this.ready = !busy;
	}

	/**
	 * Handles returned by DrumKit.loadSound and later passed to playSound. rimBrush2 has no level
	 * of its own and borrows rimBrush1Volume.
	 */
	private int snareBrushSoundId, bassDrumSoundId, tomBrushSoundId,tomBrush2SoundId,
			hhCloseSoundId, crashBrush1SoundId, rideBrushSoundId,
			hhOpenSoundId, sideBrushSoundId, crashChokeSoundId, rideBellSoundId,
			rimBrush1SoundId, crashBrush2SoundId,hiFootSoundId, rimBrush2SoundId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, otherwise the platform throws,
		// so these calls stay ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.drumleft_1);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Read here so the background loader below has a default to use; the popup reads it again
		// when it opens.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// load setups
		new Thread(new Runnable() {
			@Override
			public final void run() {
				// Runs off the UI thread. Until it finishes, the level fields keep their Java
				// default of 0, so a pad tapped in that window plays at level 0. The PrefsHelper
				// instance is obtained first, before the static getInt reads.
				settings = PrefsHelper.getInstance(BluesJazzLeft.this);
				// Each read uses the index mapping given at seekBarKey; for example, index 7 fills
				// bassDrumVolume, or maxVolume when nothing is stored.
				hhOpenVolume = PrefsHelper.getInt(seekBarKey(1), maxVolume);
				hhCloseVolume = PrefsHelper.getInt(seekBarKey(2), maxVolume);
				hiFootVolume = PrefsHelper.getInt(seekBarKey(3), maxVolume);
				snareBrushVolume = PrefsHelper.getInt(seekBarKey(4), maxVolume);
				rimBrush1Volume = PrefsHelper.getInt(seekBarKey(5), maxVolume);
				sideBrushVolume = PrefsHelper.getInt(seekBarKey(6), maxVolume);
				bassDrumVolume = PrefsHelper.getInt(seekBarKey(7), maxVolume);
				tomBrushVolume = PrefsHelper.getInt(seekBarKey(8), maxVolume);
				tomBrush2Volume = PrefsHelper.getInt(seekBarKey(9), maxVolume);
				crashBrush1Volume = PrefsHelper.getInt(seekBarKey(10), maxVolume);
				crashBrush2Volume = PrefsHelper.getInt(seekBarKey(11), maxVolume);
				crashChokeVolume = PrefsHelper.getInt(seekBarKey(12), maxVolume);
				rideBrushVolume = PrefsHelper.getInt(seekBarKey(13), maxVolume);
				rideBellVolume = PrefsHelper.getInt(seekBarKey(14), maxVolume);
			}
		}).start();

		//button 1
				Button buttonA = (Button) findViewById(R.id.button1);
				// Leaves for MainActivity with the slide animations, wipes the named preference
				// file and finishes this screen.
				buttonA.setOnClickListener(new OnClickListener()  {
			     		       
			     	public void onClick(View view) {
																			
							Context context = view.getContext();
							Intent intent = new Intent(context,
									MainActivity.class);
							startActivityForResult(intent, 0);
							
							// Must follow the start call so the animation pair applies to this
							// transition rather than the default.
							overridePendingTransition(R.animator.animation1,R.animator.animation2);
			        
							 // Removes every key in the file named "mySharedPrefsFilename". commit
							 // writes synchronously before finish runs.
							 SharedPreferences.Editor mPreferences =getBaseContext().getSharedPreferences("mySharedPrefsFilename",Activity.MODE_PRIVATE).edit();
							  mPreferences.clear();
							  mPreferences.commit();
					
							// Finishing removes this screen from the back stack, so Back from the
							// new activity does not return here.
							BluesJazzLeft.this.finish();		
			     	}  			     		 
			     });	
				
		//button 7
				Button buttonB = (Button) findViewById(R.id.button7);
				// Same sequence as button1, but the target is BluesJazzRight.
				buttonB.setOnClickListener(new OnClickListener() {
			     		       
			     	public void onClick(View view) {
																		
							Context context = view.getContext();
							Intent intent = new Intent(context,
									BluesJazzRight.class);
							startActivityForResult(intent, 0);
							overridePendingTransition(R.animator.animation1,R.animator.animation2);
							
			        
							 SharedPreferences.Editor mPreferences =getBaseContext().getSharedPreferences("mySharedPrefsFilename",Activity.MODE_PRIVATE).edit();
							  mPreferences.clear();
							  mPreferences.commit();
					
							BluesJazzLeft.this.finish();		
			     	}  			     		 
			     });		

		// volume control button - sound options

		final Button volumeButton = (Button) findViewById(R.id.button6);
		// Every click inflates a fresh popup view and PopupWindow and rebuilds all of its
		// listeners. Nothing from an earlier opening is reused apart from prefsListener and the
		// activity fields.
		volumeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				
				final View popupView = layoutInflater.inflate(R.layout.jazz_options_menu, null);
				
				// Created with the two-size constructor, so it is not focusable, unlike loadPopup.
				// It is a final local so the nested handlers can dismiss it.
				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				
				// stop loop
				Button cmdStop = (Button) popupView.findViewById(R.id.button120);
				cmdStop.setOnClickListener(new OnClickListener() {

										    @Override public void onClick(View v) {
										    	try {
													// If stop throws, the exception is printed and
													// dismiss is skipped, so the popup stays open.
													soundPlayer.stop();
													popupWindow.dismiss();
											} catch (Exception e) {
												e.printStackTrace();
											}

										         } } );


						//save loop button

						Button cmdSaveRecord = (Button) popupView.findViewById(R.id.button121);
						cmdSaveRecord.setOnClickListener(new OnClickListener() {

												    @Override public void onClick(View v) {
												    	try {
												    		// Saves the current recording, then reloads the
												    		// DrumKit. If saveRecord throws, both reload and
												    		// dismiss are skipped.
												    		soundPlayer.saveRecord();
															soundPlayer.reload();
															popupWindow.dismiss();
													} catch (Exception e) {
														e.printStackTrace();
													}

												         } } );
						
	   // load-loop button   

						Button cmdLoad = (Button) popupView.findViewById(R.id.button122);
						cmdLoad.setOnClickListener(new OnClickListener() {

												    @Override public void onClick(View v) {
												    								    	
												        // The options popup closes first, so only the load
												        // popup is on screen.
												        popupWindow.dismiss();
												        // load
												    	LayoutInflater Inflater1 = (LayoutInflater) getBaseContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE );
												    			                final View popupView1 = Inflater1.inflate(R.layout.loadinput, null);
												    			              
										                // The final true makes this window focusable, so it
										                // takes touches and the Back key while shown.
										                loadPopup = new PopupWindow(
												    			                popupView1,
												    			                LayoutParams.WRAP_CONTENT,
												    			                LayoutParams.WRAP_CONTENT,
												    			                true);
												    			                
												    			                
										            // The returned list backs both the adapter and the
										            // selectedIndex lookups below, so row positions and
										            // list indexes match.
										            final ArrayList<SavedRecord> rcds=soundPlayer.getRecords();

										            // With no records the load popup is dismissed before
										            // it is ever shown, and a toast explains why.
										            if(rcds.size()==0){
										            	loadPopup.dismiss();
										            	Toast.makeText(BluesJazzLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
										            	
										            }
										            else
										            {
										            final RecordListAdapter theAdapter=new RecordListAdapter(BluesJazzLeft.this,rcds);
										    			                   
										    			                    final ListView listView1 =(ListView) popupView1.findViewById(R.id.listViewload1);
										    			                    // Load and Delete act on selectedIndex; a row click
										    			                    // makes them visible.
										    			                    final Button bLoad = (Button) popupView1.findViewById(R.id.buttonloaded2);
										    			                    Button bCancel = (Button) popupView1.findViewById(R.id.buttonloaded1);
										    			                    final Button bDelete = (Button) popupView1.findViewById(R.id.buttonloaded3);
										    			                   
										    			                    bCancel.setOnClickListener(new OnClickListener() {
						
																		    @Override public void onClick(View v) {
																		    	loadPopup.dismiss(); } } );
						
						
										    			                  	bDelete.setOnClickListener(new OnClickListener() {

																    	    @Override public void onClick(View v) {
																    	        // selectedIndex is an activity field. It starts at
																    	        // 0, survives between popups and changes only on row
																    	        // clicks. Deleting uses the _id of the record at
																    	        // that position.
																    	        soundPlayer.deleteRecord(rcds.get(selectedIndex)._id);
																    	        loadPopup.dismiss();
																    	        
																    	         } } );
						
										    			                 	bLoad.setOnClickListener(new OnClickListener() {

																    	    @Override public void onClick(View v) {
																    	        
																    	    	// Any exception from loadRecord is discarded, and
																    	    	// the popup closes either way.
																    	    	try{
																    	        soundPlayer.loadRecord(rcds.get(selectedIndex)._id);
																    	    	}catch(Exception e){}
																    	    	loadPopup.dismiss();
																    	        
																    	         } } );

										    			                    listView1.setAdapter(theAdapter);
										    			 
										    			                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										    			                                @Override
						
										    			                                public void onItemClick(AdapterView<?> parent, View view,
		
												    			                                        int position, long id) {
												    			                                    // position is the adapter row, which matches the
												    			                                    // index in rcds because the adapter wraps that same
												    			                                    // list.
												    			                                    selectedIndex = position;
										    			                                    
										    			                                    selectedIndex=position;

						
										    			                                    bDelete.setVisibility(View.VISIBLE);
										    			                                    bLoad.setVisibility(View.VISIBLE);
						
										    			                                }
						
										    			                            });

										                    // Shown centred on screen, only in the non-empty
										                    // branch.
										                    loadPopup.showAtLocation(popupView1, Gravity.CENTER, 0, 0);    }

										         } } );




				
				// Read again so the slider reflects changes made with the hardware volume keys
				// since onCreate. For example, if the range is 0 to 15 and the user pressed
				// volume-up twice from 5, the slider opens at 7.
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

				SeekBar volumeControl = (SeekBar) popupView.findViewById(R.id.VolBar0);
				volumeControl.setMax(maxVolume);
				// Progress is set before the listener is attached, so placing the thumb does not
				// write the volume back.
				volumeControl.setProgress(currentVolume);

				volumeControl.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar arg0, int progress,boolean fromTouch) {
						// Each move sets the music stream directly to the slider value. Flags 0
						// means no system volume panel and no feedback sound.
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
					}

					public void onStartTrackingTouch(SeekBar arg0) {
					}

					public void onStopTrackingTouch(SeekBar arg0) {
					}
				});

				Button dismissButton = (Button) popupView.findViewById(R.id.dismiss);
				dismissButton.setOnClickListener(new Button.OnClickListener() {

					public void onClick(View v) {
						// Only this button unregisters prefsListener. If the popup closes any
						// other way, the listener stays registered until onDestroy.
						PrefsHelper.unregisterListener(prefsListener);
						popupWindow.dismiss();
					}
				});

				// Rows do not change the list's own size. Turning off nested scrolling keeps
				// scroll handling inside the popup's list.
				RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView); 
				recyclerView.setHasFixedSize(true);
				recyclerView.setNestedScrollingEnabled(false);

				RecyclerView.LayoutManager recyclerLayout = new LinearLayoutManager(BluesJazzLeft.this);
				recyclerView.setLayoutManager(recyclerLayout);

				// Receives the activity both as context and as MuteListener, plus maxVolume as the
				// range for the per-sound levels.
				SettingsAdapter adapter = new SettingsAdapter(BluesJazzLeft.this, maxVolume, BluesJazzLeft.this);
				recyclerView.setAdapter(adapter);

				// Registered on each opening so level changes made while the popup is open update
				// the fields and preview the sound.
				PrefsHelper.registerListener(prefsListener);

				popupWindow.setOutsideTouchable(true);
				
				// On API 24 only, the popup is placed by hand at the button's bottom-right corner
				// in window coordinates. For example, a button at (100, 200) sized 80 by 40 puts
				// the popup at (180, 240). Other versions use showAsDropDown shifted 30 px left.
				if (Build.VERSION.SDK_INT == 24)
				{
			        int[] location = new int[2];
			        volumeButton.getLocationInWindow(location);
					popupWindow.showAtLocation(BluesJazzLeft.this.getWindow().getDecorView(), Gravity.NO_GRAVITY,  location[0]+volumeButton.getWidth(), location[1]+volumeButton.getHeight());
				}
				else
					popupWindow.showAsDropDown(volumeButton,-30,  0);

			}
		});

		// Hardware volume keys on this screen adjust the music stream, the same stream the master
		// slider sets.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Built with the application context so it does not hold this activity; the simple class
		// name "BluesJazzLeft" is passed as the kit name.
		soundPlayer = new DrumKit(getApplicationContext(),getClass().getSimpleName());

		// load sounds
		snareBrushSoundId = soundPlayer.loadSound(R.raw.snare_brush1);
		bassDrumSoundId = soundPlayer.loadSound(R.raw.bassdrum_1j);
		tomBrushSoundId = soundPlayer.loadSound(R.raw.tombrush_1);
		tomBrush2SoundId = soundPlayer.loadSound(R.raw.tombrush_2);
		crashBrush1SoundId = soundPlayer.loadSound(R.raw.crashbrush_1);
		rideBrushSoundId = soundPlayer.loadSound(R.raw.ridebrush_1);
		sideBrushSoundId = soundPlayer.loadSound(R.raw.sidebrush_1);
		crashChokeSoundId = soundPlayer.loadSound(R.raw.crashchoke_1);
		rideBellSoundId = soundPlayer.loadSound(R.raw.ridebell_1);
		rimBrush1SoundId = soundPlayer.loadSound(R.raw.rim_brush1);
		rimBrush2SoundId = soundPlayer.loadSound(R.raw.rim_brush2);
		crashBrush2SoundId = soundPlayer.loadSound(R.raw.crashbrush_2);
		hhOpenSoundId = soundPlayer.loadSound(R.raw.hhopen_1);
		hhCloseSoundId = soundPlayer.loadSound(R.raw.hhclose_1);
		hiFootSoundId = soundPlayer.loadSound(R.raw.hifoot_1);

		// admob

		AdView mAdView = (AdView) findViewById(R.id.adView);
		// An ad request with default settings is built and loaded into the banner view from the
		// layout.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

			
		// set drum pads
		// snare brush

		ImageView drum1 = (ImageView) findViewById(R.id.imageView11);
		// Every pad follows this pattern: only ACTION_DOWN plays a sound and returns true.
		// Consuming the down event keeps the rest of the gesture with this view, and the move and
		// up events return false without playing again.
		drum1.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(snareBrushSoundId, snareBrushVolume);
				}

				return retVal;

			}
		});

		// bass drum 1

		ImageView drum7 = (ImageView) findViewById(R.id.imageView12);
		drum7.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(bassDrumSoundId, bassDrumVolume);
				}

				return retVal;

			}
		});
		// tom1 drum 6

		ImageView drum6 = (ImageView) findViewById(R.id.imageView4);
		drum6.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(tomBrushSoundId, tomBrushVolume);
				}

				return retVal;

			}
		});

		// hh close  drum 3

		ImageView drum3 = (ImageView) findViewById(R.id.imageView1);
		drum3.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(hhCloseSoundId, hhCloseVolume);
				}

				return retVal;

			}
		});

		// crashBrush1   drum17

		ImageView drum17 = (ImageView) findViewById(R.id.imageView3);
		drum17.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(crashBrush1SoundId, crashBrush1Volume);
				}

				return retVal;

			}
		});

		// rideBrush   drum18

		ImageView drum18 = (ImageView) findViewById(R.id.imageView5);
		drum18.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(rideBrushSoundId, rideBrushVolume);
				}

				return retVal;

			}
		});// crashBrush2

		ImageView drum21 = (ImageView) findViewById(R.id.imageView21);
		drum21.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(crashBrush2SoundId, crashBrush2Volume);
				}

				return retVal;

			}
		});

		// tomBrush2

		ImageView drum22 = (ImageView) findViewById(R.id.imageView22);
		drum22.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(tomBrush2SoundId, tomBrush2Volume);
				}

				return retVal;

			}
		});

		// hh open   drum9 

		ImageView drum9 = (ImageView) findViewById(R.id.imageView9);
		drum9.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(hhOpenSoundId, hhOpenVolume);
				}

				return retVal;

			}
		});
		// crashChoke   drum5

		ImageView drum5 = (ImageView) findViewById(R.id.imageView2);
		drum5.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(crashChokeSoundId, crashChokeVolume);
				}

				return retVal;

			}
		});

		// rideBell

		ImageView drum7a = (ImageView) findViewById(R.id.imageView6);
		drum7a.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(rideBellSoundId, rideBellVolume);
				}

				return retVal;

			}
		});
				// rim Brush1

		ImageView drum10b = (ImageView) findViewById(R.id.imageView10);
		drum10b.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent evt) {

				boolean retVal = false;

				if (evt.getAction() == MotionEvent.ACTION_DOWN) {
					retVal = true;
					soundPlayer.playSound(rimBrush1SoundId, rimBrush1Volume);
				}

				return retVal;

			}
		});
		
	// rim Brush2 (shares the rim Brush1 volume)

				ImageView drum10c = (ImageView) findViewById(R.id.imageView14);
				drum10c.setOnTouchListener(new OnTouchListener() {

					public boolean onTouch(View arg0, MotionEvent evt) {

						boolean retVal = false;

						if (evt.getAction() == MotionEvent.ACTION_DOWN) {
							retVal = true;
							soundPlayer.playSound(rimBrush2SoundId, rimBrush1Volume);
						}

						return retVal;

					}
				});


				// sides brush

				ImageView drum17b = (ImageView) findViewById(R.id.imageView16);
				// Uses its own sideBrushVolume, unlike the two rim pads, which share one level.
				drum17b.setOnTouchListener(new OnTouchListener() {

					public boolean onTouch(View arg0, MotionEvent evt) {

						boolean retVal = false;

						if (evt.getAction() == MotionEvent.ACTION_DOWN) {
							retVal = true;
							soundPlayer.playSound(sideBrushSoundId, sideBrushVolume);
						}

						return retVal;

					}
				});

				// hi foot

				ImageView drum20 = (ImageView) findViewById(R.id.imageView20);
				drum20.setOnTouchListener(new OnTouchListener() {

					public boolean onTouch(View arg0, MotionEvent evt) {

						boolean retVal = false;

						if (evt.getAction() == MotionEvent.ACTION_DOWN) {
							retVal = true;
							// Last pad; hiFoot is preference index 3 in the seekBarKey mapping.
							soundPlayer.playSound(hiFootSoundId, hiFootVolume);
						}

						return retVal;

					}
				});
	}

	/**
	 * Checks the changed key against seekBarKey(1) through seekBarKey(14) in order. At the first
	 * match it re-reads that level from the given prefs, defaulting to maxVolume, and plays that
	 * sound at the new level when ready is true. Unmatched keys, including any from other screens,
	 * are ignored. Every check builds a new key string, so one unmatched change builds all
	 * fourteen.
	 */
	private OnSharedPreferenceChangeListener prefsListener = new OnSharedPreferenceChangeListener() {
		// Runs on the thread that changed the preference, which for slider-driven changes is
		// normally the UI thread, so the field writes are seen by the pad handlers.
		@Override
		public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			
				// main keys
			if (key.equals(seekBarKey(1))) {
					hhOpenVolume = prefs.getInt(seekBarKey(1), maxVolume);
					if (ready) soundPlayer.playSound(hhOpenSoundId, hhOpenVolume);
				} else if (key.equals(seekBarKey(2))) {
					hhCloseVolume = prefs.getInt(seekBarKey(2), maxVolume);
					if (ready) soundPlayer.playSound(hhCloseSoundId, hhCloseVolume);
				} else if (key.equals(seekBarKey(3))) {
					hiFootVolume = prefs.getInt(seekBarKey(3), maxVolume);
					if (ready) soundPlayer.playSound(hiFootSoundId, hiFootVolume);
			
				} else if (key.equals(seekBarKey(4))) {
					snareBrushVolume = prefs.getInt(seekBarKey(4), maxVolume);
					if (ready) soundPlayer.playSound(snareBrushSoundId, snareBrushVolume);
			 } else if (key.equals(seekBarKey(5))) {
					rimBrush1Volume = prefs.getInt(seekBarKey(5), maxVolume);
					if (ready) soundPlayer.playSound(rimBrush1SoundId, rimBrush1Volume);
			
			} else if (key.equals(seekBarKey(6))) {
					sideBrushVolume = prefs.getInt(seekBarKey(6), maxVolume);
					if (ready) soundPlayer.playSound(sideBrushSoundId, sideBrushVolume);
			} else if (key.equals(seekBarKey(7))) {
					bassDrumVolume = prefs.getInt(seekBarKey(7), maxVolume);
					if (ready) soundPlayer.playSound(bassDrumSoundId, bassDrumVolume);
			} else if (key.equals(seekBarKey(8))) {
					tomBrushVolume = prefs.getInt(seekBarKey(8), maxVolume);
					if (ready) soundPlayer.playSound(tomBrushSoundId, tomBrushVolume);
				} else if (key.equals(seekBarKey(9))) {
					tomBrush2Volume = prefs.getInt(seekBarKey(9), maxVolume);
					if (ready) soundPlayer.playSound(tomBrush2SoundId, tomBrush2Volume);
				} else if (key.equals(seekBarKey(10))) {
					crashBrush1Volume = prefs.getInt(seekBarKey(10), maxVolume);
					if (ready) soundPlayer.playSound(crashBrush1SoundId, crashBrush1Volume);
				} else if (key.equals(seekBarKey(11))) {
					crashBrush2Volume = prefs.getInt(seekBarKey(11), maxVolume);
					if (ready) soundPlayer.playSound(crashBrush2SoundId, crashBrush2Volume);
			
				} else if (key.equals(seekBarKey(12))) {
					crashChokeVolume = prefs.getInt(seekBarKey(12), maxVolume);
					if (ready) soundPlayer.playSound(crashChokeSoundId, crashChokeVolume);
				} else if (key.equals(seekBarKey(13))) {
					rideBrushVolume = prefs.getInt(seekBarKey(13), maxVolume);
					if (ready) soundPlayer.playSound(rideBrushSoundId, rideBrushVolume);
				} else if (key.equals(seekBarKey(14))) {
					rideBellVolume = prefs.getInt(seekBarKey(14), maxVolume);
					if (ready) soundPlayer.playSound(rideBellSoundId, rideBellVolume);
			
				}
				
					
				}
		
	};
	
	 /**
	  * Row chosen in the load popup, shared by the delete and load handlers. See the note at the
	  * delete handler for its lifetime.
	  */
	 int selectedIndex=0;
	 
	/**
	 * Releases the DrumKit, removes the preference listener and stops any backing loop.
	 * soundPlayer must not be used after this.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		soundPlayer.release();
		PrefsHelper.unregisterListener(prefsListener);
		
		try {
			// LoopPlayer is static and outlives this activity, so it is stopped and released here.
			// Any exception from it is ignored.
			if (LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {
		}
		// The field is cleared after dismissing, so a later dismiss here does nothing.
		if (optionsPopup != null) {
			optionsPopup.dismiss();
			optionsPopup = null;
		}
	}

	/**
	 * Stops and releases the backing loop and pauses the DrumKit whenever the screen leaves the
	 * foreground. The class has no onResume override, so the loop is not restarted on return.
	 */
	@Override
	public void onPause(){
	    super.onPause(); 
	    try {
			if (LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {
		}
	    // Pausing comes after the loop is stopped; the DrumKit itself stays loaded until
	    // onDestroy.
	    soundPlayer.pause();
	}
	
	/**
	 * Handles the backing-loop menu. Each loop item stops and releases the current loop if one is
	 * playing, then plays its own raw resource. Items that break fall through to the final return
	 * true; unknown ids return false so the menu's default handling runs.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		
		switch (item.getItemId()) {
		
			case R.id.stopplay_id:
				try {
					if (LoopPlayer.isPlaying()) {
						LoopPlayer.stop();
						LoopPlayer.release();
					}
				} catch (Exception e) {
				}

				// Stopping is done by playing the nosound resource after the release, not by
				// leaving LoopPlayer idle.
				LoopPlayer.play(this, R.raw.nosound);
			
			return true;
			
			case R.id.mp3_id:
				
				
				// Opens the system music player in a new task. If no activity handles the intent,
				// the exception is printed and the loop is still reset below.
				Intent intent = new Intent(android.provider.MediaStore.INTENT_ACTION_MUSIC_PLAYER);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
				    startActivity(intent);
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

				LoopPlayer.play(this, R.raw.nosound);
				
				return true;
    
			// Items loop1 to loop12 play the "r" resources 1 to 12 in order; loop13 to loop24 play
			// "m" 1 to 12; loop25 to loop32 play "bj" 1 to 8; and loop33 to loop40 play "dub" 1 to
			// 8.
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
	
	
	
	
	
					
				// First of the "m" series: loop13 maps to loop_1m, so item n here plays
				// loop_(n-12)m.
				case R.id.loop13_id:
						
						try {
							if (LoopPlayer.isPlaying()) {
								LoopPlayer.stop();
								LoopPlayer.release();
							}
						} catch (Exception e) {
						}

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
	
	
	
				
					// First of the "bj" series: loop25 maps to loop_1bj, so item n plays
					// loop_(n-24)bj.
					case R.id.loop25_id:
						
						try {
							if (LoopPlayer.isPlaying()) {
								LoopPlayer.stop();
								LoopPlayer.release();
							}
						} catch (Exception e) {
						}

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
			
		
			// First of the "dub" series: loop33 maps to loop_1dub, so item n plays loop_(n-32)dub
			// up to loop40.
			case R.id.loop33_id:
						
						try {
							if (LoopPlayer.isPlaying()) {
								LoopPlayer.stop();
								LoopPlayer.release();
							}
						} catch (Exception e) {
						}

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

					
					// Returning false tells the menu the click was not handled here.
					default:
						return false;
						
			}
		
		
			
		
		
		// Reached by every loop case that breaks, marking the click as handled.
		return true;
		
	}
	
	
		/**
		 * Builds the backing-loop menu from popup_blues and anchors it to the given view. Clicks
		 * on its items go to onMenuItemClick on this activity.
		 */
		public void showPopUp(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(this);

		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup_blues, popup.getMenu());
		popup.show();
	}

	/**
	 * Returns false so any view using the activity itself as its touch listener leaves events
	 * unconsumed; the pads use their own listeners instead.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
