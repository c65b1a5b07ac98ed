/*
 * Runs one drum-kit screen. onCreate loads 27 raw samples into a DrumKit and wires 16 image pads;
 * each pad's ACTION_DOWN handler passes a sound id and that pad's volume to soundPlayer.setVolume.
 * It also builds an options popup for reverb choice, rimshot mode, music stream volume, per-pad
 * volume settings, and saving, clearing or loading records. Per-pad volumes are read from
 * preferences on a background thread and kept current by a preference listener that is registered
 * each time the popup opens. The reverbMode and rimshotMode fields, set only from that popup,
 * choose which dry, room or hall id a pad uses. A popup menu starts backing loops through
 * LoopPlayer, and onPause and onDestroy stop the loop and pause or release the kit.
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
 * Deprecation warnings are suppressed for the whole class, which uses deprecated calls such as
 * MediaStore.INTENT_ACTION_MUSIC_PLAYER.
 */
@SuppressWarnings("deprecation")
public class BasicSetLeft extends Activity implements OnTouchListener,OnMenuItemClickListener,MuteListener {

	/**
	 * Created in onCreate after the button listeners are set up and before any pad listener is
	 * attached. Every pad handler, every record button and the preference listener call into it,
	 * and onPause and onDestroy pause and release it.
	 */
	DrumKit soundPlayer;
	/**
	 * onDestroy dismisses this popup and sets it back to null when it is non-null.
	 */
	PopupWindow menuWindow;
	/**
	 * reverbMode 1, 2 and 3 select dry, room and hall ids, matching the toasts in the options
	 * popup. rimshotMode 1 makes the rim pads use rimshot ids, and 2 makes them use snare ids.
	 * Both start at 1.
	 */
	int reverbMode=1,rimshotMode=1;
	/**
	 * Ids returned by soundPlayer.loadSound. Before using an id, the pads with reverb variants
	 * check that it is not 0, so a 0 id is simply skipped.
	 */
	private int snareSoundId,kickSoundId,tom2SoundId,tom3SoundId,tom4SoundId,hihatSoundId,cymbal1SoundId,cymbal2SoundId,hihatOpenSoundId,sidestickSoundId,chokeSoundId,bellSoundId,rimshotSoundId,crashSoundId,hihatFootSoundId,snareRoomSoundId,kickRoomSoundId,tom2RoomSoundId,tom3RoomSoundId,tom4RoomSoundId,rimshotRoomSoundId,snareHallSoundId,kickHallSoundId,tom2HallSoundId,tom3HallSoundId,tom4HallSoundId,rimshotHallSoundId;
	/**
	 * Per-pad volumes, stored as floats converted from the ints read from preferences. An unset
	 * key falls back to maxVolume, so with a stream maximum of 15 an unset pad gets 15.0f. Until
	 * the loading thread writes them they keep Java's default of 0.0f.
	 */
	private float hihatOpenVolume,hihatVolume,hihatFootVolume,snareVolume,rimshotVolume,sidestickVolume,kickVolume,tom2Volume,tom3Volume,tom4Volume,cymbal1Volume;
	/**
	 * The remaining per-pad volumes, with the same source and default as the line above.
	 */
	private float crashVolume,chokeVolume,cymbal2Volume,bellVolume;
	/**
	 * Read from the music stream in onCreate and again each time the options popup opens.
	 * maxVolume is the preference default, the SeekBar maximum, and the value handed to
	 * SettingsAdapter.
	 */
	private int maxVolume,currentVolume;
	AudioManager audioManager;
	/**
	 * Record-picker popup, built again on each press of the load button. Its cancel, load and
	 * delete buttons all dismiss it.
	 */
	PopupWindow loadWindow;
	/**
	 * Row index in the record list, starting at 0 and replaced by each row tap. The load and
	 * delete buttons read it to pick the record name.
	 */
	int selectedRecord=0;
	
	/**
	 * Assigned on the background loading thread. Everywhere else the class reaches preferences
	 * through static PrefsHelper methods.
	 */
	private PrefsHelper prefs;

    /**
     * Starts false and is changed only by onMuteChanged. Only the preference listener reads it, to
     * decide whether a volume change is also forwarded to soundPlayer.
     */
    private boolean soundEnabled;

