package songs;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Writes one song into device_songs (kind 0, the only kind used); run it with
 * DBUtil.performBlocking.
 */
public final class DaoRunnable implements Function1 {
    public final DeviceSongDaoImpl dao;
    public final DeviceSong song;

    public DaoRunnable(DeviceSongDaoImpl dao, DeviceSong song, int kind) {
        this.dao = dao;
        this.song = song;
    }

    @Override
    public final Object invoke(Object connection) {
        // Insert or replace: a non-zero rowId replaces the stored row, and rowId 0 gets a new id.
        this.dao.insertAdapter.insert((SQLiteConnection) connection, this.song);
        return null;
    }
}
