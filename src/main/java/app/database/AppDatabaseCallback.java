/*
 * Room open delegate for the app database, which creates and drops three tables, enables foreign
 * keys on every open, and checks the on-disk schema against the layout expected here. Room calls
 * createAllTables for a fresh database, onPreMigrate and onPostMigrate around migrations,
 * onValidateSchema to confirm the result, and onOpen once the connection is ready. The identity
 * hash given to the superclass is also written into room_master_table, so both strings and the
 * version 11162 must move together with any schema change.
 */
package app.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenDelegate.ValidationResult;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;

public final class AppDatabaseCallback extends RoomOpenDelegate {

    /**
     * Receives each opened connection through handleOpen, after foreign keys have been switched
     * on.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(final AppDatabase_Impl database) {
        // The arguments are the schema version, the identity hash and the legacy hash; the
        // identity hash must equal the value inserted into room_master_table below.
        super(11162, "d45183ee7424ab3f289a7c84cc960afe", "6d07e7d82c6995858a703b68bc95c7c0");
        this.database = database;
    }

    @Override
    public final void createAllTables(final SQLiteConnection _db) {
        // row_id is the autoincrementing key, so the same mediaId can appear in several rows;
        // isFavorite is kept as an INTEGER flag.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `device_songs` (`mediaId` INTEGER NOT NULL, `title` TEXT, `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isFavorite` INTEGER NOT NULL)");
        // title is the primary key, so two recordings can't share a title, and record_details rows
        // point at it.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `recordings` (`title` TEXT NOT NULL, `activityName` TEXT, PRIMARY KEY(`title`))");
        SQLite.execSQL(_db, "CREATE INDEX IF NOT EXISTS `index_recordings_activityName_title` ON `recordings` (`activityName`, `title`)");
        // Deleting a recording removes its detail rows through ON DELETE CASCADE, but only on
        // connections where foreign_keys is on, which onOpen sets; changing a title does not
        // cascade.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `record_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `recordTime` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `volume` REAL NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `recordings`(`title`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing parentId keeps the cascade delete and per-recording lookups from scanning the
        // whole table.
        SQLite.execSQL(_db, "CREATE INDEX IF NOT EXISTS `index_record_details_parentId` ON `record_details` (`parentId`)");
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single fixed row with id 42 holds the identity hash that Room compares on later opens
        // to detect a schema change.
        SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd45183ee7424ab3f289a7c84cc960afe')");
    }

    @Override
    public final void dropAllTables(final SQLiteConnection _db) {
        // room_master_table is not dropped here; only the three data tables go.
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `device_songs`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `recordings`");
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `record_details`");
    }

    @Override
    public final void onCreate(final SQLiteConnection _db) {
    }

    @Override
    public final void onOpen(final SQLiteConnection _db) {
        SQLite.execSQL(_db, "PRAGMA foreign_keys = ON");
        database.handleOpen(_db);
    }

    @Override
    public final void onPostMigrate(final SQLiteConnection _db) {
    }

    @Override
    public final void onPreMigrate(final SQLiteConnection _db) {
        // Removes Room's FTS sync triggers before migration statements run against the tables.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final ValidationResult onValidateSchema(final SQLiteConnection _db) {
        // Each table's expected TableInfo is built and compared with the one read from disk; the
        // first mismatch returns a failure carrying both descriptions, and later tables are not
        // checked.
        final HashMap<String, Column> _columnsDeviceSongs = new HashMap<>(4);
        // Column arguments are name, type affinity, notNull, primary-key position (0 when not part
        // of the key), default value and origin; row_id alone has position 1.
        _columnsDeviceSongs.put("mediaId", new Column("mediaId", "INTEGER", true, 0, null, 1));
        _columnsDeviceSongs.put("title", new Column("title", "TEXT", false, 0, null, 1));
        _columnsDeviceSongs.put("row_id", new Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsDeviceSongs.put("isFavorite", new Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysDeviceSongs = new HashSet<>(0);
        final HashSet<Index> _indicesDeviceSongs = new HashSet<>(0);
        final TableInfo _infoDeviceSongs = new TableInfo("device_songs", _columnsDeviceSongs, _foreignKeysDeviceSongs, _indicesDeviceSongs);
        final TableInfo _existingDeviceSongs = TableInfo.read(_db, "device_songs");
        if (!_infoDeviceSongs.equals(_existingDeviceSongs)) {
            // The message names the table and its entity, then prints expected and found layouts
            // so the mismatch can be read directly.
            return new ValidationResult(false, "device_songs(com.drabetor.simpledrumsdeluxe.data.play.Song).\n"
                    + " Expected:\n" + _infoDeviceSongs + "\n"
                    + " Found:\n" + _existingDeviceSongs);
        }
        final HashMap<String, Column> _columnsRecordings = new HashMap<>(2);
        _columnsRecordings.put("title", new Column("title", "TEXT", true, 1, null, 1));
        _columnsRecordings.put("activityName", new Column("activityName", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysRecordings = new HashSet<>(0);
        final HashSet<Index> _indicesRecordings = new HashSet<>(1);
        // Column order activityName then title must match the CREATE INDEX statement, since Index
        // equality compares the ordered lists; the index is not unique.
        _indicesRecordings.add(new Index("index_recordings_activityName_title", false, Arrays.asList("activityName", "title"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRecordings = new TableInfo("recordings", _columnsRecordings, _foreignKeysRecordings, _indicesRecordings);
        final TableInfo _existingRecordings = TableInfo.read(_db, "recordings");
        if (!_infoRecordings.equals(_existingRecordings)) {
            return new ValidationResult(false, "recordings(com.drabetor.simpledrumsdeluxe.data.recording.RecordEntity).\n"
                    + " Expected:\n" + _infoRecordings + "\n"
                    + " Found:\n" + _existingRecordings);
        }
        final HashMap<String, Column> _columnsRecordDetails = new HashMap<>(5);
        _columnsRecordDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecordDetails.put("parentId", new Column("parentId", "TEXT", false, 0, null, 1));
        _columnsRecordDetails.put("recordTime", new Column("recordTime", "INTEGER", true, 0, null, 1));
        _columnsRecordDetails.put("soundId", new Column("soundId", "INTEGER", true, 0, null, 1));
        _columnsRecordDetails.put("volume", new Column("volume", "REAL", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysRecordDetails = new HashSet<>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns, mirroring the CASCADE and NO ACTION clauses used at creation.
        _foreignKeysRecordDetails.add(new ForeignKey("recordings", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("title")));
        final HashSet<Index> _indicesRecordDetails = new HashSet<>(1);
        _indicesRecordDetails.add(new Index("index_record_details_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoRecordDetails = new TableInfo("record_details", _columnsRecordDetails, _foreignKeysRecordDetails, _indicesRecordDetails);
        final TableInfo _existingRecordDetails = TableInfo.read(_db, "record_details");
        if (!_infoRecordDetails.equals(_existingRecordDetails)) {
            return new ValidationResult(false, "record_details(com.drabetor.simpledrumsdeluxe.data.recording.RecordDataEntity).\n"
                    + " Expected:\n" + _infoRecordDetails + "\n"
                    + " Found:\n" + _existingRecordDetails);
        }
        // All three tables matched, so no message is needed.
        return new ValidationResult(true, null);
    }
}
