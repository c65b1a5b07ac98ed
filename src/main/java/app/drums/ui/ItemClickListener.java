/*
 * Handles taps on one sound row in two ways chosen by action: 0 ends the play screen with a
 * selection naming the tapped sound, and any other value hands that name to a BackgroundTask built
 * with the activity's SettingsManager. SoundAdapter creates two listeners per bound row and
 * supplies the activity.
 */
package app.drums.ui;

import android.os.AsyncTask;
import android.view.View;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import app.database.SettingsManager;
import app.database.SoundSelection;

import background.BackgroundTask;

public final class ItemClickListener implements View.OnClickListener {

    public final SoundAdapter adapter;
    public final String name;
    public final int action;

    public ItemClickListener(SoundAdapter adapter, String name, int action) {
        this.action=action;
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {


        switch (action) {
            case 0:
                PlayActivity activity = adapter.activity;
                // Only the first of the four flags is set, and the sound name goes in the seventh
                // argument.
                activity.finishWithResult(new SoundSelection(
                        true,
                        false,
                        false,
                        false,
                        null,
                        null,
                        name,
                        null
                ));
                break;
            default:

                SettingsManager settingsManager = adapter.activity.settingsManager;
                // Runs off the main thread through AsyncTask.execute, so the tap returns at once.
                AsyncTask.execute(new BackgroundTask(settingsManager,name,6));
                break;

        }

    }
}
