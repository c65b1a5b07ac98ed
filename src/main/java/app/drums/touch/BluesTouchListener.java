/*
 * Maps presses on the Blues screen's pad views to sound playback, in the same way as the BasicSet
 * listener but with its own slot map. The slot number given at construction selects a case in
 * onTouch. Slots 2, 3, 6, 7, 8 and 13 check the touched view's ID and pick a sound by the
 * activity's setIndex, and slots 2 and 3 also check kitIndex. Slots 0, 1, 4, 5 and 9 to 12 each
 * play one fixed sound, and slot 4 reads resF rather than a pad field. The activity's fields are
 * read on every press, so its current kit and set take effect at once.
 */
package app.drums.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;

/**
 * Both fields are public and final, so each instance stays bound to one activity and one slot for
 * its whole lifetime.
 */
public final class BluesTouchListener implements View.OnTouchListener {
    public final int _placeID;
    public final Blues activity;

    public BluesTouchListener(Blues activity, int placeID) {_placeID = placeID; this.activity = activity;}

    /**
     * Only an unmasked ACTION_DOWN can play a sound; every other action returns false so that the
     * view's own onTouchEvent runs. Every case returns, so control reaches the code after the
     * switch only for slots outside 0 to 13.
     */
    @Override public boolean onTouch(View view, MotionEvent event) {
        int action= event.getAction();
        int iD= view.getId();
        switch (_placeID) {
            case 2:
                // Slot 2 uses the kit2 sounds with kit2Params when kitIndex is 2, and the set
                // sounds with setParams otherwise, with setIndex choosing one of three. For
                // example, kitIndex 2 with setIndex 3 plays kit2Set3Sound, provided its ID is not
                // 0.
                if (action == MotionEvent.ACTION_DOWN) {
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
                    // True is returned for every down press, including a view ID mismatch or a
                    // setIndex outside 1 to 3 where nothing plays.
                    return true;
                }
                return false;
            case 3:
                if (action == MotionEvent.ACTION_DOWN) {
                    // snare_roll view. The sounds chosen here are identical to slot 2.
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
                    // On this screen slot 6 is the kickbass view and always uses the kit2 sounds,
                    // regardless of kitIndex.
                    if (iD == R.id.kickbass) {
                        if ((activity.setIndex==1) && (activity.kit2Set1Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set1Sound, activity.kit2Params); }
                        if ((activity.setIndex==2) && (activity.kit2Set2Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set2Sound, activity.kit2Params); }
                        if ((activity.setIndex==3) && (activity.kit2Set3Sound != 0)) { activity.soundEngine.playSound(activity.kit2Set3Sound, activity.kit2Params); }
                    }
                    return true;
                }
                return false;
            case 7:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 7 is the snare on this screen and plays the pad set sounds with
                    // padSetParams, whereas BasicSet places the snare on slot 8.
                    if (iD == R.id.snare) {
                        if ((activity.setIndex==1) && (activity.padSet1 != 0)) { activity.soundEngine.playSound(activity.padSet1, activity.padSetParams); }
                        if ((activity.setIndex==2) && (activity.padSet2 != 0)) { activity.soundEngine.playSound(activity.padSet2, activity.padSetParams); }
                        if ((activity.setIndex==3) && (activity.padSet3 != 0)) { activity.soundEngine.playSound(activity.padSet3, activity.padSetParams); }
                    }
                    return true;
                }
                return false;
            case 8:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The midtom view here plays the alt sounds, whereas BasicSet maps its midtom
                    // view to the ring sounds.
                    if (iD == R.id.midtom) {
                        // Only the alt ID for the current setIndex is tested. If it is 0, the
                        // press is silent but still consumed.
                        if ((activity.setIndex==1) && (activity.altSet1 != 0)) { activity.soundEngine.playSound(activity.altSet1, activity.altParams); }
                        if ((activity.setIndex==2) && (activity.altSet2 != 0)) { activity.soundEngine.playSound(activity.altSet2, activity.altParams); }
                        if ((activity.setIndex==3) && (activity.altSet3 != 0)) { activity.soundEngine.playSound(activity.altSet3, activity.altParams); }
                    }
                    return true;
                }
                return false;
            case 13:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 13 holds the ride view and the edge sounds, which BasicSet places on
                    // slot 14. A zero edge ID means silence for that set.
                    if (iD == R.id.ride) {
                        if (activity.setIndex==1) {if (activity.edgeSet1 != 0) { activity.soundEngine.playSound(activity.edgeSet1, activity.edgeParams); } }
                        if (activity.setIndex==2) { if (activity.edgeSet2 != 0) { activity.soundEngine.playSound(activity.edgeSet2, activity.edgeParams); } }
                        if (activity.setIndex==3) { if (activity.edgeSet3 != 0) { activity.soundEngine.playSound(activity.edgeSet3, activity.edgeParams); } }
                    }
                    return true;
                }
                return false;
            case 0:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The fixed slots ignore the view ID, setIndex and kitIndex, and pass their
                    // sound value to soundEngine with no zero test.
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
            case 4:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 4 plays resF with resParams instead of a pad4 field, and otherwise
                    // behaves like the other fixed slots.
                    activity.soundEngine.playSound(activity.resF, activity.resParams);
                    return true;
                }
                return false;
            case 5:
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.soundEngine.playSound(activity.pad5Sound, activity.pad5Params);
                    return true;
                }
                return false;
            case 9:
                if (action == MotionEvent.ACTION_DOWN) {
                    // Slot 9 is a fixed pad here, whereas in BasicSet slot 9 is the set-based
                    // midtom.
                    activity.soundEngine.playSound(activity.pad9Sound, activity.pad9Params);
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
        }
        // This fallback is reached only for a slot outside 0 to 13. It plays defaultSound with
        // defaultParams on a down press, and returns false for any other action.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.soundEngine.playSound(activity.defaultSound, activity.defaultParams);
            return true;
        }
        return false;
    }
}
