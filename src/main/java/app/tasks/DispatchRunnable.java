/*
 * Runs one of many small UI, preference or database actions, picked by an integer id, against a
 * target object given at construction. Each call to run casts the target to the type that the id's
 * branch expects and does that one action. Ids 17 to 25 reload every saved seek bar value of a
 * drum kit screen from the shared AppPreferences.prefs store, falling back to that screen's
 * defaultVolume. The default branch writes one adapter's progress back into the same store. The
 * other ids show the soft keyboard, refresh a menu or a layout, show ad toasts, move from the
 * splash or subscription screen to MainActivity, or pass a song to a database task.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.room.util.DBUtil;
import app.drums.AppPreferences;
import songs.DaoRunnable;
import songs.DeviceSong;
import songs.DeviceSongDaoImpl;
import app.drums.touch.AdLoadCallback;
import app.drums.ui.VolumeAdapter;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.material.textfield.TextInputLayout;
import com.drabetor.simpledrumsdeluxe.activities.BasicSet;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;
import com.drabetor.simpledrumsdeluxe.activities.LatinSet;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.SplashActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

/**
 * A single Runnable type serves many call sites: the pair of target and id decides the work, so
 * the same class can be posted to a handler or executor for any of these actions.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * The object the chosen branch acts on; its runtime class must match the cast in the branch
     * for id, or run throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in run; 2, 3, 12 and 15 to 28 have their own cases and any other value,
     * including 0 or a negative, falls into the default branch.
     */
    public final int id;

    /**
     * Stores the pair without checking it, so a target that does not match the id only fails
     * later, when run executes.
     */
    public DispatchRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Both fields are final, so every call on one instance repeats the same action on the same
     * target; nothing is returned, and all effects land on the target, the preferences or the
     * database.
     */
    @Override
    public final void run() {
        // Start index for the default branch's loop only; starting at 1 means index 0 of the
        // adapter is never written.
        int i = 1;
        // Each case ends with return, so exactly one branch runs per call and no case falls
        // through into the next.
        switch (this.id) {
            case 2:
                // The view is the one the keyboard is shown for, so it is the view whose context
                // supplies the InputMethodManager.
                View view = (View) this.target;
                // ContextCompat.getSystemService looks the service up by class on the view's
                // context; the flag value 1 is passed to showSoftInput as given.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 3:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 12:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 15:
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
                // The toast uses the application context of the callback's activity rather than
                // the activity itself, and it is shown with duration value 0.
                Toast.makeText(adLoadCallback.activity.getApplicationContext(), "Ad load failed", 0).show();
                return;
            case 16:
                AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.target;
                // Same pattern as the previous case with a different message; the two cases differ
                // only in the text, so the id alone decides which message the user sees.
                Toast.makeText(adLoadCallback2.activity.getApplicationContext(), "Ad is not available at the moment, please check back later.", 0).show();
                return;
            case 17:
                // Restore the saved seek bar values of each pad
                BasicSet basicSet = (BasicSet) this.target;
                // In this case and in the ones for the other kit screens, the number passed to
                // getSeekBarKey is what ties a stored value to a field, so moving a line is
                // harmless but changing a number moves a saved value to another pad. A missing key
                // yields defaultVolume. getInt throws ClassCastException if a non-int value sits
                // under the key.
                basicSet.defaultParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(1), basicSet.defaultVolume);
                basicSet.pad10Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(2), basicSet.defaultVolume);
                basicSet.pad5Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(3), basicSet.defaultVolume);
                basicSet.kit2Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(4), basicSet.defaultVolume);
                basicSet.setParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(5), basicSet.defaultVolume);
                basicSet.pad4Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(6), basicSet.defaultVolume);
                basicSet.padSetParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(7), basicSet.defaultVolume);
                basicSet.ringParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(8), basicSet.defaultVolume);
                basicSet.altParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(9), basicSet.defaultVolume);
                basicSet.edgeParams = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(10), basicSet.defaultVolume);
                basicSet.pad11Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(11), basicSet.defaultVolume);
                basicSet.pad13Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(12), basicSet.defaultVolume);
                basicSet.pad0Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(13), basicSet.defaultVolume);
                basicSet.pad12Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(14), basicSet.defaultVolume);
                // Indexes run 1 to 15 here; for example, if nothing is stored under
                // getSeekBarKey(15), pad1Params takes basicSet.defaultVolume.
                basicSet.pad1Params = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(15), basicSet.defaultVolume);
                return;
            case 18:
                // Blues uses 14 consecutive keys, 1 to 14, with the same default fallback; its
                // field order differs from BasicSet's, so index 2 maps to pad9Params here but to
                // pad10Params there.
                Blues blues = (Blues) this.target;
                blues.defaultParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(1), blues.defaultVolume);
                blues.pad9Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(2), blues.defaultVolume);
                blues.pad5Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(3), blues.defaultVolume);
                blues.kit2Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(4), blues.defaultVolume);
                blues.setParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(5), blues.defaultVolume);
                blues.resParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(6), blues.defaultVolume);
                blues.padSetParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(7), blues.defaultVolume);
                blues.altParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(8), blues.defaultVolume);
                blues.edgeParams = AppPreferences.prefs.getInt(blues.getSeekBarKey(9), blues.defaultVolume);
                blues.pad10Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(10), blues.defaultVolume);
                blues.pad12Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(11), blues.defaultVolume);
                blues.pad0Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(12), blues.defaultVolume);
                blues.pad11Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(13), blues.defaultVolume);
                blues.pad1Params = AppPreferences.prefs.getInt(blues.getSeekBarKey(14), blues.defaultVolume);
                return;
            case 19:
                ElectricSetTwo electricSetTwo = (ElectricSetTwo) this.target;
                // This screen reads 18 keys, 1 to 18; the key index follows the line order, not
                // the pad number in the field name, so getSeekBarKey(1) feeds pad5Volume.
                electricSetTwo.pad5Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(1), electricSetTwo.defaultVolume);
                electricSetTwo.pad16Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(2), electricSetTwo.defaultVolume);
                electricSetTwo.tomTwoVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(3), electricSetTwo.defaultVolume);
                electricSetTwo.tomOneVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(4), electricSetTwo.defaultVolume);
                electricSetTwo.pad11Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(5), electricSetTwo.defaultVolume);
                electricSetTwo.hatClosedVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(6), electricSetTwo.defaultVolume);
                electricSetTwo.crashVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(7), electricSetTwo.defaultVolume);
                electricSetTwo.crashTwoVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(8), electricSetTwo.defaultVolume);
                electricSetTwo.hatOpenedVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(9), electricSetTwo.defaultVolume);
                electricSetTwo.hatVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(10), electricSetTwo.defaultVolume);
                electricSetTwo.pad17Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(11), electricSetTwo.defaultVolume);
                electricSetTwo.pad18Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(12), electricSetTwo.defaultVolume);
                electricSetTwo.pad4Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(13), electricSetTwo.defaultVolume);
                electricSetTwo.lastPadVolume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(14), electricSetTwo.defaultVolume);
                electricSetTwo.pad6Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(15), electricSetTwo.defaultVolume);
                electricSetTwo.pad7Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(16), electricSetTwo.defaultVolume);
                electricSetTwo.pad3Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(17), electricSetTwo.defaultVolume);
                electricSetTwo.pad1Volume = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(18), electricSetTwo.defaultVolume);
                return;
            case 20:
                Jazz jazz = (Jazz) this.target;
                // Unlike the other kit cases, this one first stores
                // AppPreferences.getInstance(jazz) in jazz.preferences; the reads below still go
                // through the static AppPreferences.prefs.
                jazz.preferences = AppPreferences.getInstance(jazz);
                // Jazz reads 14 keys, 1 to 14, with lastPadVolume first at index 1, whereas
                // ElectricSetTwo reads its lastPadVolume from index 14.
                jazz.lastPadVolume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(1), jazz.defaultVolume);
                jazz.pad9Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(2), jazz.defaultVolume);
                jazz.pad5Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(3), jazz.defaultVolume);
                jazz.pad6Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(4), jazz.defaultVolume);
                jazz.pad2And3Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(5), jazz.defaultVolume);
                jazz.pad4Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(6), jazz.defaultVolume);
                jazz.pad7Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(7), jazz.defaultVolume);
                jazz.pad8Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(8), jazz.defaultVolume);
                jazz.pad13Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(9), jazz.defaultVolume);
                jazz.pad10Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(10), jazz.defaultVolume);
                jazz.pad12Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(11), jazz.defaultVolume);
                jazz.pad0Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(12), jazz.defaultVolume);
                jazz.pad11Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(13), jazz.defaultVolume);
                jazz.pad1Volume = AppPreferences.prefs.getInt(jazz.getSeekBarKey(14), jazz.defaultVolume);
                return;
            case 21:
                LatinSet latinSet = (LatinSet) this.target;
                // LatinSet reads 18 keys, 1 to 18; hiHatVolume at index 1 and highHatVolume at
                // index 13 are separate fields with separate keys.
                latinSet.hiHatVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(1), latinSet.defaultVolume);
                latinSet.highVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(2), latinSet.defaultVolume);
                latinSet.congaHiVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(3), latinSet.defaultVolume);
                latinSet.congaLowVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(4), latinSet.defaultVolume);
                latinSet.claveVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(5), latinSet.defaultVolume);
                latinSet.tomHiLeftVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(6), latinSet.defaultVolume);
                latinSet.tomHiRightVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(7), latinSet.defaultVolume);
                latinSet.tomMidVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(8), latinSet.defaultVolume);
                latinSet.caxixiVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(9), latinSet.defaultVolume);
                latinSet.bongoHiVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(10), latinSet.defaultVolume);
                latinSet.bongoLowVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(11), latinSet.defaultVolume);
                latinSet.tomLowVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(12), latinSet.defaultVolume);
                latinSet.highHatVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(13), latinSet.defaultVolume);
                latinSet.snareVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(14), latinSet.defaultVolume);
                latinSet.lowVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(15), latinSet.defaultVolume);
                latinSet.crashVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(16), latinSet.defaultVolume);
                latinSet.crashTwoVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(17), latinSet.defaultVolume);
                latinSet.rideVolume = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(18), latinSet.defaultVolume);
                return;
            case 22:
                MetalSetOne metalSetOne = (MetalSetOne) this.target;
                // Here each field's suffix equals its key index, volume1 at 1 up to volume18 at
                // 18, which makes this the easiest mapping to check.
                metalSetOne.volume1 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(1), metalSetOne.defaultVolume);
                metalSetOne.volume2 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(2), metalSetOne.defaultVolume);
                metalSetOne.volume3 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(3), metalSetOne.defaultVolume);
                metalSetOne.volume4 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(4), metalSetOne.defaultVolume);
                metalSetOne.volume5 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(5), metalSetOne.defaultVolume);
                metalSetOne.volume6 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(6), metalSetOne.defaultVolume);
                metalSetOne.volume7 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(7), metalSetOne.defaultVolume);
                metalSetOne.volume8 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(8), metalSetOne.defaultVolume);
                metalSetOne.volume9 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(9), metalSetOne.defaultVolume);
                metalSetOne.volume10 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(10), metalSetOne.defaultVolume);
                metalSetOne.volume11 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(11), metalSetOne.defaultVolume);
                metalSetOne.volume12 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(12), metalSetOne.defaultVolume);
                metalSetOne.volume13 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(13), metalSetOne.defaultVolume);
                metalSetOne.volume14 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(14), metalSetOne.defaultVolume);
                metalSetOne.volume15 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(15), metalSetOne.defaultVolume);
                metalSetOne.volume16 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(16), metalSetOne.defaultVolume);
                metalSetOne.volume17 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(17), metalSetOne.defaultVolume);
                metalSetOne.volume18 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(18), metalSetOne.defaultVolume);
                return;
            case 23:
                MetalSetTwo metalSetTwo = (MetalSetTwo) this.target;
                // MetalSetTwo is the only kit here with 19 keys, 1 to 19, running from seekValueC0
                // through seekValueU0 in letter order.
                metalSetTwo.seekValueC0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(1), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueD0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(2), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueE0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(3), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueF0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(4), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueG0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(5), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueH0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(6), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueI0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(7), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueJ0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(8), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueK0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(9), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueL0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(10), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueM0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(11), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueN0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(12), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueO0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(13), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueP0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(14), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueQ0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(15), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueR0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(16), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueS0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(17), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueT0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(18), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueU0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(19), metalSetTwo.defaultVolume);
                return;
            case 24:
                RockSetOne rockSetOne = (RockSetOne) this.target;
                // RockSetOne reads 18 keys, 1 to 18, but the letters do not follow the indexes:
                // padPosD is index 3, padPosE index 6, and padPosP comes before padPosO at 12 and
                // 13.
                rockSetOne.padPosM = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(1), rockSetOne.defaultVolume);
                rockSetOne.padPosN = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(2), rockSetOne.defaultVolume);
                rockSetOne.padPosD = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(3), rockSetOne.defaultVolume);
                rockSetOne.padPosF = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(4), rockSetOne.defaultVolume);
                rockSetOne.padPosG = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(5), rockSetOne.defaultVolume);
                rockSetOne.padPosE = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(6), rockSetOne.defaultVolume);
                rockSetOne.padPosH = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(7), rockSetOne.defaultVolume);
                rockSetOne.padPosI = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(8), rockSetOne.defaultVolume);
                rockSetOne.padPosJ = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(9), rockSetOne.defaultVolume);
                rockSetOne.padPosK = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(10), rockSetOne.defaultVolume);
                rockSetOne.padPosL = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(11), rockSetOne.defaultVolume);
                rockSetOne.padPosP = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(12), rockSetOne.defaultVolume);
                rockSetOne.padPosO = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(13), rockSetOne.defaultVolume);
                rockSetOne.padPosS = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(14), rockSetOne.defaultVolume);
                rockSetOne.padPosQ = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(15), rockSetOne.defaultVolume);
                rockSetOne.padPosR = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(16), rockSetOne.defaultVolume);
                rockSetOne.padPosT = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(17), rockSetOne.defaultVolume);
                rockSetOne.padPosU = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(18), rockSetOne.defaultVolume);
                return;
            case 25:
                RockSetTwo rockSetTwo = (RockSetTwo) this.target;
                // RockSetTwo reads 18 keys, 1 to 18, with the same fallback to defaultVolume.
                rockSetTwo.pad5Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(1), rockSetTwo.defaultVolume);
                rockSetTwo.pad16Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(2), rockSetTwo.defaultVolume);
                rockSetTwo.hiConVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(3), rockSetTwo.defaultVolume);
                rockSetTwo.hiConRimVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(4), rockSetTwo.defaultVolume);
                rockSetTwo.pad11Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(5), rockSetTwo.defaultVolume);
                rockSetTwo.hiHatPairVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(6), rockSetTwo.defaultVolume);
                rockSetTwo.triangleVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(7), rockSetTwo.defaultVolume);
                rockSetTwo.cowbellVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(8), rockSetTwo.defaultVolume);
                rockSetTwo.hiHatVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(9), rockSetTwo.defaultVolume);
                rockSetTwo.hiHatThreeVolume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(10), rockSetTwo.defaultVolume);
                rockSetTwo.pad4Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(11), rockSetTwo.defaultVolume);
                rockSetTwo.pad3Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(12), rockSetTwo.defaultVolume);
                rockSetTwo.pad17Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(13), rockSetTwo.defaultVolume);
                rockSetTwo.pad19Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(14), rockSetTwo.defaultVolume);
                rockSetTwo.pad6Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(15), rockSetTwo.defaultVolume);
                rockSetTwo.pad18Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(16), rockSetTwo.defaultVolume);
                rockSetTwo.pad7Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(17), rockSetTwo.defaultVolume);
                rockSetTwo.pad1Volume = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(18), rockSetTwo.defaultVolume);
                return;
            case 26:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // The explicit intent names MainActivity, using the splash activity itself as the
                // context.
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                // overridePendingTransition is called right after startActivity so that the fade
                // pair applies to this switch between screens.
                splashActivity.overridePendingTransition(R.animator.splash_fade_in, R.animator.splash_fade_out);
                // Finishing the splash screen removes it from the back stack, so pressing back in
                // MainActivity does not return to it.
                splashActivity.finish();
                return;
            case 27:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                int i15 = SubscriptionActivity.DEFAULT_STATUS;
                subscriptionActivity.getClass();
                // Unlike the splash case, no transition override follows, so the default animation
                // is used.
                Intent intent = new Intent(subscriptionActivity, MainActivity.class);
                // The flag value 268468224 is added as given and controls how MainActivity is
                // placed in the task when it starts.
                intent.addFlags(268468224);
                subscriptionActivity.startActivity(intent);
                // The subscription screen finishes after starting MainActivity, so it is not left
                // behind under the new screen.
                subscriptionActivity.finish();
                return;
            case 28:
                DeviceSong song = (DeviceSong) this.target;
                // The DAO comes from the AppDatabase singleton, so this branch needs that database
                // to be set up before the Runnable runs.
                DeviceSongDaoImpl deviceSongDao = AppDatabase.getInstance().getDeviceSongDao();
                // The DAO's database field is cast to the concrete AppDatabase_Impl, which is the
                // type passed to DBUtil.performBlocking below.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) deviceSongDao.database;
                // The DAO, the song and the selector 0 go into one DaoRunnable, which is the work
                // that performBlocking carries out.
                DaoRunnable task = new DaoRunnable(deviceSongDao, song, 0);
                // The two flags are passed as false and true, in that order, and the task runs
                // inside this call, on whatever thread executes this Runnable.
                DBUtil.performBlocking(appDatabase_Impl, false, true, task);
                return;
            // Every id without its own case ends here, so a caller that passes any other id must
            // supply a VolumeAdapter.
            default:
                // Save the same progress under every key from index 1 on
                VolumeAdapter volumeAdapter = (VolumeAdapter) this.target;
                while (true) {
                    // The loop runs while i is below names.size(); with five names it writes
                    // prefKey(1) to prefKey(4), four writes, and with zero or one name it writes
                    // nothing.
                    if (i < volumeAdapter.names.size()) {
                        // getInstance is called on each pass and its result is dropped; the write
                        // below goes through the static AppPreferences.prefs.
                        AppPreferences.getInstance(volumeAdapter.activity);
                        String prefKey = volumeAdapter.prefKey(i);
                        // savedProgress is read again on each pass, so all keys written in one run
                        // get the value the adapter holds while this loop runs.
                        int progress = volumeAdapter.savedProgress;
                        // Each pass opens its own editor and calls apply, which updates the
                        // in-memory preferences at once and writes them to disk in the background,
                        // so there is one apply per key.
                        AppPreferences.prefs.edit().putInt(prefKey, progress).apply();
                        i++;
                    } else {
                        // The loop leaves only through this return, once i reaches names.size().
                        return;
                    }
                }
        }
    }
}
