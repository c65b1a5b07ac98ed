/*
 * Routes taps from the drum set screen's buttons and popup menus to actions on the owning
 * DrumSetActivity, with the action fixed by the mode given at construction. The menu modes set
 * kitIndex (the rim shot choice) or setIndex (the reverb choice), show a toast and close
 * menuPopup. Pad listeners read these fields later, when pads are hit. Mode 5 builds the side
 * popup and wires its two items to new listeners in modes 8 and 9, so those two modes need
 * sidePopup to exist already. Mode 7 toggles recording on the activity's SoundEffectPlayer.
 */
package app.drums.touch;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.zza;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;
import audio.PlaybackController;
import audio.SoundEffectPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class MainClickListener2 implements View.OnClickListener {
	public final DrumSetActivity owner;
	public final int mode;

	public MainClickListener2(DrumSetActivity owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		DrumSetActivity owner = this.owner;
		switch (mode) {
			case 0:
				// The app-wide instance gets this activity's sound engine before PlayActivity
				// starts, and the result comes back under request code 100.
				MainApp.initialized = true;
				MainApp.instance.component = owner.soundEngine;
				Intent intent = new Intent(owner, PlayActivity.class);
				owner.startActivityForResult(intent, 100);
				owner.overridePendingTransition(R.anim.in_right, R.anim.in_left);
				break;
			case 1:
				owner.kitIndex = 1;
				Toast.makeText(owner.getApplicationContext(), "RimShot On", Toast.LENGTH_SHORT)
					.show();
				owner.menuPopup.dismiss();
				break;
			case 2:
				owner.kitIndex = 2;
				Toast.makeText(owner.getApplicationContext(), "RimShot Off", Toast.LENGTH_SHORT)
					.show();
				owner.menuPopup.dismiss();
				break;
			case 3:
				// Any error from this consent call goes to ResultListener mode 0, which only shows
				// a toast.
				zza.zza(owner).zzc().zze(owner,
					new ResultListener(owner, 0));
				break;
			case 4:
				owner.menuPopup.dismiss();
				break;
			case 5:
				// A tap while the side popup is showing closes it. Otherwise a new popup is
				// inflated on every tap, sized to wrap its content (-2 for both sizes), and
				// anchored below the tapped view.
				if (owner.sidePopup != null && owner.sidePopup.isShowing()) {
					owner.sidePopup.dismiss();
				} else {
					LayoutInflater inflater =
						(LayoutInflater) owner.getSystemService("layout_inflater");
					View pop_view =
						inflater.inflate(R.layout.main_side_layout, null);
					owner.sidePopup = new PopupWindow(pop_view, -2, -2);
					pop_view.findViewById(R.id.kits_action)
						.setOnClickListener(new MainClickListener2(owner, 8));
					pop_view.findViewById(R.id.settings_action)
						.setOnClickListener(new MainClickListener2(owner, 9));
					owner.sidePopup.showAsDropDown(view);
				}

				break;
			case 6:
				owner.preferences.getClass();
				boolean newSetting = !AppPreferences.isHiHatEnabled();
				// This flips the stored hi-hat switch and then sets AppPreferences.initialized
				// back to false.
				AppPreferences.prefs.edit().putBoolean("switch_hi_hat", newSetting).apply();
				AppPreferences.initialized.set(false);
				// Any ad view is released and nulled before setupUi rebuilds the screen with the
				// new hi-hat setting.
				U1.j_2 adView = owner.adView;
				if (adView != null) {
					adView.a();
					owner.adView = null;
				}

				owner.setupUi();
				break;
			// Modes 8 and 9 dismiss sidePopup without a null check, so they need the popup that
			// mode 5 created.
			case 8:
				owner.sidePopup.dismiss();
				owner.showKits();
				break;
			case 9:
				owner.sidePopup.dismiss();
				PurchaseVerifier.openActivity(owner, MainActivity.class);
				break;
			case 10:
				owner.setIndex = 1;
				Toast.makeText(owner.getApplicationContext(), "No Reverb", Toast.LENGTH_SHORT)
					.show();
				owner.menuPopup.dismiss();
				break;
			case 11:
				owner.setIndex = 2;
				Toast
					.makeText(owner.getApplicationContext(), "Room Reverb", Toast.LENGTH_SHORT)
					.show();
				owner.menuPopup.dismiss();
				break;
			// Any mode not listed, including the hall reverb item, lands here and sets setIndex to
			// 3. Java picks the case by value, so this default placed before case 7 does not
			// affect mode 7.
			default:
				owner.setIndex = 3;
				Toast.makeText(owner.getApplicationContext(), "Hall Reverb", Toast.LENGTH_SHORT)
					.show();
				owner.menuPopup.dismiss();
				break;
			case 7:
				SoundEffectPlayer recorder = owner.soundEngine;
				// A second tap while recording is on stops the recording.
				if (recorder.recording) {
					recorder.stopRecording();
				} else {
					recorder.ui.recordButton.setSelected(true);
					// If the shared controller is playing and not in mode 200, it is stopped and
					// played again from its raw resource (mode 100) or from its media id (mode
					// 300) as recording starts.
					if (PlaybackController.getInstance().playing) {
						PlaybackController playbackController =
							PlaybackController.getInstance();
						if (!playbackController.playing || playbackController.mode != 200) {
							playbackController.stopPlayback();
							if (playbackController.mode == 100) {
								playbackController.playRawResource(playbackController.source,
									false);
							} else if (playbackController.mode == 300) {
								playbackController.playMediaId(playbackController.mediaId);
							}
						}
					}

					if (recorder.recording) {
						throw new IllegalStateException("Already Recording..");
					}

					if (recorder.playing) {
						recorder.playing = false;
					}

					recorder.recording = true;
					// Each start gets a new event list, a start time in milliseconds that the
					// events can be measured from, and a name made of Record_ followed by the
					// hour, minute and second, then the day, month and year, each group joined by
					// dashes.
					recorder.recordedEvents = new ArrayList();
					recorder.recordStartTime = System.currentTimeMillis();
					Calendar cal = Calendar.getInstance();
					SimpleDateFormat sdf =
						new SimpleDateFormat("HH-mm-ss dd-MM-yyyy", Locale.getDefault());
					recorder.recordingName = "Record_" + sdf.format(cal.getTime());
					Toast.makeText(recorder.context, "Recording started...", Toast.LENGTH_SHORT)
						.show();
				}

		}
	}
}
