/*
 * Sets up the second metal kit screen in the same way as MetalSetOne. It has twenty-one pads and
 * nineteen sliders keyed through noteNamesKit4, along with its own layouts and listener classes.
 * onCreate loads the sounds into id fields that MetalSetTwoPadTouchListener reads. The
 * DrumSetActivity hooks choose the layout, wire the pads and supply the preference listener.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.MetalSetTwoPadTouchListener;
import app.tasks.DispatchRunnable;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public class MetalSetTwo extends DrumSetActivity {

    public static final int defaultCount = 0;

    /**
     * Set by setInteractive to the negation of its argument, so it is true while the kit is not
     * interactive.
     */
    public boolean seekBarInverted;
    /**
     * Per-pad slider values, nineteen in all, in the same order as noteNamesKit4.
     */
    public float seekValueC0;
    public float seekValueD0;
    public float seekValueE0;
    public float seekValueF0;
    public float seekValueG0;
    public float seekValueH0;
    public float seekValueI0;
    public float seekValueJ0;
    public float seekValueK0;
    public float seekValueL0;
    public float seekValueM0;
    public float seekValueN0;
    public float seekValueO0;
    public float seekValueP0;
    public float seekValueQ0;
    public float seekValueR0;
    public float seekValueS0;
    public float seekValueT0;
    public float seekValueU0;

    /**
     * Sound ids returned by soundEngine.loadSound, read by MetalSetTwoPadTouchListener.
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
     * Held in a field so createPrefsListener always hands back one instance. SharedPreferences
     * holds listeners weakly and removes them by identity, so a new object on each call could be
     * collected or could not be unregistered. MetalSetOne passes 5 here.
     */
    public final KitPreferenceListener seekBarListener =
            new KitPreferenceListener(this, 6);

    @Override
    public final void setInteractive(boolean interactive) {
        this.seekBarInverted = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // The hi-hat setting picks between two layouts. Both must contain every id looked up in
        // initViews, including chinese and snare_five, which this kit adds.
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
        // Indexes 0 to 20 are each used once across twenty-one pads. Compared with MetalSetOne,
        // hat_three is gone and chinese and snare_five are added, so the same pad id gets a
        // different number in each kit; for example, half_hh is 13 here and 12 there.
        findViewById(R.id.kickbass).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 10));
        findViewById(R.id.half_hh).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 13));
        findViewById(R.id.flrtom).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 14));
        findViewById(R.id.midtom).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 15));
        findViewById(R.id.flam_tap).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 16));
        findViewById(R.id.flam).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 17));
        findViewById(R.id.small_tom).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 18));
        findViewById(R.id.mc_tom).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 19));
        findViewById(R.id.snare_roll).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 20));
        findViewById(R.id.Afr).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 0));
        findViewById(R.id.hightom).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 1));
        findViewById(R.id.crash).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 2));
        findViewById(R.id.Rumba).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 3));
        findViewById(R.id.Mayan).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 4));
        findViewById(R.id.openhh).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 5));
        findViewById(R.id.Mongo).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 6));
        findViewById(R.id.rimshot).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 7));
        findViewById(R.id.snare).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 8));
        findViewById(R.id.smallhh).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 9));
        findViewById(R.id.chinese).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 11));
        findViewById(R.id.snare_five).setOnTouchListener(new MetalSetTwoPadTouchListener(this, 12));
    }

    /**
     * Builds the slider preference key from the class name and noteNamesKit4. The index must be
     * within that array.
     */
    public final String getSeekBarKey(int index) {
        // The key joins the local class name, "_SeekBar_" and a name from noteNamesKit4. Renaming
        // the class changes every key, so saved slider values stop being found. An index past the
        // end of the array throws ArrayIndexOutOfBoundsException.
        String key = getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit4[index];
        return key;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base setup must run before the loads below, because they go through its soundEngine.
        super.onCreate(savedInstanceState);
        // This task starts on a new thread and runs alongside the loads; MetalSetOne uses 22 for
        // its own.
        new Thread(new DispatchRunnable(this, 23)).start();
        // Each load stores the returned id in the named field, and a field whose load has not run
        // yet still reads 0.
        this.rollSound = soundEngine.loadSound(R.raw.roll);
        this.cymbalSound = soundEngine.loadSound(R.raw.cymbal);
        this.slapSound = soundEngine.loadSound(R.raw.slap);
        this.splashSound = soundEngine.loadSound(R.raw.splash);
        this.hat3Sound = soundEngine.loadSound(R.raw.hat_3);
        this.hat3Sound = soundEngine.loadSound(R.raw.hat_3);
        this.clapSound = soundEngine.loadSound(R.raw.clap);
        this.hatSound = soundEngine.loadSound(R.raw.hat);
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
        this.kick2Sound = soundEngine.loadSound(R.raw.kick_2);
        this.kickSound = soundEngine.loadSound(R.raw.kick);
        this.crash2Sound = soundEngine.loadSound(R.raw.crash_2);
        this.scratch1Sound = soundEngine.loadSound(R.raw.scratch_1);
        this.scratch2Sound = soundEngine.loadSound(R.raw.scratch_2);
        this.sidestickSound = soundEngine.loadSound(R.raw.sidestick);
        this.splash2Sound = soundEngine.loadSound(R.raw.splash_2);
        this.cowbell1Sound = soundEngine.loadSound(R.raw.cowbell_1);
        this.shakerSound = soundEngine.loadSound(R.raw.shaker);
        this.crash3Sound = soundEngine.loadSound(R.raw.crash_3);
        this.roll4Sound = soundEngine.loadSound(R.raw.roll_4);
        this.slap1Sound = soundEngine.loadSound(R.raw.slap_1);
        this.hat2Sound = soundEngine.loadSound(R.raw.hat_2);
        this.chineseSound = soundEngine.loadSound(R.raw.chinese);
        this.cymbal1Sound = soundEngine.loadSound(R.raw.cymbal_1);
        this.snareSound = soundEngine.loadSound(R.raw.snare);
    }
}
