package zzlibsdebug;

import android.net.Uri;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.upstream.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibsDebugTest {
    @Test
    public void dbg() throws Exception {
        System.out.println("PKG " + MainApp.instance.getPackageName());
        ExoPlayer player = new ExoPlayer.Builder(MainApp.instance, new DefaultRenderersFactory(MainApp.instance)).build();
        RawResourceDataSource ds = new RawResourceDataSource(MainApp.instance);
        ds.open(new DataSpec(Uri.parse("rawresource:///" + R.raw.loop_1r)));
        System.out.println("URI " + ds.getUri());
        DataSource.Factory f = () -> ds;
        ProgressiveMediaSource ms = new ProgressiveMediaSource.Factory(f, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(ds.getUri()));
        player.setMediaSource(new LoopingMediaSource(ms));
        player.prepare();
        player.play();
        System.out.println("STATE " + player.getPlaybackState());
    }
}
