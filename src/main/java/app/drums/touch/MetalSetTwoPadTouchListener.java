/*
 * Maps presses on the pads of a MetalSetTwo activity to sounds. It follows the same pad logic as
 * the set-one listener, but with a different branch order and with volumes taken from the
 * activity's seekValue fields. A button index fixed at construction selects the switch branch.
 * Fixed-sound branches play at once, while view-checked branches pick among three sounds by
 * setIndex and skip sound fields equal to 0. Branches 7 and 8 also switch between a seekValueE0
 * group and a seekValueF0 group on kitIndex, and every value is read from the activity at the
 * moment of the press.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetTwo;

// Plays the sound bound to a pad when it is pressed down.
public final class MetalSetTwoPadTouchListener implements View.OnTouchListener {

    /**
     * Branch selector for onTouch. Values 0 to 19 have cases here, one more than the set-one
     * listener; anything else plays kick2Sound in the default branch.
     */
    public final int buttonIndex;
    /**
     * Supplies every sound id, seekValue volume, setIndex, kitIndex and soundEngine; onTouch only
     * reads them.
     */
    public final MetalSetTwo activity;

    /**
     * Stores both values unchecked; both fields are final, so the pad branch cannot change after
     * construction.
     */
    public MetalSetTwoPadTouchListener(MetalSetTwo activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    /**
     * Acts only on action 0, MotionEvent.ACTION_DOWN. Returning true then keeps the rest of the
     * gesture coming to this listener; every later action returns false and plays nothing.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.buttonIndex) {
            case 0:
                if (event.getAction() == 0) {
                    // The R.id.Afr view picks cymbal, scratch1 or roll4 by setIndex at
                    // seekValueH0. Another view id, setIndex outside 1 to 3, or a sound field of 0
                    // makes the press silent, yet it is still consumed.
                    if (v.getId() == R.id.Afr) {
                        if (activity.setIndex == 1 && activity.cymbalSound != 0) activity.soundEngine.playSound(activity.cymbalSound, activity.seekValueH0);
                        if (activity.setIndex == 2 && activity.scratch1Sound != 0) activity.soundEngine.playSound(activity.scratch1Sound, activity.seekValueH0);
                        if (activity.setIndex == 3 && activity.roll4Sound != 0) activity.soundEngine.playSound(activity.roll4Sound, activity.seekValueH0);
                    }
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == 0) {
                    // muteStickSound sits at case 1 here, while the set-one listener plays it from
                    // its default branch; no guards apply.
                    activity.soundEngine.playSound(activity.muteStickSound, activity.seekValueP0);
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == 0) {
                    // The R.id.crash view plays slap, scratch2 or slap1 at seekValueI0, chosen by
                    // setIndex.
                    if (v.getId() == R.id.crash) {
                        if (activity.setIndex == 1 && activity.slapSound != 0) activity.soundEngine.playSound(activity.slapSound, activity.seekValueI0);
                        if (activity.setIndex == 2 && activity.scratch2Sound != 0) activity.soundEngine.playSound(activity.scratch2Sound, activity.seekValueI0);
                        if (activity.setIndex == 3 && activity.slap1Sound != 0) activity.soundEngine.playSound(activity.slap1Sound, activity.seekValueI0);
                    }
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == 0) {
                    // Fixed hatSound at seekValueM0, with no set, kit or view test.
                    activity.soundEngine.playSound(activity.hatSound, activity.seekValueM0);
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == 0) {
                    // Fixed rimshot2Sound at seekValueC0.
                    activity.soundEngine.playSound(activity.rimshot2Sound, activity.seekValueC0);
                    return true;
                }
                return false;
            case 5:
                if (event.getAction() == 0) {
                    // Fixed kick3Sound at seekValueR0.
                    activity.soundEngine.playSound(activity.kick3Sound, activity.seekValueR0);
                    return true;
                }
                return false;
            case 6:
                if (event.getAction() == 0) {
                    // Fixed snare2Sound at seekValueT0.
                    activity.soundEngine.playSound(activity.snare2Sound, activity.seekValueT0);
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.rimshot) {
                        // Each if/else pair is independent, yet only the one matching setIndex can
                        // play. Example: with kitIndex 2 and setIndex 3, the third pair plays
                        // crash3Sound at seekValueE0 if it is nonzero. With kitIndex 1 and
                        // setIndex 3, it plays snareSound at seekValueF0 instead, and the first
                        // two pairs stay silent.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.seekValueE0);
                        } else if (activity.setIndex == 1 && activity.cabasaSound != 0) activity.soundEngine.playSound(activity.cabasaSound, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.seekValueE0);
                        } else if (activity.setIndex == 2 && activity.shakerSound != 0) activity.soundEngine.playSound(activity.shakerSound, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.seekValueE0);
                        } else if (activity.setIndex == 3 && activity.snareSound != 0) activity.soundEngine.playSound(activity.snareSound, activity.seekValueF0);
                    }
                    // True even when the kit and set choice produced no sound.
                    return true;
                }
                return false;
            case 8:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.snare) {
                        // Same selection as case 7, differing only in the expected view id,
                        // R.id.snare.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.seekValueE0);
                        } else if (activity.setIndex == 1 && activity.cabasaSound != 0) activity.soundEngine.playSound(activity.cabasaSound, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.seekValueE0);
                        } else if (activity.setIndex == 2 && activity.shakerSound != 0) activity.soundEngine.playSound(activity.shakerSound, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.seekValueE0);
                        } else if (activity.setIndex == 3 && activity.snareSound != 0) activity.soundEngine.playSound(activity.snareSound, activity.seekValueF0);
                    }
                    return true;
                }
                return false;
            case 9:
                if (event.getAction() == 0) {
                    // Fixed cowbellSound at seekValueG0.
                    activity.soundEngine.playSound(activity.cowbellSound, activity.seekValueG0);
                    return true;
                }
                return false;
            case 10:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.kickbass) {
                        // The kickbass view always uses the kit-2 sound group and seekValueE0,
                        // whatever kitIndex holds.
                        if (activity.setIndex == 1 && activity.rollSound != 0) activity.soundEngine.playSound(activity.rollSound, activity.seekValueE0);
                        if (activity.setIndex == 2 && activity.crash2Sound != 0) activity.soundEngine.playSound(activity.crash2Sound, activity.seekValueE0);
                        if (activity.setIndex == 3 && activity.crash3Sound != 0) activity.soundEngine.playSound(activity.crash3Sound, activity.seekValueE0);
                    }
                    return true;
                }
                return false;
            case 11:
                if (event.getAction() == 0) {
                    // Fixed kickSound at seekValueU0.
                    activity.soundEngine.playSound(activity.kickSound, activity.seekValueU0);
                    return true;
                }
                return false;
            case 12:
                if (event.getAction() == 0) {
                    // roll3Sound is played unguarded at seekValueO0, even if the field is 0.
                    activity.soundEngine.playSound(activity.roll3Sound, activity.seekValueO0);
                    return true;
                }
                return false;
            case 13:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.half_hh) {
                        // Same sounds and seekValueH0 level as case 0, bound to the R.id.half_hh
                        // view.
                        if (activity.setIndex == 1 && activity.cymbalSound != 0) activity.soundEngine.playSound(activity.cymbalSound, activity.seekValueH0);
                        if (activity.setIndex == 2 && activity.scratch1Sound != 0) activity.soundEngine.playSound(activity.scratch1Sound, activity.seekValueH0);
                        if (activity.setIndex == 3 && activity.roll4Sound != 0) activity.soundEngine.playSound(activity.roll4Sound, activity.seekValueH0);
                    }
                    return true;
                }
                return false;
            case 14:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flrtom) {
                        // The R.id.flrtom view picks splash, sidestick or hat2 by setIndex at
                        // seekValueJ0.
                        if (activity.setIndex == 1 && activity.splashSound != 0) activity.soundEngine.playSound(activity.splashSound, activity.seekValueJ0);
                        if (activity.setIndex == 2 && activity.sidestickSound != 0) activity.soundEngine.playSound(activity.sidestickSound, activity.seekValueJ0);
                        if (activity.setIndex == 3 && activity.hat2Sound != 0) activity.soundEngine.playSound(activity.hat2Sound, activity.seekValueJ0);
                    }
                    return true;
                }
                return false;
            case 15:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.midtom) {
                        // The R.id.midtom view picks hat3, splash2 or chinese by setIndex at
                        // seekValueK0.
                        if (activity.setIndex == 1 && activity.hat3Sound != 0) activity.soundEngine.playSound(activity.hat3Sound, activity.seekValueK0);
                        if (activity.setIndex == 2 && activity.splash2Sound != 0) activity.soundEngine.playSound(activity.splash2Sound, activity.seekValueK0);
                        if (activity.setIndex == 3 && activity.chineseSound != 0) activity.soundEngine.playSound(activity.chineseSound, activity.seekValueK0);
                    }
                    return true;
                }
                return false;
            case 16:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flam_tap) {
                        // The R.id.flam_tap view picks clap, cowbell1 or cymbal1 by setIndex at
                        // seekValueL0.
                        if (activity.setIndex == 1 && activity.clapSound != 0) activity.soundEngine.playSound(activity.clapSound, activity.seekValueL0);
                        if (activity.setIndex == 2 && activity.cowbell1Sound != 0) activity.soundEngine.playSound(activity.cowbell1Sound, activity.seekValueL0);
                        if (activity.setIndex == 3 && activity.cymbal1Sound != 0) activity.soundEngine.playSound(activity.cymbal1Sound, activity.seekValueL0);
                    }
                    return true;
                }
                return false;
            case 17:
                if (event.getAction() == 0) {
                    // Cases 17 to 19 play one fixed sound each at their own seekValue level, with
                    // no view, set or kit test.
                    activity.soundEngine.playSound(activity.roll2Sound, activity.seekValueD0);
                    return true;
                }
                return false;
            case 18:
                if (event.getAction() == 0) {
                    activity.soundEngine.playSound(activity.roll1Sound, activity.seekValueN0);
                    return true;
                }
                return false;
            case 19:
                if (event.getAction() == 0) {
                    activity.soundEngine.playSound(activity.slap2Sound, activity.seekValueS0);
                    return true;
                }
                return false;
            default:
                if (event.getAction() == 0) {
                    // Reached by any buttonIndex outside 0 to 19, negatives included; plays
                    // kick2Sound at seekValueQ0.
                    activity.soundEngine.playSound(activity.kick2Sound, activity.seekValueQ0);
                    return true;
                }
                return false;
        }
    }
}
