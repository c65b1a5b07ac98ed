package com.drabetor.simpledrumsdeluxe.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import app.tasks.DispatchRunnable;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.RockSetOneTouchListener;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Touch handling is done through OnTouchListener on plain ImageViews, which is why the
 * click-accessibility lint warning is suppressed for the whole class.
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
    /**
     * The padPos fields are public and written from outside this class; nothing in this file reads
     * or sets them.
     */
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
     * The listener is built once per activity and handed back by createPrefsListener, so the same
     * instance is used both to register and to unregister.
     */
    public final KitPreferenceListener preferenceListener = new KitPreferenceListener(this, 7);

    @Override
    public final void setInteractive(boolean z) {
        // Inverted on purpose: setInteractive(true) clears inactive and setInteractive(false) sets it.
        inactive = !z;
    }

    @Override
    public final int getLayoutResId() {
        // The hi-hat switch preference is read each time this is called, so the layout follows the
        // setting current when the view is inflated.
        return AppPreferences.isHiHatEnabled() ? 2131427390 : 2131427382;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return this.preferenceListener;
    }

    /**
     * Every pad view named here must exist in both layouts from getLayoutResId; a missing id
     * returns null from findViewById and the call throws.
     */
    @Override
    public final void initViews() {
        ((ImageView) findViewById(2131230990)).setOnTouchListener(new RockSetOneTouchListener(this, 12));
        ((ImageView) findViewById(2131230996)).setOnTouchListener(new RockSetOneTouchListener(this, 13));
        ((ImageView) findViewById(2131231005)).setOnTouchListener(new RockSetOneTouchListener(this, 14));
        ((ImageView) findViewById(2131231007)).setOnTouchListener(new RockSetOneTouchListener(this, 15));
        ((ImageView) findViewById(2131230999)).setOnTouchListener(new RockSetOneTouchListener(this, 16));
        ((ImageView) findViewById(2131231001)).setOnTouchListener(new RockSetOneTouchListener(this, 17));
        ((ImageView) findViewById(2131231000)).setOnTouchListener(new RockSetOneTouchListener(this, 18));
        ((ImageView) findViewById(2131231008)).setOnTouchListener(new RockSetOneTouchListener(this, 19));
        ((ImageView) findViewById(2131230994)).setOnTouchListener(new RockSetOneTouchListener(this, 0));
        ((ImageView) findViewById(2131230998)).setOnTouchListener(new RockSetOneTouchListener(this, 1));
        ((ImageView) findViewById(2131230993)).setOnTouchListener(new RockSetOneTouchListener(this, 2));
        ((ImageView) findViewById(2131231006)).setOnTouchListener(new RockSetOneTouchListener(this, 3));
        ((ImageView) findViewById(2131231011)).setOnTouchListener(new RockSetOneTouchListener(this, 4));
        ((ImageView) findViewById(2131231010)).setOnTouchListener(new RockSetOneTouchListener(this, 5));
        ((ImageView) findViewById(2131230995)).setOnTouchListener(new RockSetOneTouchListener(this, 6));
        ((ImageView) findViewById(2131230988)).setOnTouchListener(new RockSetOneTouchListener(this, 7));
        ((ImageView) findViewById(2131231009)).setOnTouchListener(new RockSetOneTouchListener(this, 8));
        ((ImageView) findViewById(2131230989)).setOnTouchListener(new RockSetOneTouchListener(this, 9));
        ((ImageView) findViewById(2131230992)).setOnTouchListener(new RockSetOneTouchListener(this, 10));
        ((ImageView) findViewById(2131230997)).setOnTouchListener(new RockSetOneTouchListener(this, 11));
    }

    /**
     * For example, with a local class name "activities.RockSetOne" and key "x", this gives
     * "activities.RockSetOne_SeekBar_x". The index i must be within PurchaseVerifier.noteNamesKit1.
     */
    public final String getSeekBarKey(int i) {
        return getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit1[i];
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first so that soundEngine and the base activity state exist before
        // the loads below.
        super.onCreate(bundle);
        // This work runs on its own thread so that it does not hold up the sound loads that follow
        // on the UI thread.
        Thread threads = new Thread(new DispatchRunnable(this, 24));
        threads.start();
        // Each load returns an id that is stored in a field; a pad can only play its sound once
        // the matching field has been set here.
        kickLabel = soundEngine.loadSound(2131689624);
        snareLabel = soundEngine.loadSound(2131689472);
        hihatLabel = soundEngine.loadSound(2131689636);
        tomLabel = soundEngine.loadSound(2131689642);
        crashLabel = soundEngine.loadSound(2131689645);
        rideLabel = soundEngine.loadSound(2131689651);
        cowbellLabel = soundEngine.loadSound(2131689654);
        floorTomLabel = soundEngine.loadSound(2131689628);
        bassLabel = soundEngine.loadSound(2131689498);
        bassVariantLabel = soundEngine.loadSound(2131689499);
        splashLabel = soundEngine.loadSound(2131689488);
        stickLabel = soundEngine.loadSound(2131689617);
        rimLabel = soundEngine.loadSound(2131689482);
        shakerLabel = soundEngine.loadSound(2131689483);
        tambourineLabel = soundEngine.loadSound(2131689481);
        pedalLabel = soundEngine.loadSound(2131689610);
        chinaLabel = soundEngine.loadSound(2131689542);
        triangleLabel = soundEngine.loadSound(2131689539);
        bellLabel = soundEngine.loadSound(2131689620);
        woodblockLabel = soundEngine.loadSound(2131689479);
        crashTwoLabel = soundEngine.loadSound(2131689635);
        rideTwoLabel = soundEngine.loadSound(2131689638);
        hiHatTwoLabel = soundEngine.loadSound(2131689644);
        tomTwoLabel = soundEngine.loadSound(2131689647);
        snareTwoLabel = soundEngine.loadSound(2131689653);
        bongoLabel = soundEngine.loadSound(2131689612);
        kickTwoLabel = soundEngine.loadSound(2131689619);
        cajonLabel = soundEngine.loadSound(2131689478);
        timbaleLabel = soundEngine.loadSound(2131689634);
        congaLabel = soundEngine.loadSound(2131689637);
        agogoLabel = soundEngine.loadSound(2131689643);
        guiroLabel = soundEngine.loadSound(2131689646);
        claveLabel = soundEngine.loadSound(2131689652);
        whistleLabel = soundEngine.loadSound(2131689611);
    }
}
