package app.database;

import app.drums.AppPreferences;

import recordings.RecordingDaoImpl;
import songs.DeviceSongDaoImpl;

/**
 * The app's repository: the two DAOs, the preferences and the sample playback speed. Get it from
 * SettingsManagerProvider.create().
 */
public final class SettingsManager {
    /**
     * Tasks such as BackgroundTask reach the database through these DAO references rather than
     * building their own.
     */
    public final DeviceSongDaoImpl songDao;
    public final RecordingDaoImpl recordingDao;
    public final AppPreferences appPreferences;
    /**
     * SoundPool rate in tenths; 10 plays samples at their own speed.
     */
    public final int playbackSpeed = 10;

    /**
     * All three are stored as given; nothing here checks them for null.
     */
    public SettingsManager(DeviceSongDaoImpl songDao, RecordingDaoImpl recordingDao, AppPreferences appPreferences) {
        this.songDao = songDao;
        this.recordingDao = recordingDao;
        this.appPreferences = appPreferences;
    }
}
