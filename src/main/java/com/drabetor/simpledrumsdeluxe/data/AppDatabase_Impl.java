/*
 * Room implementation of AppDatabase. It supplies an AppDatabaseCallback as the open delegate, an
 * invalidation tracker over the device_songs, recordings and record_details tables, and no type
 * converters or auto-migrations. Each DAO getter builds its DAO lazily, once, using a volatile
 * field read without a lock and a second check under the database's own monitor. clearAllTables
 * and the tracker name the same three tables, so a new table has to be added to both.
 */
package com.drabetor.simpledrumsdeluxe.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app.database.AppDatabaseCallback;

import recordings.RecordingDaoImpl;
import songs.DeviceSongDaoImpl;
import storage.RowChangeAdapter;
import storage.RowInsertAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile DeviceSongDaoImpl _deviceSongDao;

  public volatile RecordingDaoImpl _recordingDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new AppDatabaseCallback(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so no shadow tables or views are registered and
    // only the three named tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_songs","recordings","record_details");
  }

  @Override
  public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final HashMap<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // Each DAO maps to an empty list, so neither one requires a type converter.
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(DeviceSongDaoImpl.class), Collections.EMPTY_LIST);
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(RecordingDaoImpl.class), Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final DeviceSongDaoImpl getDeviceSongDao() {
    if (_deviceSongDao != null) {
      return _deviceSongDao;
    } else {
      synchronized(this) {
        if(_deviceSongDao == null) {
          _deviceSongDao = new DeviceSongDaoImpl(this);
        }
        return _deviceSongDao;
      }
    }
  }

  @Override
  public final RecordingDaoImpl getRecordingDao() {
    if (_recordingDao != null) {
      return _recordingDao;
    } else {
      synchronized(this) {
        if(_recordingDao == null) {
          // The DAO is filled in through a local and stored in the volatile field only after all
          // four fields are set. A thread that finds _recordingDao non-null on the unlocked path
          // therefore always gets a fully set DAO.
          final RecordingDaoImpl _dao = new RecordingDaoImpl();
          _dao.database = this;
          _dao.insertAdapter = new RowInsertAdapter(1);
          _dao.altInsertAdapter = new RowInsertAdapter(2);
          _dao.changeAdapter = new RowChangeAdapter(1);
          _recordingDao = _dao;
        }
        return _recordingDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    performClear(true, "device_songs", "recordings", "record_details");
  }

  /**
   * Called by the open delegate once the database is open, to start tracking table changes.
   */
  public final void handleOpen(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}
