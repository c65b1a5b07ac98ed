package kits;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.drums.AppPreferences;

import static kits.KitHarness.*;

/**
 * Pairs that share a seek bar index (half_hh and Afr on 6, rimshot and snare on 4) get separate
 * rows so each pad is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricSetTwoTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit8)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.elc_snare, R.raw.elc_snare_room, R.raw.elc_snare_hall, 3},
            {R.id.half_hh, R.raw.elc_bass_1, R.raw.elc_bass_1_room, R.raw.elc_bass_1_hall, 6},
            {R.id.Afr, R.raw.elc_bass_1, R.raw.elc_bass_1_room, R.raw.elc_bass_1_hall, 6},
            {R.id.rimshot, R.raw.elc_rimshot, R.raw.elc_rimshot_room, R.raw.elc_rimshot_hall, 4},
            {R.id.snare, R.raw.elc_rimshot, R.raw.elc_rimshot_room, R.raw.elc_rimshot_hall, 4},
            {R.id.flrtom, R.raw.elc_tom_tom_1, R.raw.elc_tom_tom_1_room, R.raw.elc_tom_tom_1_hall, 7},
            {R.id.midtom, R.raw.elc_tom_tom_2, R.raw.elc_tom_tom_2_room, R.raw.elc_tom_tom_2_hall, 8},
            {R.id.hightom, R.raw.elc_tom_tom_3, R.raw.elc_tom_tom_3_room, R.raw.elc_tom_tom_3_hall, 9},
            {R.id.flam_tap, R.raw.elc_tom_tom_4, R.raw.elc_tom_tom_4_room, R.raw.elc_tom_tom_4_hall, 10},
            {R.id.Mayan, R.raw.elc_hihat_open, R.raw.elc_hihat_open, R.raw.elc_hihat_open, 1},
            {R.id.flam, R.raw.elc_hihat_close, R.raw.elc_hihat_close, R.raw.elc_hihat_close, 2},
            {R.id.smallhh, R.raw.elc_sidestick, R.raw.elc_sidestick, R.raw.elc_sidestick, 5},
            {R.id.small_tom, R.raw.elc_cym_1, R.raw.elc_cym_1, R.raw.elc_cym_1, 11},
            {R.id.mc_tom, R.raw.elc_cym_2, R.raw.elc_cym_2, R.raw.elc_cym_2, 12},
            {R.id.Rumba, R.raw.elc_cym_3, R.raw.elc_cym_3, R.raw.elc_cym_3, 13},
            {R.id.snare_roll, R.raw.elc_cym_4, R.raw.elc_cym_4, R.raw.elc_cym_4, 14},
            {R.id.openhh, R.raw.elc_fx_1, R.raw.elc_fx_1, R.raw.elc_fx_1, 15},
            {R.id.Mongo, R.raw.elc_fx_2, R.raw.elc_fx_2, R.raw.elc_fx_2, 16},
            {R.id.crash, R.raw.elc_fx_3, R.raw.elc_fx_3, R.raw.elc_fx_3, 17},
            {R.id.hat_three, R.raw.elc_fx_4, R.raw.elc_fx_4, R.raw.elc_fx_4, 18},
    };

    @Test
    public void opensFromHomeAndEveryPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        // The kit is built from the intent the home screen's electricSet button starts. That
        // checks the button opens this kit, and keeps the preferences the home screen created
        // instead of starting afresh.
        assertEveryLayout(ElectricSetTwo.class, 18, fromHome(R.id.electricSet, ElectricSetTwo.class), PADS,
                "activity_electric_set_two_premium", "activity_electric_set_two");
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPadsAndAChangedSliderReachesThePad() throws Exception {
        // The snare row is PADS[0] (the kickbass pad) and the rim row is PADS[3]. With rim-shot
        // back on, the snare pad must play elc_rimshot_hall.
        ElectricSetTwo kit = launch(ElectricSetTwo.class, 18, true, fromHome(R.id.electricSet, ElectricSetTwo.class));
        assertRimShotOff(kit, PADS[0], PADS[3], R.id.rimshot, R.id.snare);
        // While the menu (and its volume list) is open, KitPreferenceListener(2) re-reads the stored volumes.
        kit.findViewById(R.id.menu_button).performClick();
        // Index 4 is the rimshot slider; its stored volume 4 becomes 9.
        AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(4), 9).commit();
        // Reverb is still hall from assertRimShotOff, so the hall sample PADS[3][3] is expected at
        // the new volume.
        assertPlays(kit, R.id.rimshot, PADS[3][3], 9);
    }
}
