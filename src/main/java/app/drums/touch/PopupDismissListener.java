/*
 * When a popup closes while the DrumSetActivity is resumed, removes a preference change listener
 * from the shared preferences. When the activity is not resumed, nothing happens.
 */
package app.drums.touch;

import android.content.SharedPreferences;
import android.widget.PopupWindow;

import app.drums.AppPreferences;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	public final DrumSetActivity activity;

	public PopupDismissListener(DrumSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		DrumSetActivity activity = this.activity;
		if (activity.resumed) {
			AppPreferences prefsStore = activity.preferences;
			// The listener comes from createPrefsListener, and removing it works only if it is the
			// same object that was registered.
			SharedPreferences.OnSharedPreferenceChangeListener listener = activity.createPrefsListener();
			prefsStore.getClass();
			AppPreferences.prefs.unregisterOnSharedPreferenceChangeListener(listener);
		}
	}
}
