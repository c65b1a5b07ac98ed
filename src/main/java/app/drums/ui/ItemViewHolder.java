/*
 * Holds one song row's title and button; SoundListAdapter fills both fields right after inflating
 * item_song.
 */
package app.drums.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageButton button;

    public ItemViewHolder(View v) {
        super(v);
    }
}
