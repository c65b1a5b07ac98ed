package com.drabetor.simpledrumsdeluxe.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.m_2;

import app.database.AppDatabaseCallback;

import recording.RecordingDao;
import storage.DeviceSongDao;
import storage.RowChangeAdapter;
import storage.RowInsertAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked fast-path read in the getter sees a fully assigned DAO.
  public volatile DeviceSongDao _deviceSongDao;

  public volatile RecordingDao _recordingDao;

  @Override
  public final androidx.emoji2.text.f e() {
    return new AppDatabaseCallback(this);
  }

  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table this database tracks; a table left off this list is not covered by change
    // tracking.
    return new m_2(this, _shadowTablesMap, _viewTables, "device_songs","recordings","record_details");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs any type converters, so each maps to an empty list.
    _typeConvertersMap.put(DeviceSongDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(RecordingDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  @Override
  public final Set k() {
    // No auto-migration specs or auto-migrations exist, so each call returns a new empty
    // collection.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final DeviceSongDao getDeviceSongDao() {
    if (_deviceSongDao != null) {
      return _deviceSongDao;
    } else {
      // Locks on this database. The DAO is created at most once, and each caller gets the same
      // instance.
      synchronized(this) {
        if(_deviceSongDao == null) {
          _deviceSongDao = new DeviceSongDao(this);
        }
        return _deviceSongDao;
      }
    }
  }

  @Override
  public final RecordingDao getRecordingDao() {
    if (_recordingDao != null) {
      return _recordingDao;
    } else {
      synchronized(this) {
        if(_recordingDao == null) {
          // All fields of the DAO are set on a local first, and it is published only after that.
          // Other threads therefore never see a half-set DAO through the volatile field.
          final RecordingDao _dao = new RecordingDao();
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
}
