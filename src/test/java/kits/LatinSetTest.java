package kits;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.LatinSet;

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
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            LatinSet kit = launch(hiHatLayout);
            assertNotNull(kit.getWindow().getDecorView().findViewWithTag(hiHatLayout ? "latin_set_land" : "latin_set"));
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
        LatinSet kit = launch(true);
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 3);
            assertPlays(kit, R.id.snare, PADS[0][1 + mode], 3);
        }
    }

    private static LatinSet launch(boolean hiHatLayout) throws Exception {
        ActivityController<LatinSet> controller = Robolectric.buildActivity(LatinSet.class);
        LatinSet kit = controller.get();
        AppPreferences.instance = null;
        AppPreferences.getInstance(kit);
        AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        for (int i = 1; i <= 18; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 21 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : LatinSet.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(LatinSet kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(LatinSet kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
