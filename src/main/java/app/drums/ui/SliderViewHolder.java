/*
 * Holds one volume row's slider and name label; VolumeAdapter fills both after inflating
 * item_volume and binds them per position.
 */
package app.drums.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Slider ViewHolder
public final class SliderViewHolder extends RecyclerView.ViewHolder {

        public SeekBar slider;
        public TextView label;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }
