/*
 * Holds the label of one drum set row; SoundAdapter sets it from item_sound and binds its text per
 * position.
 */
package app.drums.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder-s
public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
