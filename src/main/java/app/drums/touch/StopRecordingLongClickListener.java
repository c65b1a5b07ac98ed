/*
 * On a long press, cancels the shared PlaybackController's playback, stops every sound on the
 * activity's sound engine and consumes the event.
 */
package app.drums.touch;

import android.view.View;

import audio.PlaybackController;

public final class StopRecordingLongClickListener implements View.OnLongClickListener {
	public final DrumSetActivity activity;

	public StopRecordingLongClickListener(DrumSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view) {
		DrumSetActivity activity = this.activity;
		activity.getClass();
		PlaybackController.getInstance().cancelPlayback();
		activity.soundEngine.stopAll();
		// Returning true stops a normal click from also firing after the long press.
		return true;
	}
}
