package kits;

import android.content.Intent;
import android.os.Looper;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drums.AppPreferences;

import static kits.KitHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each PADS row is a pad, its no / room / hall reverb samples, and its seek bar index. Rows with
 * one repeated sample sound the same under every reverb.
 */
@RunWith(RobolectricTestRunner.class)
public class RockSetTwoTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit2)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.snare_1m, R.raw.snare_1_room, R.raw.snare_1_hall, 3},
            {R.id.half_hh, R.raw.bassdrum_1, R.raw.bassdrum_1r_room, R.raw.bassdrum_1r_hall, 6},
            {R.id.Afr, R.raw.bassdrum_1, R.raw.bassdrum_1r_room, R.raw.bassdrum_1r_hall, 6},
            {R.id.rimshot, R.raw.rimshot_1, R.raw.rimshot_1_room, R.raw.rimshot_1_hall, 4},
            {R.id.snare, R.raw.rimshot_1, R.raw.rimshot_1_room, R.raw.rimshot_1_hall, 4},
            {R.id.flrtom, R.raw.tom_1m, R.raw.tom_1_room, R.raw.tom_1_hall, 7},
            {R.id.midtom, R.raw.tom_2m, R.raw.tom_2_room, R.raw.tom_2_hall, 8},
            {R.id.hightom, R.raw.tom_3m, R.raw.tom_3_room, R.raw.tom_3_hall, 9},
            {R.id.flam_tap, R.raw.tom_5m, R.raw.tom_5_room, R.raw.tom_5_hall, 10},
            {R.id.Mayan, R.raw.hiopen_1r, R.raw.hiopen_1r, R.raw.hiopen_1r, 1},
            {R.id.flam, R.raw.hihat_1r, R.raw.hihat_1r, R.raw.hihat_1r, 2},
            {R.id.smallhh, R.raw.sidestick_1, R.raw.sidestick_1, R.raw.sidestick_1, 5},
            {R.id.Rumba, R.raw.splash_1, R.raw.splash_1, R.raw.splash_1, 11},
            {R.id.crash, R.raw.splash_2, R.raw.splash_2, R.raw.splash_2, 12},
            {R.id.small_tom, R.raw.cymbal_1j, R.raw.cymbal_1j, R.raw.cymbal_1j, 13},
            {R.id.snare_roll, R.raw.crash_3, R.raw.crash_3, R.raw.crash_3, 14},
            {R.id.openhh, R.raw.choke_1j, R.raw.choke_1j, R.raw.choke_1j, 15},
            {R.id.mc_tom, R.raw.cymbal_2j, R.raw.cymbal_2j, R.raw.cymbal_2j, 16},
            {R.id.Mongo, R.raw.bell_1j, R.raw.bell_1j, R.raw.bell_1j, 17},
            {R.id.hat_three, R.raw.chinese_1, R.raw.chinese_1, R.raw.chinese_1, 18},
    };

    @Test
    public void opensFromHomeAndEveryPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        // Going through the home screen also checks that MainActivity's rockSetTwo entry opens
        // this kit.
        assertEveryLayout(RockSetTwo.class, 18, fromHome(R.id.rockSetTwo, RockSetTwo.class), PADS,
                "activity_rock_set_two_premium", "activity_rock_set_two");
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPadsAndAChangedSliderReachesThePad() throws Exception {
        RockSetTwo kit = launch(RockSetTwo.class, 18, true, fromHome(R.id.rockSetTwo, RockSetTwo.class));
        // PADS[0] is the kick-bass row and PADS[3] the rimshot row.
        assertRimShotOff(kit, PADS[0], PADS[3], R.id.rimshot, R.id.snare);
        // While the menu (and its volume list) is open, KitPreferenceListener(8) re-reads the stored volumes.
        kit.findViewById(R.id.menu_button).performClick();
        // commit() writes synchronously, so the listener has fired before the pad is played. Key 4
        // is the rimshot row's seek bar index.
        AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(4), 9).commit();
        // Column 3 of the row is its hall-reverb sample.
        assertPlays(kit, R.id.rimshot, PADS[3][3], 9);
    }

    @Test
    public void sidePopupDrumSetsAndHomeEntriesOpenTheHomeScreen() throws Exception {
        // A fresh kit is launched each round because the entry finishes the previous one.
        for (int entry : new int[] {R.id.kits_action, R.id.settings_action}) {
            RockSetTwo kit = launch(RockSetTwo.class, 18, true, fromHome(R.id.rockSetTwo, RockSetTwo.class));
            kit.findViewById(R.id.side_button).performClick();
            assertTrue(kit.sidePopup.isShowing());
            kit.sidePopup.getContentView().findViewById(entry).performClick();
            assertFalse(kit.sidePopup.isShowing());
            assertTrue(kit.isFinishing());
            Intent home = shadowOf(kit).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The home intent is built and idled to check that it really shows the kit list.
            MainActivity shown = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shown.findViewById(R.id.rockSetTwo));
        }
    }
}
