package play;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import recordings.SaveRecordingTask;
import app.database.DrumPadResources;
import app.database.SoundSelection;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;
import app.drums.touch.PlayActivityPagerAdapter;
import audio.PlaybackController;
import provider.SettingsManagerProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play screen as a kit opens it: its four pages, the pick handed back, and the loop / MP3 locks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /** The device's MediaStore audio: rows the test inserts through the ContentResolver. */
    public static class Media extends ContentProvider {
        /**
         * Rows are kept in insert order. query returns all of them whatever projection, selection
         * or order is asked for.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The given uri is returned unchanged, not one that names the new row.
            rows.add(new Object[]{values.getAsLong(MediaStore.Audio.Media._ID), values.getAsString(MediaStore.Audio.Media.TITLE)});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Tests that need the lock prompts set ready to true themselves.
        MainApp.ready = false;
        AppDatabase.INSTANCE = null;
        PlaybackController.INSTANCE = null;
        // Clearing the instance before getInstance makes prefs come from this test's application,
        // not an earlier one.
        AppPreferences.instance = null;
        AppPreferences.getInstance(app);
        // As MainActivity sets it up
        PurchaseVerifier.appPrefs = app.getSharedPreferences(app.getPackageName(), Activity.MODE_PRIVATE);
        // Registers Media under MediaStore's authority, so the app's MediaStore queries reach
        // these rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Without this permission the MP3 page has no device songs to list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        MainApp.ready = false;
        // Closed before clearing, so the next test opens a new database instead of reusing a
        // closed one.
        AppDatabase.getInstance().close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void pagesAreFilledFromTheirSources() throws Exception {
        // Set before saveRecordings, which files recordings under this kit name.
        AppPreferences.prefs.edit().putString("current_drum_set", "activities.Blues").commit();
        saveRecordings("Groove");
        addSong(7, "Big Kick");
        PlayActivity play = launch();

        TabLayout tabs = play.findViewById(R.id.tabLayout);
        String[] titles = {"Loops", "Records", "MP3 Music", "Metronome"};
        for (int page = 0; page < 4; page++) {
            assertEquals(titles[page], tabs.getTabAt(page).getText().toString());
        }
        // One loop row for each pad name.
        assertEquals(DrumPadResources.padNames.length, list(play, 0).getAdapter().getItemCount());
        assertEquals("Rock 1", rowText(play, 0, 0));
        // Recordings load off the main thread, so the test waits.
        waitFor(() -> list(play, 1).getAdapter().getItemCount() == 1);
        assertEquals("Groove", rowText(play, 1, 0));
        // The permission is granted, so the MediaStore scan fills device_songs.
        waitFor(() -> list(play, 2).getAdapter().getItemCount() == 1);
        assertEquals("Big Kick", rowText(play, 2, 0));
        // One metronome row for each entry in setNameIds.
        assertEquals(DrumPadResources.setNameIds.length, list(play, 3).getAdapter().getItemCount());
    }

    @Test
    public void pickedLoopPlaysInTheKit() throws Exception {
        Blues kit = Robolectric.buildActivity(Blues.class).setup().get();
        kit.findViewById(R.id.menu_button).performClick();
        kit.menuPopup.getContentView().findViewById(R.id.play_action).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(kit).getNextStartedActivityForResult();
        // The kit opens the play screen with request code 100.
        assertEquals(100, opened.requestCode);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, opened.intent).setup().get();

        row(play, 0, 4).performClick();
        assertTrue(play.isFinishing());
        shadowOf(kit).receiveResult(opened.intent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        assertTrue(PlaybackController.getInstance().playing);
        // Row 4 of the loops page plays padSoundIds[4].
        assertEquals(DrumPadResources.padSoundIds[4], PlaybackController.getInstance().source);
    }

    @Test
    public void deletedRecordingLeavesTheList() throws Exception {
        saveRecordings("Fill", "Keep");
        PlayActivity play = launch();
        waitFor(() -> list(play, 1).getAdapter().getItemCount() == 2);

        // Titles are listed in reverse name order: Keep, Fill.
        row(play, 1, 1).findViewById(R.id.removeButton).performClick();
        waitFor(() -> list(play, 1).getAdapter().getItemCount() == 1);
        assertEquals("Keep", rowText(play, 1, 0));
    }

    @Test
    public void searchNarrowsTheSongsAndTheFoundOneIsPicked() throws Exception {
        addSong(1, "Big Kick");
        addSong(2, "Snare Roll");
        addSong(3, "kick start");
        PlayActivity play = launch();
        waitFor(() -> list(play, 2).getAdapter().getItemCount() == 3);

        EditText search = play.rootView.findViewById(R.id.searchField);
        // The spaces and upper case check that the match ignores both. " KICK " must still match
        // "Big Kick" and "kick start".
        search.setText(" KICK ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The provider ignores the selection, so the narrowing to two rows happens in the app.
        assertEquals(2, list(play, 2).getAdapter().getItemCount());
        assertEquals("Big Kick", rowText(play, 2, 0));
        assertEquals("kick start", rowText(play, 2, 1));

        rowTitle(play, 2, 1).performClick();
        // The pick travels back in the "intent_data" extra.
        SoundSelection picked = (SoundSelection) shadowOf(play).getResultIntent().getSerializableExtra("intent_data");
        assertTrue(picked.isSong);
        assertEquals(3L, (long) picked.mediaId);
    }

    @Test
    public void lockedLoopStaysLockedWhenNoAdIsServed() throws Exception {
        // With ready set, tapping a loop asks to watch an ad before it unlocks.
        MainApp.ready = true;
        PlayActivity play = launch();

        row(play, 0, 0).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ad is not available at the moment, please check back later.", ShadowToast.getTextOfLatestToast());
        // The loop's lock flag is kept per loop name.
        assertTrue(PurchaseVerifier.getPrefs().getBoolean("is_loop_locked_Rock 1", true));
        assertFalse(play.isFinishing());
        assertNull(shadowOf(play).getResultIntent());
    }

    @Test
    public void reopenedMp3PageStaysLockedUntilTheAdRewards() throws Exception {
        MainApp.ready = true;
        // The pager reopens on the stored page, here MP3.
        AppPreferences.prefs.edit().putInt("selectedPage", 2).commit();
        p2.c_2.nextAd = new p2.c_2();
        PlayActivity play = launch();

        assertEquals(2, play.pager.getCurrentItem());
        View prompt = play.rootView.findViewWithTag("unlock_prompt");
        assertNotNull(prompt);
        // The files toolbar stays hidden while the unlock prompt shows.
        assertEquals(View.GONE, play.rootView.findViewById(R.id.toolbarFiles).getVisibility());
        prompt.findViewById(R.id.promptButton).performClick();
        idle();
        assertFalse(PurchaseVerifier.getPrefs().getBoolean("is_mp3_player_locked", true));
        assertNull(play.rootView.findViewWithTag("unlock_prompt"));
        assertEquals(View.VISIBLE, play.rootView.findViewById(R.id.toolbarFiles).getVisibility());
    }

    @Test
    public void metronomeVolumeAndStop() throws Exception {
        PlayActivity play = launch();
        PlaybackController controller = PlaybackController.getInstance();
        // Starts playback so the stop button has something to stop.
        controller.playRawResource(DrumPadResources.setNameIds[0], true);

        SeekBar volume = ((PlayActivityPagerAdapter) play.pager.getAdapter()).pages[3].findViewById(R.id.metronomeVolume);
        volume.setProgress(90);
        assertEquals(90, AppPreferences.prefs.getInt("MetronomeVolume", 0));
        // The page stores the raw progress 90, while the controller runs on another scale: 90
        // becomes 0.5.
        assertEquals(0.5f, controller.volume, 0.01f);
        play.findViewById(R.id.stop).performClick();
        assertFalse(controller.playing);
    }

    private PlayActivity launch() throws Exception {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent(app, PlayActivity.class)).setup().get();
        // Runs the loads and posts queued during setup.
        idle();
        return play;
    }

    private void addSong(long id, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media._ID, id);
        values.put(MediaStore.Audio.Media.TITLE, title);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void saveRecordings(String... titles) throws Exception {
        String kit = AppPreferences.prefs.getString("current_drum_set", "default");
        // Saving runs off the main thread, and get() waits until all titles are stored.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String title : titles) {
                new SaveRecordingTask(SettingsManagerProvider.create(), Collections.emptyList(), title, kit, 2).run();
            }
        }).get();
    }

    private static RecyclerView list(PlayActivity play, int page) {
        return ((PlayActivityPagerAdapter) play.pager.getAdapter()).pages[page].findViewById(R.id.pageList);
    }

    /** Row i of a page, shown the way the user reaches it: by selecting its tab. */
    private static View row(PlayActivity play, int page, int i) {
        ((TabLayout) play.findViewById(R.id.tabLayout)).getTabAt(page).select();
        idle();
        return list(play, page).findViewHolderForAdapterPosition(i).itemView;
    }

    private static TextView rowTitle(PlayActivity play, int page, int i) {
        return row(play, page, i).findViewById(R.id.tv_msg);
    }

    private static String rowText(PlayActivity play, int page, int i) {
        return rowTitle(play, page, i).getText().toString();
    }

    private static void idle() {
        // Advances the looper clock 700 ms, so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 rounds, about 5 s of real sleep, then asserts. A timeout fails the test
        // instead of passing silently.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
