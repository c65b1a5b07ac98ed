/*
 * Function1 that stores one Recording with its list of details, handing each write to a separate
 * writer object built from the same DAO holder.
 */
package recordings;

import adapters.DetailsWriter;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RecordingTransaction implements Function1 {
    public final RecordingDaoImpl holder;
    public final List details;
    public final Recording recording;

    public RecordingTransaction(RecordingDaoImpl holder, List details, Recording recording) {
        this.holder = holder;
        this.details = details;
        this.recording = recording;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.holder.database;
        // The recording row is written before its detail list, each through
        // DBUtil.performBlocking on the DAO's database.
        DBUtil.performBlocking(appDatabase_Impl, false, true, new RecordingWriter(this.holder, this.recording, 0));
        // As for the recording write, false and true ask DBUtil.performBlocking for a writable
        // call run inside a transaction.
        DBUtil.performBlocking(appDatabase_Impl, false, true, new DetailsWriter(this.holder, this.details, 2));
        // Unit is returned because Function1 must yield a value; callers get no result.
        return Unit.INSTANCE;
    }

}
