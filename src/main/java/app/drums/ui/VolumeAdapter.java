/*
 * Lists one volume slider per name. Each slider starts from the value saved under prefKey,
 * defaulting to sliderMax, until the user drags the first slider. After that, restored is true and
 * every bind shows the first slider's progress. VolumeChangeListener sets that state and saves the
 * values, and activity, host, names and sliderMax must be set before binding.
 */
package app.drums.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drabetor.simpledrumsdeluxe.R;

import java.util.List;

import app.drums.touch.DrumSetActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.drums.AppPreferences;

// Slider adapter
public final class VolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public DrumSetActivity activity;
    public List<String> names;
    /**
     * Serves as both the slider's maximum and the progress of a slider with no saved value.
     */
    public int sliderMax;

    // progress of slider 0 while the user moves it
    public int savedProgress;
    public DrumSetActivity host;
    /**
     * Stays true once set; nothing shown here resets it, so saved values are no longer read after
     * the first slider is moved.
     */
    public boolean restored;

    @Override
    public final int getItemCount() {
        return names.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder h = (SliderViewHolder) holder;

        String name = names.get(position);
        h.label.setText(name);

        SeekBar slider = h.slider;
        slider.setMax(sliderMax);

        // Each bind attaches a fresh listener carrying this position, replacing the one on a
        // recycled row.
        slider.setOnSeekBarChangeListener(new VolumeChangeListener(this,this.activity,position));

        // For example, with sliderMax 100 and nothing saved, every slider starts at 100. Once the
        // first slider is dragged to 40 and released, the list is rebound and every slider shows
        // 40.
        if (!this.restored) {
            AppPreferences prefs = AppPreferences.getInstance(this.activity);
            String key = prefKey(position);

            slider.setProgress(Math.round(AppPreferences.prefs.getInt(key, this.sliderMax)));
        }

        else
        {
        // Set the progress value to the SeekBar for the instrument
        slider.setProgress(this.savedProgress);
    }}


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume, parent, false);
        SliderViewHolder holder = new SliderViewHolder(v);
        holder.slider = v.findViewById(R.id.slider);
        holder.label = v.findViewById(R.id.label);
        return holder;
    }

    public final String prefKey(int idx) {
        // The key joins the activity's local class name, "_SeekBar_" and the row name, so a row
        // named Snare gets a key ending "_SeekBar_Snare"; two rows with the same name share one
        // saved value.
        return this.activity.getLocalClassName() + "_SeekBar_" + names.get(idx);
    }

}
