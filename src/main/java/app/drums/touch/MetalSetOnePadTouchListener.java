/*
 * Turns a press on one drum pad into a sound, using the playback state of a MetalSetOne activity.
 * Each listener is built with a fixed button index, and onTouch switches on it to pick a branch.
 * Some branches always play one fixed sound. Others first require the touched view to have an
 * expected id, then pick one of three sounds by the activity's setIndex and skip any sound field
 * equal to 0; branches 8 and 9 also switch sound group and volume on kitIndex. Sound ids and
 * volumes are read from the activity on each press, so changes made there apply to the next press.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;

// Plays the sound bound to a pad when it is pressed down.
public final class MetalSetOnePadTouchListener implements View.OnTouchListener {

    /**
     * Selects the switch branch in onTouch. Values 0 to 18 have their own case; any other value,
     * negatives included, falls to the default branch that plays muteStickSound.
     */
    public final int buttonIndex;
    /**
     * Source of setIndex, kitIndex, the sound fields, the volume fields and soundEngine, all read
     * but never written here.
     */
    public final MetalSetOne activity;

    /**
     * Stores both values without validation; since the fields are final, a listener keeps its pad
     * branch for its whole lifetime.
     */
    public MetalSetOnePadTouchListener(MetalSetOne activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    /**
     * Only the initial press plays: action 0 is MotionEvent.ACTION_DOWN. Each branch returns true
     * for that press, which claims the gesture so later events of it come back here. It returns
     * false for any other action, such as move or up, which play nothing.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.buttonIndex) {
            case 0:
                if (event.getAction() == 0) {
                    // With any view other than R.id.Afr nothing plays, yet the press is still
                    // reported as handled below.
                    if (v.getId() == R.id.Afr) {
                        // Only one setIndex test can hold, so at most one sound plays; setIndex
                        // outside 1 to 3 or a sound field of 0 gives silence. Example: setIndex 2
                        // with scratch1Sound nonzero plays scratch1Sound at volume6.
                        if (activity.setIndex == 1 && activity.cymbalSound != 0) activity.soundEngine.playSound(activity.cymbalSound, activity.volume6);
                        if (activity.setIndex == 2 && activity.scratch1Sound != 0) activity.soundEngine.playSound(activity.scratch1Sound, activity.volume6);
                        if (activity.setIndex == 3 && activity.roll4Sound != 0) activity.soundEngine.playSound(activity.roll4Sound, activity.volume6);
                    }
                    // Returned whether or not a sound actually played.
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == 0) {
                    // Same three-way setIndex choice as case 0, but for the R.id.hat_three view
                    // and at volume10.
                    if (v.getId() == R.id.hat_three) {
                        if (activity.setIndex == 1 && activity.hat4Sound != 0) activity.soundEngine.playSound(activity.hat4Sound, activity.volume10);
                        if (activity.setIndex == 2 && activity.crash1Sound != 0) activity.soundEngine.playSound(activity.crash1Sound, activity.volume10);
                        if (activity.setIndex == 3 && activity.crashSound != 0) activity.soundEngine.playSound(activity.crashSound, activity.volume10);
                    }
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == 0) {
                    // No view id, setIndex or zero-sound test here: roll3Sound goes to the engine
                    // as it is on every press.
                    activity.soundEngine.playSound(activity.roll3Sound, activity.volume13);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == 0) {
                    // The R.id.crash view plays slap, scratch2 or slap1 at volume7, again chosen
                    // by setIndex.
                    if (v.getId() == R.id.crash) {
                        if (activity.setIndex == 1 && activity.slapSound != 0) activity.soundEngine.playSound(activity.slapSound, activity.volume7);
                        if (activity.setIndex == 2 && activity.scratch2Sound != 0) activity.soundEngine.playSound(activity.scratch2Sound, activity.volume7);
                        if (activity.setIndex == 3 && activity.slap1Sound != 0) activity.soundEngine.playSound(activity.slap1Sound, activity.volume7);
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == 0) {
                    // Fixed sound like case 2: kickSound at volume18, with no set or kit
                    // selection.
                    activity.soundEngine.playSound(activity.kickSound, activity.volume18);
                    return true;
                }
                return false;
            case 5:
                if (event.getAction() == 0) {
                    // Fixed rimshot2Sound at volume1, whatever setIndex is.
                    activity.soundEngine.playSound(activity.rimshot2Sound, activity.volume1);
                    return true;
                }
                return false;
            case 6:
                if (event.getAction() == 0) {
                    // Fixed kick3Sound at volume15.
                    activity.soundEngine.playSound(activity.kick3Sound, activity.volume15);
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == 0) {
                    // Fixed snare2Sound at volume17.
                    activity.soundEngine.playSound(activity.snare2Sound, activity.volume17);
                    return true;
                }
                return false;
            case 8:
                if (event.getAction() == 0) {
                    // Each of the three if/else pairs is tested on its own, but only the pair
                    // matching setIndex can fire. Example: with kitIndex 1 and setIndex 2, the
                    // first pair does nothing, the second plays shakerSound at volume4 if it is
                    // nonzero, and the third does nothing. With kitIndex 2, the same press plays
                    // crash2Sound at volume3 instead.
                    if (v.getId() == R.id.rimshot) {
                        // On kit 2 this pad shares the sounds and volume3 level used by case
                        // 10; every other kit gives it its own sounds at volume4.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.volume3);
                        } else if (activity.setIndex == 1 && activity.cabasaSound != 0) activity.soundEngine.playSound(activity.cabasaSound, activity.volume4);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.volume3);
                        } else if (activity.setIndex == 2 && activity.shakerSound != 0) activity.soundEngine.playSound(activity.shakerSound, activity.volume4);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.volume3);
                        } else if (activity.setIndex == 3 && activity.snareSound != 0) activity.soundEngine.playSound(activity.snareSound, activity.volume4);
                    }
                    // Still true when kitIndex, setIndex or a zero sound field left the press
                    // silent.
                    return true;
                }
                return false;
            case 9:
                if (event.getAction() == 0) {
                    // Same selection as case 8, differing only in the expected view id,
                    // R.id.snare.
                    if (v.getId() == R.id.snare) {
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.volume3);
                        } else if (activity.setIndex == 1 && activity.cabasaSound != 0) activity.soundEngine.playSound(activity.cabasaSound, activity.volume4);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.volume3);
                        } else if (activity.setIndex == 2 && activity.shakerSound != 0) activity.soundEngine.playSound(activity.shakerSound, activity.volume4);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.volume3);
                        } else if (activity.setIndex == 3 && activity.snareSound != 0) activity.soundEngine.playSound(activity.snareSound, activity.volume4);
                    }
                    return true;
                }
                return false;
            case 10:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.kickbass) {
                        // These three sounds and volume3 are the same ones case 8 and case 9
                        // use on kit 2, whatever kit is active here.
                        if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.volume3);
                        if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.volume3);
                        if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.volume3);
                    }
                    return true;
                }
                return false;
            case 11:
                if (event.getAction() == 0) {
                    // Fixed cowbellSound at volume5, played regardless of setIndex or the view id.
                    activity.soundEngine.playSound(activity.cowbellSound, activity.volume5);
                    return true;
                }
                return false;
            case 12:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.half_hh) {
                        // Same sounds and volume6 level as case 0, bound to a second pad view.
                        if (activity.setIndex == 1 && activity.cymbalSound != 0) activity.soundEngine.playSound(activity.cymbalSound, activity.volume6);
                        if (activity.setIndex == 2 && activity.scratch1Sound != 0) activity.soundEngine.playSound(activity.scratch1Sound, activity.volume6);
                        if (activity.setIndex == 3 && activity.roll4Sound != 0) activity.soundEngine.playSound(activity.roll4Sound, activity.volume6);
                    }
                    return true;
                }
                return false;
            case 13:
                if (event.getAction() == 0) {
                    // The R.id.flrtom view picks splash, sidestick or hat2 by setIndex, all at
                    // volume8.
                    if (v.getId() == R.id.flrtom) {
                        if (activity.setIndex == 1 && activity.splashSound != 0) activity.soundEngine.playSound(activity.splashSound, activity.volume8);
                        if (activity.setIndex == 2 && activity.sidestickSound != 0) activity.soundEngine.playSound(activity.sidestickSound, activity.volume8);
                        if (activity.setIndex == 3 && activity.hat2Sound != 0) activity.soundEngine.playSound(activity.hat2Sound, activity.volume8);
                    }
                    return true;
                }
                return false;
            case 14:
                if (event.getAction() == 0) {
                    // The R.id.midtom view picks hat3, splash2 or chinese by setIndex, all at
                    // volume9.
                    if (v.getId() == R.id.midtom) {
                        if (activity.setIndex == 1 && activity.hat3Sound != 0) activity.soundEngine.playSound(activity.hat3Sound, activity.volume9);
                        if (activity.setIndex == 2 && activity.splash2Sound != 0) activity.soundEngine.playSound(activity.splash2Sound, activity.volume9);
                        if (activity.setIndex == 3 && activity.chineseSound != 0) activity.soundEngine.playSound(activity.chineseSound, activity.volume9);
                    }
                    return true;
                }
                return false;
            case 15:
                if (event.getAction() == 0) {
                    // The R.id.flam_tap view picks clap, cowbell1 or cymbal1 by setIndex, all at
                    // volume11.
                    if (v.getId() == R.id.flam_tap) {
                        if (activity.setIndex == 1 && activity.clapSound != 0) activity.soundEngine.playSound(activity.clapSound, activity.volume11);
                        if (activity.setIndex == 2 && activity.cowbell1Sound != 0) activity.soundEngine.playSound(activity.cowbell1Sound, activity.volume11);
                        if (activity.setIndex == 3 && activity.cymbal1Sound != 0) activity.soundEngine.playSound(activity.cymbal1Sound, activity.volume11);
                    }
                    return true;
                }
                return false;
            case 16:
                if (event.getAction() == 0) {
                    // Cases 16 to 18 each play one fixed sound at their own volume field, with no
                    // view, set or kit test.
                    activity.soundEngine.playSound(activity.roll2Sound, activity.volume2);
                    return true;
                }
                return false;
            case 17:
                if (event.getAction() == 0) {
                    activity.soundEngine.playSound(activity.roll1Sound, activity.volume12);
                    return true;
                }
                return false;
            case 18:
                if (event.getAction() == 0) {
                    activity.soundEngine.playSound(activity.slap2Sound, activity.volume16);
                    return true;
                }
                return false;
            default:
                // Reached by any buttonIndex other than 0 to 18; plays muteStickSound at volume14
                // without guards.
                if (event.getAction() == 0) {
                    activity.soundEngine.playSound(activity.muteStickSound, activity.volume14);
                    return true;
                }
                return false;
        }
    }
}
