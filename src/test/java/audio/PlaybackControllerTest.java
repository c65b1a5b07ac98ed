package audio;

import android.os.Looper;

import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.drums.touch.PlayActivityStopClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {

    @Test
    public void rawLoopPlaysThroughExoPlayerUntilStopButton() throws Exception {
        // Clears the singleton so the test does not reuse a player left from another test.
        PlaybackController.INSTANCE = null;
        PlaybackController controller = PlaybackController.getInstance();
        controller.playRawResource(R.raw.loop_1r, true);
        ExoPlayer player = controller.player;
        // ExoPlayer prepares on its own threads. Each try advances the looper by 10 ms and then
        // sleeps briefly. 500 tries give about 5 s of looper time to reach READY.
        for (int n = 0; n < 500 && player.getPlaybackState() != Player.STATE_READY; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        // The looping source repeats the one loop without end.
        assertTrue(player.hasNextMediaItem());
        assertEquals(200, controller.mode);

        // The listener is not given a view here, so null is enough to press stop.
        new PlayActivityStopClickListener().onClick(null);
        assertFalse(controller.playing);
        assertNull(controller.player);
        // The local reference still points at the old player, which shows it was released and not
        // just dropped from the controller.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
