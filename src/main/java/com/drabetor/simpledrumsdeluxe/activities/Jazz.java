/*
 * Jazz drum kit screen with fifteen pads, a close button and its own menu popup. It uses the jazz
 * layout only and passes kit index 3 to the shared preference listener. initViews binds each pad
 * to a JazzTouchListener carrying a pad number, and JazzClickListener is used with 0 for the close
 * view and 1 for the popup's hide button. showMenuPopup builds a fresh popup with a volume seek
 * bar and a set list, anchored next to playButton, and applyBackgrounds tints the close button
 * after the base pass. onCreate starts a DispatchRunnable thread and loads fifteen samples into
 * the public int fields.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.JazzClickListener;
import app.drums.touch.JazzTouchListener;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.VolumeSeekBarListener;
import app.tasks.DispatchRunnable;

import app.drums.PurchaseVerifier;

public class Jazz extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * Kit index 3 for the shared listener; the other kits here use 0, 1 and 4.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 3);
    /**
     * Holds the negation of the last setInteractive argument, false before any call.
     */
    public boolean interactive;
    /**
     * All fifteen ints get their handles from loadSound in onCreate and are 0 before it runs.
     */
    public int pad6Sound;
    public int pad7Sound;
    public int pad8Sound;
    public int pad13Sound;
    public int pad9Sound;
    public int pad10Sound;
    public int pad11Sound;
    public int lastPadSound;
    public int pad4Sound;
    public int pad0Sound;
    public int pad1Sound;
    public int pad2Sound;
    public int pad12Sound;
    public int pad5Sound;
    public int pad3Sound;
    /**
     * Per-pad volumes that this class never assigns, so they read 0.0f until set elsewhere.
     */
    public float lastPadVolume;
    public float pad9Volume;
    public float pad5Volume;
    public float pad6Volume;
    public float pad2And3Volume;
    public float pad4Volume;
    public float pad7Volume;
    public float pad8Volume;
    public float pad13Volume;
    public float pad10Volume;
    public float pad12Volume;
    public float pad0Volume;
    public float pad11Volume;
    public float pad1Volume;

    @Override
    public final void setInteractive(boolean interactive) {
        // Inverts the argument: passing false stores true.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // One layout for this kit, whatever the hi-hat setting.
        return R.layout.jazz;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // Returns the one final listener every time.
        return prefListener;
    }

    @Override
    public final void initViews() {
        // Click listener number 0 is the close button; number 1 goes to the popup's hide_menu
        // button in showMenuPopup.
        View close = findViewById(R.id.close);
        close.setOnClickListener(new JazzClickListener(this, 0));
        // Pads use numbers 0 to 14, each once.
        findViewById(R.id.kickbass).setOnTouchListener(new JazzTouchListener(this, 6));
        findViewById(R.id.snare).setOnTouchListener(new JazzTouchListener(this, 7));
        findViewById(R.id.midtom).setOnTouchListener(new JazzTouchListener(this, 8));
        findViewById(R.id.openhh).setOnTouchListener(new JazzTouchListener(this, 9));
        findViewById(R.id.flrtom).setOnTouchListener(new JazzTouchListener(this, 10));
        findViewById(R.id.hightom).setOnTouchListener(new JazzTouchListener(this, 11));
        findViewById(R.id.closedhh).setOnTouchListener(new JazzTouchListener(this, 12));
        findViewById(R.id.ride).setOnTouchListener(new JazzTouchListener(this, 13));
        findViewById(R.id.crash).setOnTouchListener(new JazzTouchListener(this, 14));
        findViewById(R.id.small_tom).setOnTouchListener(new JazzTouchListener(this, 0));
        findViewById(R.id.mc_tom).setOnTouchListener(new JazzTouchListener(this, 1));
        findViewById(R.id.rimshot).setOnTouchListener(new JazzTouchListener(this, 2));
        findViewById(R.id.snare_roll).setOnTouchListener(new JazzTouchListener(this, 3));
        findViewById(R.id.half_hh).setOnTouchListener(new JazzTouchListener(this, 4));
        findViewById(R.id.flam).setOnTouchListener(new JazzTouchListener(this, 5));
    }

    @Override
    public final void showMenuPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout size attributes have nothing to apply
        // to, and the popup sizes the view by wrap_content.
        View customView = inflater.inflate(R.layout.menu_pop, null);
        // A new popup is built on each call and replaces the earlier reference held in menuPopup.
        this.menuPopup = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SeekBar volumeSeekBar = customView.findViewById(R.id.volume_level);
        // Max is set before progress so currentVolume is checked against maxVolume; in the other
        // order it would first be clamped to the default maximum of 100.
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);

        // Volume changes go to a VolumeSeekBarListener built with this activity and number 0.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 0));

        customView.findViewById(R.id.hide_menu).setOnClickListener(new JazzClickListener(this, 1));
        // The set list is filled into the inflated view before the popup is shown.
        populateSetList(customView);

        this.menuPopup.setOutsideTouchable(true);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // On API 24 the popup is placed by hand at the lower right corner of the button.
            int[] location = new int[2];
            // Example: with playButton at window position (100, 200) and a size of 80 by 40, the
            // popup's top-left corner goes to (180, 240).
            playButton.getLocationInWindow(location);

            menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                    location[0] + playButton.getWidth(), location[1] + playButton.getHeight());
        } else {
            // Other API levels let the popup drop below playButton, aligned to its left edge with
            // no offset.
            menuPopup.showAsDropDown(playButton, 0, 0);
        }
    }

    @Override
    public final void applyBackgrounds() {
        // Base backgrounds come first so the grey tint below is not replaced by them.
        super.applyBackgrounds();

        Button closeButton = findViewById(R.id.close);

        Drawable closeBackground = closeButton.getBackground();
        // Tints the Drawable object returned by getBackground, then sets it back on the button.
        DrawableCompat.setTint(closeBackground, Color.DKGRAY);
        closeButton.setBackground(closeBackground);
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int index) {
        // The same noteNamesKit6 table as Blues, told apart by the class name prefix.
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit6[index];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread starts before the loads and may run while handle fields are still 0.
        new Thread(new DispatchRunnable(this, 20)).start();
        // Field numbers follow no order of samples (pad4Sound holds tom3_1, lastPadSound holds
        // hihat_open_2), so go by this list to see which handle a field holds.
        this.pad6Sound = this.soundEngine.loadSound(R.raw.kickj_1);
        this.pad7Sound = this.soundEngine.loadSound(R.raw.snarev2);
        this.pad8Sound = this.soundEngine.loadSound(R.raw.stick1);
        this.pad13Sound = this.soundEngine.loadSound(R.raw.stick2);
        this.pad10Sound = this.soundEngine.loadSound(R.raw.jazz_resa);
        this.pad11Sound = this.soundEngine.loadSound(R.raw.jazz_resb);
        this.pad4Sound = this.soundEngine.loadSound(R.raw.tom3_1);
        this.pad0Sound = this.soundEngine.loadSound(R.raw.tom3_2);
        this.pad1Sound = this.soundEngine.loadSound(R.raw.tom3_3);
        this.pad2Sound = this.soundEngine.loadSound(R.raw.jazz_resg);
        this.pad3Sound = this.soundEngine.loadSound(R.raw.jazz_resj);
        this.pad12Sound = this.soundEngine.loadSound(R.raw.jazz_resh);
        this.lastPadSound = this.soundEngine.loadSound(R.raw.hihat_open_2);
        this.pad9Sound = this.soundEngine.loadSound(R.raw.hihat_closed_2);
        this.pad5Sound = this.soundEngine.loadSound(R.raw.closed_hhat_tight1);
    }
}
