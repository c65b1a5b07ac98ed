package songs;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Query of PlayActivity's device_songs LiveData (kind 2, the only kind used): every stored song.
 */
public final class DeviceSongQuery implements Function1 {

    /**
     * kind is ignored.
     */
    public DeviceSongQuery(int kind) {
    }

    @Override
    public final Object invoke(Object connection) {
        // There is no ORDER BY, so callers must not rely on the order of the list.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM device_songs");
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            int mediaIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaId");
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int rowIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "row_id");
            int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
            ArrayList songs = new ArrayList();
            while (statement.step()) {
                // Only title is null-checked, since it is the one column bound as NULL on insert.
                DeviceSong song = new DeviceSong(statement.getLong(mediaIdColumn), statement.isNull(titleColumn) ? null : statement.getText(titleColumn));
                song.rowId = statement.getLong(rowIdColumn);
                // Stored as 1 or 0. Any non-zero value reads as true.
                song.isFavorite = statement.getLong(isFavoriteColumn) != 0;
                songs.add(song);
            }
            return songs;
        } finally {
            // Runs even when a column lookup throws, so the prepared statement is never left open.
            statement.close();
        }
    }
}
