/*
 * Routes LiveData list updates and unlock results into PlayActivity, with mode choosing the branch
 * in both callbacks. In onChanged, mode 0 refreshes the MP3 song list in navigationController and
 * any other mode replaces selectionController's items. In onLockStateChanged, mode 2 clears the
 * MP3-player lock and any other mode clears the lock of the loop passed in.
 */
package app.drums.touch;

import androidx.lifecycle.Observer;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import app.database.SoundSelection;
import app.drums.PurchaseVerifier;
import sorting.NameComparator;
import app.drums.ui.SoundAdapter;
import app.drums.ui.SoundListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayActivityLockObserver implements Observer {
    public final int mode;
    public final PlayActivity activity;

    public PlayActivityLockObserver(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.activity = playActivity;
    }

    @Override
    public void onChanged(Object value) {
        PlayActivity playActivity = this.activity;
        // A null value leaves either adapter's current list unchanged.
        List list = (List) value;
        switch (mode) {
            case 0:
                if (list != null) {
                    SoundListAdapter soundListAdapter = playActivity.navigationController;
                    soundListAdapter.items = list;
                    // items keeps the incoming list, sorted in place, while entries gets a
                    // separate copy; SoundSearchEditorActionListener clears and refills items from
                    // entries, so entries must keep the full set.
                    Collections.sort(list, new NameComparator(2));
                    ArrayList entries = new ArrayList();
                    soundListAdapter.entries = entries;
                    entries.addAll(soundListAdapter.items);
                    soundListAdapter.notifyDataSetChanged();
                }
                return;
            default:
                if (list != null) {
                    SoundAdapter soundAdapter = playActivity.selectionController;
                    soundAdapter.items = list;
                    soundAdapter.notifyDataSetChanged();
                }
                return;
        }
    }

    public void onLockStateChanged(Serializable serializable) {
        int mode = this.mode;
        PlayActivity playActivity = this.activity;
        switch (mode) {
            case 2:
                int unlockRequestCode = PlayActivity.REQUEST_CODE;
                // Writes false under is_mp3_player_locked, the key PlayActivityPageChangeListener
                // reads with a default of true, so later visits to the MP3 page take its
                // removeUnlockPrompt path.
                PurchaseVerifier.setBooleanPref("is_mp3_player_locked", false);
                playActivity.removeUnlockPrompt();
                return;
            default:
                // Any other mode expects a loop selection and unlocks it under a key that includes
                // its name, so each loop has its own flag.
                SoundSelection loopItem = (SoundSelection) serializable;
                int loopRequestCode = PlayActivity.REQUEST_CODE;
                playActivity.getClass();
                // For a selection named Funk the key becomes is_loop_locked_Funk.
                PurchaseVerifier.setBooleanPref("is_loop_locked_" + loopItem.name, false);
                playActivity.finishWithResult(loopItem);
                return;
        }
    }
}
