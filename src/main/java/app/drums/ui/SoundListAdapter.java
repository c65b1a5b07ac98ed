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
import model.SoundEntry;

import n0.B_2;
import n0.a0_2;

// Adapters
public final class SoundListAdapter extends B_2 {
    /**
     * items holds SoundEntry objects; each row binds one by position.
     */
    public PlayActivity activity;
    public List items;

    public ArrayList entries;

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void c(a0_2 holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;

        SoundEntry entry = (SoundEntry) items.get(position);
        h.title.setText(entry.name);

        // The title and the button use different EntryClickListener constructors, so their click
        // effects differ.
        h.title.setOnClickListener(new EntryClickListener(this, entry, 2));

        ImageButton button = h.button;
        updateIcon(button, entry);

        button.setOnClickListener(new EntryClickListener(this, entry, button));
    }

    @Override
    public final a0_2 d(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131427399, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        holder.title = v.findViewById(R.id.tv_msg);
        holder.button = v.findViewById(2131231012);
        return holder;
    }

    /**
     * Shows one of two icons by entry.selected; call again after selected changes.
     */
    public static void updateIcon(ImageButton button, SoundEntry entry) {

                if (!entry.selected) {
                    button.setImageDrawable(button.getResources().getDrawable(2131165507));
                } else {
                    button.setImageDrawable(button.getResources().getDrawable(2131165508));
                }

        // Padding is reset on every update.
        button.setPadding(24, 24, 24, 24);
    }
}
