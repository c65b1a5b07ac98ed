package app.drums.touch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import java.util.Arrays;

import app.database.SoundSelection;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;
import app.drums.ui.VolumeAdapter;
import audio.PlaybackController;
import audio.SoundEffectPlayer;

/**
 * Base of the nine kit screens: layout, sound engine, menus, volumes and recording.
 * Every kit layout holds, besides its pads, R.id.menu_button (playButton, the menu anchor),
 * R.id.record_button and R.id.side_button. A menu popup passed to populateSetList holds the
 * volume list R.id.volume_list (a RecyclerView).
 */
public abstract class DrumSetActivity extends Activity {

    /**
     * Slider names per KitPreferenceListener kind (the kit's alphabetical index); they are the
     * names in the kits' "<localClassName>_SeekBar_<name>" volume keys.
     */
    public static final String[][] VOLUME_NAMES = {
            PurchaseVerifier.noteNamesKit5, PurchaseVerifier.noteNamesKit6, PurchaseVerifier.noteNamesKit8,
            PurchaseVerifier.noteNamesKit6, PurchaseVerifier.noteNamesKit7, PurchaseVerifier.noteNamesKit3,
            PurchaseVerifier.noteNamesKit4, PurchaseVerifier.noteNamesKit1, PurchaseVerifier.noteNamesKit2
    };

    /**
     * Created in onCreate before setupUi; its soundPool is released in onDestroy.
     */
    public SoundEffectPlayer soundEngine;
    public AppPreferences preferences;
    public PopupWindow menuPopup;
    public PopupWindow sidePopup;
    public View playButton;
    public View recordButton;
    /**
     * Music stream maximum, read once in onCreate; also the top of every volume slider.
     */
    public int maxVolume;
    public int currentVolume;
    public AudioManager audioManager;
    public U1.j_2 adView;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    // Reverb: 1 none, 2 room, 3 hall.
    public int setIndex = 1;
    // Rim-shot: 1 on, 2 off.
    public int kitIndex = 1;
    // Every stored volume falls back to this, the music stream maximum (full volume).
    public int defaultVolume;

    /**
     * Read on every setupUi call, so a kit can return a different layout after the layout switch.
     */
    public abstract int getLayoutResId();

    /**
     * Must return the same KitPreferenceListener on every call: populateSetList casts the result,
     * and onPause can only unregister the instance onResume registered.
     */
    public abstract SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener();

    /**
     * Called right after setContentView, so findViewById sees the newly inflated layout.
     */
    public abstract void initViews();

    /**
     * Receives true only when the change came from the master slider.
     */
    public abstract void setInteractive(boolean interactive);

    /**
     * Runs after the views are bound; the kit layouts carry their own backgrounds, and kits with
     * extra buttons (Blues, Jazz) tint them here.
     */
    public void applyBackgrounds() {
    }

    public void showMenuPopup() {
        View popup = LayoutInflater.from(this).inflate(R.layout.kit_menu, null);
        // A new popup on every open; the previous reference is simply replaced.
        menuPopup = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.findViewById(R.id.play_action).setOnClickListener(new MainClickListener2(this, 0));
        popup.findViewById(R.id.rim_on).setOnClickListener(new MainClickListener2(this, 1));
        popup.findViewById(R.id.rim_off).setOnClickListener(new MainClickListener2(this, 2));
        popup.findViewById(R.id.privacy_action).setOnClickListener(new MainClickListener2(this, 3));
        popup.findViewById(R.id.hide_menu).setOnClickListener(new MainClickListener2(this, 4));
        popup.findViewById(R.id.switch_layout).setOnClickListener(new MainClickListener2(this, 6));
        popup.findViewById(R.id.reverb_none).setOnClickListener(new MainClickListener2(this, 10));
        popup.findViewById(R.id.reverb_room).setOnClickListener(new MainClickListener2(this, 11));
        popup.findViewById(R.id.reverb_hall).setOnClickListener(new MainClickListener2(this, 12));
        // Filled before showAsDropDown so the volume list is complete when the popup appears.
        populateSetList(popup);
        menuPopup.setOnDismissListener(new PopupDismissListener(this));
        // Lets a tap outside the popup dismiss it, which then runs PopupDismissListener.
        menuPopup.setOutsideTouchable(true);
        menuPopup.showAsDropDown(playButton, 0, 0);
    }

