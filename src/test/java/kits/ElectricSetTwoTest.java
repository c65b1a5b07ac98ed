package kits;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;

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
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void opensFromHomeAndEveryPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        Intent intent = fromHome();
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            ElectricSetTwo kit = launch(intent, hiHatLayout);
            String tag = hiHatLayout ? "activity_electric_set_two_premium" : "activity_electric_set_two";
            assertNotNull(kit.getWindow().getDecorView().findViewWithTag(tag));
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
    public void rimShotOffPlaysTheSnareOnBothRimPadsAndAChangedSliderReachesThePad() throws Exception {
        ElectricSetTwo kit = launch(fromHome(), true);
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 3);
            assertPlays(kit, R.id.snare, PADS[0][1 + mode], 3);
        }
        menu(kit, R.id.rim_on);
        assertPlays(kit, R.id.snare, PADS[3][3], 4);
        // While the menu (and its volume list) is open, KitPreferenceListener(2) re-reads the stored volumes.
        kit.findViewById(R.id.menu_button).performClick();
        AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(4), 9).commit();
        assertPlays(kit, R.id.rimshot, PADS[3][3], 9);
    }

    private static Intent fromHome() {
        AppPreferences.instance = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.electricSet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ElectricSetTwo.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ElectricSetTwo launch(Intent intent, boolean hiHatLayout) throws Exception {
        ActivityController<ElectricSetTwo> controller = Robolectric.buildActivity(ElectricSetTwo.class, intent);
        ElectricSetTwo kit = controller.get();
        AppPreferences.getInstance(kit);
        AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        for (int i = 1; i <= 18; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 19 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : ElectricSetTwo.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(ElectricSetTwo kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(ElectricSetTwo kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
