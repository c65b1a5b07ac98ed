/*
 * Performs a single write of one Recording on the SQLiteConnection passed to invoke;
 * RecordingTransaction runs kind 0 through DBUtil.performBlocking.
 */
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

    public RecordingWriter(RecordingDaoImpl holder, Recording recording, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.recording = recording;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // insertAdapter binds the recording's values to the statement's placeholders.
                RowInsertAdapter columnConverter = this.holder.insertAdapter;
                // OR REPLACE makes a conflicting existing row be replaced instead of failing the
                // insert.
                SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `recordings` (`title`,`activityName`) VALUES (?,?)");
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
                // On success the cause is null, so an error from close itself propagates.
                AutoCloseableKt.closeFinally(statement, null);
                return null;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The connection and recording go to changeAdapter unchanged.
                this.holder.changeAdapter.handle(connection, this.recording);
                return null;
            }
        }
    }

}