    /**
     * Builds a per-activity key: the local class name, then "_SeekBar_", then PrefKeys.keys[key].
     * For index 4 the key is the local class name followed by "_SeekBar_" and PrefKeys.keys[4].
     * Indexes 1 to 15 are used here, and an index past the end of PrefKeys.keys throws
     * ArrayIndexOutOfBoundsException.
     */
    private String prefKey(int key) {
    	return getLocalClassName()+"_SeekBar_" + PrefKeys.keys[key];
    }
    
    /**
     * Compares the changed key with prefKey(1) through prefKey(15) in turn. On a match it rereads
     * that one int with maxVolume as the default, stores it in the matching volume field, and, if
     * soundEnabled is true, forwards it to soundPlayer.setVolume with the dry id. Keys matching
     * none of the fifteen are ignored. Room and hall ids are not touched here; the pads read the
     * updated field on their next touch.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			// Starts at maxVolume, but each matching branch overwrites it from preferences before
			// using it.
			int value = maxVolume;
			if (key.equals(prefKey(1))) {
				// Index 1 is the open hi-hat. The index-to-pad order in this chain must match the
				// loading thread in onCreate.
				value = prefs.getInt(prefKey(1), maxVolume);
				hihatOpenVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(hihatOpenSoundId, hihatOpenVolume);
			}
			else if (key.equals(prefKey(2))) {
				value = prefs.getInt(prefKey(2), maxVolume);
				hihatVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(hihatSoundId, hihatVolume);
			}
			else if (key.equals(prefKey(3))) {
				value = prefs.getInt(prefKey(3), maxVolume);
				hihatFootVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(hihatFootSoundId, hihatFootVolume);
			}
			else if (key.equals(prefKey(4))) {
				// Index 4 feeds snareVolume, which the rim pads also use when rimshotMode is 2.
				value = prefs.getInt(prefKey(4), maxVolume);
				snareVolume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(snareSoundId, snareVolume);
			}
			else if (key.equals(prefKey(5))) {
				// Index 5 feeds rimshotVolume, which the rim pads use in every reverb mode while
				// rimshotMode is 1.
				value = prefs.getInt(prefKey(5), maxVolume);
				rimshotVolume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(rimshotSoundId, rimshotVolume);
			}
			else if (key.equals(prefKey(6))) {
				value = prefs.getInt(prefKey(6), maxVolume);
				sidestickVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(sidestickSoundId, sidestickVolume);
			}
			else if (key.equals(prefKey(7))) {
				value = prefs.getInt(prefKey(7), maxVolume);
				kickVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(kickSoundId, kickVolume);
			}
			else if (key.equals(prefKey(8))) {
				value = prefs.getInt(prefKey(8), maxVolume);
				tom2Volume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(tom2SoundId, tom2Volume);
			}
			else if (key.equals(prefKey(9))) {
				value = prefs.getInt(prefKey(9), maxVolume);
				tom3Volume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(tom3SoundId, tom3Volume);
			}
			else if (key.equals(prefKey(10))) {
				value = prefs.getInt(prefKey(10), maxVolume);
				tom4Volume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(tom4SoundId, tom4Volume);
			}
			else if (key.equals(prefKey(11))) {
				value = prefs.getInt(prefKey(11), maxVolume);
				cymbal1Volume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(cymbal1SoundId, cymbal1Volume);
			}
			else if (key.equals(prefKey(12))) {
				value = prefs.getInt(prefKey(12), maxVolume);
				crashVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(crashSoundId, crashVolume);
			}
			else if (key.equals(prefKey(13))) {
				value = prefs.getInt(prefKey(13), maxVolume);
				chokeVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(chokeSoundId, chokeVolume);
			}
			else if (key.equals(prefKey(14))) {
				value = prefs.getInt(prefKey(14), maxVolume);
				cymbal2Volume = (float)value;
				if (soundEnabled) 
					soundPlayer.setVolume(cymbal2SoundId, cymbal2Volume);
			}
			else if (key.equals(prefKey(15))) {
				// Index 15, the bell, is the last key handled. Keys 0 and above 15 have no branch.
				value = prefs.getInt(prefKey(15), maxVolume);
				bellVolume = (float)value;
				if (soundEnabled)
					soundPlayer.setVolume(bellSoundId, bellVolume);
			}
		}
    };
	
	/**
	 * Callback from the MuteListener interface this activity implements. It stores the opposite of
	 * isMuted, so muting stops preference changes from reaching soundPlayer. Pad touches do not
	 * read this flag.
	 */
	@Override
	public final void onMuteChanged(boolean isMuted) {
    	soundEnabled = !isMuted;
    }	
	
