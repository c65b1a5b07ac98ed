package kits;

import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.drums.AppPreferences;
import app.drums.touch.PlayActivityPagerAdapter;
import app.drums.ui.SliderViewHolder;
import prefs.StreamTracker;
import recordings.RecordDetail;
import recordings.RecordingQuery;

import static kits.KitHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * RockSetOne through DrumSetActivity: pads, menu (reverb, rim-shot, layout switch), volume list,
 * recording and the hi-hat choke.
 */
@RunWith(RobolectricTestRunner.class)
public class RockSetOneTest {

    // pad, sample with no / room / hall reverb, seek bar index (PurchaseVerifier.noteNamesKit1)
    private static final int[][] PADS = {
            {R.id.snare_roll, 2131689488, 2131689488, 2131689488, 17},
            {R.id.Afr, 2131689472, 2131689635, 2131689634, 6},
            {R.id.hat_three, 2131689651, 2131689653, 2131689646, 10},
            {R.id.midtom, 2131689499, 2131689499, 2131689499, 12},
            {R.id.crash, 2131689636, 2131689638, 2131689637, 7},
            {R.id.Rumba, 2131689482, 2131689482, 2131689482, 18},
            {R.id.Mayan, 2131689542, 2131689542, 2131689542, 1},
            {R.id.openhh, 2131689483, 2131689483, 2131689483, 14},
            {R.id.Mongo, 2131689481, 2131689481, 2131689481, 16},
            {R.id.rimshot, 2131689610, 2131689612, 2131689611, 4},
            {R.id.snare, 2131689610, 2131689612, 2131689611, 4},
            {R.id.smallhh, 2131689617, 2131689617, 2131689617, 5},
            {R.id.kickbass, 2131689624, 2131689620, 2131689478, 3},
            {R.id.half_hh, 2131689472, 2131689635, 2131689634, 6},
            {R.id.flrtom, 2131689642, 2131689644, 2131689643, 8},
            {R.id.hightom, 2131689645, 2131689647, 2131689479, 9},
            {R.id.flam_tap, 2131689654, 2131689619, 2131689652, 11},
            {R.id.flam, 2131689539, 2131689539, 2131689539, 2},
            {R.id.small_tom, 2131689498, 2131689498, 2131689498, 13},
            {R.id.mc_tom, 2131689628, 2131689628, 2131689628, 15},
    };

