package app.drums.touch;

import android.content.Intent;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;

import app.drums.AppPreferences;

/**
 * Index 0 switches to the Blues screen, and every other index closes the menu popup.
 */
public final class JazzClickListener implements View.OnClickListener {

    public final Jazz activity;
    public final int index;

    public JazzClickListener(Jazz activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(index) {
            // The slide transition must be set straight after startActivity to apply to this
            // switch, and finish removes Jazz from the back stack.
            case 0: {
                activity.startActivity(new Intent(activity, Blues.class));
                activity.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                activity.finish();
                break;
            }
            default: {
                // The preference listener is unregistered before the menu popup is dismissed, so
                // changes made afterwards no longer reach the activity.
                AppPreferences.prefs.unregisterOnSharedPreferenceChangeListener(activity.prefListener);
                activity.menuPopup.dismiss();
                break;
            }
        }
    }
}
