package kits;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.BasicSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static kits.KitHarness.*;

/**
 * rimshot and snare_roll share seek bar index 5 but get separate rows so each pad is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicSetTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit5)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.kickbass1, R.raw.splash2, R.raw.splash4, 4},
            {R.id.snare, R.raw.snare1, R.raw.crash3, R.raw.crash4, 7},
            {R.id.midtom, R.raw.tom1, R.raw.ride2, R.raw.open_hhat_half_tight1, 8},
            {R.id.flam_tap, R.raw.tom2, R.raw.ride3, R.raw.ride5, 9},
            {R.id.ride, R.raw.tom3, R.raw.ride4, R.raw.ride6, 10},
            {R.id.rimshot, R.raw.splash1, R.raw.splash3, R.raw.splash5, 5},
            {R.id.snare_roll, R.raw.splash1, R.raw.splash3, R.raw.splash5, 5},
            {R.id.crash, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, R.raw.open_hhat_tight1, 1},
            {R.id.openhh, R.raw.hhat_half1, R.raw.hhat_half1, R.raw.hhat_half1, 2},
            {R.id.flam, R.raw.closed_hhat_tight1, R.raw.closed_hhat_tight1, R.raw.closed_hhat_tight1, 3},
            {R.id.half_hh, R.raw.open_hhat1, R.raw.open_hhat1, R.raw.open_hhat1, 6},
            {R.id.flrtom, R.raw.closed_hhat1, R.raw.closed_hhat1, R.raw.closed_hhat1, 11},
            {R.id.closedhh, R.raw.ride1, R.raw.ride1, R.raw.ride1, 12},
            {R.id.small_tom, R.raw.crash1, R.raw.crash1, R.raw.crash1, 13},
            {R.id.hightom, R.raw.closed_hhat2, R.raw.closed_hhat2, R.raw.closed_hhat2, 14},
            {R.id.mc_tom, R.raw.crash2, R.raw.crash2, R.raw.crash2, 15},
    };

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        // 15 is the highest seek bar index in PADS. The first tag names the hi-hat layout's root
        // view, the second the other one.
        assertEveryLayout(BasicSet.class, 15, null, PADS, "basic_set_land", "basic_set");
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        // The hi-hat layout is fixed here. With rim-shot off, both rim pads must play the kickbass
        // row (PADS[0]) at its volume 4.
        assertRimShotOff(launch(BasicSet.class, 15, true, null), PADS[0], null, R.id.rimshot, R.id.snare_roll);
    }
}
