/*
 * One adapter serves three lists, and the mode passed to the constructor picks which. Mode 0 shows
 * loop names with lock or unlock icons, mode 1 shows drum set names, and any other mode shows a
 * list of sounds, each with a remove button. The holder type is chosen by mode rather than by
 * viewType, so every row of one adapter uses the same layout. The caller must set items and
 * activity before the list first asks for counts or rows, because both are read without null
 * checks.
 */
package app.drums.ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.drums.PurchaseVerifier;

public final class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;

    /**
     * Must be a String[] for modes 0 and 1 and a List<String> otherwise; any other type throws
     * ClassCastException in every method that reads it.
     */
    public Object items;
    public PlayActivity activity;

    public SoundAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 count the same way; they differ only in binding.
        switch (mode) {
            case 0:
                return ((String[]) items).length;
            case 1:
                return ((String[]) items).length;
            default:
                return ((List<String>) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                LoopViewHolder viewHolder = (LoopViewHolder) holder;
                String text = ((String[]) items)[position];

                // An empty string marks a gap in the loop grid, so no label or listener is set for
                // it.
                if (!text.isEmpty()) {
                    TextView label = viewHolder.label;
                    View root = viewHolder.itemView;

                    label.setVisibility(View.VISIBLE);
                    label.setText(text);

                    SharedPreferences prefs = PurchaseVerifier.getPrefs();
                    // A loop with no saved entry defaults to locked; the key is the loop's display
                    // text, so renaming a loop loses its saved unlock.
                    boolean locked = prefs.getBoolean("is_loop_locked_" + text, true);
                    boolean unlocked = !locked;

                    // Lock icon only while locking is active and the loop is still locked
                    if (MainApp.ready && locked) {
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(root.getContext(), R.drawable.ic_lock), null, null, null);
                    } else {
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(root.getContext(), R.drawable.ic_unlock), null, null, null);
                    }

                    // Each bind makes a fresh listener, which replaces the one a recycled holder
                    // carried from its previous row.
                    root.setOnClickListener(new LoopClickListener(this, position, unlocked));
                } else {
                    // A recycled holder's old click listener is cleared, so a gap picks no loop.
                    viewHolder.label.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(null);
                }
                break;
            }

            case 1: {
                SectionViewHolder viewHolder = (SectionViewHolder) holder;
                String text = ((String[]) items)[position];
                viewHolder.label.setText(text);
                // Gets the row position, which SectionClickListener uses to look up the set name
                // id.
                viewHolder.itemView.setOnClickListener(new SectionClickListener(this, position));
                break;
            }

            default: {
                SoundViewHolder viewHolder = (SoundViewHolder) holder;
                String sound = ((List<String>) items).get(position);
                viewHolder.label.setText(sound);
                // The name label picks the sound (action 0), while the button below it runs the
                // background task (action 1).
                viewHolder.label.setOnClickListener((new ItemClickListener(this, sound, 0)));
                viewHolder.button.setOnClickListener((new ItemClickListener(this, sound, 1)));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the mode alone decides the layout and holder, so each layout must
        // contain tv_msg.
        switch (mode) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound, parent, false);
                LoopViewHolder holder = new LoopViewHolder(v);
                holder.label = v.findViewById(R.id.tv_msg);
                return holder;
            }

            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound, parent, false);
                SectionViewHolder holder = new SectionViewHolder(v);
                holder.label = v.findViewById(R.id.tv_msg);
                return holder;
            }

            default: {
                // Only this layout has removeButton, which the sound rows need for their second
                // listener.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
                SoundViewHolder holder = new SoundViewHolder(v);
                holder.label = v.findViewById(R.id.tv_msg);
                holder.button = v.findViewById(R.id.removeButton);
                return holder;
            }
        }
    }
}
