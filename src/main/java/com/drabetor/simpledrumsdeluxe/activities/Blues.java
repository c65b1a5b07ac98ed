/*
 * Blues drum kit screen with fifteen pads and a close button, built on the same DrumSetActivity
 * hooks as the other kits. It always uses the blues layout and passes kit index 1 to the shared
 * preference listener. initViews gives each pad a BluesTouchListener carrying this activity and a
 * pad number, and gives the close view a BluesClickListener. applyBackgrounds lets the base class
 * paint first and then tints the close button dark grey. onCreate starts a DispatchRunnable thread
 * and then fills twenty-four public int fields with handles from loadSound.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.BluesClickListener;
import app.drums.touch.BluesTouchListener;
import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import app.drums.PurchaseVerifier;

public class Blues extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * Kit index 1 for the shared listener class; BasicSet passes 0.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 1);
    /**
     * Holds the negation of the last value passed to setInteractive, and is false until the first
     * call.
     */
    public boolean interactive;
    /**
     * These twenty-four ints are all set from loadSound in onCreate and read 0 before that.
     */
    public int kit2Set1Sound;
    public int padSet1;
    public int pad12Sound;
    public int altSet1;
    public int pad5Sound;
    public int edgeSet1;
    public int pad9Sound;
    public int pad10Sound;
    public int pad11Sound;
    public int defaultSound;
    public int resF;
    public int pad0Sound;
    public int pad1Sound;
    public int kit2Set2Sound;
    public int padSet2;
    public int altSet2;
    public int edgeSet2;
    public int kit2Set3Sound;
    public int padSet3;
    public int altSet3;
    public int edgeSet3;
    public int set3Sound;
    public int set1Sound;
    public int set2Sound;
    /**
     * Float values per pad that this class never writes, so they stay 0.0f unless other code sets
     * them.
     */
    public float defaultParams;
    public float pad9Params;
    public float pad5Params;
    public float kit2Params;
    public float setParams;
    public float resParams;
    public float padSetParams;
    public float altParams;
    public float edgeParams;
    public float pad10Params;
    public float pad12Params;
    public float pad0Params;
    public float pad11Params;
    public float pad1Params;

    @Override
    public final void setInteractive(boolean interactive) {
        // Stores the opposite of the argument: true in gives false.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // Unlike BasicSet and LatinSet, this kit ignores the hi-hat preference and has a single
        // layout.
        return R.layout.blues;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // The same final object comes back each time, so one instance is registered and
        // unregistered.
        return prefListener;
    }

    @Override
    public final void initViews() {
        // The close view gets click listener number 6; it is a BluesClickListener, so it does not
        // clash with the BluesTouchListener that kickbass also builds with 6.
        View close = this.findViewById(R.id.close);
        close.setOnClickListener(new BluesClickListener(this, 6));
        // The fifteen pads use numbers 0 to 14, each once; give a new pad an unused number.
        findViewById(R.id.kickbass).setOnTouchListener(new BluesTouchListener(this, 6));
        findViewById(R.id.snare).setOnTouchListener(new BluesTouchListener(this, 7));
        findViewById(R.id.midtom).setOnTouchListener(new BluesTouchListener(this, 8));
        findViewById(R.id.openhh).setOnTouchListener(new BluesTouchListener(this, 9));
        findViewById(R.id.flrtom).setOnTouchListener(new BluesTouchListener(this, 10));
        findViewById(R.id.hightom).setOnTouchListener(new BluesTouchListener(this, 11));
        findViewById(R.id.closedhh).setOnTouchListener(new BluesTouchListener(this, 12));
        findViewById(R.id.ride).setOnTouchListener(new BluesTouchListener(this, 13));
        findViewById(R.id.crash).setOnTouchListener(new BluesTouchListener(this, 14));
        findViewById(R.id.small_tom).setOnTouchListener(new BluesTouchListener(this, 0));
        findViewById(R.id.mc_tom).setOnTouchListener(new BluesTouchListener(this, 1));
        findViewById(R.id.rimshot).setOnTouchListener(new BluesTouchListener(this, 2));
        findViewById(R.id.snare_roll).setOnTouchListener(new BluesTouchListener(this, 3));
        findViewById(R.id.half_hh).setOnTouchListener(new BluesTouchListener(this, 4));
        findViewById(R.id.flam).setOnTouchListener(new BluesTouchListener(this, 5));
    }

    @Override
    public final void applyBackgrounds() {
        // The base class applies its backgrounds first, and the tint below is laid over its
        // result.
        super.applyBackgrounds();

        Button closeButton = findViewById(R.id.close);

        Drawable closeBackground = closeButton.getBackground();
        // setTint changes the Drawable object returned by getBackground.
        DrawableCompat.setTint(closeBackground, Color.DKGRAY);
        // Setting the tinted drawable back on the button makes sure the button shows it.
        closeButton.setBackground(closeBackground);
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int index) {
        // The class name keeps keys of different kits apart; index must be within noteNamesKit6.
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit6[index];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the loads, the thread can run while handle fields are still 0.
        new Thread(new DispatchRunnable(this, 18)).start();
        // Loads run one after another on this thread; names can mislead, since resF gets
        // open_hhat1 and set1Sound gets tom4, so pair fields with samples by this list.
        this.kit2Set1Sound = this.soundEngine.loadSound(R.raw.kickb_1);
        this.padSet1 = this.soundEngine.loadSound(R.raw.snarev2);
        this.altSet1 = this.soundEngine.loadSound(R.raw.stick);
        this.edgeSet1 = this.soundEngine.loadSound(R.raw.blues_resa);
        this.pad10Sound = this.soundEngine.loadSound(R.raw.closed_hhat1);
        this.pad11Sound = this.soundEngine.loadSound(R.raw.closed_hhat2);
        this.resF = this.soundEngine.loadSound(R.raw.open_hhat1);
        this.pad0Sound = this.soundEngine.loadSound(R.raw.crash1);
        this.pad1Sound = this.soundEngine.loadSound(R.raw.crash2);
        this.set1Sound = this.soundEngine.loadSound(R.raw.tom4);
        this.pad12Sound = this.soundEngine.loadSound(R.raw.snare_tap);
        this.defaultSound = this.soundEngine.loadSound(R.raw.open_hhat_tight1);
        this.pad9Sound = this.soundEngine.loadSound(R.raw.hhat_half1);
        this.pad5Sound = this.soundEngine.loadSound(R.raw.closed_hhat_tight1);
        this.kit2Set2Sound = this.soundEngine.loadSound(R.raw.congambase);
        this.padSet2 = this.soundEngine.loadSound(R.raw.blues_resj);
        this.altSet2 = this.soundEngine.loadSound(R.raw.blues_resk);
        this.edgeSet2 = this.soundEngine.loadSound(R.raw.blues_resl);
        this.set2Sound = this.soundEngine.loadSound(R.raw.flam);
        this.kit2Set3Sound = this.soundEngine.loadSound(R.raw.compm);
        this.padSet3 = this.soundEngine.loadSound(R.raw.compoh);
        this.altSet3 = this.soundEngine.loadSound(R.raw.compride);
        this.edgeSet3 = this.soundEngine.loadSound(R.raw.blues_resp);
        this.set3Sound = this.soundEngine.loadSound(R.raw.conga5);
    }
}
