package kits;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JazzTest {

    // pad, sample, seek bar index (PurchaseVerifier.noteNamesKit6)
    private static final int[][] PADS = {
            {R.id.crash, 0x7f0f003f, 1},
            {R.id.openhh, 0x7f0f003e, 2},
            {R.id.flam, R.raw.closed_hhat_tight1, 3},
            {R.id.kickbass, R.raw.kickj_1, 4},
            {R.id.rimshot, 0x7f0f0088, 5},
            {R.id.snare_roll, 0x7f0f0089, 5},
            {R.id.half_hh, R.raw.tom3_1, 6},
            {R.id.snare, R.raw.snarev2, 7},
            {R.id.midtom, R.raw.stick1, 8},
            {R.id.ride, R.raw.stick2, 9},
            {R.id.flrtom, 0x7f0f0017, 10},
            {R.id.closedhh, 0x7f0f0018, 11},
            {R.id.small_tom, R.raw.tom3_2, 12},
            {R.id.hightom, 0x7f0f0087, 13},
            {R.id.mc_tom, R.raw.tom3_3, 14},
    };

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolume() throws Exception {
        Jazz kit = launch();
        for (int[] pad : PADS) {
            assertPlays(kit, pad[0], pad[1], pad[2]);
        }
    }

    @Test
    public void ownMenuSetsTheMusicVolumeAndItsHideButtonClosesIt() throws Exception {
        Jazz kit = launch();
        kit.findViewById(R.id.menu_button).performClick();
        View popup = kit.menuPopup.getContentView();
        SeekBar master = popup.findViewById(R.id.volume_level);
        assertEquals(kit.maxVolume, master.getMax());
        master.setProgress(3);
        assertEquals(3, kit.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(15, ((RecyclerView) popup.findViewById(R.id.volume_list)).getAdapter().getItemCount());
        popup.findViewById(R.id.hide_menu).performClick();
        assertFalse(kit.menuPopup.isShowing());
    }

    @Test
    public void closeSwitchesToBlues() throws Exception {
        Jazz kit = launch();
        kit.findViewById(R.id.close).performClick();
        assertEquals(Blues.class.getName(), shadowOf(kit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(kit.isFinishing());
    }

    private static Jazz launch() throws Exception {
        ActivityController<Jazz> controller = Robolectric.buildActivity(Jazz.class);
        Jazz kit = controller.get();
        AppPreferences.instance = null;
        AppPreferences.getInstance(kit);
        for (int i = 1; i <= 14; i++) {
            AppPreferences.prefs.edit().putInt(kit.getSeekBarKey(i), i).commit();
        }
        controller.setup();
        // DispatchRunnable 20 restores the volumes on its own thread.
        long end = System.nanoTime() + 5_000_000_000L;
        for (Field f : Jazz.class.getDeclaredFields()) {
            while (f.getType() == float.class && f.getFloat(kit) == 0f && System.nanoTime() < end) {
                Thread.sleep(5);
            }
        }
        return kit;
    }

    private static void assertPlays(Jazz kit, int pad, int sample, int seekBar) {
        ShadowSoundPool pool = shadowOf(kit.soundEngine.soundPool);
        pool.clearPlayed();
        View view = kit.findViewById(pad);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sample);
        assertEquals(view.getContentDescription().toString(), 1, plays.size());
        assertEquals(seekBar / (float) kit.soundEngine.maxVolume, plays.get(0).leftVolume, 1e-6f);
    }
}
