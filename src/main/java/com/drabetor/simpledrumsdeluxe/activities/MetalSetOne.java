package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.MetalSetOnePadTouchListener;
import app.tasks.DispatchRunnable;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Metal kit screen. Each pad forwards touches to MetalSetOnePadTouchListener with a pad index, and
 * the sound ids are loaded once in onCreate.
 */
public class MetalSetOne extends DrumSetActivity {

    /**
     * Holds the inverse of the last setInteractive argument.
     */
    public boolean seekBarInverted;
    /**
     * Per-pad slider values, numbered in the same way as seekBarNamesOne.
     */
    public float seekValue0;
    public float seekValue1;
    public float seekValue2;
    public float seekValue3;
    public float seekValue4;
    public float seekValue5;
    public float seekValue6;
    public float seekValue7;
    public float seekValue8;
    public float seekValue9;
    public float seekValue10;
    public float seekValue11;
    public float seekValue12;
    public float seekValue13;
    public float seekValue14;
    public float seekValue15;
    public float seekValue16;
    public float seekValue17;

    /**
     * Sound ids returned by soundLoader.load. Pad listeners play them by field, so renaming a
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
     * Shared-preference listener with variant 5, returned from createPrefsListener so slider
     * changes reach this kit.
     */
    public final KitPreferenceListener seekBarListener =
            new KitPreferenceListener(this, 5);

    @Override
    public final void setInteractive(boolean interactive) {
        this.seekBarInverted = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // Premium users get a different layout. Both layouts must define every pad id used in
        // initViews, otherwise findViewById returns null and the cast call fails.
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
        ((ImageView) findViewById(R.id.kickbass)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 10));
        ((ImageView) findViewById(R.id.half_hh)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 12));
        ((ImageView) findViewById(R.id.flrtom)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 13));
        ((ImageView) findViewById(R.id.midtom)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 14));
        ((ImageView) findViewById(R.id.flam_tap)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 15));
        ((ImageView) findViewById(R.id.flam)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 16));
        ((ImageView) findViewById(R.id.small_tom)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 17));
        ((ImageView) findViewById(R.id.mc_tom)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 18));
        ((ImageView) findViewById(R.id.snare_roll)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 19));
        ((ImageView) findViewById(R.id.Afr)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 0));
        ((ImageView) findViewById(R.id.hat_three)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 1));
        ((ImageView) findViewById(R.id.hightom)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 2));
        ((ImageView) findViewById(R.id.crash)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 3));
        ((ImageView) findViewById(R.id.Rumba)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 4));
        ((ImageView) findViewById(R.id.Mayan)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 5));
        ((ImageView) findViewById(R.id.openhh)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 6));
        ((ImageView) findViewById(R.id.Mongo)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 7));
        ((ImageView) findViewById(R.id.rimshot)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 8));
        ((ImageView) findViewById(R.id.snare)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 9));
        ((ImageView) findViewById(R.id.smallhh)).setOnTouchListener(new MetalSetOnePadTouchListener(this, 11));
    }

    /**
     * Builds the preference key for a slider, for example "MetalSetOne_SeekBar_" followed by the
     * slider's name. The index must be a valid position in seekBarNamesOne.
     */
    public final String seekBarKey(int index) {
        String key = getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit3[index];
        return key;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dispatch task runs on a separate thread while the sounds load on this one.
        new Thread(new DispatchRunnable(this, 22)).start();
        this.rollSound = soundLoader.load(R.raw.roll);
        this.cymbalSound = soundLoader.load(R.raw.cymbal);
        this.slapSound = soundLoader.load(R.raw.slap);
        this.splashSound = soundLoader.load(R.raw.splash);
        this.hat3Sound = soundLoader.load(R.raw.hat_3);
        this.hat4Sound = soundLoader.load(R.raw.hat_4);
        this.clapSound = soundLoader.load(R.raw.clap);
        this.kickSound = soundLoader.load(R.raw.kick);
        this.roll1Sound = soundLoader.load(R.raw.roll_1);
        this.slap2Sound = soundLoader.load(R.raw.slap_2);
        this.cowbellSound = soundLoader.load(R.raw.cowbell);
        this.kick3Sound = soundLoader.load(R.raw.kick_3);
        this.snare2Sound = soundLoader.load(R.raw.snare_2);
        this.cabasaSound = soundLoader.load(R.raw.cabasa);
        this.roll3Sound = soundLoader.load(R.raw.roll_3);
        this.muteStickSound = soundLoader.load(R.raw.mute_stick);
        this.rimshot2Sound = soundLoader.load(R.raw.rimshot_2);
        this.roll2Sound = soundLoader.load(R.raw.roll_2);
        this.crash2Sound = soundLoader.load(R.raw.crash_2);
        this.scratch1Sound = soundLoader.load(R.raw.scratch_1);
        this.scratch2Sound = soundLoader.load(R.raw.scratch_2);
        this.sidestickSound = soundLoader.load(R.raw.sidestick);
        this.splash2Sound = soundLoader.load(R.raw.splash_2);
        this.crash1Sound = soundLoader.load(R.raw.crash_1);
        this.cowbell1Sound = soundLoader.load(R.raw.cowbell_1);
        this.shakerSound = soundLoader.load(R.raw.shaker);
        this.crash3Sound = soundLoader.load(R.raw.crash_3);
        this.roll4Sound = soundLoader.load(R.raw.roll_4);
        this.slap1Sound = soundLoader.load(R.raw.slap_1);
        this.hat2Sound = soundLoader.load(R.raw.hat_2);
        this.chineseSound = soundLoader.load(R.raw.chinese);
        this.crashSound = soundLoader.load(R.raw.crash);
        this.cymbal1Sound = soundLoader.load(R.raw.cymbal_1);
        this.snareSound = soundLoader.load(R.raw.snare);
    }
}
