/*
 * Filters the MP3 song list when the search action is sent from the MP3 page's search field. It
 * rebuilds navigationController.items from the full copy kept in entries: an empty query restores
 * every song, otherwise only songs whose title contains the query, ignoring case, are kept. The
 * result is then sorted with NameComparator(2) and the list is redrawn.
 */
package app.drums.touch;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Collections;
import java.util.Iterator;

import songs.DeviceSong;
import sorting.NameComparator;
import app.drums.ui.SoundListAdapter;

public final class SoundSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PlayActivityPagerAdapter activity;

    public SoundSearchEditorActionListener(PlayActivityPagerAdapter playActivityPagerAdapter) {
        this.activity = playActivityPagerAdapter;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PlayActivityPagerAdapter playActivityPagerAdapter = this.activity;
        // 3 is the IME search action
        if (actionId == 3) {
            SoundListAdapter soundListAdapter = playActivityPagerAdapter.activity.navigationController;
            // Trimming first means a query of only spaces counts as empty; "  Rock " becomes
            // "rock" after lowering and matches a title such as Classic ROCK.
            String query = textView.getText().toString().trim();
            soundListAdapter.items.clear();
            if (query.isEmpty()) {
                soundListAdapter.items.addAll(soundListAdapter.entries);
            } else {
                String lowerQuery = query.toLowerCase();
                Iterator<DeviceSong> it = soundListAdapter.entries.iterator();
                while (it.hasNext()) {
                    DeviceSong song = it.next();
                    if (song.title.toLowerCase().contains(lowerQuery)) {
                        soundListAdapter.items.add(song);
                    }
                }
            }
            Collections.sort(soundListAdapter.items, new NameComparator(2));
            soundListAdapter.notifyDataSetChanged();
            // Returns false even after filtering, so the action is not reported as handled and the
            // editor's default handling still runs.
            return false;
        }
        playActivityPagerAdapter.getClass();
        return false;
    }
}
