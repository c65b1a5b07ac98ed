package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import app.drums.touch.BasicSetTouchListener;
import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Drum kit activity whose pads each get a touch listener with their own index.
 */
public class BasicSet extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * The second argument selects this kit inside the shared listener; other kits pass 1, 3 and 4.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 0);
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
    public int resT;
    public int resU;
    public int resV2;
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
    public float dimH0;
    public float dimI0;
    public float dimJ0;
    public float dimK0;

    @Override
    public final void setInteractive(boolean interactive) {
        // Stores the inverse of the argument, so true from the caller leaves this flag false.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // Only a null check on preferences: it throws before the layout choice if preferences is
        // unset.
        preferences.getClass();
        // The alternate layout must hold the same view ids, because initViews looks them all up.
        if (AppPreferences.isHiHatEnabled()) {
            return R.layout.basic_set_land;
        } else {
            return R.layout.basic_set;
        }
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        return prefListener;
    }

    @Override
    public final void initViews() {
        ((ImageView) findViewById(R.id.kickbass)).setOnTouchListener(new BasicSetTouchListener(this, 7));
        ((ImageView) findViewById(R.id.snare)).setOnTouchListener(new BasicSetTouchListener(this, 8));
        ((ImageView) findViewById(R.id.midtom)).setOnTouchListener(new BasicSetTouchListener(this, 9));
        ((ImageView) findViewById(R.id.openhh)).setOnTouchListener(new BasicSetTouchListener(this, 10));
        ((ImageView) findViewById(R.id.flrtom)).setOnTouchListener(new BasicSetTouchListener(this, 11));
        ((ImageView) findViewById(R.id.hightom)).setOnTouchListener(new BasicSetTouchListener(this, 12));
        ((ImageView) findViewById(R.id.closedhh)).setOnTouchListener(new BasicSetTouchListener(this, 13));
        ((ImageView) findViewById(R.id.ride)).setOnTouchListener(new BasicSetTouchListener(this, 14));
        ((ImageView) findViewById(R.id.crash)).setOnTouchListener(new BasicSetTouchListener(this, 15));
        ((ImageView) findViewById(R.id.small_tom)).setOnTouchListener(new BasicSetTouchListener(this, 0));
        ((ImageView) findViewById(R.id.mc_tom)).setOnTouchListener(new BasicSetTouchListener(this, 1));
        ((ImageView) findViewById(R.id.rimshot)).setOnTouchListener(new BasicSetTouchListener(this, 2));
        ((ImageView) findViewById(R.id.snare_roll)).setOnTouchListener(new BasicSetTouchListener(this, 3));
        ((ImageView) findViewById(R.id.half_hh)).setOnTouchListener(new BasicSetTouchListener(this, 4));
        ((ImageView) findViewById(R.id.flam)).setOnTouchListener(new BasicSetTouchListener(this, 5));
        ((ImageView) findViewById(R.id.flam_tap)).setOnTouchListener(new BasicSetTouchListener(this, 6));
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int i) {
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit5[i];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The background task starts before the sounds below are queued, so it may run while they
        // still load.
        new Thread(new DispatchRunnable(this, 17)).start();
        // Each returned id is kept in a field for playback; the load order here does not follow
        // the field order.
        this.resV = this.soundEngine.loadSound(R.raw.kickbass1);
        this.resW = this.soundEngine.loadSound(R.raw.snare1);
        this.resX = this.soundEngine.loadSound(R.raw.tom1);
        this.resY = this.soundEngine.loadSound(R.raw.tom2);
        this.resZ = this.soundEngine.loadSound(R.raw.tom3);
        this.resC = this.soundEngine.loadSound(R.raw.closed_hhat1);
        this.resD = this.soundEngine.loadSound(R.raw.closed_hhat2);
        this.resG = this.soundEngine.loadSound(R.raw.open_hhat1);
        this.resH = this.soundEngine.loadSound(R.raw.crash1);
        this.resI = this.soundEngine.loadSound(R.raw.crash2);
        this.resU = this.soundEngine.loadSound(R.raw.splash1);
        this.resA = this.soundEngine.loadSound(R.raw.ride1);
        this.resF = this.soundEngine.loadSound(R.raw.open_hhat_tight1);
        this.resB = this.soundEngine.loadSound(R.raw.hhat_half1);
        this.resE = this.soundEngine.loadSound(R.raw.closed_hhat_tight1);
        this.resJ = this.soundEngine.loadSound(R.raw.splash2);
        this.resK = this.soundEngine.loadSound(R.raw.crash3);
        this.resL = this.soundEngine.loadSound(R.raw.ride2);
        this.resM = this.soundEngine.loadSound(R.raw.ride3);
        this.resN = this.soundEngine.loadSound(R.raw.ride4);
        this.resV2 = this.soundEngine.loadSound(R.raw.splash3);
        this.resO = this.soundEngine.loadSound(R.raw.splash4);
        this.resP = this.soundEngine.loadSound(R.raw.crash4);
        this.resQ = this.soundEngine.loadSound(R.raw.open_hhat_half_tight1);
        this.resR = this.soundEngine.loadSound(R.raw.ride5);
        this.resS = this.soundEngine.loadSound(R.raw.ride6);
        this.resT = this.soundEngine.loadSound(R.raw.splash5);
    }
}
