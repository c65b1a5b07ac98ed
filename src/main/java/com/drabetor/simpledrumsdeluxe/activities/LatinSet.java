/*
 * Latin percussion kit screen with twenty pads, sharing the DrumSetActivity hooks of the other
 * kits. The layout follows the hi-hat preference, and kit index 4 goes to the shared preference
 * listener. initViews gives each pad a DrumSetTouchListener carrying this activity and a pad
 * number, including views that no other kit here looks up, such as Afr, Rumba and Mongo. onCreate
 * starts a DispatchRunnable thread and then loads twenty-four samples into public int fields.
 * Their names match neither the sample nor the pad, so loadSound calls are the only record of what
 * each field holds.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.DrumSetTouchListener;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class LatinSet extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * Kit index 4 for the shared listener class.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 4);
    /**
     * Holds the opposite of the last setInteractive argument, false until the first call.
     */
    public boolean interactive;
    /**
     * Twenty-four handles, all set in onCreate; go by the resource passed, not the name:
     * congaHiSoundOne holds kickb_1 and snareSound holds rock_floor_tom.
     */
    public int congaHiSoundOne;
    public int tomHiLeftSoundOne;
    public int caxixiSound;
    public int tomHiRightSound;
    public int tomMidSound;
    public int bongoLowSound;
    public int tomLowSound;
    public int highSound;
    public int lowSound;
    public int crashTwoSound;
    public int snareSound;
    public int hiHatSound;
    public int claveSound;
    public int crashSound;
    public int rideSound;
    public int congaLowSoundOne;
    public int bongoHiSound;
    public int highHatSound;
    public int congaHiSoundTwo;
    public int tomHiLeftSoundTwo;
    public int congaLowSoundTwo;
    public int congaHiSoundThree;
    public int tomHiLeftSoundThree;
    public int congaLowSoundThree;
    /**
     * Eighteen float volumes that this class never writes; they read 0.0f until set elsewhere.
     */
    public float hiHatVolume;
    public float highVolume;
    public float congaHiVolume;
    public float congaLowVolume;
    public float claveVolume;
    public float tomHiLeftVolume;
    public float tomHiRightVolume;
    public float tomMidVolume;
    public float caxixiVolume;
    public float bongoHiVolume;
    public float bongoLowVolume;
    public float tomLowVolume;
    public float highHatVolume;
    public float snareVolume;
    public float lowVolume;
    public float crashVolume;
    public float crashTwoVolume;
    public float rideVolume;

    @Override
    public final void setInteractive(boolean interactive) {
        // Passing true stores false.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // A null preferences field makes getClass() throw here, before the layout choice.
        preferences.getClass();
        // Both layouts need every view id looked up in initViews.
        if (AppPreferences.isHiHatEnabled()) {
            return R.layout.latin_set_land;
        } else {
            return R.layout.latin_set;
        }
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // The same final instance comes back on every call.
        return prefListener;
    }

    @Override
    public final void initViews() {
        // Twenty views take numbers 0 to 19, each once, but the calls are not in number order, so
        // find a pad by its view id; a missing id in the chosen layout makes findViewById return
        // null and the next call throw.
        ImageView KickBass = findViewById(R.id.kickbass);
        KickBass.setOnTouchListener(new DrumSetTouchListener(this, 10));
        ImageView halfHH = findViewById(R.id.half_hh);
        halfHH.setOnTouchListener(new DrumSetTouchListener(this, 12));
        ImageView flrTom = findViewById(R.id.flrtom);
        flrTom.setOnTouchListener(new DrumSetTouchListener(this, 13));
        ImageView midTom = findViewById(R.id.midtom);
        midTom.setOnTouchListener(new DrumSetTouchListener(this, 14));
        ImageView flamTap = findViewById(R.id.flam_tap);
        flamTap.setOnTouchListener(new DrumSetTouchListener(this, 15));
        ImageView Flam = findViewById(R.id.flam);
        Flam.setOnTouchListener(new DrumSetTouchListener(this, 16));
        ImageView smallTom = findViewById(R.id.small_tom);
        smallTom.setOnTouchListener(new DrumSetTouchListener(this, 17));
        ImageView mcTom = findViewById(R.id.mc_tom);
        mcTom.setOnTouchListener(new DrumSetTouchListener(this, 18));
        ImageView snareRoll = findViewById(R.id.snare_roll);
        snareRoll.setOnTouchListener(new DrumSetTouchListener(this, 19));
        // Afr, hat_three, Rumba, Mayan, Mongo and smallhh are looked up by no other kit here, so
        // both latin layouts must define them.
        ImageView Afr = findViewById(R.id.Afr);
        Afr.setOnTouchListener(new DrumSetTouchListener(this, 0));
        ImageView extraPad = findViewById(R.id.hat_three);
        extraPad.setOnTouchListener(new DrumSetTouchListener(this, 1));
        ImageView highTom = findViewById(R.id.hightom);
        highTom.setOnTouchListener(new DrumSetTouchListener(this, 2));
        ImageView crash = findViewById(R.id.crash);
        crash.setOnTouchListener(new DrumSetTouchListener(this, 3));
        ImageView Rumba = findViewById(R.id.Rumba);
        Rumba.setOnTouchListener(new DrumSetTouchListener(this, 4));
        ImageView Mayan = findViewById(R.id.Mayan);
        Mayan.setOnTouchListener(new DrumSetTouchListener(this, 5));
        ImageView openHH = findViewById(R.id.openhh);
        openHH.setOnTouchListener(new DrumSetTouchListener(this, 6));
        ImageView Mongo = findViewById(R.id.Mongo);
        Mongo.setOnTouchListener(new DrumSetTouchListener(this, 7));
        ImageView rimshot = findViewById(R.id.rimshot);
        rimshot.setOnTouchListener(new DrumSetTouchListener(this, 8));
        ImageView Snare = findViewById(R.id.snare);
        Snare.setOnTouchListener(new DrumSetTouchListener(this, 9));
        ImageView Smallhh = findViewById(R.id.smallhh);
        // smallhh takes 11, the one number that the calls above leave out.
        Smallhh.setOnTouchListener(new DrumSetTouchListener(this, 11));
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int index) {
        // Uses noteNamesKit7, which needs an entry for every index passed in.
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit7[index];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the loads, the thread may run while handle fields still read 0.
        new Thread(new DispatchRunnable(this, 21)).start();
        // Loads run one after another on this thread; several samples are shared with Blues, such
        // as kickb_1, snarev2 and conga5.
        this.congaHiSoundOne = this.soundEngine.loadSound(R.raw.kickb_1);
        this.tomHiLeftSoundOne = this.soundEngine.loadSound(R.raw.snarev2);
        this.caxixiSound = this.soundEngine.loadSound(R.raw.bell1);
        this.tomHiRightSound = this.soundEngine.loadSound(R.raw.bell2);
        this.tomMidSound = this.soundEngine.loadSound(R.raw.shaker1);
        this.bongoLowSound = this.soundEngine.loadSound(R.raw.shaker2);
        this.tomLowSound = this.soundEngine.loadSound(R.raw.shaker3);
        this.snareSound = this.soundEngine.loadSound(R.raw.rock_floor_tom);
        this.lowSound = this.soundEngine.loadSound(R.raw.closed_hhat1);
        this.crashTwoSound = this.soundEngine.loadSound(R.raw.closed_hhat2);
        this.claveSound = this.soundEngine.loadSound(R.raw.open_hhat1);
        this.crashSound = this.soundEngine.loadSound(R.raw.crash1);
        this.rideSound = this.soundEngine.loadSound(R.raw.crash2);
        this.congaLowSoundOne = this.soundEngine.loadSound(R.raw.tom4);
        this.bongoHiSound = this.soundEngine.loadSound(R.raw.conga1);
        this.highHatSound = this.soundEngine.loadSound(R.raw.conga2);
        this.hiHatSound = this.soundEngine.loadSound(R.raw.open_hhat_tight1);
        this.highSound = this.soundEngine.loadSound(R.raw.hhat_half1);
        this.congaHiSoundTwo = this.soundEngine.loadSound(R.raw.congambase);
        this.tomHiLeftSoundTwo = this.soundEngine.loadSound(R.raw.blues_resj);
        this.congaLowSoundTwo = this.soundEngine.loadSound(R.raw.flam);
        this.congaHiSoundThree = this.soundEngine.loadSound(R.raw.compm);
        this.tomHiLeftSoundThree = this.soundEngine.loadSound(R.raw.compoh);
        this.congaLowSoundThree = this.soundEngine.loadSound(R.raw.conga5);
    }
}
