/*
 * Plays a drum sound through the activity's soundEngine when a pad view is first touched, and the
 * listener's fixed index chooses the sound. Each listener is built with the ElectricSetTwo
 * activity and an index. It reads the activity's sound and volume fields, setIndex and kitIndex at
 * touch time, so changes to them apply on the next touch without rebuilding the listener. Some
 * indices play one fixed pad field. The others check the view id and pick among three kit fields
 * by setIndex, and two of those also branch on kitIndex. Only ACTION_DOWN plays and returns true;
 * every other action returns false.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;

/**
 * An instance holds no state of its own beyond the two final fields, so many listeners can share
 * one activity, one listener per pad.
 */
public final class ElectricSetTouchListener implements View.OnTouchListener {

    /**
     * The activity's fields are read on every touch rather than copied, so the sound ids, volumes,
     * setIndex and kitIndex are the values in force when the finger lands.
     */
    public final ElectricSetTwo activity;
    /**
     * Chooses the switch branch: 0 to 18 have their own branches, and any other value, negatives
     * included, falls to default and plays lastPadSound.
     */
    public final int index;

    public ElectricSetTouchListener(ElectricSetTwo activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Returning true on ACTION_DOWN tells Android the listener consumes the gesture, so later
     * events of that gesture, such as moves and the up, still reach it and return false without
     * playing. Returning false on the down would stop the rest of the gesture from reaching it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 0:
                // getAction() is compared whole, so a further finger reported as
                // ACTION_POINTER_DOWN does not match and plays nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Sound is played only when the listener is attached to the Afr view; on any
                    // other view the down is still consumed but stays silent.
                    if (v.getId() == R.id.Afr) {
                        // The reverb (setIndex) selects among three sound fields, and a zero field
                        // means no sound is assigned for it. At most one of the three checks can
                        // match, and a setIndex outside 1 to 3 plays nothing.
                        if (activity.setIndex == 1 && activity.hatClosedSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit1, activity.hatClosedVolume);
                        }
                        if (activity.setIndex == 2 && activity.hatClosedSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit2, activity.hatClosedVolume);
                        }
                        if (activity.setIndex == 3 && activity.hatClosedSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit3, activity.hatClosedVolume);
                        }
                    }
                    // True is returned whether or not a sound played, so an unmatched id or
                    // setIndex still claims the gesture.
                    return true;
                }
                // Non-down actions such as move, up and cancel fall through to here and are left
                // unconsumed by this listener.
                return false;
            // Pads without reverb variants play their one fixed sound and volume with no zero check,
            // so each of these fields is passed to the player as it stands.
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad1Sound, activity.pad1Volume);
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses the same three-way setIndex pick as index 0, but with the hatOpened
                    // fields and only on the hightom view. With setIndex 3 and hatOpenedSoundKit3
                    // equal to 0, nothing plays and true is still returned.
                    if (v.getId() == R.id.hightom) {
                        if (activity.setIndex == 1 && activity.hatOpenedSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.hatOpenedSoundKit1, activity.hatOpenedVolume);
                        }
                        if (activity.setIndex == 2 && activity.hatOpenedSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.hatOpenedSoundKit2, activity.hatOpenedVolume);
                        }
                        if (activity.setIndex == 3 && activity.hatOpenedSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.hatOpenedSoundKit3, activity.hatOpenedVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Has no view id check, so the sound plays on whatever view the listener is
                    // attached to, unlike the kit branches.
                    activity.soundEngine.playSound(activity.pad3Sound, activity.pad3Volume);
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad4Sound, activity.pad4Volume);
                    return true;
                }
                return false;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad5Sound, activity.pad5Volume);
                    return true;
                }
                return false;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad6Sound, activity.pad6Volume);
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad7Sound, activity.pad7Volume);
                    return true;
                }
                return false;
            // The rimshot view is a rim pad. When kitIndex is 2 (rim-shot off) it uses the tom
            // two (snare) sound and volume, and for any other kitIndex the tom one (rim-shot) one.
            case 8:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (v.getId() == R.id.rimshot) {
                        // Each setIndex is tested in its own if/else pair, but only the pair whose
                        // setIndex matches can play. For example, with setIndex 2 and kitIndex 2, only
                        // tomTwoSoundKit2 is played.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.tomTwoSoundKit1 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit1, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 1 && activity.tomOneSoundKit1 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit1, activity.tomOneVolume);
                        }
                        // kitIndex is read again for each pair, so the three pairs stay
                        // independent. A kitIndex of 1, 3 or any value other than 2 takes the else
                        // path and uses the tomOne fields.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.tomTwoSoundKit2 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit2, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 2 && activity.tomOneSoundKit2 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit2, activity.tomOneVolume);
                        }
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.tomTwoSoundKit3 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit3, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 3 && activity.tomOneSoundKit3 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit3, activity.tomOneVolume);
                        }
                    }
                    // True is returned after the id check whether or not any of the six conditions
                    // matched; for example, setIndex 0 plays nothing.
                    return true;
                }
                return false;
            // This branch repeats the kitIndex switch used for index 8, so with kitIndex 2 the
            // snare view plays the tom two sound. Both branches must be edited together to keep
            // them in step.
            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Bound to the snare view. With setIndex 1 and kitIndex 0 this plays
                    // tomOneSoundKit1 at tomOneVolume, the same choice the rimshot branch makes
                    // for the same state.
                    if (v.getId() == R.id.snare) {
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.tomTwoSoundKit1 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit1, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 1 && activity.tomOneSoundKit1 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit1, activity.tomOneVolume);
                        }
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.tomTwoSoundKit2 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit2, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 2 && activity.tomOneSoundKit2 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit2, activity.tomOneVolume);
                        }
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.tomTwoSoundKit3 != 0)
                                activity.soundEngine.playSound(activity.tomTwoSoundKit3, activity.tomTwoVolume);
                        } else {
                            if (activity.setIndex == 3 && activity.tomOneSoundKit3 != 0)
                                activity.soundEngine.playSound(activity.tomOneSoundKit3, activity.tomOneVolume);
                        }
                    }
                    return true;
                }
                return false;
            // The kickbass view ignores kitIndex and always uses the tom two fields.
            case 10:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // With setIndex 2 this plays tomTwoSoundKit2 at tomTwoVolume whatever kitIndex
                    // holds, so it matches the snare and rimshot views only when kitIndex is 2.
                    if (v.getId() == R.id.kickbass) {
                        if (activity.setIndex == 1 && activity.tomTwoSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.tomTwoSoundKit1, activity.tomTwoVolume);
                        }
                        if (activity.setIndex == 2 && activity.tomTwoSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.tomTwoSoundKit2, activity.tomTwoVolume);
                        }
                        if (activity.setIndex == 3 && activity.tomTwoSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.tomTwoSoundKit3, activity.tomTwoVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 11:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A fixed pad like indices 1 and 3 to 7, with its own pad11Sound and
                    // pad11Volume pair.
                    activity.soundEngine.playSound(activity.pad11Sound, activity.pad11Volume);
                    return true;
                }
                return false;
            // Index 12 uses the same (bass drum) sounds and volume as index 0, but it is bound
            // to the half_hh view.
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // With setIndex 1 this plays hatClosedSoundKit1 at hatClosedVolume, the same
                    // sound index 0 plays on the Afr view.
                    if (v.getId() == R.id.half_hh) {
                        if (activity.setIndex == 1 && activity.hatClosedSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit1, activity.hatClosedVolume);
                        }
                        if (activity.setIndex == 2 && activity.hatClosedSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit2, activity.hatClosedVolume);
                        }
                        if (activity.setIndex == 3 && activity.hatClosedSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.hatClosedSoundKit3, activity.hatClosedVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 13:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Picks among the crash fields for the flrtom view by setIndex, like the other
                    // kit pads; a zero field leaves the touch silent.
                    if (v.getId() == R.id.flrtom) {
                        if (activity.setIndex == 1 && activity.crashSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.crashSoundKit1, activity.crashVolume);
                        }
                        if (activity.setIndex == 2 && activity.crashSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.crashSoundKit2, activity.crashVolume);
                        }
                        if (activity.setIndex == 3 && activity.crashSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.crashSoundKit3, activity.crashVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 14:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses the second crash set, the crashTwo fields with crashTwoVolume, for the
                    // midtom view, chosen by setIndex in the same way.
                    if (v.getId() == R.id.midtom) {
                        if (activity.setIndex == 1 && activity.crashTwoSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.crashTwoSoundKit1, activity.crashTwoVolume);
                        }
                        if (activity.setIndex == 2 && activity.crashTwoSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.crashTwoSoundKit2, activity.crashTwoVolume);
                        }
                        if (activity.setIndex == 3 && activity.crashTwoSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.crashTwoSoundKit3, activity.crashTwoVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 15:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses the hat fields and hatVolume for the flam_tap view; these are separate
                    // from the hatClosed and hatOpened fields used by indices 0, 2 and 12.
                    if (v.getId() == R.id.flam_tap) {
                        if (activity.setIndex == 1 && activity.hatSoundKit1 != 0) {
                            activity.soundEngine.playSound(activity.hatSoundKit1, activity.hatVolume);
                        }
                        if (activity.setIndex == 2 && activity.hatSoundKit2 != 0) {
                            activity.soundEngine.playSound(activity.hatSoundKit2, activity.hatVolume);
                        }
                        if (activity.setIndex == 3 && activity.hatSoundKit3 != 0) {
                            activity.soundEngine.playSound(activity.hatSoundKit3, activity.hatVolume);
                        }
                    }
                    return true;
                }
                return false;
            case 16:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Indices 16 to 18 are fixed pads again, each with its own padNSound and
                    // padNVolume pair.
                    activity.soundEngine.playSound(activity.pad16Sound, activity.pad16Volume);
                    return true;
                }
                return false;
            case 17:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad17Sound, activity.pad17Volume);
                    return true;
                }
                return false;
            case 18:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad18Sound, activity.pad18Volume);
                    return true;
                }
                return false;
            // Any index not listed above plays the same lastPadSound, so listeners with unlisted
            // indices, say 19 and -1, sound the same.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.lastPadSound, activity.lastPadVolume);
                    return true;
                }
                return false;
        }
    }
}
