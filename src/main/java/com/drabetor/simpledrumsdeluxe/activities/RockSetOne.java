/*
 * Drum kit screen built on DrumSetActivity. It picks one of two layouts from the hi-hat preference
 * and attaches a RockSetOneTouchListener to each of twenty pad views, each with its own index from
 * 0 to 19. In onCreate it starts a DispatchRunnable on a new thread, then loads thirty-four raw
 * sounds into the label fields. A single KitPreferenceListener serves as the preference listener,
 * getSeekBarKey builds per-note preference keys from the local class name, and setInteractive
 * drives the inactive flag.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.tasks.DispatchRunnable;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.RockSetOneTouchListener;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

import com.drabetor.simpledrumsdeluxe.R;

/**
 * Lint's ClickableViewAccessibility check flags setOnTouchListener on views that never call
 * performClick; initViews puts touch listeners on every pad, and this suppresses that warning for
 * the class.
 */
@SuppressLint("ClickableViewAccessibility")
public class RockSetOne extends DrumSetActivity {
    public static final int NONE = 0;
    /**
     * Each *Label field holds the id returned by soundEngine.loadSound in onCreate; it stays 0 until
     * that load has run.
     */
    public int crashLabel;
    public int tomLabel;
    public int hihatLabel;
    public int snareLabel;
    public int kickLabel;
    public int rideLabel;
    public int cowbellLabel;
    public int floorTomLabel;
    public int bassLabel;
    public int bassVariantLabel;
    public float padPosD;
    public int splashLabel;
    public int stickLabel;
    public int rimLabel;
    public int shakerLabel;
    public int tambourineLabel;
    public int pedalLabel;
    public int chinaLabel;
    public int triangleLabel;
    public int bellLabel;
    public int woodblockLabel;
    public int crashTwoLabel;
    public int rideTwoLabel;
    public int hiHatTwoLabel;
    public int tomTwoLabel;
    public int snareTwoLabel;
    public int kickTwoLabel;
    public int cajonLabel;
    public int timbaleLabel;
    public int congaLabel;
    public int agogoLabel;
    public int guiroLabel;
    public int claveLabel;
    public int whistleLabel;
    public int bongoLabel;
    public float padPosE;
    public float padPosF;
    public float padPosG;
    public float padPosH;
    public float padPosI;
    public float padPosJ;
    public float padPosK;
    public float padPosL;
    public float padPosM;
    public float padPosN;
    public float padPosO;
    public float padPosP;
    public float padPosQ;
    public float padPosR;
    public float padPosS;
    public float padPosT;
    public float padPosU;
    /**
     * Kept as the inverse of the flag passed to setInteractive, so a false argument makes this true.
     */
    public boolean inactive;
    /**
     * Created once per activity and handed out by createPrefsListener, so registering and
     * unregistering with SharedPreferences use the same object; SharedPreferences holds its
     * listeners only weakly, so this field is also what keeps the listener from being garbage
     * collected.
     */
    public final KitPreferenceListener preferenceListener = new KitPreferenceListener(this, 7);

    @Override
    public final void setInteractive(boolean interactive) {
        // Inverted on purpose: setInteractive(true) clears inactive and setInteractive(false) sets it.
        inactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // The hi-hat switch preference is read each time this is called, so the layout follows the
        // setting current when the view is inflated.
        return AppPreferences.isHiHatEnabled() ? R.layout.activity_rock_set_one_premium : R.layout.activity_rock_set_one;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.preferenceListener;
    }

    /**
     * Both layouts that getLayoutResId can choose must contain all twenty ids used here.
     * findViewById returns null for an id missing from the inflated layout, and the
     * setOnTouchListener call would then throw a NullPointerException.
     */
    @Override
    public final void initViews() {
        // Each pad gets its own listener with a distinct index, and each value from 0 to 19 is
        // used exactly once. The first eight pads take 12 to 19 and the rest take 0 to 11, so
        // changing one index means checking that no other pad already has it.
        findViewById(R.id.kickbass).setOnTouchListener(new RockSetOneTouchListener(this, 12));
        findViewById(R.id.half_hh).setOnTouchListener(new RockSetOneTouchListener(this, 13));
        findViewById(R.id.flrtom).setOnTouchListener(new RockSetOneTouchListener(this, 14));
        findViewById(R.id.hightom).setOnTouchListener(new RockSetOneTouchListener(this, 15));
        findViewById(R.id.flam_tap).setOnTouchListener(new RockSetOneTouchListener(this, 16));
        findViewById(R.id.flam).setOnTouchListener(new RockSetOneTouchListener(this, 17));
        findViewById(R.id.small_tom).setOnTouchListener(new RockSetOneTouchListener(this, 18));
        findViewById(R.id.mc_tom).setOnTouchListener(new RockSetOneTouchListener(this, 19));
        findViewById(R.id.snare_roll).setOnTouchListener(new RockSetOneTouchListener(this, 0));
        findViewById(R.id.Afr).setOnTouchListener(new RockSetOneTouchListener(this, 1));
        findViewById(R.id.hat_three).setOnTouchListener(new RockSetOneTouchListener(this, 2));
        findViewById(R.id.midtom).setOnTouchListener(new RockSetOneTouchListener(this, 3));
        findViewById(R.id.crash).setOnTouchListener(new RockSetOneTouchListener(this, 4));
        findViewById(R.id.Rumba).setOnTouchListener(new RockSetOneTouchListener(this, 5));
        findViewById(R.id.Mayan).setOnTouchListener(new RockSetOneTouchListener(this, 6));
        findViewById(R.id.openhh).setOnTouchListener(new RockSetOneTouchListener(this, 7));
        findViewById(R.id.Mongo).setOnTouchListener(new RockSetOneTouchListener(this, 8));
        findViewById(R.id.rimshot).setOnTouchListener(new RockSetOneTouchListener(this, 9));
        findViewById(R.id.snare).setOnTouchListener(new RockSetOneTouchListener(this, 10));
        findViewById(R.id.smallhh).setOnTouchListener(new RockSetOneTouchListener(this, 11));
    }

