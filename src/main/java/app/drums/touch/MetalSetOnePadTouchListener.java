package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;

// Plays the sound bound to a pad when it is pressed down.
public final class MetalSetOnePadTouchListener implements View.OnTouchListener {

    /**
     * Chosen once at construction and fixed for the life of the listener; it selects which switch
     * case handles every touch, independent of which view the listener is attached to.
     */
    public final int buttonIndex;
    public final MetalSetOne activity;

    /**
     * Holds the activity, not a copy of its state, so setIndex, kitIndex, sound ids and seek
     * values are read fresh on each touch and later changes on the activity take effect on the
     * next press.
     */
    public MetalSetOnePadTouchListener(MetalSetOne activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Any index other than 0 to 18 falls to the default case, so an out-of-range index still
        // plays a sound rather than being ignored.
        switch (this.buttonIndex) {
            case 0:
                // Zero is MotionEvent.ACTION_DOWN; only the initial press plays, so a held finger,
                // moves and the release never retrigger the sound.
                if (event.getAction() == 0) {
                    // The sound plays only when this listener is attached to the expected pad; on
                    // any other view the press is still consumed by returning true but stays
                    // silent.
                    if (v.getId() == R.id.Afr) {
                        // setIndex picks one of three sounds for the pad; a value outside 1 to 3
                        // plays nothing, and a sound id of zero is treated as not loaded and
                        // skipped.
                        if (activity.setIndex == 1 && activity.labelIdW != 0) activity.soundEngine.play(activity.labelIdW, activity.seekValueE0);
                        if (activity.setIndex == 2 && activity.labelIdUpperN != 0) activity.soundEngine.play(activity.labelIdUpperN, activity.seekValueE0);
                        if (activity.setIndex == 3 && activity.labelIdUpperU != 0) activity.soundEngine.play(activity.labelIdUpperU, activity.seekValueE0);
                    }
                    // Returning true on the down event claims the gesture, so this view keeps
                    // receiving the rest of it and the press is not passed to a parent.
                    return true;
                }
                // Returning false for non-down events leaves them unconsumed.
                return false;
            case 1:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.hat_three) {
                        if (activity.setIndex == 1 && activity.labelIdUpperA != 0) activity.soundEngine.play(activity.labelIdUpperA, activity.seekValueK0);
                        if (activity.setIndex == 2 && activity.labelIdUpperR != 0) activity.soundEngine.play(activity.labelIdUpperR, activity.seekValueK0);
                        if (activity.setIndex == 3 && activity.labelIdUpperY != 0) activity.soundEngine.play(activity.labelIdUpperY, activity.seekValueK0);
                    }
                    return true;
                }
                return false;
            case 2:
                if (event.getAction() == 0) {
                    // Single-sound pads play without checking the view id or the sound id, so a
                    // zero id is passed to the engine unchanged.
                    activity.soundEngine.play(activity.labelIdUpperF, activity.seekValueP0);
                    return true;
                }
                return false;
            case 3:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.crash) {
                        if (activity.setIndex == 1 && activity.labelIdX != 0) activity.soundEngine.play(activity.labelIdX, activity.seekValueH0);
                        if (activity.setIndex == 2 && activity.labelIdUpperO != 0) activity.soundEngine.play(activity.labelIdUpperO, activity.seekValueH0);
                        if (activity.setIndex == 3 && activity.labelIdUpperV != 0) activity.soundEngine.play(activity.labelIdUpperV, activity.seekValueH0);
                    }
                    return true;
                }
                return false;
            case 4:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperH, activity.seekValueU0);
                    return true;
                }
                return false;
            case 5:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperI, activity.seekValueM0);
                    return true;
                }
                return false;
            case 6:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperK, activity.seekValueT0);
                    return true;
                }
                return false;
            case 7:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperL, activity.seekValueS0);
                    return true;
                }
                return false;
            case 8:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.rimshot) {
                        // On kit 2 this pad shares the sounds and seekValueD0 level used by case
                        // 10; every other kit gives it its own sounds at seekValueF0.
                        if (activity.kitIndex == 2) {
                            // Each setIndex line tests kitIndex separately, yet at most one sound
                            // plays, because only one setIndex condition can match.
                            if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueD0);
                        } else if (activity.setIndex == 1 && activity.labelIdB0 != 0) activity.soundEngine.play(activity.labelIdB0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.labelIdUpperM != 0) activity.soundEngine.play(activity.labelIdUpperM, activity.seekValueD0);
                        } else if (activity.setIndex == 2 && activity.labelIdC0 != 0) activity.soundEngine.play(activity.labelIdC0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueD0);
                        } else if (activity.setIndex == 3 && activity.labelIdA0 != 0) activity.soundEngine.play(activity.labelIdA0, activity.seekValueF0);
                    }
                    return true;
                }
                return false;
            case 9:
                if (event.getAction() == 0) {
                    // Same selection as case 8, but bound to a different pad view, so both pads
                    // give the same sound.
                    if (v.getId() == R.id.snare) {
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueD0);
                        } else if (activity.setIndex == 1 && activity.labelIdB0 != 0) activity.soundEngine.play(activity.labelIdB0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 2 && activity.labelIdUpperM != 0) activity.soundEngine.play(activity.labelIdUpperM, activity.seekValueD0);
                        } else if (activity.setIndex == 2 && activity.labelIdC0 != 0) activity.soundEngine.play(activity.labelIdC0, activity.seekValueF0);
                        if (activity.kitIndex == 2) {
                            if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueD0);
                        } else if (activity.setIndex == 3 && activity.labelIdA0 != 0) activity.soundEngine.play(activity.labelIdA0, activity.seekValueF0);
                    }
                    return true;
                }
                return false;
            case 10:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.kickbass) {
                        // These three sounds and seekValueD0 are the same ones case 8 and case 9
                        // use on kit 2, whatever kit is active here.
                        if (activity.setIndex == 1 && activity.labelIdV != 0) activity.soundEngine.play(activity.labelIdV, activity.seekValueD0);
                        if (activity.setIndex == 2 && activity.labelIdUpperM != 0) activity.soundEngine.play(activity.labelIdUpperM, activity.seekValueD0);
                        if (activity.setIndex == 3 && activity.labelIdUpperT != 0) activity.soundEngine.play(activity.labelIdUpperT, activity.seekValueD0);
                    }
                    return true;
                }
                return false;
            case 11:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperJ, activity.seekValueG0);
                    return true;
                }
                return false;
            case 12:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.half_hh) {
                        // Same sounds and seekValueE0 level as case 0, bound to a second pad view.
                        if (activity.setIndex == 1 && activity.labelIdW != 0) activity.soundEngine.play(activity.labelIdW, activity.seekValueE0);
                        if (activity.setIndex == 2 && activity.labelIdUpperN != 0) activity.soundEngine.play(activity.labelIdUpperN, activity.seekValueE0);
                        if (activity.setIndex == 3 && activity.labelIdUpperU != 0) activity.soundEngine.play(activity.labelIdUpperU, activity.seekValueE0);
                    }
                    return true;
                }
                return false;
            case 13:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flrtom) {
                        if (activity.setIndex == 1 && activity.labelIdY != 0) activity.soundEngine.play(activity.labelIdY, activity.seekValueI0);
                        if (activity.setIndex == 2 && activity.labelIdUpperP != 0) activity.soundEngine.play(activity.labelIdUpperP, activity.seekValueI0);
                        if (activity.setIndex == 3 && activity.labelIdUpperW != 0) activity.soundEngine.play(activity.labelIdUpperW, activity.seekValueI0);
                    }
                    return true;
                }
                return false;
            case 14:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.midtom) {
                        if (activity.setIndex == 1 && activity.labelIdZ != 0) activity.soundEngine.play(activity.labelIdZ, activity.seekValueJ0);
                        if (activity.setIndex == 2 && activity.labelIdUpperQ != 0) activity.soundEngine.play(activity.labelIdUpperQ, activity.seekValueJ0);
                        if (activity.setIndex == 3 && activity.labelIdUpperX != 0) activity.soundEngine.play(activity.labelIdUpperX, activity.seekValueJ0);
                    }
                    return true;
                }
                return false;
            case 15:
                if (event.getAction() == 0) {
                    if (v.getId() == R.id.flam_tap) {
                        if (activity.setIndex == 1 && activity.labelIdUpperB != 0) activity.soundEngine.play(activity.labelIdUpperB, activity.seekValueL0);
                        if (activity.setIndex == 2 && activity.labelIdUpperS != 0) activity.soundEngine.play(activity.labelIdUpperS, activity.seekValueL0);
                        if (activity.setIndex == 3 && activity.labelIdUpperZ != 0) activity.soundEngine.play(activity.labelIdUpperZ, activity.seekValueL0);
                    }
                    return true;
                }
                return false;
            case 16:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperC, activity.seekValueN0);
                    return true;
                }
                return false;
            case 17:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperD, activity.seekValueO0);
                    return true;
                }
                return false;
            case 18:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperE, activity.seekValueR0);
                    return true;
                }
                return false;
            default:
                if (event.getAction() == 0) {
                    activity.soundEngine.play(activity.labelIdUpperG, activity.seekValueQ0);
                    return true;
                }
                return false;
        }
    }
}
