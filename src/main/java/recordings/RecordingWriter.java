package recordings;

import adapters.ColumnConverter;
import adapters.TypeConverter;

import closing.CloseUtil;

import db.FileHandle;
import db.Statement;

import functions.UnaryFunction;

/**
 * kind 0 inserts or replaces the recording row directly; any other kind hands the recording to the
 * TypeConverter held in holder.pending.
 */
public final class RecordingWriter implements UnaryFunction {
    public final int kind;
    public final RecordingDao holder;
    public final Recording recording;

    public RecordingWriter(RecordingDao type, Recording recording, int kind) {
        this.kind = kind;
        this.holder = type;
        this.recording = recording;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Recording recording = this.recording;
                FileHandle fileHandle = (FileHandle) obj;
                ColumnConverter columnConverter = (ColumnConverter) this.holder.handler;
                // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
                Statement statement = fileHandle.prepare("INSERT OR REPLACE INTO `recordings` (`title`,`activityName`) VALUES (?,?)");
                try {
                    columnConverter.bind(statement, recording);
                    statement.step();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseUtil.closeFinally(statement, error);
                    }
                }
                // Success path: closes with no error to report.
                CloseUtil.closeFinally(statement, null);
                return null;
            }
            default: {
                FileHandle fileHandle = (FileHandle) obj;
                ((TypeConverter) this.holder.pending).handle(fileHandle, this.recording);
                return null;
            }
        }
    }

}
