package kits;

import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static kits.KitHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        // Jazz rows have a single sample column, so mode 0 picks it and the volume is the last
        // column.
        assertPads(launch(Jazz.class, 14, null, null), PADS, 0);
    }

    @Test
    public void ownMenuSetsTheMusicVolumeAndItsHideButtonClosesIt() throws Exception {
        Jazz kit = launch(Jazz.class, 14, null, null);
        kit.findViewById(R.id.menu_button).performClick();
        View popup = kit.menuPopup.getContentView();
        // The master slider's range is the kit's maxVolume.
        SeekBar master = popup.findViewById(R.id.volume_level);
        assertEquals(kit.maxVolume, master.getMax());
        // The slider writes STREAM_MUSIC directly: 3 set, 3 read back.
        master.setProgress(3);
        assertEquals(3, kit.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The volume list has 15 entries, one more than the 14 slider indexes launch stores.
        assertEquals(15, ((RecyclerView) popup.findViewById(R.id.volume_list)).getAdapter().getItemCount());
        popup.findViewById(R.id.hide_menu).performClick();
        assertFalse(kit.menuPopup.isShowing());
    }

    @Test
    public void closeSwitchesToBlues() throws Exception {
        // Jazz closes into Blues, the reverse of BluesTest.
        assertCloseSwitchesTo(launch(Jazz.class, 14, null, null), Blues.class);
    }
}
