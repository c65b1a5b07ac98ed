/*
 * Plays one fixed sound per pad through the Jazz activity's soundEngine when the pad is first
 * touched. Each listener holds a Jazz activity and an index, and onTouch reads that index's sound
 * and volume fields from the activity at touch time, so updates to those fields reach the next
 * touch. No branch checks a view id or kit: each one plays on ACTION_DOWN and returns true, and
 * returns false for any other action.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.activities.Jazz;

/**
 * Holds no state of its own beyond the two final fields; one instance is made per pad index.
 */
public final class JazzTouchListener implements View.OnTouchListener {

    public final Jazz activity;
    /**
     * Selects the pad: 0 to 13 have their own fields, and anything else uses lastPadSound and
     * lastPadVolume.
     */
    public final int index;

    public JazzTouchListener(Jazz activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Returning true for the down consumes the gesture, so its later events come here too, where
     * they return false and play nothing.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (index) {
            case 0:
                // Only a whole ACTION_DOWN matches; an ACTION_POINTER_DOWN for a further finger
                // does not play.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad0Sound, activity.pad0Volume);
                    return true;
                }
                return false;
            case 1:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad1Sound, activity.pad1Volume);
                    return true;
                }
                return false;
            case 2:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pads 2 and 3 share pad2And3Volume, so changing that one field changes the
                    // loudness of both while their sounds stay separate.
                    activity.soundEngine.playSound(activity.pad2Sound, activity.pad2And3Volume);
                    return true;
                }
                return false;
            case 3:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad3Sound, activity.pad2And3Volume);
                    return true;
                }
                return false;
            case 4:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad4Sound, activity.pad4Volume);
                    return true;
                }
                return false;
            case 5:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad5Sound, activity.pad5Volume);
                    return true;
                }
                return false;
            case 6:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad6Sound, activity.pad6Volume);
                    return true;
                }
                return false;
            case 7:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad7Sound, activity.pad7Volume);
                    return true;
                }
                return false;
            case 8:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad8Sound, activity.pad8Volume);
                    return true;
                }
                return false;
            case 9:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad9Sound, activity.pad9Volume);
                    return true;
                }
                return false;
            case 10:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad10Sound, activity.pad10Volume);
                    return true;
                }
                return false;
            case 11:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad11Sound, activity.pad11Volume);
                    return true;
                }
                return false;
            case 12:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad12Sound, activity.pad12Volume);
                    return true;
                }
                return false;
            case 13:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad13Sound, activity.pad13Volume);
                    return true;
                }
                return false;
            // For example, index 14 or -1 lands here and plays lastPadSound at lastPadVolume.
            default:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.lastPadSound, activity.lastPadVolume);
                    return true;
                }
                return false;
        }
    }
}
