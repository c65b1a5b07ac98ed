package kits;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static kits.KitHarness.*;

/**
 * Pairs that share a seek bar index (half_hh and Afr on 6, rimshot and snare on 4) get separate
 * rows so each pad is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class MetalSetOneTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit3)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.roll, R.raw.crash_2, R.raw.crash_3, 3},
            {R.id.half_hh, R.raw.cymbal, R.raw.scratch_1, R.raw.roll_4, 6},
            {R.id.Afr, R.raw.cymbal, R.raw.scratch_1, R.raw.roll_4, 6},
            {R.id.rimshot, R.raw.cabasa, R.raw.shaker, R.raw.snare, 4},
            {R.id.snare, R.raw.cabasa, R.raw.shaker, R.raw.snare, 4},
            {R.id.crash, R.raw.slap, R.raw.scratch_2, R.raw.slap_1, 7},
            {R.id.flrtom, R.raw.splash, R.raw.sidestick, R.raw.hat_2, 8},
            {R.id.midtom, R.raw.hat_3, R.raw.splash_2, R.raw.chinese, 9},
            {R.id.hat_three, R.raw.hat_4, R.raw.crash_1, R.raw.crash, 10},
            {R.id.flam_tap, R.raw.clap, R.raw.cowbell_1, R.raw.cymbal_1, 11},
            {R.id.Mayan, R.raw.rimshot_2, R.raw.rimshot_2, R.raw.rimshot_2, 1},
            {R.id.flam, R.raw.roll_2, R.raw.roll_2, R.raw.roll_2, 2},
            {R.id.smallhh, R.raw.cowbell, R.raw.cowbell, R.raw.cowbell, 5},
            {R.id.small_tom, R.raw.roll_1, R.raw.roll_1, R.raw.roll_1, 12},
            {R.id.hightom, R.raw.roll_3, R.raw.roll_3, R.raw.roll_3, 13},
            {R.id.snare_roll, R.raw.mute_stick, R.raw.mute_stick, R.raw.mute_stick, 14},
            {R.id.openhh, R.raw.kick_3, R.raw.kick_3, R.raw.kick_3, 15},
            {R.id.mc_tom, R.raw.slap_2, R.raw.slap_2, R.raw.slap_2, 16},
            {R.id.Mongo, R.raw.snare_2, R.raw.snare_2, R.raw.snare_2, 17},
            {R.id.Rumba, R.raw.kick, R.raw.kick, R.raw.kick, 18},
    };

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        // 18 is the highest seek bar index in PADS. The premium tag names the hi-hat layout's root
        // view, the other tag the other layout.
        assertEveryLayout(MetalSetOne.class, 18, null, PADS,
                "activity_metal_set_one_premium", "activity_metal_set_one");
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        // The rim pads here are rimshot and snare. With rim-shot off, both must play the kickbass
        // row (PADS[0]) at its volume 3.
        assertRimShotOff(launch(MetalSetOne.class, 18, true, null), PADS[0], null, R.id.rimshot, R.id.snare);
    }
}
