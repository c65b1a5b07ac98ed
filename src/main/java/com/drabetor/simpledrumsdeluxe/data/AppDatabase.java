/*
 * Room database exposing DAOs for device songs and recordings through getInstance. On the first
 * call it builds one instance named app_database using double-checked locking: the volatile
 * INSTANCE is read without a lock, then checked again under the class lock so that two racing
 * threads cannot both build one.
 */
package com.drabetor.simpledrumsdeluxe.data;

import com.drabetor.simpledrumsdeluxe.MainApp;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import recordings.RecordingDaoImpl;
import songs.DeviceSongDaoImpl;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DeviceSongDaoImpl getDeviceSongDao();
    public abstract RecordingDaoImpl getRecordingDao();
    public static volatile AppDatabase INSTANCE;

    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(MainApp.instance, AppDatabase.class, "app_database");
                    // When the schema version changes and no migration is defined, the tables are
                    // dropped and recreated, discarding the stored data.
                    builder.fallbackToDestructiveMigration();
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
