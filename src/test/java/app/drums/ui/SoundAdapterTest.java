package app.drums.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DrumPadResources;
import app.drums.PurchaseVerifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundAdapterTest {

    @Test
    public void recycledLoopRowOnAGapPicksNoLoop() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // As MainActivity.onCreate sets it.
        PurchaseVerifier.appPrefs = context.getSharedPreferences(context.getPackageName(), 0);
        // The adapter reads PurchaseVerifier.appPrefs, so the preferences above must be set first.
        SoundAdapter adapter = new SoundAdapter(0);
        adapter.items = DrumPadResources.padNames;
        RecyclerView.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 0 is a real loop, so binding it gives the row a click listener.
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.itemView.hasOnClickListeners());
        // Position 34 is an empty slot of the loop grid.
        adapter.onBindViewHolder(holder, 34);
        // The same holder is rebound to the gap, so this checks that the listener from position 0
        // is cleared.
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}
