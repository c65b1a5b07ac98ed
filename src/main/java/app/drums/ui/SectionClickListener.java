/*
 * Ends the play screen with a selection for the tapped set. Only the fourth flag is set, and the
 * value passed is the entry of DrumPadResources.setNameIds at the row index.
 */
package app.drums.ui;

import android.view.View;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import java.util.Objects;

import app.database.DrumPadResources;
import app.database.SoundSelection;

// Section ClickListener
public final class SectionClickListener implements View.OnClickListener {

        public final SoundAdapter adapter;
        public final int index;

        public SectionClickListener(SoundAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
        }

        @Override
        public final void onClick(View v) {
            PlayActivity activity = adapter.activity;
            // requireNonNull throws on a null set-name entry instead of returning a selection
            // without a set.
            activity.finishWithResult(new SoundSelection(
                    false,
                    false,
                    false,
                    true,
                    Objects.requireNonNull(DrumPadResources.setNameIds[index]),
                    null,
                    null,
                    null
            ));
        }
    }
