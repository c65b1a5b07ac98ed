/*
 * Handles a callback that carries an l3.h_2 value, and the mode decides what happens. In mode 0 a
 * non-null value shows the consent form error string in a toast on a DrumSetActivity. In any other
 * mode a MainActivity starts loading ads if AppPreferences.consentInfo allows ad requests.
 */
package app.drums.touch;

import android.app.Activity;
import android.widget.Toast;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import app.drums.AppPreferences;

public final class ResultListener implements l3.b_2 {
	public final Activity activity;
	public final int mode;

	public ResultListener(Activity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void a(l3.h_2 formError) {
		Activity activity = this.activity;
		switch (mode) {
			case 0:
				// A null value shows nothing. The 0 passed as duration is Toast.LENGTH_SHORT.
				if (formError != null) {
					Toast.makeText((DrumSetActivity) activity, activity.getString(R.string.consent_form_error), 0)
						.show();
				}
				break;
			default:
				// For any mode other than 0, this cast requires the listener to have been built
				// with a MainActivity.
				MainActivity mainActivity = (MainActivity) activity;
				mainActivity.getClass();
				if (AppPreferences.consentInfo.canRequestAds()) {
					mainActivity.startAdLoad();
				}
		}
	}
}
