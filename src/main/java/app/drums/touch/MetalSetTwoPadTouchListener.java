package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetTwo;

// Plays the sound bound to a pad when it is pressed down.
public final class MetalSetTwoPadTouchListener implements View.OnTouchListener {

    /**
     * Chosen once at construction and fixed for the life of the listener; note this set's
     * numbering maps to different pads and sounds than in MetalSetOnePadTouchListener.
     */
    public final int buttonIndex;
    public final MetalSetTwo activity;

    /**
     * Holds the activity itself, so setIndex, kitIndex, sound ids and seek values are read at the
     * moment of each touch.
     */
    public MetalSetTwoPadTouchListener(MetalSetTwo activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Cases run 0 to 19 here; any other index falls to the default case and still plays a
        // sound.
        switch (this.buttonIndex) {
            case 0:
                // Zero is MotionEvent.ACTION_DOWN; only the first contact plays, and moves or the
                // release are ignored.
                if (event.getAction() == 0) {
                    // The sound plays only on the expected pad view; a mismatched view consumes
                    // the press silently.
                    if (v.getId() == R.id.Afr) {
                        // setIndex values 1 to 3 each pick one sound; any other value plays
                        // nothing, and a sound id of zero counts as not loaded.
                        if (activity.setIndex == 1 && activity.labelIdW != 0) activity.soundEngine.play(activity.labelIdW, activity.seekValueH0);
                        if (activity.setIndex == 2 && activity.labelIdUpperO != 0) activity.soundEngine.play(activity.labelIdUpperO, activity.seekValueH0);
                        if (activity.setIndex == 3 && activity.labelIdUpperU != 0) activity.soundEngine.play(activity.labelIdUpperU, activity.seekValueH0);
                    }
                    // Returning true on the down event keeps the rest of the gesture on this view.
                    return true;
                }
                return false;
            case 1:
                if (event.getAction() == 0) {
                    // Single-sound pads skip both the view check and the zero-id check.
                    activity.soundEngine.play(activity.labelIdUpperC, activity.seekValueP0);
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.crash) {
                        if (activity.setIndex == 1 && activity.labelIdX != 0) activity.soundEngine.play(activity.labelIdX, activity.seekValueI0);
                        if (activity.setIndex == 2 && activity.labelIdUpperP != 0) activity.soundEngine.play(activity.labelIdUpperP, activity.seekValueI0);
                        if (activity.setIndex == 3 && activity.labelIdUpperV != 0) activity.soundEngine.play(activity.labelIdUpperV, activity.seekValueI0);
                    }
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperH, activity.seekValueM0);
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperI, activity.seekValueC0);
                    return true;
                }
                return false;
            case 5:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperL, activity.seekValueR0);
                    return true;
                }
                return false;
            case 6:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperM, activity.seekValueT0);
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.rimshot) {
                        // On kit 2 this pad plays the same sounds at seekValueE0 as case 10;
                        // otherwise it uses its own sounds at seekValueF0.
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueE0);
                        } else if (activity.setIndex == 1 && activity.labelIdA0 != 0) activity.soundEngine.play(activity.labelIdA0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.labelIdUpperN != 0) activity.soundEngine.play(activity.labelIdUpperN, activity.seekValueE0);
                        } else if (activity.setIndex == 2 && activity.labelIdB0 != 0) activity.soundEngine.play(activity.labelIdB0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueE0);
                        } else if (activity.setIndex == 3 && activity.labelIdUpperZ != 0) activity.soundEngine.play(activity.labelIdUpperZ, activity.seekValueF0);
                    }
                    return true;
                }
                return false;
            case 8:
                if (event.getAction() == 0) {
                    // Same selection as case 7, bound to another pad view.
                    if (v.getId() == R.id.snare) {
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueE0);
                        } else if (activity.setIndex == 1 && activity.labelIdA0 != 0) activity.soundEngine.play(activity.labelIdA0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.labelIdUpperN != 0) activity.soundEngine.play(activity.labelIdUpperN, activity.seekValueE0);
                        } else if (activity.setIndex == 2 && activity.labelIdB0 != 0) activity.soundEngine.play(activity.labelIdB0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueE0);
                        } else if (activity.setIndex == 3 && activity.labelIdUpperZ != 0) activity.soundEngine.play(activity.labelIdUpperZ, activity.seekValueF0);
                    }
                    return true;
                }
                return false;
            case 9:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperJ, activity.seekValueG0);
                    return true;
                }
                return false;
            case 10:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.kickbass) {
                        // These sounds and seekValueE0 match those used by cases 7 and 8 on kit 2.
                        if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueE0);
                        if (activity.setIndex == 2 && activity.labelIdUpperN != 0) activity.soundEngine.play(activity.labelIdUpperN, activity.seekValueE0);
                        if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueE0);
                    }
                    return true;
                }
                return false;
            case 11:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperB, activity.seekValueO0);
                    return true;
                }
                return false;
            case 12:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperK, activity.seekValueU0);
                    return true;
                }
                return false;
            case 13:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.half_hh) {
                        // Same sounds and seekValueH0 as case 0, for a second pad view.
                        if (activity.setIndex == 1 && activity.labelIdW != 0) activity.soundEngine.play(activity.labelIdW, activity.seekValueH0);
                        if (activity.setIndex == 2 && activity.labelIdUpperO != 0) activity.soundEngine.play(activity.labelIdUpperO, activity.seekValueH0);
                        if (activity.setIndex == 3 && activity.labelIdUpperU != 0) activity.soundEngine.play(activity.labelIdUpperU, activity.seekValueH0);
                    }
                    return true;
                }
                return false;
            case 14:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flrtom) {
                        if (activity.setIndex == 1 && activity.labelIdY != 0) activity.soundEngine.play(activity.labelIdY, activity.seekValueJ0);
                        if (activity.setIndex == 2 && activity.labelIdUpperQ != 0) activity.soundEngine.play(activity.labelIdUpperQ, activity.seekValueJ0);
                        if (activity.setIndex == 3 && activity.labelIdUpperW != 0) activity.soundEngine.play(activity.labelIdUpperW, activity.seekValueJ0);
                    }
                    return true;
                }
                return false;
            case 15:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.midtom) {
                        if (activity.setIndex == 1 && activity.labelIdZ != 0) activity.soundEngine.play(activity.labelIdZ, activity.seekValueK0);
                        if (activity.setIndex == 2 && activity.labelIdUpperR != 0) activity.soundEngine.play(activity.labelIdUpperR, activity.seekValueK0);
                        if (activity.setIndex == 3 && activity.labelIdUpperX != 0) activity.soundEngine.play(activity.labelIdUpperX, activity.seekValueK0);
                    }
                    return true;
                }
                return false;
            case 16:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flam_tap) {
                        // The sound ids here are read at seekValueL0, the level used only by this
                        // pad in this set.
                        if (activity.setIndex == 1 && activity.labelIdUpperA != 0) activity.soundEngine.play(activity.labelIdUpperA, activity.seekValueL0);
                        if (activity.setIndex == 2 && activity.labelIdUpperS != 0) activity.soundEngine.play(activity.labelIdUpperS, activity.seekValueL0);
                        if (activity.setIndex == 3 && activity.labelIdUpperY != 0) activity.soundEngine.play(activity.labelIdUpperY, activity.seekValueL0);
                    }
                    return true;
                }
                return false;
            case 17:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperE, activity.seekValueD0);
                    return true;
                }
                return false;
            case 18:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperF, activity.seekValueN0);
                    return true;
                }
                return false;
            case 19:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperG, activity.seekValueS0);
                    return true;
                }
                return false;
            default:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperD, activity.seekValueQ0);
                    return true;
                }
                return false;
        }
    }
}
