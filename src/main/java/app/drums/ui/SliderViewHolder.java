package app.drums.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import n0.a0_2;

// Slider ViewHolder
public final class SliderViewHolder extends a0_2 {

        /**
         * Filled in VolumeAdapter's create method after inflation.
         */
        public SeekBar slider;
        public TextView label;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }
