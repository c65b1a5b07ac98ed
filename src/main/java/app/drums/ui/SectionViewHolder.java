package app.drums.ui;

import android.view.View;
import android.widget.TextView;

import n0.a0_2;

// ViewHolder-s
public final class SectionViewHolder extends a0_2 {

        public TextView label;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
