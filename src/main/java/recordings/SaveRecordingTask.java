package recordings;

import androidx.room.util.DBUtil;

import java.util.List;

import app.database.SettingsManager;

/**
 * Save task (kind 2, the only kind used): stores a recording under its name for the drum set it was
 * made on, with its RecordDetail events, in one transaction. Runs off the UI thread.
 */
public final class SaveRecordingTask implements Runnable {
    public final SettingsManager repository;
    public final List events;
    public final String name;
    public final String activityName;

    /**
     * kind is ignored.
     */
    public SaveRecordingTask(SettingsManager repository, List events, String name, String activityName, int kind) {
        this.repository = repository;
        this.events = events;
        this.name = name;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        RecordingDaoImpl dao = this.repository.recordingDao;
        // Blocks the calling thread and runs as a write inside one transaction. If a detail insert
        // throws, the recording row is rolled back with it.
        DBUtil.performBlocking(dao.database, false, true, new RecordingTransaction(dao, this.events, new Recording(this.name, this.activityName)));
    }
}
