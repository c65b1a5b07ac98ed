package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.MetalSetTwoPadTouchListener;
import app.tasks.DispatchRunnable;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Second metal kit. It has 21 pads, adding chinese and snare_five, and uses its own listener
 * variant and slider name table.
 */
public class MetalSetTwo extends DrumSetActivity {

    /**
     * Holds the inverse of the last setInteractive argument.
     */
    public boolean seekBarInverted;
    /**
     * Per-pad slider values, nineteen in all, numbered in the same way as seekBarNamesTwo.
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
    public float seekValue18;

    /**
     * Sound ids returned by soundLoader.load, read by MetalSetTwoPadTouchListener.
     */
    public int rollSound;
    public int cymbalSound;
    public int slapSound;
    public int splashSound;
    public int hat3Sound;
    public int clapSound;
    public int hatSound;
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
    public int kick2Sound;
    public int kickSound;
    public int crash2Sound;
    public int scratch1Sound;
    public int scratch2Sound;
    public int sidestickSound;
    public int splash2Sound;
    public int cowbell1Sound;
    public int shakerSound;
    public int crash3Sound;
    public int roll4Sound;
    public int slap1Sound;
    public int hat2Sound;
    public int chineseSound;
    public int cymbal1Sound;
    public int snareSound;

    /**
     * Variant 6 of the preference listener applies slider changes to this kit.
     */
    public final KitPreferenceListener seekBarListener =
            new KitPreferenceListener(this, 6);

    @Override
    public final void setInteractive(boolean interactive) {
        this.seekBarInverted = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // Both layouts must contain every pad id used in initViews, including chinese and
        // snare_five.
        return AppPreferences.isHiHatEnabled()
                ? R.layout.activity_metal_set_two_premium
                : R.layout.activity_metal_set_two;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return seekBarListener;
    }

    @Override
    public final void initViews() {
        ((ImageView) findViewById(R.id.kickbass)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 10));
        ((ImageView) findViewById(R.id.half_hh)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 13));
        ((ImageView) findViewById(R.id.flrtom)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 14));
        ((ImageView) findViewById(R.id.midtom)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 15));
        ((ImageView) findViewById(R.id.flam_tap)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 16));
        ((ImageView) findViewById(R.id.flam)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 17));
        ((ImageView) findViewById(R.id.small_tom)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 18));
        ((ImageView) findViewById(R.id.mc_tom)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 19));
        ((ImageView) findViewById(R.id.snare_roll)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 20));
        ((ImageView) findViewById(R.id.Afr)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 0));
        ((ImageView) findViewById(R.id.hightom)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 1));
        ((ImageView) findViewById(R.id.crash)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 2));
        ((ImageView) findViewById(R.id.Rumba)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 3));
        ((ImageView) findViewById(R.id.Mayan)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 4));
        ((ImageView) findViewById(R.id.openhh)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 5));
        ((ImageView) findViewById(R.id.Mongo)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 6));
        ((ImageView) findViewById(R.id.rimshot)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 7));
        ((ImageView) findViewById(R.id.snare)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 8));
        ((ImageView) findViewById(R.id.smallhh)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 9));
        ((ImageView) findViewById(R.id.chinese)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 11));
        ((ImageView) findViewById(R.id.snare_five)).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 12));
    }

    /**
     * Builds the slider preference key from the class name and seekBarNamesTwo. The index must be
     * within that array.
     */
    public final String seekBarKey(int index) {
        String key = getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit4[index];
        return key;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatch task 23 runs in the background alongside sound loading.
        new Thread(new DispatchRunnable(this, 23)).start();
        this.rollSound = soundLoader.load(R.raw.roll);
        this.cymbalSound = soundLoader.load(R.raw.cymbal);
        this.slapSound = soundLoader.load(R.raw.slap);
        this.splashSound = soundLoader.load(R.raw.splash);
        this.hat3Sound = soundLoader.load(R.raw.hat_3);
        // hat_3 is loaded twice into hat3Sound, and the second load replaces the id from the
        // first.
        this.hat3Sound = soundLoader.load(R.raw.hat_3);
        this.clapSound = soundLoader.load(R.raw.clap);
        this.hatSound = soundLoader.load(R.raw.hat);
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
        this.kick2Sound = soundLoader.load(R.raw.kick_2);
        this.kickSound = soundLoader.load(R.raw.kick);
        this.crash2Sound = soundLoader.load(R.raw.crash_2);
        this.scratch1Sound = soundLoader.load(R.raw.scratch_1);
        this.scratch2Sound = soundLoader.load(R.raw.scratch_2);
        this.sidestickSound = soundLoader.load(R.raw.sidestick);
        this.splash2Sound = soundLoader.load(R.raw.splash_2);
        this.cowbell1Sound = soundLoader.load(R.raw.cowbell_1);
        this.shakerSound = soundLoader.load(R.raw.shaker);
        this.crash3Sound = soundLoader.load(R.raw.crash_3);
        this.roll4Sound = soundLoader.load(R.raw.roll_4);
        this.slap1Sound = soundLoader.load(R.raw.slap_1);
        this.hat2Sound = soundLoader.load(R.raw.hat_2);
        this.chineseSound = soundLoader.load(R.raw.chinese);
        this.cymbal1Sound = soundLoader.load(R.raw.cymbal_1);
        this.snareSound = soundLoader.load(R.raw.snare);
    }
}
