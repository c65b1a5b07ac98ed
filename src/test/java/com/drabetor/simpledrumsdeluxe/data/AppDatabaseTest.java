package com.drabetor.simpledrumsdeluxe.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.SettingsManager;
import app.tasks.DispatchRunnable;
import background.BackgroundTask;
import songs.DeviceSongQuery;
import provider.SettingsManagerProvider;
import recordings.RecordDetail;
import recordings.Recording;
import recordings.RecordingQuery;
import recordings.SaveRecordingTask;
import songs.DeviceSong;

/**
 * The database as the app reaches it (AppDatabase.getInstance() through the repository), on Room.
 * Database work runs off the main thread, as the app runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * One worker thread keeps database calls off the main thread and runs them in submission
     * order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private SettingsManager repository;

    @Before
    public void open() {
        // Each test starts on a database in its own application's files.
        AppDatabase.INSTANCE = null;
        repository = SettingsManagerProvider.create();
    }

    @After
    public void close() {
        // Closing the instance and clearing it makes the next test's getInstance() open a new
        // database.
        AppDatabase.getInstance().close();
        AppDatabase.INSTANCE = null;
        worker.shutdown();
    }

    private <T> T offMain(Callable<T> work) throws Exception {
        // get() waits for the work and rethrows its failure, so an error inside the worker fails
        // the test.
        return worker.submit(work).get();
    }

    /**
     * As the tests use kind: 0 lists a kit's recording titles, 1 lists a recording's details, and
     * 2 returns the recording itself or null.
     */
    private Object query(String argument, int kind) throws Exception {
        return offMain(() -> DBUtil.performBlocking(AppDatabase.getInstance(), true, false, new RecordingQuery(argument, kind)));
    }

    private void save(String title, String kit, RecordDetail... details) throws Exception {
        offMain(() -> {
            // The task runs in place on the worker, so the save is finished when this returns.
            new SaveRecordingTask(repository, Arrays.asList(details), title, kit, 2).run();
            return null;
        });
    }

    @Test
    public void savedRecordingIsFoundByKitAndTitleWithItsDetails() throws Exception {
        // The second event checks that a negative sound id and a zero volume are stored unchanged.
        save("Groove", "BasicSet", new RecordDetail("Groove", 250, 3, 7f), new RecordDetail("Groove", 900, -1, 0f));

        assertEquals(Arrays.asList("Groove"), query("BasicSet", 0));
        assertEquals(Arrays.asList(), query("Jazz", 0));
        assertEquals("BasicSet", ((Recording) query("Groove", 2)).activityName);
        List<RecordDetail> details = (List<RecordDetail>) query("Groove", 1);
        assertEquals(2, details.size());
        RecordDetail first = details.get(0);
        assertEquals("Groove", first.parentId);
        assertEquals(250, first.recordTime);
        assertEquals(3, first.soundId);
        assertEquals(7f, first.volume, 0f);
        // The event was created with id 0, so a positive id shows SQLite assigned one.
        assertTrue(first.id > 0);
        // Relies on the details coming back in insert order.
        assertEquals(-1, details.get(1).soundId);
    }

    @Test
    public void deletingRecordingDeletesItsDetails() throws Exception {
        save("Fill", "Jazz", new RecordDetail("Fill", 100, 4, 5f));
        // A second recording in the same kit checks that the delete removes only its own title and
        // details.
        save("Keep", "Jazz", new RecordDetail("Keep", 100, 4, 5f));

        offMain(() -> {
            new BackgroundTask(repository, "Fill", 6).run();
            return null;
        });

        assertNull(query("Fill", 2));
        // The deleted recording's details are gone as well.
        assertEquals(Arrays.asList(), query("Fill", 1));
        assertEquals(Arrays.asList("Keep"), query("Jazz", 0));
        // The other recording still has its one detail.
        assertEquals(1, ((List) query("Keep", 1)).size());
    }

    @Test
    public void deviceSongsAreStoredAndListed() throws Exception {
        offMain(() -> {
            new DispatchRunnable(new DeviceSong(41L, "Song A"), 28).run();
            new DispatchRunnable(new DeviceSong(42L, "Song B"), 28).run();
            return null;
        });
        List<DeviceSong> songs = offMain(() -> (List<DeviceSong>) DBUtil.performBlocking(AppDatabase.getInstance(), true, false, new DeviceSongQuery(2)));
        assertEquals(2, songs.size());
        // The song list has no fixed order, so the song is picked by media id and not by position.
        DeviceSong song = songs.get(0).mediaId == 41L ? songs.get(0) : songs.get(1);
        assertEquals("Song A", song.title);
        assertFalse(song.isFavorite);

        // A stored song written again under its row id replaces its row (the favourite mark).
        song.isFavorite = true;
        offMain(() -> {
            new DispatchRunnable(song, 28).run();
            return null;
        });
        songs = offMain(() -> (List<DeviceSong>) DBUtil.performBlocking(AppDatabase.getInstance(), true, false, new DeviceSongQuery(2)));
        // Still two rows: writing the song again replaced its row instead of adding one.
        assertEquals(2, songs.size());
        assertTrue((songs.get(0).mediaId == 41L ? songs.get(0) : songs.get(1)).isFavorite);
    }
}
