package kits;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

import app.drums.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            MetalSetOne kit = launch(hiHatLayout);
            assertNotNull(kit.getWindow().getDecorView().findViewWithTag(hiHatLayout ? "activity_metal_set_one_premium" : "activity_metal_set_one"));
            for (int mode = 0; mode < 3; mode++) {
                menu(kit, REVERB[mode]);
                assertEquals(mode + 1, kit.setIndex);
                for (int[] pad : PADS) {
                    assertPlays(kit, pad[0], pad[1 + mode], pad[4]);
                }
            }
        }
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        MetalSetOne kit = launch(true);
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 3);
            assertPlays(kit, R.id.snare, PADS[0][1 + mode], 3);
        }
    }

    private static MetalSetOne launch(boolean hiHatLayout) throws Exception {
        ActivityController<MetalSetOne> controller = Robolectric.buildActivity(MetalSetOne.class);
        MetalSetOne kit = controller.get();
        AppPreferences.instance = null;
        AppPreferences.getInstance(kit);
        AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        for (int i = 1; i <= 18; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 22 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : MetalSetOne.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(MetalSetOne kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(MetalSetOne kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
