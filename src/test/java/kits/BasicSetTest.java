package kits;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.BasicSet;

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
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            BasicSet kit = launch(hiHatLayout);
            assertNotNull(kit.getWindow().getDecorView().findViewWithTag(hiHatLayout ? "basic_set_land" : "basic_set"));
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
        BasicSet kit = launch(true);
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 4);
            assertPlays(kit, R.id.snare_roll, PADS[0][1 + mode], 4);
        }
    }

    private static BasicSet launch(boolean hiHatLayout) throws Exception {
        ActivityController<BasicSet> controller = Robolectric.buildActivity(BasicSet.class);
        BasicSet kit = controller.get();
        AppPreferences.instance = null;
        AppPreferences.getInstance(kit);
        AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        for (int i = 1; i <= 15; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 17 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : BasicSet.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(BasicSet kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(BasicSet kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
