package tmpkitbase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.drums.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmp {
    static void shot(View root, String f, int w, int h) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        AppDatabase.INSTANCE = null; AppPreferences.instance = null;
        RockSetOne kit = Robolectric.buildActivity(RockSetOne.class).setup().get();
        shot(kit.getWindow().getDecorView(), "/tmp/kitbase/premium.png", 1920, 1080);
        kit.findViewById(R.id.menu_button).performClick();
        shot(kit.menuPopup.getContentView(), "/tmp/kitbase/menu.png", 900, 1700);
        kit.menuPopup.getContentView().findViewById(R.id.switch_layout).performClick();
        shot(kit.getWindow().getDecorView(), "/tmp/kitbase/single.png", 1920, 1080);
        kit.findViewById(R.id.side_button).performClick();
        shot(kit.sidePopup.getContentView(), "/tmp/kitbase/side.png", 400, 300);
    }
}