    /**
     * For example, with a local class name "activities.RockSetOne" and key "x", this gives
     * "activities.RockSetOne_SeekBar_x". The index must be within PurchaseVerifier.noteNamesKit1.
     */
    public final String getSeekBarKey(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException instead of producing a
        // key.
        return getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit1[index];
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first so that soundEngine and the base activity state exist before
        // the loads below.
        super.onCreate(bundle);
        // The thread starts before any sound is loaded, and the label fields are written
        // afterwards on this thread, so the runnable may run while some or all of them are still
        // 0.
        Thread threads = new Thread(new DispatchRunnable(this, 24));
        threads.start();
        // Loads run one after another on the thread that calls onCreate, and each result goes into
        // its own field. The order here differs from the field declaration order, so adding a
        // sound takes both a new field and a new line here.
        kickLabel = soundEngine.loadSound(R.raw.rock_kick);
        snareLabel = soundEngine.loadSound(R.raw.rock_snare);
        hihatLabel = soundEngine.loadSound(R.raw.rock_hihat);
        tomLabel = soundEngine.loadSound(R.raw.rock_tom);
        crashLabel = soundEngine.loadSound(R.raw.rock_crash);
        rideLabel = soundEngine.loadSound(R.raw.rock_ride);
        cowbellLabel = soundEngine.loadSound(R.raw.rock_cowbell);
        floorTomLabel = soundEngine.loadSound(R.raw.rock_floor_tom);
        bassLabel = soundEngine.loadSound(R.raw.rock_bass);
        bassVariantLabel = soundEngine.loadSound(R.raw.rock_bass_variant);
        splashLabel = soundEngine.loadSound(R.raw.rock_splash);
        stickLabel = soundEngine.loadSound(R.raw.rock_stick);
        rimLabel = soundEngine.loadSound(R.raw.rock_rim);
        shakerLabel = soundEngine.loadSound(R.raw.rock_shaker);
        tambourineLabel = soundEngine.loadSound(R.raw.rock_tambourine);
        pedalLabel = soundEngine.loadSound(R.raw.rock_pedal);
        // chinaLabel and triangleLabel are filled from the hihat_open_1 and hihat_closed_1
        // resources, the only loads here not taken from a rock_ resource.
        chinaLabel = soundEngine.loadSound(R.raw.hihat_open_1);
        triangleLabel = soundEngine.loadSound(R.raw.hihat_closed_1);
        bellLabel = soundEngine.loadSound(R.raw.rock_bell);
        woodblockLabel = soundEngine.loadSound(R.raw.rock_woodblock);
        crashTwoLabel = soundEngine.loadSound(R.raw.rock_crash_two);
        rideTwoLabel = soundEngine.loadSound(R.raw.rock_ride_two);
        hiHatTwoLabel = soundEngine.loadSound(R.raw.rock_hi_hat_two);
        tomTwoLabel = soundEngine.loadSound(R.raw.rock_tom_two);
        snareTwoLabel = soundEngine.loadSound(R.raw.rock_snare_two);
        bongoLabel = soundEngine.loadSound(R.raw.rock_bongo);
        kickTwoLabel = soundEngine.loadSound(R.raw.rock_kick_two);
        cajonLabel = soundEngine.loadSound(R.raw.rock_cajon);
        timbaleLabel = soundEngine.loadSound(R.raw.rock_timbale);
        congaLabel = soundEngine.loadSound(R.raw.rock_conga);
        agogoLabel = soundEngine.loadSound(R.raw.rock_agogo);
        guiroLabel = soundEngine.loadSound(R.raw.rock_guiro);
        claveLabel = soundEngine.loadSound(R.raw.rock_clave);
        whistleLabel = soundEngine.loadSound(R.raw.rock_whistle);
    }
}