    /**
     * Database queries run on this single worker because Room rejects queries on the main thread
     * by default. It is shut down after each test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void freshState() {
        // These statics outlive a single test. Clearing them gives each test a fresh database and
        // stream tracker.
        AppDatabase.INSTANCE = null;
        // closedHiHatChokesTheOpenHiHat counts stream ids from this 0.
        StreamTracker.lastStreamId = 0;
    }

    @After
    public void close() {
        worker.shutdown();
    }

    @Test
    public void everyPadPlaysItsSampleAtItsStoredVolumeInEveryReverb() throws Exception {
        assertEveryReverb(launch(RockSetOne.class, 18, true, null), PADS);
    }

    @Test
    public void rimShotOffMakesBothRimPadsPlayTheSnare() throws Exception {
        // PADS[12] is the kick-bass row and PADS[9] the rimshot row.
        assertRimShotOff(launch(RockSetOne.class, 18, true, null), PADS[12], PADS[9], R.id.rimshot, R.id.snare);
    }

    @Test
    public void volumeListSlidersReachThePads() throws Exception {
        RockSetOne kit = launch(RockSetOne.class, 18, true, null);
        kit.findViewById(R.id.menu_button).performClick();
        RecyclerView list = kit.menuPopup.getContentView().findViewById(R.id.volume_list);
        // The list must be measured and laid out before it binds view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);

        // Slider 3 is "Snare", the kick-bass pad's volume.
        SeekBar snare = ((SliderViewHolder) list.findViewHolderForAdapterPosition(3)).slider;
        // The slider's starting progress is 3, the same number as the kick-bass pad's seek bar
        // index.
        assertEquals(3, snare.getProgress());
        snare.setProgress(9);
        // setProgress alone stores nothing here. The value is handed over when the drag ends, so
        // the end of the touch is replayed.
        shadowOf(snare).getOnSeekBarChangeListener().onStopTrackingTouch(snare);
        // Runs the work the listener posted to the main looper before the pad is played.
        shadowOf(Looper.getMainLooper()).idle();
        assertPlays(kit, R.id.kickbass, PADS[12][1], 9);

        // The master slider (0) stores its value for every pad.
        SeekBar master = ((SliderViewHolder) list.findViewHolderForAdapterPosition(0)).slider;
        // fromUser is true, as a real drag would report, and the stop-tracking call follows as it
        // does after a drag.
        shadowOf(master).getOnSeekBarChangeListener().onProgressChanged(master, 12, true);
        shadowOf(master).getOnSeekBarChangeListener().onStopTrackingTouch(master);
        // The master value reaches the kit asynchronously, so the test polls for up to 5 s. On
        // timeout the loop just ends and the assertions below fail.
        long end = System.nanoTime() + 5_000_000_000L;
        while (kit.padPosU != 12f && System.nanoTime() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every pad, not only kick-bass, must now play its no-reverb sample at 12.
        for (int[] pad : PADS) {
            assertPlays(kit, pad[0], pad[1], 12);
        }
    }

    @Test
    public void layoutSwitchInflatesTheOtherLayoutWithWorkingPads() throws Exception {
        RockSetOne kit = launch(RockSetOne.class, 18, true, null);
        assertLayout(kit, "activity_rock_set_one_premium");
        menu(kit, R.id.switch_layout);
        // Switching layout turns the hi-hat setting off.
        assertFalse(AppPreferences.isHiHatEnabled());
        assertLayout(kit, "activity_rock_set_one");
        assertPads(kit, PADS, 0);
    }

    @Test
    public void recordingIsSavedForTheKitWithOneDetailPerHit() throws Exception {
        RockSetOne kit = launch(RockSetOne.class, 18, true, null);
        String name = record(kit);
        assertEquals(Arrays.asList(name), savedTitles(kit));
        // The second argument 1 asks for the details of the named recording rather than the titles
        // that savedTitles reads.
        List<?> details = (List<?>) offMain(() -> DBUtil.performBlocking(AppDatabase.getInstance(), true, false,
                new RecordingQuery(name, 1)));
        // This is the order record() hits the pads: kickbass, Mayan, flam. The volumes 3, 1 and 2
        // equal those pads' seek bar indexes in PADS.
        int[][] hits = {{kit.kickLabel, 3}, {kit.chinaLabel, 1}, {kit.triangleLabel, 2}};
        assertEquals(hits.length, details.size());
        long delay = 0;
        for (int i = 0; i < hits.length; i++) {
            RecordDetail detail = (RecordDetail) details.get(i);
            assertEquals(name, detail.parentId);
            assertEquals(hits[i][0], detail.soundId);
            assertEquals(hits[i][1], detail.volume, 0f);
            // Record times must never decrease from one hit to the next.
            assertTrue(detail.recordTime >= delay);
            delay = detail.recordTime;
        }
        // The 20 ms sleep in record() puts the second hit at least 20 ms in.
        assertTrue(((RecordDetail) details.get(1)).recordTime >= 20);
    }

    @Test
    @Config(shadows = StreamSoundPool.class)
    public void recordingPickedOnThePlayScreenReplaysItsHitsInOrder() throws Exception {
        // The kit is opened through the home screen so the result flow matches a real launch.
        RockSetOne kit = launch(RockSetOne.class, 18, true, fromHome(R.id.rockSetOne, RockSetOne.class));
        assertEquals(Arrays.asList(record(kit)), savedTitles(kit));
        menu(kit, R.id.play_action);
        ShadowActivity.IntentForResult opened = shadowOf(kit).getNextStartedActivityForResult();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, opened.intent).setup().get();
        ((TabLayout) play.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView records = ((PlayActivityPagerAdapter) play.pager.getAdapter()).pages[1].findViewById(R.id.pageList);
        long end = System.nanoTime() + 5_000_000_000L;
        // Records load off the main thread, so the loop polls. This deadline also bounds the
        // playback wait below, so both share one 5 s budget.
        while (records.findViewHolderForAdapterPosition(0) == null && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Picking a row finishes the play screen and leaves its result for the kit.
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg).performClick();
        assertTrue(play.isFinishing());

        StreamSoundPool pool = (StreamSoundPool) shadowOf(kit.soundEngine.soundPool);
        // Drops the plays made while recording, so only the replay is counted.
        pool.played.clear();
        // Hands the play screen's result back to the kit as if the user had returned to it.
        shadowOf(kit).receiveResult(opened.intent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        // Replay runs on another thread; the playing flag clears when it ends.
        while (kit.soundEngine.playing && System.nanoTime() < end) {
            Thread.sleep(5);
        }
        assertFalse(kit.soundEngine.playing);
        assertEquals(Arrays.asList(kit.kickLabel, kit.chinaLabel, kit.triangleLabel), pool.played);
    }

    @Test
    @Config(shadows = StreamSoundPool.class)
    public void closedHiHatChokesTheOpenHiHat() throws Exception {
        RockSetOne kit = launch(RockSetOne.class, 18, true, null);
        StreamSoundPool pool = (StreamSoundPool) shadowOf(kit.soundEngine.soundPool);
        // The first touch stops tracked stream 0 and its own play gets stream 1. The second stops
        // 1 and leaves 2 tracked.
        touch(kit, R.id.Mayan);
        touch(kit, R.id.Mayan);
        // A new open hi-hat stream replaces the tracked one, which is stopped.
        assertEquals(Arrays.asList(0, 1), pool.stopped);
        assertEquals(2, StreamTracker.lastStreamId);
        // Kick-bass does not touch the tracked hi-hat stream.
        touch(kit, R.id.kickbass);
        assertEquals(Arrays.asList(0, 1), pool.stopped);
        // The flam pad chokes the open hi-hat, stopping stream 2.
        touch(kit, R.id.flam);
        assertEquals(Arrays.asList(0, 1, 2), pool.stopped);
    }

    /** Gives each play its own stream id and records played sounds and stopped streams. */
    @Implements(SoundPool.class)
    public static class StreamSoundPool extends ShadowSoundPool {
        /**
         * Synchronized because the replay thread adds to it while the test thread reads it.
         */
        final List<Integer> played = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> stopped = new ArrayList<>();
        int streams;

