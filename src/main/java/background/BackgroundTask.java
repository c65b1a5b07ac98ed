package background;

import androidx.room.util.DBUtil;

import app.database.SettingsManager;

import recordings.Recording;
import recordings.RecordingDaoImpl;
import recordings.RecordingWriter;

/**
 * Deletes the recording with this name (kind 6, the only kind used); its details go with it.
 * Runs off the UI thread.
 */
public final class BackgroundTask implements Runnable {
    public final SettingsManager settingsManager;
    public final String name;

    /**
     * kind is accepted but not stored.
     */
    public BackgroundTask(SettingsManager settingsManager, String name, int kind) {
        this.settingsManager = settingsManager;
        this.name = name;
    }

    @Override
    public final void run() {
        // performBlocking waits until the write, run in a transaction, finishes, so this task must
        // stay off the UI thread.
        RecordingDaoImpl dao = this.settingsManager.recordingDao;
        // The delete matches on the title alone.
        DBUtil.performBlocking(dao.database, false, true, new RecordingWriter(dao, new Recording(this.name, null), 1));
    }
}
