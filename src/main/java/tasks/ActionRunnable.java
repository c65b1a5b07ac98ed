package tasks;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.room.util.DBUtil;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;

import java.util.HashSet;
import java.util.List;

import app.tasks.DispatchRunnable;
import songs.DeviceSongQuery;
import songs.DeviceSong;

/**
 * Scans the device's music in MediaStore into device_songs (kind 1, the only kind used). Songs
 * already stored keep their row and favourite mark. Runs off the UI thread.
 */
public final class ActionRunnable implements Runnable {

    /**
     * kind is ignored.
     */
    public ActionRunnable(int kind) {
    }

    @Override
    public final void run() {
        HashSet<Long> stored = new HashSet<>();
        // All stored ids are read once, so each MediaStore row is checked in memory instead of by
        // one query per row.
        for (Object song : (List) DBUtil.performBlocking(AppDatabase.getInstance(), true, false, new DeviceSongQuery(2))) {
            stored.add(((DeviceSong) song).mediaId);
        }
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE};
        // Only entries flagged as music are read. The cursor is closed by try-with-resources even
        // when a column lookup throws.
        try (Cursor cursor = MainApp.instance.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            while (cursor.moveToNext()) {
                long mediaId = cursor.getLong(idColumn);
                // Known ids are skipped, so a rescan never overwrites a stored row or its
                // favourite mark. This scan never deletes rows.
                if (!stored.contains(mediaId)) {
                    // Called with run() in place, not posted, so each new song is written on this
                    // thread before the next row is read.
                    new DispatchRunnable(new DeviceSong(mediaId, cursor.getString(titleColumn)), 28).run();
                }
            }
        }
    }
}
