/*
 * Holds a sound row's name label and remove button; SoundAdapter sets both from item_record and
 * gives each its own listener.
 */
package app.drums.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public ImageButton button;

    public SoundViewHolder(View itemView) {
        super(itemView);
    }
}
