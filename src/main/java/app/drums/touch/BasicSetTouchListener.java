/*
 * Maps presses on the BasicSet screen's pad views to sound playback. Each listener is built with a
 * slot number, and onTouch switches on that slot. The slot decides which sound ID and parameter
 * object are read from the activity's public fields and handed to its soundEngine. Slots 2, 3, 6,
 * 7, 8, 9 and 14 first check the touched view's ID and then pick a sound by the activity's
 * setIndex; slots 2 and 3 also check kitIndex. The other slots play one fixed pad sound. The
 * activity's fields are read again on every press, so a kit or set change made there applies to
 * the next press.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.BasicSet;

/**
 * The slot number is fixed at construction and selects the same branch of onTouch for every event
 * this listener receives.
 */
public final class BasicSetTouchListener implements View.OnTouchListener{
    public final int _placeID;
    public final BasicSet activity;

    public BasicSetTouchListener(BasicSet activity, int placeID) {_placeID = placeID; this.activity = activity;}

    /**
     * getAction() is compared unmasked against ACTION_DOWN. A second finger landing on the view
     * therefore reports a pointer-down action, takes the false branch and plays nothing.
     */
    @Override public boolean onTouch(View view, MotionEvent event)
    {
        int action= event.getAction();
        int iD= view.getId();
        // Every case returns from both of its branches, so no case falls through. The code after
        // the switch runs only when the slot lies outside 0 to 14, and the order of the cases has
        // no effect.
        switch (_placeID) {
            case 2:
                // Slot 2 chooses between two sound families. When kitIndex is 2, it plays
                // kit2SetNSound with kit2Params; for any other kitIndex, it plays setNSound with
                // setParams, where N is setIndex. For example, kitIndex 1 with setIndex 2 passes
                // only the second else test and plays set2Sound.
                if (action == MotionEvent.ACTION_DOWN) {
                    // The three blocks test disjoint setIndex values, so at most one sound plays
                    // per press. A sound ID of 0 counts as no sound.
                    if (iD == R.id.rimshot) {
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==1) {if (activity.kit2Set1Sound != 0) { activity.soundEngine.playSound(activity.kit2Set1Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 1) {if (activity.set1Sound != 0) { activity.soundEngine.playSound(activity.set1Sound, activity.setParams); } }
                        }
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==2) {if (activity.kit2Set2Sound != 0) { activity.soundEngine.playSound(activity.kit2Set2Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 2) {if (activity.set2Sound != 0) { activity.soundEngine.playSound(activity.set2Sound, activity.setParams); } }
                        }
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==3) {if (activity.kit2Set3Sound != 0) { activity.soundEngine.playSound(activity.kit2Set3Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 3) {if (activity.set3Sound != 0) { activity.soundEngine.playSound(activity.set3Sound, activity.setParams); } }
                        }
                    }
                    // True is returned for every down press, even when the view ID did not match
                    // or setIndex is outside 1 to 3 and nothing played.
                    return true;
                }
                // For any action other than a down press, false is returned, so the view's own
                // touch handling still runs.
                return false;
            case 3:
                if (action == MotionEvent.ACTION_DOWN) {
                    // This slot repeats slot 2 but is keyed to the snare_roll view. It plays
                    // the same per-set sounds, so the rimshot and snare_roll views sound alike.
                    if (iD == R.id.snare_roll) {
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==1) {if (activity.kit2Set1Sound != 0) { activity.soundEngine.playSound(activity.kit2Set1Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 1) {if (activity.set1Sound != 0) { activity.soundEngine.playSound(activity.set1Sound, activity.setParams); } }
                        }
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==2) {if (activity.kit2Set2Sound != 0) { activity.soundEngine.playSound(activity.kit2Set2Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 2) {if (activity.set2Sound != 0) { activity.soundEngine.playSound(activity.set2Sound, activity.setParams); } }
                        }
                        if (activity.kitIndex==2) {
                            if (activity.setIndex==3) {if (activity.kit2Set3Sound != 0) { activity.soundEngine.playSound(activity.kit2Set3Sound, activity.kit2Params); } }
                        } else {
                            if (activity.setIndex == 3) {if (activity.set3Sound != 0) { activity.soundEngine.playSound(activity.set3Sound, activity.setParams); } }
                        }
                    }
                    return true;
                }
                return false;
            case 6:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 6 plays the alt sounds by setIndex, and all three share altParams. A
                    // zero ID is skipped.
                    if (iD == R.id.flam_tap) {
                        if ((activity.setIndex==1) && (activity.altSet1 != 0)) { activity.soundEngine.playSound(activity.altSet1, activity.altParams); }
                        if ((activity.setIndex==2) && (activity.altSet2 != 0)) { activity.soundEngine.playSound(activity.altSet2, activity.altParams); }
                        if ((activity.setIndex==3) && (activity.altSet3 != 0)) { activity.soundEngine.playSound(activity.altSet3, activity.altParams); }
                    }
                    return true;
                }
                return false;
            case 7:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 7 always reads the kit2 sounds and kit2Params, whatever kitIndex holds.
                    // So setIndex 2 yields kit2Set2Sound here even when kitIndex is 1.
                    if (iD == R.id.kickbass) {
                        if ((activity.setIndex==1) && (activity.kit2Set1Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set1Sound, activity.kit2Params); }
                        if ((activity.setIndex==2) && (activity.kit2Set2Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set2Sound, activity.kit2Params); }
                        if ((activity.setIndex==3) && (activity.kit2Set3Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set3Sound, activity.kit2Params); }
                    }
                    return true;
                }
                return false;
            case 8:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The snare view plays the pad set sounds, chosen by setIndex. Zero IDs are
                    // skipped.
                    if (iD == R.id.snare) {
                        if ((activity.setIndex==1) && (activity.padSet1 != 0)) { activity.soundEngine.playSound(activity.padSet1, activity.padSetParams); }
                        if ((activity.setIndex==2) && (activity.padSet2 != 0)) { activity.soundEngine.playSound(activity.padSet2, activity.padSetParams);}
                        if ((activity.setIndex==3) && (activity.padSet3 != 0)) { activity.soundEngine.playSound(activity.padSet3, activity.padSetParams); }
                    }
                return true;
                }
                return false;
            case 9:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 9 plays the ring sounds with ringParams by setIndex, with the same
                    // zero-ID skip as the other set-based slots.
                    if (iD == R.id.midtom) {
                        if ((activity.setIndex==1) && (activity.ringSet1 != 0)) { activity.soundEngine.playSound(activity.ringSet1, activity.ringParams); }
                        if ((activity.setIndex==2) && (activity.ringSet2 != 0)) { activity.soundEngine.playSound(activity.ringSet2, activity.ringParams); }
                        if ((activity.setIndex==3) && (activity.ringSet3 != 0)) { activity.soundEngine.playSound(activity.ringSet3, activity.ringParams); }
                    }
                    return true;
                }
                return false;
            case 14:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The edge sounds are chosen by setIndex.
                    if (iD == R.id.ride) {
                        // Only the setIndex values 1, 2 and 3 produce a sound. Any other value
                        // falls past all three tests, and the press still returns true.
                        if (activity.setIndex==1) {if (activity.edgeSet1 != 0) { activity.soundEngine.playSound(activity.edgeSet1, activity.edgeParams); } }
                        if (activity.setIndex==2) { if (activity.edgeSet2 != 0) { activity.soundEngine.playSound(activity.edgeSet2, activity.edgeParams); } }
                        if (activity.setIndex==3) { if (activity.edgeSet3 != 0) { activity.soundEngine.playSound(activity.edgeSet3, activity.edgeParams); } }
                    }
                    return true;
                }
                return false;
            case 4:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The fixed slots check neither the view ID nor setIndex or kitIndex. Their
                    // pad sound value goes to soundEngine as it stands, with no zero test.
                    activity.soundEngine.playSound(activity.pad4Sound, activity.pad4Params);
                    return true;
                }
                return false;
            case 5:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad5Sound, activity.pad5Params);
                    return true;
                }
                return false;
            case 10:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad10Sound, activity.pad10Params);
                    return true;
                }
                return false;
            case 11:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad11Sound, activity.pad11Params);
                    return true;
                }
                return false;
            case 12:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad12Sound, activity.pad12Params);
                    return true;
                }
                return false;
            case 13:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad13Sound, activity.pad13Params);
                    return true;
                }
                return false;
            case 0:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slots 0 and 1 follow the same fixed pattern as slots 4, 5 and 10 to 13, each
                    // reading its own pad sound and parameter fields.
                    activity.soundEngine.playSound(activity.pad0Sound, activity.pad0Params);
                    return true;
                }
                return false;
            case 1:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad1Sound, activity.pad1Params);
                    return true;
                }
                return false;
        }
        // This fallback is reached only for a slot outside 0 to 14. It plays defaultSound with
        // defaultParams on a down press, and returns false for any other action.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.soundEngine.playSound(activity.defaultSound, activity.defaultParams);
            return true;
        }
        return false;
    }
}
