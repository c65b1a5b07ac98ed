/*
 * Holds the label of one loop row; SoundAdapter sets it from the inflated view and hides it for
 * empty entries.
 */
package app.drums.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Loop ViewHolder
public final class LoopViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public LoopViewHolder(View itemView) {
            super(itemView);
        }
    }
