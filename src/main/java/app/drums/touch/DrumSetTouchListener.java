/*
 * Turns a touch on a drum pad view into one sound played through the LatinSet's soundEngine, using
 * the sound id and volume fields the set holds at that moment. The type given at construction
 * picks one branch of onTouch, and each branch acts only on ACTION_DOWN (action value 0),
 * returning true for it and false for every other action. Multi-sound pads also check the view id
 * and setIndex, and the conga pads also check kitIndex, while single-sound pads play their field
 * directly. Some type values read the same fields, so one set of sounds can back more than one
 * pad.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.LatinSet;

// Plays a pad's sound on ACTION_DOWN; setIndex (1..3) selects which sound of the pad is used.
public final class DrumSetTouchListener implements View.OnTouchListener {

    /**
     * The listener only reads pad state from set at touch time; setIndex, kitIndex and the
     * sound and volume fields are owned and changed there.
     */
    public final LatinSet set;
    /**
     * Selects the branch of onTouch: 0 to 18 each have a case, and any other value, negatives
     * included, reaches default and plays highHatSound.
     */
    public final int type;

    /**
     * Stores the references only; every sound, volume and index value is read from set on each
     * touch, so later changes in set take effect without a new listener.
     */
    public DrumSetTouchListener(LatinSet set, int type){
        this.type = type;
        this.set = set;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type){
            case 0:
                // Value 0 is ACTION_DOWN, so moves and the lift of the finger play nothing, and a
                // held finger sounds once.
                if (event.getAction() == 0) {
                    // The id test ties this branch to the Afr view; attached to any other view,
                    // the down still returns true but plays no sound.
                    if (v.getId() == R.id.Afr) {
                        // A sound field of 0 is skipped, so with setIndex 1 and tomHiLeftSoundOne
                        // 0 nothing plays and no other variant is tried in its place.
                        if (set.setIndex == 1 && set.tomHiLeftSoundOne != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundOne, set.tomHiLeftVolume);
                        // The variant checks are independent ifs, but since setIndex holds one
                        // value at most one of them plays; a value outside 1..3 plays nothing.
                        if (set.setIndex == 2 && set.tomHiLeftSoundTwo != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundTwo, set.tomHiLeftVolume);
                        if (set.setIndex == 3 && set.tomHiLeftSoundThree != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundThree, set.tomHiLeftVolume);
                    }
                    return true;
                }
                // Returning false for non-down actions leaves them to the view's own touch
                // handling.
                return false;

            case 1:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.hat_three) {
                        // All three tests read the same bongoLowSound, so setIndex 1, 2 or 3 gives
                        // the same sound; setIndex only decides whether it plays, and setIndex 4
                        // plays nothing.
                        if (set.setIndex == 1 && set.bongoLowSound != 0)
                            set.soundEngine.playSound(set.bongoLowSound, set.bongoLowVolume);
                        if (set.setIndex == 2 && set.bongoLowSound != 0)
                            set.soundEngine.playSound(set.bongoLowSound, set.bongoLowVolume);
                        if (set.setIndex == 3 && set.bongoLowSound != 0)
                            set.soundEngine.playSound(set.bongoLowSound, set.bongoLowVolume);
                    }
                    return true;
                }
                return false;

            case 2:
                if (event.getAction() == 0) {
                    // No view id, setIndex or zero check here: bongoHiSound goes to playSound as
                    // it is, even when it is 0.
                    set.soundEngine.playSound(set.bongoHiSound, set.bongoHiVolume);
                    return true;
                }
                return false;

            case 3:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.crash) {
                        // Same shape as type 1, with caxixiSound on the crash view: one sound for
                        // any setIndex from 1 to 3.
                        if (set.setIndex == 1 && set.caxixiSound != 0)
                            set.soundEngine.playSound(set.caxixiSound, set.caxixiVolume);
                        if (set.setIndex == 2 && set.caxixiSound != 0)
                            set.soundEngine.playSound(set.caxixiSound, set.caxixiVolume);
                        if (set.setIndex == 3 && set.caxixiSound != 0)
                            set.soundEngine.playSound(set.caxixiSound, set.caxixiVolume);
                    }
                    return true;
                }
                return false;

            case 4:
                if (event.getAction() == 0) {
                    // Single-sound pads such as this one ignore setIndex and the view id
                    // entirely.
                    set.soundEngine.playSound(set.snareSound, set.snareVolume);
                    return true;
                }
                return false;

            case 5:
                if (event.getAction() == 0) {
                    // Types 5 to 7, 11 and 16 to 18 each pass one fixed sound and volume pair with
                    // no checks, as type 4 does.
                    set.soundEngine.playSound(set.hiHatSound, set.hiHatVolume);
                    return true;
                }
                return false;

            case 6:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.crashSound, set.crashVolume);
                    return true;
                }
                return false;

            case 7:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.rideSound, set.rideVolume);
                    return true;
                }
                return false;

            case 8:
                if (event.getAction() == 0) {
                    // Worked case: kitIndex 1 and setIndex 3 fail the first two else-if tests and
                    // play congaLowSoundThree at congaLowVolume from the last pair.
                    if (v.getId() == R.id.rimshot) {
                        // kitIndex 2 switches this pad to the high conga sounds and volume; any
                        // other mode value uses the low conga sounds.
                        if (set.kitIndex == 2) {
                            // When kitIndex is 2 and congaHiSoundOne is 0 the pad is silent; the
                            // else belongs to the kitIndex test, so the low sound is not used as a
                            // fallback.
                            if (set.setIndex == 1 && set.congaHiSoundOne != 0)
                                set.soundEngine.playSound(set.congaHiSoundOne, set.congaHiVolume);
                        } else if (set.setIndex == 1 && set.congaLowSoundOne != 0)
                            set.soundEngine.playSound(set.congaLowSoundOne, set.congaLowVolume);
                        // Each variant repeats the mode test, so for setIndex 2 with kitIndex 2
                        // only congaHiSoundTwo plays, at congaHiVolume.
                        if (set.kitIndex == 2) {
                            // For setIndex 2 with kitIndex 1 only this pair's else branch plays,
                            // giving congaLowSoundTwo at congaLowVolume; the other two pairs fail
                            // their setIndex test.
                            if (set.setIndex == 2 && set.congaHiSoundTwo != 0)
                                set.soundEngine.playSound(set.congaHiSoundTwo, set.congaHiVolume);
                        } else if (set.setIndex == 2 && set.congaLowSoundTwo != 0)
                            set.soundEngine.playSound(set.congaLowSoundTwo, set.congaLowVolume);
                        if (set.kitIndex == 2) {
                            if (set.setIndex == 3 && set.congaHiSoundThree != 0)
                                set.soundEngine.playSound(set.congaHiSoundThree, set.congaHiVolume);
                        } else if (set.setIndex == 3 && set.congaLowSoundThree != 0)
                            set.soundEngine.playSound(set.congaLowSoundThree, set.congaLowVolume);
                    }
                    return true;
                }
                return false;

            case 9:
                if (event.getAction() == 0) {
                    // Type 9 repeats type 8's kitIndex logic on the snare view, so both pads
                    // switch between high and low congas together.
                    if (v.getId() == R.id.snare) {
                        if (set.kitIndex == 2) {
                            if (set.setIndex == 1 && set.congaHiSoundOne != 0)
                                set.soundEngine.playSound(set.congaHiSoundOne, set.congaHiVolume);
                        } else if (set.setIndex == 1 && set.congaLowSoundOne != 0)
                            set.soundEngine.playSound(set.congaLowSoundOne, set.congaLowVolume);
                        if (set.kitIndex == 2) {
                            if (set.setIndex == 2 && set.congaHiSoundTwo != 0)
                                set.soundEngine.playSound(set.congaHiSoundTwo, set.congaHiVolume);
                        } else if (set.setIndex == 2 && set.congaLowSoundTwo != 0)
                            set.soundEngine.playSound(set.congaLowSoundTwo, set.congaLowVolume);
                        if (set.kitIndex == 2) {
                            if (set.setIndex == 3 && set.congaHiSoundThree != 0)
                                set.soundEngine.playSound(set.congaHiSoundThree, set.congaHiVolume);
                        } else if (set.setIndex == 3 && set.congaLowSoundThree != 0)
                            set.soundEngine.playSound(set.congaLowSoundThree, set.congaLowVolume);
                    }
                    return true;
                }
                return false;

            case 10:
                if (event.getAction() == 0) {
                    // Only the kickbass view plays here; when kitIndex is not 2, types 8 and 9
                    // play low congas while this pad keeps the high ones.
                    if (v.getId() == R.id.kickbass) {
                        // This pad always uses the high conga sounds, whatever kitIndex is.
                        if (set.setIndex == 1 && set.congaHiSoundOne != 0)
                            set.soundEngine.playSound(set.congaHiSoundOne, set.congaHiVolume);
                        if (set.setIndex == 2 && set.congaHiSoundTwo != 0)
                            set.soundEngine.playSound(set.congaHiSoundTwo, set.congaHiVolume);
                        if (set.setIndex == 3 && set.congaHiSoundThree != 0)
                            set.soundEngine.playSound(set.congaHiSoundThree, set.congaHiVolume);
                    }
                    return true;
                }
                return false;

            case 11:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.claveSound, set.claveVolume);
                    return true;
                }
                return false;

            case 12:
                if (event.getAction() == 0) {
                    // Type 12 reads the same tomHiLeft fields and volume as type 0, on the half_hh
                    // view, so the two pads sound alike for any setIndex.
                    if (v.getId() == R.id.half_hh) {
                        if (set.setIndex == 1 && set.tomHiLeftSoundOne != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundOne, set.tomHiLeftVolume);
                        if (set.setIndex == 2 && set.tomHiLeftSoundTwo != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundTwo, set.tomHiLeftVolume);
                        if (set.setIndex == 3 && set.tomHiLeftSoundThree != 0)
                            set.soundEngine.playSound(set.tomHiLeftSoundThree, set.tomHiLeftVolume);
                    }
                    return true;
                }
                return false;

            case 13:
                if (event.getAction() == 0) {
                    // Types 13 to 15 follow the type 1 pattern: one sound field for setIndex 1 to
                    // 3, played only on their own view id and only when nonzero.
                    if (v.getId() == R.id.flrtom) {
                        if (set.setIndex == 1 && set.tomHiRightSound != 0)
                            set.soundEngine.playSound(set.tomHiRightSound, set.tomHiRightVolume);
                        if (set.setIndex == 2 && set.tomHiRightSound != 0)
                            set.soundEngine.playSound(set.tomHiRightSound, set.tomHiRightVolume);
                        if (set.setIndex == 3 && set.tomHiRightSound != 0)
                            set.soundEngine.playSound(set.tomHiRightSound, set.tomHiRightVolume);
                    }
                    return true;
                }
                return false;

            case 14:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.midtom) {
                        if (set.setIndex == 1 && set.tomMidSound != 0)
                            set.soundEngine.playSound(set.tomMidSound, set.tomMidVolume);
                        if (set.setIndex == 2 && set.tomMidSound != 0)
                            set.soundEngine.playSound(set.tomMidSound, set.tomMidVolume);
                        if (set.setIndex == 3 && set.tomMidSound != 0)
                            set.soundEngine.playSound(set.tomMidSound, set.tomMidVolume);
                    }
                    return true;
                }
                return false;

            case 15:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flam_tap) {
                        if (set.setIndex == 1 && set.tomLowSound != 0)
                            set.soundEngine.playSound(set.tomLowSound, set.tomLowVolume);
                        if (set.setIndex == 2 && set.tomLowSound != 0)
                            set.soundEngine.playSound(set.tomLowSound, set.tomLowVolume);
                        if (set.setIndex == 3 && set.tomLowSound != 0)
                            set.soundEngine.playSound(set.tomLowSound, set.tomLowVolume);
                    }
                    return true;
                }
                return false;

            case 16:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.highSound, set.highVolume);
                    return true;
                }
                return false;

            case 17:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.lowSound, set.lowVolume);
                    return true;
                }
                return false;

            case 18:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.crashTwoSound, set.crashTwoVolume);
                    return true;
                }
                return false;

            // highHatSound and highHatVolume here are separate fields from the hiHatSound pair
            // used by type 5.
            default:
                if (event.getAction() == 0) {
                    set.soundEngine.playSound(set.highHatSound, set.highHatVolume);
                    return true;
                }
                return false;
        }
    }

}
