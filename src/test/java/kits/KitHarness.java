package kits;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.drums.AppPreferences;
import app.drums.touch.DrumSetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launching, menu and pad code the kit tests share. Pad rows: pad, sample per reverb (none/room/hall), volume. */
final class KitHarness {

    /**
     * Indexed by reverb mode 0..2. A pad row's sample for a mode is at 1 + mode, and the kit's
     * setIndex is mode + 1.
     */
    static final int[] REVERB = {R.id.reverb_none, R.id.reverb_room, R.id.reverb_hall};

    /** Clicks the kit's button on the home screen and returns the intent it starts. */
    static Intent fromHome(int button, Class<?> kit) {
        // Drops the cached preferences so the home screen starts fresh. launch keeps them when
        // given the returned intent.
        AppPreferences.instance = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is returned, not started; the caller builds the kit from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(kit.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Stores volume i for sliders 1..sliders and the layout choice (unless null), starts the kit and waits for
     * its DispatchRunnable to restore the volumes on its own thread. Without an intent (one from home) the
     * preferences start afresh.
     */
    static <T extends DrumSetActivity> T launch(Class<T> type, int sliders, Boolean hiHatLayout, Intent intent)
            throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The activity exists but its lifecycle has not run, so preferences can be written first.
        // getSeekBarKey is called on it before onCreate, so it must not need anything set up
        // there.
        T kit = controller.get();
        // Without an intent the cached preferences are dropped, so values from an earlier test do
        // not carry over.
        if (intent == null) {
            AppPreferences.instance = null;
        }
        AppPreferences.getInstance(kit);
        if (hiHatLayout != null) {
            AppPreferences.prefs.edit().putBoolean("switch_hi_hat", hiHatLayout).commit();
        }
        Method key = type.getMethod("getSeekBarKey", int.class);
        for (int i = 1; i <= sliders; i++) {
            // Slider i stores volume i, so a pad's expected volume equals its seek bar index
            // (index 7 plays at 7 / maxVolume).
            AppPreferences.prefs.edit().putInt((String) key.invoke(kit, i), i).commit();
        }
        controller.setup();
        // Deadline of 5 seconds in all (5_000_000_000 ns), shared by every field.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : type.getDeclaredFields()) {
            // Polls every float field until it is nonzero, which marks the restore as done. A
            // field that stays 0 only uses up the remaining wait; it fails nothing here.
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    /** In the hi-hat layout and then the other one, each found by its tag, every pad plays in every reverb. */
    static void assertEveryLayout(Class<? extends DrumSetActivity> type, int sliders, Intent intent, int[][] pads,
            String hiHatTag, String tag) throws Exception {
        // Hi-hat layout first, then the other. Each pass launches a new activity with the same
        // stored volumes.
        for (boolean hiHatLayout : new boolean[] {true, false}) {
            DrumSetActivity kit = launch(type, sliders, hiHatLayout, intent);
            assertLayout(kit, hiHatLayout ? hiHatTag : tag);
            assertEveryReverb(kit, pads);
        }
    }

    static void assertLayout(Activity kit, String tag) {
        assertNotNull(kit.getWindow().getDecorView().findViewWithTag(tag));
    }

    static void assertEveryReverb(DrumSetActivity kit, int[][] pads) {
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            // setIndex is 1-based: none 1, room 2, hall 3.
            assertEquals(mode + 1, kit.setIndex);
            assertPads(kit, pads, mode);
        }
    }

    /** Every pad plays its sample for the reverb mode at the volume in its row's last column. */
    static void assertPads(DrumSetActivity kit, int[][] pads, int mode) {
        for (int[] pad : pads) {
            // Volume is read from the last column, so rows with one sample column (Jazz) and with
            // three both work.
            assertPlays(kit, pad[0], pad[1 + mode], pad[pad.length - 1]);
        }
    }

    /**
     * With rim-shot off, the rim pads play the snare row in every reverb; then, if a rim row is given, rim-shot
     * on gives the snare pad the rim row's hall sample again.
     */
    static void assertRimShotOff(DrumSetActivity kit, int[] snare, int[] rim, int... rimPads) {
        // Rim-shot is turned off once, before the reverb loop; the reverb changes must not undo
        // it.
        menu(kit, R.id.rim_off);
        for (int mode = 0; mode < 3; mode++) {
            menu(kit, REVERB[mode]);
            for (int pad : rimPads) {
                assertPlays(kit, pad, snare[1 + mode], snare[4]);
            }
        }
        if (rim != null) {
            menu(kit, R.id.rim_on);
            // rim[3] is the hall sample because the loop above ended in hall mode.
            assertPlays(kit, R.id.snare, rim[3], rim[4]);
        }
    }

    static void assertCloseSwitchesTo(Activity kit, Class<?> next) {
        kit.findViewById(R.id.close).performClick();
        assertEquals(next.getName(), shadowOf(kit).getNextStartedActivity().getComponent().getClassName());
        // Closing must both start the next kit and finish this one.
        assertTrue(kit.isFinishing());
    }

    static void menu(DrumSetActivity kit, int item) {
        kit.findViewById(R.id.menu_button).performClick();
        // Items live in the popup's content view, so the menu is opened before each click.
        kit.menuPopup.getContentView().findViewById(item).performClick();
    }

    static boolean touch(Activity kit, int pad) {
        // A single ACTION_DOWN at 0,0. The pad must report it handled.
        return kit.findViewById(pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Touching the pad plays the sample once, at volume / maxVolume. */
    static void assertPlays(DrumSetActivity kit, int pad, int sample, int volume) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        // Clears earlier plays so only this touch counts.
        pool.clearPlayed();
        assertTrue(touch(kit, pad));
        // Only plays of the expected sample count, so a pad playing another sample fails the size
        // check.
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        String name = kit.findViewById(pad).getContentDescription().toString();
        assertEquals(name, 1, plays.size());
        // Only the left volume is checked. For example, volume 4 with maxVolume 16 expects 0.25.
        assertEquals(name, volume / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
