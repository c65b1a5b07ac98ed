package storage;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import recordings.RecordDetail;
import recordings.Recording;
import songs.DeviceSong;

/**
 * Insert adapter of the app's tables; kind picks the table: 0 device_songs, 1 recordings,
 * 2 record_details. A zero row id lets SQLite pick the next one.
 */
public final class RowInsertAdapter extends EntityInsertAdapter<Object> {
    public final int kind;

    /**
     * Only 0, 1 and 2 are built. Any other value falls into the record_details branch of both
     * switches.
     */
    public RowInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif turns a row id of 0 into NULL so SQLite assigns one. A non-zero id
                // replaces that row, which is how a favourite change is saved.
                return "INSERT OR REPLACE INTO `device_songs` (`mediaId`,`title`,`row_id`,`isFavorite`) VALUES (?,?,nullif(?, 0),?)";
            case 1:
                // A second save under the same title replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `recordings` (`title`,`activityName`) VALUES (?,?)";
            default:
                // With ABORT, an existing event is never overwritten. A conflicting insert throws,
                // and the save's transaction fails with it. An id of 0 gets a new id.
                return "INSERT OR ABORT INTO `record_details` (`id`,`parentId`,`recordTime`,`soundId`,`volume`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    /**
     * Public, because RecordingWriter prepares the recordings insert itself and binds through here.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Bind indexes are 1-based and must follow the column order in createQuery for the same
        // kind.
        switch (this.kind) {
            case 0: {
                DeviceSong song = (DeviceSong) entity;
                statement.bindLong(1, song.mediaId);
                if (song.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, song.title);
                }
                statement.bindLong(3, song.rowId);
                // Booleans are stored as 1 or 0, matching how DeviceSongQuery reads them.
                statement.bindLong(4, song.isFavorite ? 1 : 0);
                return;
            }
            case 1: {
                Recording recording = (Recording) entity;
                statement.bindText(1, recording.title);
                if (recording.activityName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, recording.activityName);
                }
                return;
            }
            default: {
                RecordDetail detail = (RecordDetail) entity;
                statement.bindLong(1, detail.id);
                if (detail.parentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, detail.parentId);
                }
                // The event time and sound id are stored as integers, and volume as a REAL.
                statement.bindLong(3, detail.recordTime);
                statement.bindLong(4, detail.soundId);
                statement.bindDouble(5, detail.volume);
                return;
            }
        }
    }
}
