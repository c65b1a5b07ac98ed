package listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;

import app.database.SoundSelection;
import app.drums.ui.SoundListAdapter;
import app.tasks.DispatchRunnable;
import songs.DeviceSong;

/**
 * Row of the MP3 list: the title picks the song for the kit; the button toggles its favourite
 * mark, saved into its device_songs row.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final SoundListAdapter adapter;
    public final DeviceSong entry;
    // null on the title
    public final ImageButton button;

    /**
     * kind is ignored. This form builds the title's listener, which has no button.
     */
    public EntryClickListener(SoundListAdapter adapter, DeviceSong entry, int kind) {
        this(adapter, entry, (ImageButton) null);
    }

    public EntryClickListener(SoundListAdapter adapter, DeviceSong entry, ImageButton button) {
        this.adapter = adapter;
        this.entry = entry;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // A null button marks the title. Picking the song finishes the activity with its media id.
        if (button == null) {
            adapter.activity.finishWithResult(new SoundSelection(false, true, false, false, null, null, null, entry.mediaId));
            return;
        }
        // The mark and the icon change first. The row is written afterwards on a background
        // thread, so the click does not wait on the database.
        entry.isFavorite = !entry.isFavorite;
        SoundListAdapter.updateIcon(button, entry);
        AsyncTask.execute(new DispatchRunnable(entry, 28));
    }
}
