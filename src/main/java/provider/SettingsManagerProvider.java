package provider;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;

import app.database.SettingsManager;
import app.drums.AppPreferences;

public final class SettingsManagerProvider {

    /**
     * Builds the repository over the app's one database.
     */
    public static SettingsManager create() {
        // Each call makes a new repository, but both DAOs come from the same AppDatabase instance.
        AppDatabase database = AppDatabase.getInstance();
        return new SettingsManager(database.getDeviceSongDao(), database.getRecordingDao(), AppPreferences.getInstance(MainApp.instance));
    }
}
