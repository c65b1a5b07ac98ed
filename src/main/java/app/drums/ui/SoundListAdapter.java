/*
 * Shows a list of DeviceSong entries. Each row has a title that opens the entry and a favorite
 * button whose icon follows entry.isFavorite. Both clicks are handled by EntryClickListener: the
 * title's listener gets the code 2 and the button's listener gets the button itself, so it can
 * call updateIcon after a change.
 */
package app.drums.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import java.util.ArrayList;
import java.util.List;

import listeners.EntryClickListener;
import songs.DeviceSong;

import androidx.recyclerview.widget.RecyclerView;

// Adapters
public final class SoundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items holds DeviceSong objects; each row binds one by position.
     */
    public PlayActivity activity;
    public List items;

    public ArrayList entries;

    @Override
    public final int getItemCount() {
        // items must be set before the list is shown; a null list throws here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;

        // items is a raw List, so any element that is not a DeviceSong fails this cast at bind
        // time.
        DeviceSong entry = (DeviceSong) items.get(position);
        h.title.setText(entry.title);

        h.title.setOnClickListener(new EntryClickListener(this, entry, 2));

        ImageButton button = h.button;
        // Runs on every bind so that a recycled button shows this entry's state, not the previous
        // row's.
        updateIcon(button, entry);

        // Receives the button so the icon can be redrawn after a tap.
        button.setOnClickListener(new EntryClickListener(this, entry, button));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        holder.title = v.findViewById(R.id.tv_msg);
        holder.button = v.findViewById(R.id.favButton);
        return holder;
    }

    /**
     * Shows one of two icons by entry.isFavorite; call again after isFavorite changes.
     */
    public static void updateIcon(ImageButton button, DeviceSong entry) {

                if (!entry.isFavorite) {
                    button.setImageDrawable(button.getResources().getDrawable(R.drawable.ic_favorite_off));
                } else {
                    button.setImageDrawable(button.getResources().getDrawable(R.drawable.ic_favorite_on));
                }

        // The padding of 24 pixels on each side is applied on every call.
        button.setPadding(24, 24, 24, 24);
    }
}