    /**
     * Fills the popup's volume list (slider 0 is the master) and listens for the stored values.
     */
    public void populateSetList(View popup) {
        RecyclerView list = popup.findViewById(R.id.volume_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        VolumeAdapter adapter = new VolumeAdapter();
        adapter.activity = this;
        adapter.host = this;
        adapter.sliderMax = maxVolume;
        // kind indexes VOLUME_NAMES, so it must lie between 0 and 8; a listener of any other class
        // throws here.
        adapter.names = Arrays.asList(VOLUME_NAMES[((KitPreferenceListener) createPrefsListener()).kind]);
        list.setAdapter(adapter);
        // Registering the kit's single stored listener again leaves one registration, which
        // onPause removes.
        AppPreferences.prefs.registerOnSharedPreferenceChangeListener(createPrefsListener());
    }

    /**
     * Inflates the layout getLayoutResId picks now, so it also rebuilds the screen after the layout
     * switch.
     */
    public void setupUi() {
        // A second call rebuilds every view and listener, so no reference to the old views should
        // be kept.
        setContentView(getLayoutResId());
        initViews();
        playButton = findViewById(R.id.menu_button);
        playButton.setOnClickListener(view -> showMenuPopup());
        // A long press on the menu button stops a recording in progress.
        playButton.setOnLongClickListener(new StopRecordingLongClickListener(this));
        recordButton = findViewById(R.id.record_button);
        recordButton.setOnClickListener(new MainClickListener2(this, 7));
        findViewById(R.id.side_button).setOnClickListener(new MainClickListener2(this, 5));
        applyBackgrounds();
        // The banner (stand-in: it serves no ad); the layout switch destroys and drops it.
        adView = new U1.j_2();
    }

    public void showKits() {
        PurchaseVerifier.openActivity(this, MainActivity.class);
    }

    /**
     * The changed values reach the pads through the stored preferences (KitPreferenceListener);
     * the kit is told whether the change came from the master slider.
     */
    public void updateVolumes(boolean fromMaster) {
        // Only the flag is passed on; the new volumes themselves arrive through the stored
        // preferences.
        setInteractive(fromMaster);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(this);
        PurchaseVerifier.setFullScreen(this);
        // The hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Any stored volume that is missing reads as the stream maximum; with a maximum of 15,
        // every missing slider reads 15.
        defaultVolume = maxVolume;
        // PlayActivity lists the recordings made on this kit.
        AppPreferences.prefs.edit().putString("current_drum_set", getLocalClassName()).apply();
        // Built before setupUi and before subclass onCreate continues, since the kits call
        // soundEngine.loadSound right after super.onCreate.
        soundEngine = new SoundEffectPlayer(getApplicationContext(), this);
        setupUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Paired with the unregister in onPause; both rely on createPrefsListener returning the
        // same instance.
        AppPreferences.prefs.registerOnSharedPreferenceChangeListener(createPrefsListener());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        AppPreferences.prefs.unregisterOnSharedPreferenceChangeListener(createPrefsListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pool is released only here, so samples stay loaded through pause and resume.
        soundEngine.soundPool.release();
    }

    /**
     * PlayActivity (request 100) hands back the pick: a recording is replayed by the sound engine,
     * a song, loop or metronome sound by the playback controller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is BaseDrumActivity.REQUEST_CODE; every other request and every cancelled result is
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            SoundSelection result = (SoundSelection) data.getSerializableExtra("intent_data");
            PlaybackController controller = PlaybackController.getInstance();
            // The first true flag wins, so a selection with several flags set plays only one
            // thing.
            if (result.isRecord) {
                soundEngine.playRecording(result.recordName);
            } else if (result.isSong) {
                controller.playMediaId(result.mediaId);
            } else if (result.isLoop) {
                // false here; only the metronome passes true, because it repeats.
                controller.playRawResource(result.resId, false);
            } else if (result.isSection) {
                // The metronome repeats at the volume its slider stored.
                controller.setVolume(AppPreferences.prefs.getInt("MetronomeVolume", 100));
                // setVolume runs first so the repeating sound starts at the stored level, or at
                // 100 if none is stored.
                controller.playRawResource(result.resId, true);
            }
        }
    }
}