        @Implementation
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int player) {
            // The super call keeps ShadowSoundPool's own bookkeeping of plays.
            super._play(soundId, left, right, priority, loop, rate, player);
            played.add(soundId);
            // The pre-increment makes the first id 1, so it never equals the tracker's reset value
            // of 0.
            return ++streams;
        }

        @Implementation
        protected void stop(int streamId) {
            stopped.add(streamId);
        }
    }

    /** Records kick, hi-hat and choke hits (the second 20 ms after the first) and returns the name. */
    private static String record(RockSetOne kit) throws InterruptedException {
        View record = kit.findViewById(R.id.record_button);
        // The first click starts recording, shown by the button's selected state.
        record.performClick();
        assertTrue(record.isSelected());
        touch(kit, R.id.kickbass);
        // Spaces the first hit from the later ones; recordingIsSavedForTheKitWithOneDetailPerHit
        // checks this gap.
        Thread.sleep(20);
        touch(kit, R.id.Mayan);
        touch(kit, R.id.flam);
        // Read before the second click, which stops the recording.
        String name = kit.soundEngine.recordingName;
        record.performClick();
        assertFalse(kit.soundEngine.recording);
        assertFalse(record.isSelected());
        return name;
    }

    /** The kit's recording titles once the save, which runs off the UI thread, has landed. */
    private List<?> savedTitles(RockSetOne kit) throws Exception {
        List<?> titles = new ArrayList<>();
        long end = System.nanoTime() + 5_000_000_000L;
        // The save lands on another thread, so the loop polls up to 5 s. On timeout it returns an
        // empty list.
        while (titles.isEmpty() && System.nanoTime() < end) {
            titles = (List<?>) offMain(() -> DBUtil.performBlocking(AppDatabase.getInstance(), true, false,
                    new RecordingQuery(kit.getLocalClassName(), 0)));
        }
        return titles;
    }

    private <T> T offMain(Callable<T> work) throws Exception {
        // Blocks until the query finishes. An exception thrown by the work is rethrown wrapped in
        // ExecutionException.
        return worker.submit(work).get();
    }
}
