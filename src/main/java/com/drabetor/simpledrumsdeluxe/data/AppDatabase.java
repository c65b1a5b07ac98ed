package com.drabetor.simpledrumsdeluxe.data;

import com.drabetor.simpledrumsdeluxe.MainApp;

import o0.c_2;
import o0.w_2;
import o0.z_2;

import recording.RecordingDao;
import storage.DeviceSongDao;

public abstract class AppDatabase extends z_2 {
    public abstract DeviceSongDao getDeviceSongDao();
    public abstract RecordingDao getRecordingDao();
    public static volatile AppDatabase INSTANCE;

    /**
     * Double-checked locking. The volatile field lets readers outside the lock see a fully built
     * instance, and the second check inside the lock stops two threads from both building one.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application instance, not an activity, so the database does not
                    // hold on to any activity.
                    w_2 builder = c_2.c(MainApp.instance, AppDatabase.class, "app_database");
                    builder.p = false;
                    builder.q = true;
                    INSTANCE = (AppDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }
}
