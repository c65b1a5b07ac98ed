package kits;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverb() throws Exception {
        Blues kit = launch();
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertEquals(mode + 1, kit.setIndex);
            for (int[] pad : PADS) {
                assertPlays(kit, pad[0], pad[1 + mode], pad[4]);
            }
        }
    }

    @Test
    public void rimShotOffPlaysTheSnareOnBothRimPads() throws Exception {
        Blues kit = launch();
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 4);
            assertPlays(kit, R.id.snare_roll, PADS[0][1 + mode], 4);
        }
    }

    @Test
    public void closeSwitchesToJazz() throws Exception {
        Blues kit = launch();
        kit.findViewById(R.id.close).performClick();
        assertEquals(Jazz.class.getName(), shadowOf(kit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(kit.isFinishing());
    }

    private static Blues launch() throws Exception {
        ActivityController<Blues> controller = Robolectric.buildActivity(Blues.class);
        Blues kit = controller.get();
        AppPreferences.instance = null;
        AppPreferences.getInstance(kit);
        for (int i = 1; i <= 14; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 18 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : Blues.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(Blues kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(Blues kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
