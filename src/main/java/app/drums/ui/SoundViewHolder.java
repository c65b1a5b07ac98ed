package app.drums.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import n0.a0_2;

/**
 * Row with a name label and a remove button; both set after inflation.
 */
public final class SoundViewHolder extends a0_2 {

    public TextView label;
    public ImageButton button;

    public SoundViewHolder(View itemView) {
        super(itemView);
    }
}
