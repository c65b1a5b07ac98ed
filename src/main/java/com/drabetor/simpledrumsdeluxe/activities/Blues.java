package com.drabetor.simpledrumsdeluxe.activities;

import graphics.DrawableTintUtil;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.datepicker.l_2;
import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.BluesTouchListener;
import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import app.drums.PurchaseVerifier;

/**
 * Blues kit with fifteen pads and a close button tinted dark gray.
 */
public class Blues extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * Index 1 picks the Blues case in the shared preference listener.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 1);
    public boolean interactive;
    public int resV;
    public int resW;
    public int resX;
    public int resY;
    public int resZ;
    public int resA;
    public int resB;
    public int resC;
    public int resD;
    public int resE;
    public int resF;
    public int resG;
    public int resH;
    public int resI;
    public int resJ;
    public int resK;
    public int resL;
    public int resM;
    public int resN;
    public int resO;
    public int resP;
    public int resQ;
    public int resR;
    public int resS;
    public float dimT;
    public float dimU;
    public float dimV;
    public float dimW;
    public float dimX;
    public float dimY;
    public float dimZ;
    public float dimA0;
    public float dimB0;
    public float dimC0;
    public float dimD0;
    public float dimE0;
    public float dimF0;
    public float dimG0;

    @Override
    public final void setInteractive(boolean interactive) {
        // Stores the inverse of the argument.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.blues;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return prefListener;
    }

    @Override
    public final void initViews() {
        View close = this.findViewById(R.id.close);
        // The second argument picks what this shared click listener does for the close button.
        close.setOnClickListener(new l_2(this, 6));
        ((ImageView) findViewById(R.id.kickbass)).setOnTouchListener(new BluesTouchListener(this, 6));
        ((ImageView) findViewById(R.id.snare)).setOnTouchListener(new BluesTouchListener(this, 7));
        ((ImageView) findViewById(R.id.midtom)).setOnTouchListener(new BluesTouchListener(this, 8));
        ((ImageView) findViewById(R.id.openhh)).setOnTouchListener(new BluesTouchListener(this, 9));
        ((ImageView) findViewById(R.id.flrtom)).setOnTouchListener(new BluesTouchListener(this, 10));
        ((ImageView) findViewById(R.id.hightom)).setOnTouchListener(new BluesTouchListener(this, 11));
        ((ImageView) findViewById(R.id.closedhh)).setOnTouchListener(new BluesTouchListener(this, 12));
        ((ImageView) findViewById(R.id.ride)).setOnTouchListener(new BluesTouchListener(this, 13));
        ((ImageView) findViewById(R.id.crash)).setOnTouchListener(new BluesTouchListener(this, 14));
        ((ImageView) findViewById(R.id.small_tom)).setOnTouchListener(new BluesTouchListener(this, 0));
        ((ImageView) findViewById(R.id.mc_tom)).setOnTouchListener(new BluesTouchListener(this, 1));
        ((ImageView) findViewById(R.id.rimshot)).setOnTouchListener(new BluesTouchListener(this, 2));
        ((ImageView) findViewById(R.id.snare_roll)).setOnTouchListener(new BluesTouchListener(this, 3));
        ((ImageView) findViewById(R.id.half_hh)).setOnTouchListener(new BluesTouchListener(this, 4));
        ((ImageView) findViewById(R.id.flam)).setOnTouchListener(new BluesTouchListener(this, 5));
    }

    @Override
    public final void applyBackgrounds() {
        // The base backgrounds are applied first so the tint below is not overwritten.
        super.applyBackgrounds();

        Button closeButton = findViewById(R.id.close);

        Drawable closeBackground = closeButton.getBackground();
        // The tint goes onto the button's current drawable, which is then set back on the button.
        DrawableTintUtil.setTint(closeBackground, Color.DKGRAY);
        closeButton.setBackground(closeBackground);
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int i) {
        // The class name keeps keys of different kits apart; i must be within kitSeekBarNames.
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit6[i];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task is started before the sounds are queued.
        new Thread(new DispatchRunnable(this, 18)).start();
        this.resV = this.soundEngine.loadSound(R.raw.kickb_1);
        this.resW = this.soundEngine.loadSound(R.raw.snarev2);
        this.resY = this.soundEngine.loadSound(R.raw.stick);
        // Some sounds are loaded by numeric resource id instead of an R.raw name; these must match
        // entries in the built resources.
        this.resA = this.soundEngine.loadSound(2131689648);
        this.resC = this.soundEngine.loadSound(R.raw.closed_hhat1);
        this.resD = this.soundEngine.loadSound(R.raw.closed_hhat2);
        this.resF = this.soundEngine.loadSound(R.raw.open_hhat1);
        this.resG = this.soundEngine.loadSound(R.raw.crash1);
        this.resH = this.soundEngine.loadSound(R.raw.crash2);
        this.resR = this.soundEngine.loadSound(R.raw.tom4);
        this.resX = this.soundEngine.loadSound(R.raw.snare_tap);
        this.resE = this.soundEngine.loadSound(R.raw.open_hhat_tight1);
        this.resB = this.soundEngine.loadSound(R.raw.hhat_half1);
        this.resZ = this.soundEngine.loadSound(R.raw.closed_hhat_tight1);
        this.resI = this.soundEngine.loadSound(R.raw.congambase);
        this.resJ = this.soundEngine.loadSound(2131689475);
        this.resK = this.soundEngine.loadSound(2131689641);
        this.resL = this.soundEngine.loadSound(2131689650);
        this.resS = this.soundEngine.loadSound(R.raw.flam);
        this.resM = this.soundEngine.loadSound(R.raw.compm);
        this.resN = this.soundEngine.loadSound(R.raw.compoh);
        this.resO = this.soundEngine.loadSound(R.raw.compride);
        this.resP = this.soundEngine.loadSound(2131689649);
        this.resQ = this.soundEngine.loadSound(R.raw.conga5);
    }
}