	/**
	 * Sets up the window and layout, reads the music stream range, starts the volume loader, wires
	 * the navigation and options buttons, loads every sample, requests the banner ad, and attaches
	 * one touch listener per pad.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drumleft_4);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Stream volumes are integers from 0 to the stream maximum, which is why maxVolume also
		// serves as the full-scale default for the per-pad volumes.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		// Loads the fifteen volumes off the main thread. A pad touched before this thread finishes
		// passes 0.0f for its volume.
		new Thread(new Runnable() {
			public final void run() {
				// Copies the field into a local when the thread starts, so every read below uses
				// the same default.
				final int maxVolume = BasicSetLeft.this.maxVolume;
				// The instance is obtained before the static getInt calls that follow.
				prefs = PrefsHelper.getInstance(BasicSetLeft.this);
				// Index mapping: 1 open hi-hat, 2 hi-hat, 3 hi-hat foot, 4 snare, 5 rimshot, 6
				// sidestick, 7 kick, 8 to 10 toms 2 to 4, 11 cymbal 1, 12 crash, 13 choke, 14
				// cymbal 2, 15 bell.
				hihatOpenVolume = (float)PrefsHelper.getInt(prefKey(1), maxVolume);
				hihatVolume = (float)PrefsHelper.getInt(prefKey(2), maxVolume);
				hihatFootVolume = (float)PrefsHelper.getInt(prefKey(3), maxVolume);
				snareVolume = (float)PrefsHelper.getInt(prefKey(4), maxVolume);
				rimshotVolume = (float)PrefsHelper.getInt(prefKey(5), maxVolume);
				sidestickVolume = (float)PrefsHelper.getInt(prefKey(6), maxVolume);
				kickVolume = (float)PrefsHelper.getInt(prefKey(7), maxVolume);
				tom2Volume = (float)PrefsHelper.getInt(prefKey(8), maxVolume);
				tom3Volume = (float)PrefsHelper.getInt(prefKey(9), maxVolume);
				tom4Volume = (float)PrefsHelper.getInt(prefKey(10), maxVolume);
				cymbal1Volume = (float)PrefsHelper.getInt(prefKey(11), maxVolume);
				crashVolume = (float)PrefsHelper.getInt(prefKey(12), maxVolume);
				chokeVolume = (float)PrefsHelper.getInt(prefKey(13), maxVolume);
				cymbal2Volume = (float)PrefsHelper.getInt(prefKey(14), maxVolume);
				bellVolume = (float)PrefsHelper.getInt(prefKey(15), maxVolume);
			}
		}).start();
		
		// Returns to MainActivity, empties the mySharedPrefsFilename preference file, and
		// finishes, so this screen leaves the back stack.
		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), MainActivity.class);
				startActivityForResult(myIntent,0);
				// overridePendingTransition has to follow the startActivity call directly for the
				// two custom animations to apply to this switch.
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences pref = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences.Editor ed = pref.edit();
				ed.clear();
				// commit writes synchronously, so the file is already empty by the time finish
				// runs.
				ed.commit();
				finish();
			}

		});
		
		// Same steps as the MainActivity button, but the target is BasicSetRight.
		Button button7 = (Button) findViewById(R.id.button7);
		button7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), BasicSetRight.class);
				startActivityForResult(myIntent,0);
				overridePendingTransition(R.animator.animation1, R.animator.animation2);
				SharedPreferences pref = getBaseContext().getSharedPreferences("mySharedPrefsFilename", MODE_PRIVATE);
				SharedPreferences.Editor ed = pref.edit();
				ed.clear();
				ed.commit();
				finish();
			}
		});
		
		// Builds the options popup from scratch on every press, wiring new listeners each time.
		// The popup window and its views are not reused between presses.
		final Button button6 = (Button) findViewById(R.id.button6);
		button6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				LayoutInflater inflater = (LayoutInflater) getBaseContext()
	            .getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.options_menu,null);
				// WRAP_CONTENT on both axes, created without focus. It is made outside-touchable
				// before it is shown.
				final PopupWindow window = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
				
				
				// Buttons 1 to 3 set reverbMode to 1, 2 or 3, show the matching toast and close
				// the popup. The new mode applies from the next pad touch.
				Button button1 = (Button) layout.findViewById(R.id.button1);
				button1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						reverbMode=1;
						if(reverbMode==1){
							Toast.makeText(getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
							}
						
					}
				});
				
				Button button2 = (Button) layout.findViewById(R.id.button2);
				button2.setOnClickListener(new View.OnClickListener() {

					
					@Override
					public void onClick(View arg0) {
						reverbMode=2;
						if(reverbMode==2){
							Toast.makeText(getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
						
					}
				});
				
				Button button3 = (Button) layout.findViewById(R.id.button3);
				button3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						reverbMode=3;
						if(reverbMode==3){
							Toast.makeText(getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
						
					}
				});
				
				// Buttons 4 and 5 set rimshotMode to 1 or 2. Only the two rim pads, imageView10
				// and imageView14, read this mode.
				Button button4 = (Button) layout.findViewById(R.id.button4);
				button4.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						rimshotMode=1;
						if(rimshotMode==1){
							Toast.makeText(getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}
						
					}
				});
				
				Button button5 = (Button) layout.findViewById(R.id.button5);
				button5.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						rimshotMode=2;
						if(rimshotMode==2){
							Toast.makeText(getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT).show();
							window.dismiss();
						}		
						
					}
				});
				
				
				
				
				// Asks the kit to save its record. If saveRecord throws, the stack trace is
				// printed and dismiss is skipped, so the popup stays open.
				Button button120 = (Button) layout.findViewById(R.id.button120);
				button120.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							soundPlayer.saveRecord();
						    window.dismiss();
						} 
						catch (Exception e) 
						{
						    e.printStackTrace();
						}
					}
				});
				
				// clearRecord runs before reloadSounds. If either throws, the popup stays open.
				Button button121 = (Button) layout.findViewById(R.id.button121);
				button121.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try 
						{
							soundPlayer.clearRecord();
							soundPlayer.reloadSounds();
						    window.dismiss();
						} catch (Exception e) {
						    e.printStackTrace();
						}
					}
				});
				
				// Closes the options popup first, then builds a focusable record picker over the
				// kit's saved records.
				Button button122 = (Button) layout.findViewById(R.id.button122);
				button122.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						{
							window.dismiss();
							LayoutInflater inflater = (LayoutInflater) getBaseContext()
				            .getSystemService(LAYOUT_INFLATER_SERVICE);
							View layout = inflater.inflate(R.layout.loadinput,null);
							// The fourth argument, true, makes this popup focusable, unlike the
							// options popup.
							loadWindow=new PopupWindow(layout,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
						
							final ArrayList<SavedRecord> list = soundPlayer.getRecords();
							// With no records, the picker is dismissed before it was ever shown
							// and only a long toast appears. Its buttons are never wired in that
							// case.
							if(list.size()==0){
								loadWindow.dismiss();
								Toast.makeText(BasicSetLeft.this, "No Records For This Drum Set", Toast.LENGTH_LONG).show();
							}
							
							else {
								// The adapter and all three button listeners share the same final
								// list, so indexes from row taps line up with the names read
								// below.
								RecordListAdapter adapter=new RecordListAdapter(BasicSetLeft.this, list);
								ListView listv=(ListView) layout.findViewById(R.id.listViewload1);
								
								// By behavior: buttonloaded2 loads, buttonloaded1 cancels, and
								// buttonloaded3 deletes.
								final Button butt3 = (Button) layout.findViewById(R.id.buttonloaded2);
								Button butt4 = (Button) layout.findViewById(R.id.buttonloaded1);
								final Button butt5 = (Button) layout.findViewById(R.id.buttonloaded3);
								
								butt4.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										
										loadWindow.dismiss();
									}
								});
								
								
								// Deletes the record named by the last tapped row, then closes the
								// picker without redrawing the list.
								butt5.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										
										soundPlayer.deleteRecord(list.get(selectedRecord).name);
									    loadWindow.dismiss();
									}
								});
								
								
								// Loads the record named by the last tapped row. Any exception
								// from loadRecord is ignored, and the picker closes either way.
								butt3.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										try{
										  soundPlayer.loadRecord(list.get(selectedRecord).name);
										}catch(Exception e){
											
										}
									    loadWindow.dismiss();
									}
								});
								
								listv.setAdapter(adapter);
								// A row tap stores its position and makes the load and delete
								// buttons visible.
								listv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
								    @Override
								    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
							        	selectedRecord=position;
								        selectedRecord=position;
								        butt5.setVisibility(View.VISIBLE);
								        butt3.setVisibility(View.VISIBLE);
								       
								    }
								});
								// Centers the picker on screen, with no x or y offset.
								loadWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
							}
						 }
						}
				});
				
				
				// The stream volume can change while this screen is open, for example through the
				// hardware keys set up below, so it is read again each time the popup opens.
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				
				// The SeekBar covers 0 to maxVolume. setProgress runs before the listener is
				// attached, so opening the popup does not write the stream volume.
				SeekBar seek=(SeekBar) layout.findViewById(R.id.VolBar0);
				seek.setMax(maxVolume);
				seek.setProgress(currentVolume);				
				seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			     public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			              // Every progress change, whether dragged or stepped, sets the music
			              // stream volume right away. Flags of 0 mean no system volume UI is
			              // shown.
			              audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			     }

			     public void onStartTrackingTouch(SeekBar seekBar) {
			    	 
			     }

			     public void onStopTrackingTouch(SeekBar seekBar) {
			    	 
			     }
				});
				
				// Unregisters the preference listener before closing. Closing by an outside touch
				// skips this line, and onDestroy unregisters as well.
				Button dismiss = (Button) layout.findViewById(R.id.dismiss);
				dismiss.setOnClickListener(new OnClickListener() {
					
					
					@Override
					public void onClick(View arg0) {						
						PrefsHelper.unregisterListener(prefsListener);
						window.dismiss();
					}
				});

				// Per-pad volume list. It is given maxVolume so its range matches the preference
				// default, and this activity as both the context and the third argument.
				final RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
		    	recyclerView.setHasFixedSize(true);
		    	recyclerView.setNestedScrollingEnabled(false);
		    	recyclerView.setLayoutManager(new LinearLayoutManager(BasicSetLeft.this));
		    	recyclerView.setAdapter(new SettingsAdapter(BasicSetLeft.this, maxVolume, BasicSetLeft.this));
		    	
		    	// Registered on every opening, so changes made through the settings list reach the
		    	// volume fields while the popup is up.
		    	PrefsHelper.registerListener(prefsListener);
				
				// Lets a touch outside the popup close it.
				window.setOutsideTouchable(true);
				// API 24 gets an explicit position from the button's window location instead of
				// showAsDropDown, at the button's lower right corner.
				if(Build.VERSION.SDK_INT==24){
					int[] location = new int[2];
					button6.getLocationInWindow(location);
					window.showAtLocation(BasicSetLeft.this.getWindow().getDecorView(), Gravity.NO_GRAVITY,
							location[0] + button6.getWidth(), location[1] + button6.getHeight());
				}else{
					// On other API levels the popup drops below button6, shifted 30 pixels left.
					window.showAsDropDown(button6, -30, 0);
				}
			}
		});
		// The hardware volume keys then adjust the music stream, the same stream the SeekBar
		// drives.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);	    
		// The kit receives the application context and getSimpleName, while prefKey uses
		// getLocalClassName.
		soundPlayer=new DrumKit(getApplicationContext(),getClass().getSimpleName());
		// Dry samples, one per pad sound. Each returned id is kept for the touch handlers.
		snareSoundId = soundPlayer.loadSound(R.raw.snare_1m);
		kickSoundId = soundPlayer.loadSound(R.raw.bassdrum_1);
	    tom2SoundId = soundPlayer.loadSound(R.raw.tom_2m);
	    tom3SoundId = soundPlayer.loadSound(R.raw.tom_3m);
	    tom4SoundId = soundPlayer.loadSound(R.raw.tom_4m);
	    cymbal1SoundId = soundPlayer.loadSound(R.raw.cymbal_1j);
	    cymbal2SoundId = soundPlayer.loadSound(R.raw.cymbal_2j);
	    sidestickSoundId = soundPlayer.loadSound(R.raw.sidestick_1);
	    chokeSoundId = soundPlayer.loadSound(R.raw.choke_1j);
	    bellSoundId = soundPlayer.loadSound(R.raw.bell_1j);
	    rimshotSoundId = soundPlayer.loadSound(R.raw.rimshot_1);
	    crashSoundId=soundPlayer.loadSound(R.raw.crash_2);
	    hihatOpenSoundId=soundPlayer.loadSound(R.raw.hiopen_1r);
	    hihatSoundId=soundPlayer.loadSound(R.raw.hihat_1r);
	    hihatFootSoundId=soundPlayer.loadSound(R.raw.hifoot_1);
	    // Room and hall variants exist only for snare, kick, toms 2 to 4 and rimshot. Every other
	    // pad uses one sample whatever reverbMode is.
	    snareRoomSoundId=soundPlayer.loadSound(R.raw.snare_1_room);
	    kickRoomSoundId=soundPlayer.loadSound(R.raw.bassdrum_1r_room);
	    tom2RoomSoundId=soundPlayer.loadSound(R.raw.tom_2_room);
	    tom3RoomSoundId=soundPlayer.loadSound(R.raw.tom_3_room);
	    tom4RoomSoundId=soundPlayer.loadSound(R.raw.tom_4_room);
	    rimshotRoomSoundId=soundPlayer.loadSound(R.raw.rimshot_1_room);
	    snareHallSoundId=soundPlayer.loadSound(R.raw.snare_1_hall);
	    kickHallSoundId=soundPlayer.loadSound(R.raw.bassdrum_1r_hall);
	    tom2HallSoundId=soundPlayer.loadSound(R.raw.tom_2_hall);
	    tom3HallSoundId=soundPlayer.loadSound(R.raw.tom_3_hall);
	    tom4HallSoundId=soundPlayer.loadSound(R.raw.tom_4_hall);
	    rimshotHallSoundId=soundPlayer.loadSound(R.raw.rimshot_1_hall);
	    
	    
	    // Builds a default ad request and loads it into the banner in the layout.
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
		
		// Snare pad. Because reverbMode only ever holds 1, 2 or 3, at most one of the three checks
		// runs. Example: with mode 2 and a nonzero snareRoomSoundId, that id is sent with
		// snareVolume. Only ACTION_DOWN returns true, which claims the gesture.
		ImageView imgCanvas11 = (ImageView) findViewById(R.id.imageView11);
		imgCanvas11.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView11:
						if(reverbMode==1 && snareSoundId != 0)
							soundPlayer.setVolume(snareSoundId, snareVolume);					
						if(reverbMode==2 && snareRoomSoundId != 0)
							soundPlayer.setVolume(snareRoomSoundId, snareVolume);
						if(reverbMode==3 && snareHallSoundId != 0)
							soundPlayer.setVolume(snareHallSoundId, snareVolume);
						break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		// Kick pad, choosing dry, room or hall kick by reverbMode, always with kickVolume.
		ImageView imgCanvas12 = (ImageView) findViewById(R.id.imageView12);
		imgCanvas12.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView12:
						if(reverbMode==1 && kickSoundId != 0)
						    soundPlayer.setVolume(kickSoundId, kickVolume);
						if(reverbMode==2 && kickRoomSoundId != 0)
							soundPlayer.setVolume(kickRoomSoundId, kickVolume);
						if(reverbMode==3 && kickHallSoundId != 0)
							soundPlayer.setVolume(kickHallSoundId, kickVolume);
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		// Tom 2 pad, with the same reverb selection and zero-id check as the snare pad.
		ImageView imgCanvas4 = (ImageView) findViewById(R.id.imageView4);
		imgCanvas4.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView4:
						if(reverbMode==1 && tom2SoundId != 0)
						    soundPlayer.setVolume(tom2SoundId, tom2Volume);
						if(reverbMode==2 && tom2RoomSoundId != 0)
							soundPlayer.setVolume(tom2RoomSoundId, tom2Volume);
						if(reverbMode==3 && tom2HallSoundId != 0)
							soundPlayer.setVolume(tom2HallSoundId, tom2Volume);
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		// Hi-hat pad. It has one sample in every reverb mode and no zero-id check.
		ImageView imgCanvas1 = (ImageView) findViewById(R.id.imageView1);
		imgCanvas1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
									
						soundPlayer.setVolume(hihatSoundId, hihatVolume);
						
					handled = true;               
				}
				return handled;
			}
		});
		
		// Cymbal 1 pad, dry sample only, whatever reverbMode is.
		ImageView imgCanvas3 = (ImageView) findViewById(R.id.imageView3);
		imgCanvas3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					
									
						soundPlayer.setVolume(cymbal1SoundId, cymbal1Volume);
				
					handled = true;               
				}
				return handled;
			}
		});
		
		// Cymbal 2 pad, dry sample only.
		ImageView imgCanvas5 = (ImageView) findViewById(R.id.imageView5);
		imgCanvas5.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					
					soundPlayer.setVolume(cymbal2SoundId, cymbal2Volume);
					
					handled = true;               
				}
				return handled;
			}
		});
		
		// Crash pad, dry sample only, with crashVolume.
		ImageView imgCanvas21 = (ImageView) findViewById(R.id.imageView21);
		imgCanvas21.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					
					soundPlayer.setVolume(crashSoundId, crashVolume);
						
					handled = true;               
				}
				return handled;
			}
		});
	
		
		// Tom 4 pad, selecting by reverbMode like the other toms.
		ImageView imgCanvas22 = (ImageView) findViewById(R.id.imageView22);
		imgCanvas22.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView22:
						if(reverbMode==1 && tom4SoundId != 0)
						    soundPlayer.setVolume(tom4SoundId, tom4Volume);
						if(reverbMode==2 && tom4RoomSoundId != 0)
							soundPlayer.setVolume(tom4RoomSoundId, tom4Volume);
						if(reverbMode==3 && tom4HallSoundId != 0)
							soundPlayer.setVolume(tom4HallSoundId, tom4Volume);
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		// Open hi-hat pad, using the volume from preference index 1.
		ImageView imgCanvas9 = (ImageView) findViewById(R.id.imageView9);
		imgCanvas9.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
									
						soundPlayer.setVolume(hihatOpenSoundId, hihatOpenVolume);
						
					handled = true;               
				}
				return handled;
			}
		});
		
		// Choke pad, dry sample only, with chokeVolume.
		ImageView imgCanvas2 = (ImageView) findViewById(R.id.imageView2);
		imgCanvas2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){						
						soundPlayer.setVolume(chokeSoundId, chokeVolume);						
					handled = true;               
				}
				return handled;
			}
		});
		
		// Bell pad, dry sample only, with bellVolume.
		ImageView imgCanvas6 = (ImageView) findViewById(R.id.imageView6);
		imgCanvas6.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){				
						soundPlayer.setVolume(bellSoundId, bellVolume);			
					handled = true;               
				}
				return handled;
			}
		});
		
		// Rim pad. rimshotMode picks snare or rimshot samples and volume, and reverbMode picks the
		// dry, room or hall version. Example: rimshotMode 2 with reverbMode 3 sends
		// snareHallSoundId with snareVolume, while rimshotMode 1 with reverbMode 2 sends
		// rimshotRoomSoundId with rimshotVolume.
		ImageView imgCanvas10 = (ImageView) findViewById(R.id.imageView10);
		imgCanvas10.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView10:
						// Each of the three if-else blocks only acts for its own reverbMode, so
						// one touch sends at most one id.
						if (rimshotMode==2){
						     if(reverbMode==1 && snareSoundId != 0)
								soundPlayer.setVolume(snareSoundId, snareVolume);
						}else{
							if(reverbMode==1 && rimshotSoundId != 0)
								soundPlayer.setVolume(rimshotSoundId, rimshotVolume);
						}
						
						if (rimshotMode==2){
						     if(reverbMode==2 && snareRoomSoundId != 0)
								soundPlayer.setVolume(snareRoomSoundId, snareVolume);
						}else{
							if(reverbMode==2 && rimshotRoomSoundId != 0)
								soundPlayer.setVolume(rimshotRoomSoundId, rimshotVolume);
						}
						
						if(rimshotMode==2){
							if(reverbMode==3 && snareHallSoundId != 0)
								soundPlayer.setVolume(snareHallSoundId, snareVolume);
						}else{
							if(reverbMode==3 && rimshotHallSoundId != 0)
								soundPlayer.setVolume(rimshotHallSoundId, rimshotVolume);
						}
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		// Second rim pad, with the same mode logic as imageView10, so both pads always produce the
		// same sound.
		ImageView imgCanvas14 = (ImageView) findViewById(R.id.imageView14);
		imgCanvas14.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView14:
						if (rimshotMode==2){
						     if(reverbMode==1 && snareSoundId != 0)
								soundPlayer.setVolume(snareSoundId, snareVolume);
						}else{
							if(reverbMode==1 && rimshotSoundId != 0)
								soundPlayer.setVolume(rimshotSoundId, rimshotVolume);
						}
						
						if (rimshotMode==2){
						     if(reverbMode==2 && snareRoomSoundId != 0)
								soundPlayer.setVolume(snareRoomSoundId, snareVolume);
						}else{
							if(reverbMode==2 && rimshotRoomSoundId != 0)
								soundPlayer.setVolume(rimshotRoomSoundId, rimshotVolume);
						}
						
						if(rimshotMode==2){
							if(reverbMode==3 && snareHallSoundId != 0)
								soundPlayer.setVolume(snareHallSoundId, snareVolume);
						}else{
							if(reverbMode==3 && rimshotHallSoundId != 0)
								soundPlayer.setVolume(rimshotHallSoundId, rimshotVolume);
						}
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		// Sidestick pad, with one sample and sidestickVolume.
		ImageView imgCanvas16 = (ImageView) findViewById(R.id.imageView16);
		imgCanvas16.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
									
						soundPlayer.setVolume(sidestickSoundId, sidestickVolume);
						
					handled = true;               
				}
				return handled;
			}
		});
		
		
		// Hi-hat foot pad, with one sample and the volume from preference index 3.
		ImageView imgCanvas20 = (ImageView) findViewById(R.id.imageView20);
		imgCanvas20.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
									
						soundPlayer.setVolume(hihatFootSoundId, hihatFootVolume);			
					handled = true;               
				}
				return handled;
			}
		});
		
		
		// Tom 3 pad, selecting dry, room or hall by reverbMode.
		ImageView imgCanvas19 = (ImageView) findViewById(R.id.imageView19);
		imgCanvas19.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {             
				boolean handled = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					switch (v.getId()) {
					case R.id.imageView19:
						if(reverbMode==1 && tom3SoundId != 0)
						    soundPlayer.setVolume(tom3SoundId, tom3Volume);
						if(reverbMode==2 && tom3RoomSoundId != 0)
							soundPlayer.setVolume(tom3RoomSoundId, tom3Volume);
						if(reverbMode==3 && tom3HallSoundId != 0)
							soundPlayer.setVolume(tom3HallSoundId, tom3Volume);
					    break;
					default:
						break;
					}
					handled = true;               
				}
				return handled;
			}
		});
		
		
		
		
		
	}
	
	/**
	 * Releases the kit, removes the preference listener whether or not the popup was closed
	 * through its dismiss button, and stops and releases any running loop.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		soundPlayer.release();
		PrefsHelper.unregisterListener(prefsListener);
		// Any exception from LoopPlayer is swallowed, so teardown carries on to the menuWindow
		// cleanup.
		try {
			if (LoopPlayer.isPlaying()) {
				LoopPlayer.stop();
				LoopPlayer.release();
			}
		} catch (Exception e) {
		}
		if (menuWindow != null) {
			menuWindow.dismiss();
			menuWindow = null;
		}
	}

	/**
	 * Starts the backing loop for the chosen menu item. Every loop case stops and releases a
	 * running loop first, then plays its own raw resource and returns true. Unknown ids return
	 * false.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.mp3_id:
            Intent mp3 = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
            // FLAG_ACTIVITY_NEW_TASK starts the player in a separate task.
            mp3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // If no app handles the intent, the ActivityNotFoundException is printed, and the
                // fall-through still runs.
                startActivity(mp3);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            // falls through: opening the music player also stops the current loop
			
		case R.id.stopplay_id:
			// Stopping is guarded by isPlaying, and exceptions are ignored, so play still runs
			// afterwards.
			try {
				if (LoopPlayer.isPlaying()) {
					LoopPlayer.stop();
					LoopPlayer.release();
				}
		     } catch (Exception e) {
		     }
			 // After stopping, plays R.raw.nosound instead of leaving LoopPlayer idle.
			 LoopPlayer.play(this, R.raw.nosound);
			 return true;
		// Cases loop25_id to loop32_id map in order to loop_1bj through loop_8bj.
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

        // Cases loop33_id to loop40_id map in order to loop_1dub through loop_8dub.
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
			
		// Cases loop1_id to loop12_id map in order to loop_1r through loop_12r.
		case R.id.loop1_id:
			try {
				if (LoopPlayer.isPlaying()) {
					LoopPlayer.stop();
					LoopPlayer.release();
				}
		     } catch (Exception e) {
		     }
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
			
		// Cases loop13_id to loop24_id map in order to loop_1m through loop_12m, so a menu id and
		// its file number differ by 12.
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
		}
		// Returning false lets other handlers process menu ids this switch does not list.
		return false;
	}	
	/**
	 * Leaving the screen stops and releases the loop completely, while the drum kit is only
	 * paused.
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
		soundPlayer.pause();
	}

	/**
	 * Builds a new PopupMenu from R.menu.popup_blues anchored on the given view on every call.
	 */
	public void showPopUp(View view) {
		PopupMenu popup = new PopupMenu(this, view);
		popup.setOnMenuItemClickListener(this);
		// This activity implements OnMenuItemClickListener
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup_blues, popup.getMenu());
		popup.show();
	}

	/**
	 * None of the pads use this listener; each pad has its own anonymous listener. It always
	 * returns false, so it would never consume a touch.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
	
}
