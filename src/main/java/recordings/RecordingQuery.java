/*
 * Runs one of three read queries on a SQLiteConnection, picked by kind, with argument bound to the
 * single placeholder. Kind 0 lists recording titles for an activity, and kind 1 builds
 * RecordDetail objects for a parent id. Any other kind returns the Recording with a given title,
 * or null. Each statement is closed in a finally block on every path, including exceptions.
 */
package recordings;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class RecordingQuery implements Function1 {
    public final String argument;
    public final int kind;
    public RecordingQuery(String arg, int kind) {
        this.kind = kind;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                String activityName = this.argument;
                SQLiteStatement titlesStatement = ((SQLiteConnection) connection).prepare("SELECT title FROM recordings WHERE activityName == ? ORDER BY title DESC");
                try {
                    // Binds activityName directly; unlike the other two queries, there is no
                    // bindNull branch for a null argument.
                    titlesStatement.bindText(1, activityName);
                    ArrayList titles = new ArrayList();
                    while (titlesStatement.step()) {
                        // NULL titles stay as null entries, so the list has one element per row.
                        titles.add(titlesStatement.isNull(0) ? null : titlesStatement.getText(0));
                    }
                    return titles;
                } finally {
                    titlesStatement.close();
                }
            case 1:
                SQLiteStatement detailsStatement = ((SQLiteConnection) connection).prepare("SELECT * FROM record_details WHERE parentId == ?");
                try {
                    String parentId = this.argument;
                    // A null parentId is bound as SQL NULL, and since == with NULL never matches
                    // in SQL, the result is then an empty list.
                    if (parentId == null) {
                        detailsStatement.bindNull(1);
                    } else {
                        detailsStatement.bindText(1, parentId);
                    }
                    // Indices are looked up by name once, before the loop, because SELECT * fixes
                    // no column order in this code; a missing column throws.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(detailsStatement, "id");
                    int parentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(detailsStatement, "parentId");
                    int recordTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(detailsStatement, "recordTime");
                    int soundIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(detailsStatement, "soundId");
                    int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(detailsStatement, "volume");
                    ArrayList details = new ArrayList();
                    while (detailsStatement.step()) {
                        // soundId is read as a long and narrowed with an int cast, and volume as a
                        // double narrowed to float; for example, 0.75 becomes 0.75f.
                        RecordDetail recordDetail = new RecordDetail(detailsStatement.isNull(parentIdColumn) ? null : detailsStatement.getText(parentIdColumn), detailsStatement.getLong(recordTimeColumn), (int) detailsStatement.getLong(soundIdColumn), (float) detailsStatement.getDouble(volumeColumn));
                        // id is not a constructor parameter, so it is set afterwards.
                        recordDetail.id = detailsStatement.getLong(idColumn);
                        details.add(recordDetail);
                    }
                    return details;
                } finally {
                    detailsStatement.close();
                }
            default:
                SQLiteStatement recordingStatement = ((SQLiteConnection) connection).prepare("SELECT * FROM recordings WHERE title == ?");
                try {
                    String title = this.argument;
                    if (title == null) {
                        recordingStatement.bindNull(1);
                    } else {
                        recordingStatement.bindText(1, title);
                    }
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(recordingStatement, "title");
                    int activityNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(recordingStatement, "activityName");
                    // Reads only the first row; with no match, including a null title bound as
                    // NULL, it returns null.
                    return recordingStatement.step() ? new Recording(recordingStatement.isNull(titleColumn) ? null : recordingStatement.getText(titleColumn), recordingStatement.isNull(activityNameColumn) ? null : recordingStatement.getText(activityNameColumn)) : null;
                } finally {
                    recordingStatement.close();
                }
        }
    }
}
