/*
 * Plays a drum sound when a pad on the RockSetTwo screen is pressed, with the pad fixed by the
 * mode given at construction. Every mode reacts only to action 0 (ACTION_DOWN) and returns true
 * for it. Other actions end in false. The plain pads play one fixed sound field at its volume
 * field. The other pads also check for one particular view id and then choose the dry, room or
 * hall sample from the activity's setIndex. The snare pads in modes 8 and 9 also choose between
 * rim and plain samples from kitIndex.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;

public final class PadTouchListener implements View.OnTouchListener {
	public final RockSetTwo activity;
	public final int mode;

	public PadTouchListener(RockSetTwo activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RockSetTwo activity = this.activity;
		switch (mode) {
			case 0:
				// Action 0 is ACTION_DOWN, so each press fires the sound once, and moving or
				// lifting the finger plays nothing.
				if (event.getAction() == 0) {
					int id = v.getId();
					// If this listener is attached to a view with another id, the press is still
					// consumed but plays no sound.
					if (id == R.id.Afr) {
						// Reverb (setIndex) 1 plays the dry sample, 2 the room one, 3 the hall one. A
						// sound id of 0 is skipped. Any other reverb mode plays nothing.
						if (activity.setIndex == 1 && Integer.valueOf(activity.hiHatPairSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairSound, activity.hiHatPairVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.hiHatPairRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairRoomSound, activity.hiHatPairVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.hiHatPairHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairHallSound, activity.hiHatPairVolume);
						}
					}

					// Returning true for the down event makes the view keep sending this listener
					// the rest of the gesture, even when no sound played.
					return true;
				}
				// Non-down actions leave the switch here and end in the false return at the
				// bottom.
				break;
			case 1:
				if (event.getAction() == 0) {
					// Plain pads ignore both setIndex and the view id, so the same sample plays
					// whatever reverb is chosen.
					activity.soundEngine.playSound(activity.pad1Sound, activity.pad1Volume);
					return true;
				}
				break;
			case 2:
				if (event.getAction() == 0) {
					int id = v.getId();
					// This uses the same dry, room and hall choice as mode 0, but with the hi-hat
					// fields. For example, setIndex 2 with a nonzero hiHatRoomSound plays only
					// that sound, at hiHatVolume.
					if (id == R.id.hightom) {
						if (activity.setIndex == 1 && Integer.valueOf(activity.hiHatSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatSound, activity.hiHatVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.hiHatRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatRoomSound, activity.hiHatVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.hiHatHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatHallSound, activity.hiHatVolume);
						}
					}

					return true;
				}
				break;
			case 3:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad3Sound, activity.pad3Volume);
					return true;
				}
				break;
			case 4:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad4Sound, activity.pad4Volume);
					return true;
				}
				break;
			case 5:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad5Sound, activity.pad5Volume);
					return true;
				}
				break;
			case 6:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad6Sound, activity.pad6Volume);
					return true;
				}
				break;
			case 7:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad7Sound, activity.pad7Volume);
					return true;
				}
				break;
			case 8:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.rimshot) {
						// kitIndex 2 means rim shots are off
						if (activity.kitIndex == 2) {
							// Each of the three blocks matches a different setIndex, so a press
							// plays at most one sound. For example, kitIndex 1 with setIndex 3
							// fails the first two checks and reaches only the last else branch,
							// which plays hiConRimHallSound at hiConRimVolume. Any kitIndex other
							// than 2 picks the rim samples.
							if (activity.setIndex == 1 && Integer.valueOf(activity.hiConSound) != 0) {
								activity.soundEngine.playSound(activity.hiConSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 1 && Integer.valueOf(activity.hiConRimSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimSound, activity.hiConRimVolume);
						}

						if (activity.kitIndex == 2) {
							if (activity.setIndex == 2 && Integer.valueOf(activity.hiConRoomSound) != 0) {
								activity.soundEngine.playSound(activity.hiConRoomSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 2 && Integer.valueOf(activity.hiConRimRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimRoomSound, activity.hiConRimVolume);
						}

						if (activity.kitIndex == 2) {
							if (activity.setIndex == 3 && Integer.valueOf(activity.hiConHallSound) != 0) {
								activity.soundEngine.playSound(activity.hiConHallSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 3 && Integer.valueOf(activity.hiConRimHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimHallSound, activity.hiConRimVolume);
						}
					}

					return true;
				}
				break;
			case 9:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.snare) {
						// Same rim and reverb choice as mode 8, but it needs the snare view.
						if (activity.kitIndex == 2) {
							if (activity.setIndex == 1 && Integer.valueOf(activity.hiConSound) != 0) {
								activity.soundEngine.playSound(activity.hiConSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 1 && Integer.valueOf(activity.hiConRimSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimSound, activity.hiConRimVolume);
						}

						if (activity.kitIndex == 2) {
							if (activity.setIndex == 2 && Integer.valueOf(activity.hiConRoomSound) != 0) {
								activity.soundEngine.playSound(activity.hiConRoomSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 2 && Integer.valueOf(activity.hiConRimRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimRoomSound, activity.hiConRimVolume);
						}

						if (activity.kitIndex == 2) {
							if (activity.setIndex == 3 && Integer.valueOf(activity.hiConHallSound) != 0) {
								activity.soundEngine.playSound(activity.hiConHallSound, activity.hiConVolume);
							}
						} else if (activity.setIndex == 3 && Integer.valueOf(activity.hiConRimHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRimHallSound, activity.hiConRimVolume);
						}
					}

					return true;
				}
				break;
			case 10:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.kickbass) {
						// This snare pad never uses the rim variants, whatever the rim shot mode.
						if (activity.setIndex == 1 && Integer.valueOf(activity.hiConSound) != 0) {
							activity.soundEngine.playSound(activity.hiConSound, activity.hiConVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.hiConRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiConRoomSound, activity.hiConVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.hiConHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiConHallSound, activity.hiConVolume);
						}
					}

					return true;
				}
				break;
			case 11:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad11Sound, activity.pad11Volume);
					return true;
				}
				break;
			case 12:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.half_hh) {
						// Plays the same pair sounds as mode 0, but needs the half_hh view
						// instead of Afr.
						if (activity.setIndex == 1 && Integer.valueOf(activity.hiHatPairSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairSound, activity.hiHatPairVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.hiHatPairRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairRoomSound, activity.hiHatPairVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.hiHatPairHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatPairHallSound, activity.hiHatPairVolume);
						}
					}

					return true;
				}
				break;
			case 13:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.flrtom) {
						// The triangle uses one shared volume for all three reverb variants, and a
						// sound id of 0 stays silent, as on the other pads.
						if (activity.setIndex == 1 && Integer.valueOf(activity.triangleSound) != 0) {
							activity.soundEngine.playSound(activity.triangleSound, activity.triangleVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.triangleRoomSound) != 0) {
							activity.soundEngine.playSound(activity.triangleRoomSound, activity.triangleVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.triangleHallSound) != 0) {
							activity.soundEngine.playSound(activity.triangleHallSound, activity.triangleVolume);
						}
					}

					return true;
				}
				break;
			case 14:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.midtom) {
						// The cowbell follows the same pattern on the midtom view: one sample per
						// setIndex value and one shared volume.
						if (activity.setIndex == 1 && Integer.valueOf(activity.cowbellSound) != 0) {
							activity.soundEngine.playSound(activity.cowbellSound, activity.cowbellVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.cowbellRoomSound) != 0) {
							activity.soundEngine.playSound(activity.cowbellRoomSound, activity.cowbellVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.cowbellHallSound) != 0) {
							activity.soundEngine.playSound(activity.cowbellHallSound, activity.cowbellVolume);
						}
					}

					return true;
				}
				break;
			case 15:
				if (event.getAction() == 0) {
					int id = v.getId();
					if (id == R.id.flam_tap) {
						// The third hi-hat set follows the same pattern on the flam_tap view. With
						// a setIndex outside 1 to 3, nothing plays but the press is still
						// consumed.
						if (activity.setIndex == 1 && Integer.valueOf(activity.hiHatThreeSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatThreeSound, activity.hiHatThreeVolume);
						}

						if (activity.setIndex == 2 && Integer.valueOf(activity.hiHatThreeRoomSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatThreeRoomSound, activity.hiHatThreeVolume);
						}

						if (activity.setIndex == 3 && Integer.valueOf(activity.hiHatThreeHallSound) != 0) {
							activity.soundEngine.playSound(activity.hiHatThreeHallSound, activity.hiHatThreeVolume);
						}
					}

					return true;
				}
				break;
			case 16:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad16Sound, activity.pad16Volume);
					return true;
				}
				break;
			case 17:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad17Sound, activity.pad17Volume);
					return true;
				}
				break;
			case 18:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad18Sound, activity.pad18Volume);
					return true;
				}
				break;
			// Any mode not listed above, such as 19 or a negative value, plays pad 19's sound.
			default:
				if (event.getAction() == 0) {
					activity.soundEngine.playSound(activity.pad19Sound, activity.pad19Volume);
					return true;
				}
		}

		// This is reached only for actions other than ACTION_DOWN. Returning false leaves those
		// events to the view's normal handling.
		return false;
	}
}
