package songs;

import androidx.room.RoomDatabase;

import storage.RowInsertAdapter;

/**
 * DAO of the device_songs table. Songs are written with DaoRunnable (insert or replace by row id)
 * and listed with DeviceSongQuery.
 */
public final class DeviceSongDaoImpl {
    public final RoomDatabase database;
    public final RowInsertAdapter insertAdapter;

    public DeviceSongDaoImpl(RoomDatabase database) {
        this.database = database;
        // Kind 0 selects the device_songs insert-or-replace statement.
        this.insertAdapter = new RowInsertAdapter(0);
    }
}
