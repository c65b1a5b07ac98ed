package kits;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.LatinSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static kits.KitHarness.*;

/**
 * Pairs that share a seek bar index (half_hh and Afr on 6, rimshot and snare on 4) get separate
 * rows so each pad is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class LatinSetTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit7)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.kickb_1, R.raw.congambase, R.raw.compm, 3},
            {R.id.half_hh, R.raw.snarev2, R.raw.blues_resj, R.raw.compoh, 6},
            {R.id.Afr, R.raw.snarev2, R.raw.blues_resj, R.raw.compoh, 6},
            {R.id.rimshot, R.raw.tom4, R.raw.flam, R.raw.conga5, 4},
            {R.id.snare, R.raw.tom4, R.raw.flam, R.raw.conga5, 4},
            {R.id.Mayan, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, 1},
            {R.id.flam, R.raw.hhat_half1, R.raw.hhat_half1, R.raw.hhat_half1, 2},
            {R.id.smallhh, R.raw.open_hhat1, R.raw.open_hhat1, R.raw.open_hhat1, 5},
            {R.id.flrtom, R.raw.bell2, R.raw.bell2, R.raw.bell2, 7},
            {R.id.midtom, R.raw.shaker1, R.raw.shaker1, R.raw.shaker1, 8},
            {R.id.crash, R.raw.bell1, R.raw.bell1, R.raw.bell1, 9},
            {R.id.hightom, R.raw.conga1, R.raw.conga1, R.raw.conga1, 10},
            {R.id.hat_three, R.raw.shaker2, R.raw.shaker2, R.raw.shaker2, 11},
            {R.id.flam_tap, R.raw.shaker3, R.raw.shaker3, R.raw.shaker3, 12},
            {R.id.snare_roll, R.raw.conga2, R.raw.conga2, R.raw.conga2, 13},
            {R.id.Rumba, R.raw.rock_floor_tom, R.raw.rock_floor_tom, R.raw.rock_floor_tom, 14},
            {R.id.small_tom, R.raw.closed_hhat1, R.raw.closed_hhat1, R.raw.closed_hhat1, 15},
            {R.id.openhh, R.raw.crash1, R.raw.crash1, R.raw.crash1, 16},
            {R.id.mc_tom, R.raw.closed_hhat2, R.raw.closed_hhat2, R.raw.closed_hhat2, 17},
            {R.id.Mongo, R.raw.crash2, R.raw.crash2, R.raw.crash2, 18},
    };

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        // 18 is the highest seek bar index in PADS. latin_set_land names the hi-hat layout's root
        // view, latin_set the other one.
        assertEveryLayout(LatinSet.class, 18, null, PADS, "latin_set_land", "latin_set");
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        // The rim pads here are rimshot and snare. With rim-shot off, both must play the kickbass
        // row (PADS[0]) at its volume 3.
        assertRimShotOff(launch(LatinSet.class, 18, true, null), PADS[0], null, R.id.rimshot, R.id.snare);
    }
}
