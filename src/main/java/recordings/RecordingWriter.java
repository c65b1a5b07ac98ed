package recordings;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jdk7.AutoCloseableKt;

import kotlin.jvm.functions.Function1;

import storage.RowInsertAdapter;

/**
 * kind 0 inserts or replaces the recording row directly; any other kind hands the recording to the
 * delete adapter held in holder.changeAdapter.
 */
public final class RecordingWriter implements Function1 {
    public final int kind;
    public final RecordingDaoImpl holder;
    public final Recording recording;

    public RecordingWriter(RecordingDaoImpl type, Recording recording, int kind) {
        this.kind = kind;
        this.holder = type;
        this.recording = recording;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection fileHandle = (SQLiteConnection) obj;
                RowInsertAdapter columnConverter = this.holder.insertAdapter;
                // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
                SQLiteStatement statement = fileHandle.prepare("INSERT OR REPLACE INTO `recordings` (`title`,`activityName`) VALUES (?,?)");
                try {
                    columnConverter.bind(statement, this.recording);
                    statement.step();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, error);
                    }
                }
                // Success path: closes with no error to report.
                AutoCloseableKt.closeFinally(statement, null);
                return null;
            }
            default: {
                SQLiteConnection fileHandle = (SQLiteConnection) obj;
                this.holder.changeAdapter.handle(fileHandle, this.recording);
                return null;
            }
        }
    }

}
