/*
 * Drum kit screen that loads twenty-seven samples and turns touches on sixteen pads into listener
 * calls. getLayoutResId, createPrefsListener and initViews override hooks of DrumSetActivity: the
 * first picks a portrait or landscape layout from the hi-hat preference, the second hands back one
 * shared preference listener, and the third binds each pad view to a BasicSetTouchListener built
 * with this activity and a pad number. onCreate starts a background DispatchRunnable and then
 * stores every handle returned by loadSound in a public int field, which any holder of this
 * activity reference can read.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.drums.touch.BasicSetTouchListener;
import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class BasicSet extends DrumSetActivity {

    public static final int defaultSet = 0;
    /**
     * The second argument selects this kit inside the shared listener; other kits pass 1 to 8.
     */
    public final KitPreferenceListener prefListener = new KitPreferenceListener(this, 0);
    /**
     * Holds the opposite of the last argument given to setInteractive, and is false before the
     * first call.
     */
    public boolean interactive;
    /**
     * Each int below holds a handle returned by soundEngine.loadSound in onCreate; all
     * twenty-seven are assigned there and read 0 before that.
     */
    public int kit2Set1Sound;
    public int padSet1;
    public int ringSet1;
    public int altSet1;
    public int edgeSet1;
    public int pad13Sound;
    public int pad10Sound;
    public int pad11Sound;
    public int pad12Sound;
    public int pad5Sound;
    public int defaultSound;
    public int pad4Sound;
    public int pad0Sound;
    public int pad1Sound;
    public int kit2Set2Sound;
    public int padSet2;
    public int ringSet2;
    public int altSet2;
    public int edgeSet2;
    public int kit2Set3Sound;
    public int padSet3;
    public int ringSet3;
    public int altSet3;
    public int edgeSet3;
    public int set3Sound;
    public int set1Sound;
    public int set2Sound;
    /**
     * Per-pad float values that this class never assigns, so each reads 0.0f until other code sets
     * it.
     */
    public float defaultParams;
    public float pad10Params;
    public float pad5Params;
    public float kit2Params;
    public float setParams;
    public float pad4Params;
    public float padSetParams;
    public float ringParams;
    public float altParams;
    public float edgeParams;
    public float pad11Params;
    public float pad13Params;
    public float pad0Params;
    public float pad12Params;
    public float pad1Params;

    @Override
    public final void setInteractive(boolean interactive) {
        // The argument is inverted on the way in, so passing true stores false.
        this.interactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // getClass() throws NullPointerException when the inherited preferences field is null, so
        // that case fails here before a layout is chosen.
        preferences.getClass();
        // Hi-hat enabled selects basic_set_land, otherwise basic_set; each layout needs every id
        // that initViews looks up, or findViewById returns null and setOnTouchListener throws.
        if (AppPreferences.isHiHatEnabled()) {
            return R.layout.basic_set_land;
        } else {
            return R.layout.basic_set;
        }
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // Returns the same final instance on every call, so registering and unregistering it act
        // on one object.
        return prefListener;
    }

    @Override
    public final void initViews() {
        // The sixteen pads take numbers 0 to 15, each used once; the number is the only per-pad
        // difference between these listeners, so two views sharing a number would act as the same
        // pad.
        findViewById(R.id.kickbass).setOnTouchListener(new BasicSetTouchListener(this, 7));
        findViewById(R.id.snare).setOnTouchListener(new BasicSetTouchListener(this, 8));
        findViewById(R.id.midtom).setOnTouchListener(new BasicSetTouchListener(this, 9));
        findViewById(R.id.openhh).setOnTouchListener(new BasicSetTouchListener(this, 10));
        findViewById(R.id.flrtom).setOnTouchListener(new BasicSetTouchListener(this, 11));
        findViewById(R.id.hightom).setOnTouchListener(new BasicSetTouchListener(this, 12));
        findViewById(R.id.closedhh).setOnTouchListener(new BasicSetTouchListener(this, 13));
        findViewById(R.id.ride).setOnTouchListener(new BasicSetTouchListener(this, 14));
        findViewById(R.id.crash).setOnTouchListener(new BasicSetTouchListener(this, 15));
        findViewById(R.id.small_tom).setOnTouchListener(new BasicSetTouchListener(this, 0));
        findViewById(R.id.mc_tom).setOnTouchListener(new BasicSetTouchListener(this, 1));
        findViewById(R.id.rimshot).setOnTouchListener(new BasicSetTouchListener(this, 2));
        findViewById(R.id.snare_roll).setOnTouchListener(new BasicSetTouchListener(this, 3));
        findViewById(R.id.half_hh).setOnTouchListener(new BasicSetTouchListener(this, 4));
        findViewById(R.id.flam).setOnTouchListener(new BasicSetTouchListener(this, 5));
        findViewById(R.id.flam_tap).setOnTouchListener(new BasicSetTouchListener(this, 6));
    }

    // Preference key of the seek bar for the given pad.
    public final String getSeekBarKey(int index) {
        // An index outside noteNamesKit5 throws ArrayIndexOutOfBoundsException. For local class
        // name N and table entry E the key is N_SeekBar_E, so kits with the same note names still
        // get separate keys.
        return this.getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit5[index];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread starts before any sample is loaded and runs alongside the loads, so any
        // handle field it reads may still be 0 at that moment.
        new Thread(new DispatchRunnable(this, 17)).start();
        // loadSound runs one sample after another on the calling thread. Field names do not tell
        // which sample they hold (pad4Sound gets open_hhat1, pad0Sound gets crash1), so go by this
        // list when matching a field to a sound.
        this.kit2Set1Sound = this.soundEngine.loadSound(R.raw.kickbass1);
        this.padSet1 = this.soundEngine.loadSound(R.raw.snare1);
        this.ringSet1 = this.soundEngine.loadSound(R.raw.tom1);
        this.altSet1 = this.soundEngine.loadSound(R.raw.tom2);
        this.edgeSet1 = this.soundEngine.loadSound(R.raw.tom3);
        this.pad11Sound = this.soundEngine.loadSound(R.raw.closed_hhat1);
        this.pad12Sound = this.soundEngine.loadSound(R.raw.closed_hhat2);
        this.pad4Sound = this.soundEngine.loadSound(R.raw.open_hhat1);
        this.pad0Sound = this.soundEngine.loadSound(R.raw.crash1);
        this.pad1Sound = this.soundEngine.loadSound(R.raw.crash2);
        this.set1Sound = this.soundEngine.loadSound(R.raw.splash1);
        this.pad13Sound = this.soundEngine.loadSound(R.raw.ride1);
        this.defaultSound = this.soundEngine.loadSound(R.raw.open_hhat_tight1);
        this.pad10Sound = this.soundEngine.loadSound(R.raw.hhat_half1);
        this.pad5Sound = this.soundEngine.loadSound(R.raw.closed_hhat_tight1);
        this.kit2Set2Sound = this.soundEngine.loadSound(R.raw.splash2);
        this.padSet2 = this.soundEngine.loadSound(R.raw.crash3);
        this.ringSet2 = this.soundEngine.loadSound(R.raw.ride2);
        this.altSet2 = this.soundEngine.loadSound(R.raw.ride3);
        this.edgeSet2 = this.soundEngine.loadSound(R.raw.ride4);
        this.set2Sound = this.soundEngine.loadSound(R.raw.splash3);
        this.kit2Set3Sound = this.soundEngine.loadSound(R.raw.splash4);
        this.padSet3 = this.soundEngine.loadSound(R.raw.crash4);
        this.ringSet3 = this.soundEngine.loadSound(R.raw.open_hhat_half_tight1);
        this.altSet3 = this.soundEngine.loadSound(R.raw.ride5);
        this.edgeSet3 = this.soundEngine.loadSound(R.raw.ride6);
        this.set3Sound = this.soundEngine.loadSound(R.raw.splash5);
    }
}
