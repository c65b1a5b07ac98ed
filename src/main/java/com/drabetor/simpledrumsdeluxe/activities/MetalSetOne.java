/*
 * Sets up one drum kit screen. onCreate loads the kit's sounds into id fields, and the overridden
 * DrumSetActivity hooks choose the layout, attach a touch listener to each pad and supply the
 * preference listener. The pad listeners work from this activity's fields. Each slider value is
 * stored under a key built by getSeekBarKey.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.MetalSetOnePadTouchListener;
import app.tasks.DispatchRunnable;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class MetalSetOne extends DrumSetActivity {

    public static final int defaultCount = 0;

    /**
     * Holds the opposite of the last value passed to setInteractive, so it is true while the kit
     * is not interactive.
     */
    public boolean seekBarInverted;
    /**
     * Per-pad slider values, numbered in the same way as noteNamesKit3.
     */
    public float volume1;
    public float volume2;
    public float volume3;
    public float volume4;
    public float volume5;
    public float volume6;
    public float volume7;
    public float volume8;
    public float volume9;
    public float volume10;
    public float volume11;
    public float volume12;
    public float volume13;
    public float volume14;
    public float volume15;
    public float volume16;
    public float volume17;
    public float volume18;

    /**
     * Sound ids returned by soundEngine.loadSound. Pad listeners play them by field, so renaming a
     * field means updating the listeners as well.
     */
    public int rollSound;
    public int cymbalSound;
    public int slapSound;
    public int splashSound;
    public int hat3Sound;
    public int hat4Sound;
    public int clapSound;
    public int kickSound;
    public int roll1Sound;
    public int slap2Sound;
    public int cowbellSound;
    public int kick3Sound;
    public int snare2Sound;
    public int cabasaSound;
    public int roll3Sound;
    public int muteStickSound;
    public int rimshot2Sound;
    public int roll2Sound;
    public int crash2Sound;
    public int scratch1Sound;
    public int scratch2Sound;
    public int sidestickSound;
    public int splash2Sound;
    public int crash1Sound;
    public int cowbell1Sound;
    public int shakerSound;
    public int crash3Sound;
    public int roll4Sound;
    public int slap1Sound;
    public int hat2Sound;
    public int chineseSound;
    public int crashSound;
    public int cymbal1Sound;
    public int snareSound;

    /**
     * Created once with the activity, so createPrefsListener returns the same instance every time.
     * SharedPreferences keeps its listeners only weakly and unregisters them by identity, so this
     * field keeps the listener alive and lets it be removed later. MetalSetTwo passes 6 here
     * instead of 5.
     */
    public final KitPreferenceListener seekBarListener =
            new KitPreferenceListener(this, 5);

    @Override
    public final void setInteractive(boolean interactive) {
        // Only the flag changes here; no view is touched.
        this.seekBarInverted = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // The hi-hat switch picks the other layout. Both layouts must define every pad id used in
        // initViews, otherwise findViewById returns null and the call fails.
        return AppPreferences.isHiHatEnabled()
                ? R.layout.activity_metal_set_one_premium
                : R.layout.activity_metal_set_one;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return seekBarListener;
    }

    @Override
    public final void initViews() {
        // Indexes 0 to 19 are each given to exactly one pad, twenty pads in all, and the index is
        // the only thing that tells these listeners apart. Every id looked up here must exist in
        // whichever layout getLayoutResId picked.
        findViewById(R.id.kickbass).setOnTouchListener(new MetalSetOnePadTouchListener(this, 10));
        findViewById(R.id.half_hh).setOnTouchListener(new MetalSetOnePadTouchListener(this, 12));
        findViewById(R.id.flrtom).setOnTouchListener(new MetalSetOnePadTouchListener(this, 13));
        findViewById(R.id.midtom).setOnTouchListener(new MetalSetOnePadTouchListener(this, 14));
        findViewById(R.id.flam_tap).setOnTouchListener(new MetalSetOnePadTouchListener(this, 15));
        findViewById(R.id.flam).setOnTouchListener(new MetalSetOnePadTouchListener(this, 16));
        findViewById(R.id.small_tom).setOnTouchListener(new MetalSetOnePadTouchListener(this, 17));
        findViewById(R.id.mc_tom).setOnTouchListener(new MetalSetOnePadTouchListener(this, 18));
        findViewById(R.id.snare_roll).setOnTouchListener(new MetalSetOnePadTouchListener(this, 19));
        findViewById(R.id.Afr).setOnTouchListener(new MetalSetOnePadTouchListener(this, 0));
        findViewById(R.id.hat_three).setOnTouchListener(new MetalSetOnePadTouchListener(this, 1));
        findViewById(R.id.hightom).setOnTouchListener(new MetalSetOnePadTouchListener(this, 2));
        findViewById(R.id.crash).setOnTouchListener(new MetalSetOnePadTouchListener(this, 3));
        findViewById(R.id.Rumba).setOnTouchListener(new MetalSetOnePadTouchListener(this, 4));
        findViewById(R.id.Mayan).setOnTouchListener(new MetalSetOnePadTouchListener(this, 5));
        findViewById(R.id.openhh).setOnTouchListener(new MetalSetOnePadTouchListener(this, 6));
        findViewById(R.id.Mongo).setOnTouchListener(new MetalSetOnePadTouchListener(this, 7));
        findViewById(R.id.rimshot).setOnTouchListener(new MetalSetOnePadTouchListener(this, 8));
        findViewById(R.id.snare).setOnTouchListener(new MetalSetOnePadTouchListener(this, 9));
        findViewById(R.id.smallhh).setOnTouchListener(new MetalSetOnePadTouchListener(this, 11));
    }

    /**
     * Builds the preference key for a slider, for example "MetalSetOne_SeekBar_" followed by the
     * slider's name. The index must be a valid position in noteNamesKit3.
     */
    public final String getSeekBarKey(int index) {
        // Because the class name is part of the key, renaming or moving this class leaves stored
        // slider values under the old keys, where the new keys no longer find them. An index
        // outside noteNamesKit3 throws ArrayIndexOutOfBoundsException.
        String key = getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit3[index];
        return key;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class setup runs before the loads below, which go through its soundEngine.
        super.onCreate(savedInstanceState);
        // The DispatchRunnable work runs on its own thread, in parallel with the sound loading
        // that follows on the calling thread.
        new Thread(new DispatchRunnable(this, 22)).start();
        // Each call returns an id kept in the matching field, thirty-four in all; a field read
        // before its load has run still holds 0.
        this.rollSound = soundEngine.loadSound(R.raw.roll);
        this.cymbalSound = soundEngine.loadSound(R.raw.cymbal);
        this.slapSound = soundEngine.loadSound(R.raw.slap);
        this.splashSound = soundEngine.loadSound(R.raw.splash);
        this.hat3Sound = soundEngine.loadSound(R.raw.hat_3);
        this.hat4Sound = soundEngine.loadSound(R.raw.hat_4);
        this.clapSound = soundEngine.loadSound(R.raw.clap);
        this.kickSound = soundEngine.loadSound(R.raw.kick);
        this.roll1Sound = soundEngine.loadSound(R.raw.roll_1);
        this.slap2Sound = soundEngine.loadSound(R.raw.slap_2);
        this.cowbellSound = soundEngine.loadSound(R.raw.cowbell);
        this.kick3Sound = soundEngine.loadSound(R.raw.kick_3);
        this.snare2Sound = soundEngine.loadSound(R.raw.snare_2);
        this.cabasaSound = soundEngine.loadSound(R.raw.cabasa);
        this.roll3Sound = soundEngine.loadSound(R.raw.roll_3);
        this.muteStickSound = soundEngine.loadSound(R.raw.mute_stick);
        this.rimshot2Sound = soundEngine.loadSound(R.raw.rimshot_2);
        this.roll2Sound = soundEngine.loadSound(R.raw.roll_2);
        this.crash2Sound = soundEngine.loadSound(R.raw.crash_2);
        this.scratch1Sound = soundEngine.loadSound(R.raw.scratch_1);
        this.scratch2Sound = soundEngine.loadSound(R.raw.scratch_2);
        this.sidestickSound = soundEngine.loadSound(R.raw.sidestick);
        this.splash2Sound = soundEngine.loadSound(R.raw.splash_2);
        this.crash1Sound = soundEngine.loadSound(R.raw.crash_1);
        this.cowbell1Sound = soundEngine.loadSound(R.raw.cowbell_1);
        this.shakerSound = soundEngine.loadSound(R.raw.shaker);
        this.crash3Sound = soundEngine.loadSound(R.raw.crash_3);
        this.roll4Sound = soundEngine.loadSound(R.raw.roll_4);
        this.slap1Sound = soundEngine.loadSound(R.raw.slap_1);
        this.hat2Sound = soundEngine.loadSound(R.raw.hat_2);
        this.chineseSound = soundEngine.loadSound(R.raw.chinese);
        this.crashSound = soundEngine.loadSound(R.raw.crash);
        this.cymbal1Sound = soundEngine.loadSound(R.raw.cymbal_1);
        this.snareSound = soundEngine.loadSound(R.raw.snare);
    }
}
