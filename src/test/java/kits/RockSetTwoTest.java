package kits;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;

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
public class RockSetTwoTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit2)
    private static final int[][] PADS = {
            {R.id.kickbass, R.raw.snare_1m, R.raw.snare_1_room, R.raw.snare_1_hall, 3},
            {R.id.half_hh, R.raw.bassdrum_1, R.raw.bassdrum_1r_room, R.raw.bassdrum_1r_hall, 6},
            {R.id.Afr, R.raw.bassdrum_1, R.raw.bassdrum_1r_room, R.raw.bassdrum_1r_hall, 6},
            {R.id.rimshot, R.raw.rimshot_1, R.raw.rimshot_1_room, R.raw.rimshot_1_hall, 4},
            {R.id.snare, R.raw.rimshot_1, R.raw.rimshot_1_room, R.raw.rimshot_1_hall, 4},
            {R.id.flrtom, R.raw.tom_1m, R.raw.tom_1_room, R.raw.tom_1_hall, 7},
            {R.id.midtom, R.raw.tom_2m, R.raw.tom_2_room, R.raw.tom_2_hall, 8},
            {R.id.hightom, R.raw.tom_3m, R.raw.tom_3_room, R.raw.tom_3_hall, 9},
            {R.id.flam_tap, R.raw.tom_5m, R.raw.tom_5_room, R.raw.tom_5_hall, 10},
            {R.id.Mayan, R.raw.hiopen_1r, R.raw.hiopen_1r, R.raw.hiopen_1r, 1},
            {R.id.flam, R.raw.hihat_1r, R.raw.hihat_1r, R.raw.hihat_1r, 2},
            {R.id.smallhh, R.raw.sidestick_1, R.raw.sidestick_1, R.raw.sidestick_1, 5},
            {R.id.Rumba, R.raw.splash_1, R.raw.splash_1, R.raw.splash_1, 11},
            {R.id.crash, R.raw.splash_2, R.raw.splash_2, R.raw.splash_2, 12},
            {R.id.small_tom, R.raw.cymbal_1j, R.raw.cymbal_1j, R.raw.cymbal_1j, 13},
            {R.id.snare_roll, R.raw.crash_3, R.raw.crash_3, R.raw.crash_3, 14},
            {R.id.openhh, R.raw.choke_1j, R.raw.choke_1j, R.raw.choke_1j, 15},
            {R.id.mc_tom, R.raw.cymbal_2j, R.raw.cymbal_2j, R.raw.cymbal_2j, 16},
            {R.id.Mongo, R.raw.bell_1j, R.raw.bell_1j, R.raw.bell_1j, 17},
            {R.id.hat_three, R.raw.chinese_1, R.raw.chinese_1, R.raw.chinese_1, 18},
    };
    private static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    @Test
    public void opensFromHomeAndEveryPadPlaysItsSampleAtItsStoredVolumeInEveryReverbAndLayout() throws Exception {
        Intent intent = fromHome();
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            RockSetTwo kit = launch(intent, hiHatLayout);
            String tag = hiHatLayout ? "activity_rock_set_two_premium" : "activity_rock_set_two";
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
        RockSetTwo kit = launch(fromHome(), true);
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            assertPlays(kit, R.id.rimshot, PADS[0][1 + mode], 3);
            assertPlays(kit, R.id.snare, PADS[0][1 + mode], 3);
        }
        menu(kit, R.id.rim_on);
        assertPlays(kit, R.id.snare, PADS[3][3], 4);
        // While the menu (and its volume list) is open, KitPreferenceListener(8) re-reads the stored volumes.
        kit.findViewById(R.id.menu_button).performClick();
        AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(4), 9).commit();
        assertPlays(kit, R.id.rimshot, PADS[3][3], 9);
    }

    private static Intent fromHome() {
        AppPreferences.instance = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rockSetTwo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RockSetTwo.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RockSetTwo launch(Intent intent, boolean hiHatLayout) throws Exception {
        ActivityController<RockSetTwo> controller = Robolectric.buildActivity(RockSetTwo.class, intent);
        RockSetTwo kit = controller.get();
        AppPreferences.getInstance(kit);
        AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        for (int i = 1; i <= 18; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 25 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : RockSetTwo.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void menu(RockSetTwo kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    private static void assertPlays(RockSetTwo kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
