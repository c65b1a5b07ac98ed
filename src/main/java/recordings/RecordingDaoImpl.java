package recordings;

import androidx.room.RoomDatabase;

import storage.RowChangeAdapter;
import storage.RowInsertAdapter;

/**
 * DAO of the recordings and record_details tables. AppDatabase_Impl sets every field; the
 * operations are the RecordingQuery, RecordingTransaction and RecordingWriter functions.
 */
public final class RecordingDaoImpl {
    /**
     * performBlocking runs on this database. The adapters only prepare and bind statements on the
     * connection it hands them.
     */
    public RoomDatabase database;
    /** Inserts into recordings. */
    public RowInsertAdapter insertAdapter;
    /** Inserts into record_details. */
    public RowInsertAdapter altInsertAdapter;
    /** Deletes from recordings. */
    public RowChangeAdapter changeAdapter;
}
