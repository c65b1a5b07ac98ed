package storage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import recordings.Recording;

/**
 * Delete adapter of the recordings table (kind 1, the only kind the database builds). The details of
 * a deleted recording go with it through the ON DELETE CASCADE foreign key.
 */
public final class RowChangeAdapter extends EntityDeleteOrUpdateAdapter<Recording> {

    /**
     * kind is ignored.
     */
    public RowChangeAdapter(int kind) {
    }

    @Override
    protected final String createQuery() {
        // Matches by title alone. The recording's activityName has no effect on which row is
        // deleted.
        return "DELETE FROM `recordings` WHERE `title` = ?";
    }

    @Override
    protected final void bind(SQLiteStatement statement, Recording recording) {
        statement.bindText(1, recording.title);
    }
}
