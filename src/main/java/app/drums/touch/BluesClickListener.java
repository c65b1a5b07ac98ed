package app.drums.touch;

import android.content.Intent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;

/**
 * Kind 6 is the Blues close button: it switches to the Jazz screen, the mirror of
 * JazzClickListener index 0.
 */
public final class BluesClickListener implements View.OnClickListener {

    public final Blues activity;
    public final int kind;

    public BluesClickListener(Blues activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kind 6 is the only handled case; any other kind does nothing.
        switch (kind) {
            case 6:
                activity.startActivity(new Intent(activity, Jazz.class));
                // The slide transition is set right after startActivity so it applies to this
                // switch; finish drops Blues from the back stack.
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
                break;
        }
    }
}
