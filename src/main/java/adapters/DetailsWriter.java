package adapters;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import java.util.List;

import recordings.RecordingDaoImpl;

/**
 * Inserts a list of RecordDetail rows into record_details (kind 2, the only kind used).
 */
public final class DetailsWriter implements Function1 {
    public final RecordingDaoImpl holder;
    public final List details;

    /**
     * kind is accepted but not stored; only the DAO and the rows to insert are kept.
     */
    public DetailsWriter(RecordingDaoImpl holder, List details, int kind) {
        this.holder = holder;
        this.details = details;
    }

    @Override
    public final Object invoke(Object connection) {
        // The rows are inserted on whatever connection the caller passes in.
        this.holder.altInsertAdapter.insert((SQLiteConnection) connection, this.details);
        return null;
    }
}
