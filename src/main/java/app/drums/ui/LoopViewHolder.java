package app.drums.ui;

import android.view.View;
import android.widget.TextView;

import n0.a0_2;

// Loop ViewHolder
public final class LoopViewHolder extends a0_2 {

        /**
         * Assigned by SoundAdapter after inflation, not in the constructor.
         */
        public TextView label;

        public LoopViewHolder(View itemView) {
            super(itemView);
        }
    }
