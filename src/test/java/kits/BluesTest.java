package kits;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static kits.KitHarness.*;

/**
 * rimshot and snare_roll share seek bar index 5 but get separate rows so each pad is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class BluesTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit6)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.kickb_1, R.raw.congambase, R.raw.compm, 4},
            {R.id.snare, R.raw.snarev2, 0x7f0f0003, R.raw.compoh, 7},
            {R.id.midtom, R.raw.stick, 0x7f0f00a9, R.raw.compride, 8},
            {R.id.ride, 0x7f0f00b0, 0x7f0f00b2, 0x7f0f00b1, 9},
            {R.id.rimshot, R.raw.tom4, R.raw.flam, R.raw.conga5, 5},
            {R.id.snare_roll, R.raw.tom4, R.raw.flam, R.raw.conga5, 5},
            {R.id.crash, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, 1},
            {R.id.openhh, R.raw.hhat_half1, R.raw.hhat_half1, R.raw.hhat_half1, 2},
            {R.id.flam, R.raw.closed_hhat_tight1, R.raw.closed_hhat_tight1, R.raw.closed_hhat_tight1, 3},
            {R.id.half_hh, R.raw.open_hhat1, R.raw.open_hhat1, R.raw.open_hhat1, 6},
            {R.id.flrtom, R.raw.closed_hhat1, R.raw.closed_hhat1, R.raw.closed_hhat1, 10},
            {R.id.closedhh, R.raw.snare_tap, R.raw.snare_tap, R.raw.snare_tap, 11},
            {R.id.small_tom, R.raw.crash1, R.raw.crash1, R.raw.crash1, 12},
            {R.id.hightom, R.raw.closed_hhat2, R.raw.closed_hhat2, R.raw.closed_hhat2, 13},
            {R.id.mc_tom, R.raw.crash2, R.raw.crash2, R.raw.crash2, 14},
    };

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverb() throws Exception {
        // 14 is the highest seek bar index in PADS. A null layout leaves switch_hi_hat unset; no
        // layout is checked here.
        assertEveryReverb(launch(Blues.class, 14, null, null), PADS);
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        // With rim-shot off, both rim pads must play the kickbass row (PADS[0]) at its volume 4.
        assertRimShotOff(launch(Blues.class, 14, null, null), PADS[0], null, R.id.rimshot, R.id.snare_roll);
    }

    @Test
    public void closeSwitchesToJazz() throws Exception {
        // Blues closes into Jazz; JazzTest checks the way back.
        assertCloseSwitchesTo(launch(Blues.class, 14, null, null), Jazz.class);
    }
}
