package com.drabetor.simpledrumsdeluxe.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.ElectricSetTouchListener;
import app.drums.touch.KitPreferenceListener;
import app.tasks.DispatchRunnable;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Electric kit: twenty pads played through ElectricSetTouchListener. The snare, bass, rim-shot
 * and tom pads have a dry, a room and a hall sample (Kit1, Kit2, Kit3), picked by setIndex; the
 * rim pads play the snare when kitIndex is 2 (rim-shot off).
 */
@SuppressLint("ClickableViewAccessibility")
public class ElectricSetTwo extends DrumSetActivity {

    /**
     * Not read by the code shown here.
     */
    public static final int defaultSet = 0;
    /**
     * Built once, so the same instance is registered and unregistered.
     */
    public final KitPreferenceListener preferenceListener = new KitPreferenceListener(this, 2);
    /**
     * Holds the inverse of the last setInteractive argument.
     */
    public boolean inactive;

    /**
     * Sound ids returned by soundEngine.loadSound, under the names ElectricSetTouchListener plays
     * them by: tomTwo* is the snare, tomOne* the rim shot, hatClosed* the bass drum, crash*,
     * crashTwo*, hatOpened* and hat* toms 1 to 4.
     */
    public int tomTwoSoundKit1;
    /**
     * Kit1 is the dry sample, Kit2 the room sample and Kit3 the hall sample, for setIndex 1, 2 and
     * 3.
     */
    public int tomTwoSoundKit2;
    public int tomTwoSoundKit3;
    public int tomOneSoundKit1;
    public int tomOneSoundKit2;
    public int tomOneSoundKit3;
    public int hatClosedSoundKit1;
    public int hatClosedSoundKit2;
    public int hatClosedSoundKit3;
    public int crashSoundKit1;
    public int crashSoundKit2;
    public int crashSoundKit3;
    public int crashTwoSoundKit1;
    public int crashTwoSoundKit2;
    public int crashTwoSoundKit3;
    public int hatOpenedSoundKit1;
    public int hatOpenedSoundKit2;
    public int hatOpenedSoundKit3;
    public int hatSoundKit1;
    public int hatSoundKit2;
    public int hatSoundKit3;
    /**
     * The pads from here down have a single sample, so the reverb setting does not change them.
     */
    public int pad1Sound;
    public int pad3Sound;
    public int pad4Sound;
    public int pad5Sound;
    public int pad6Sound;
    public int pad7Sound;
    public int pad11Sound;
    public int pad16Sound;
    public int pad17Sound;
    public int pad18Sound;
    public int lastPadSound;

    /**
     * Pad volumes restored by DispatchRunnable 19 from the seek bars of PurchaseVerifier.noteNamesKit8.
     */
    public float pad5Volume;
    public float pad16Volume;
    public float tomTwoVolume;
    public float tomOneVolume;
    public float pad11Volume;
    public float hatClosedVolume;
    public float crashVolume;
    public float crashTwoVolume;
    public float hatOpenedVolume;
    public float hatVolume;
    public float pad17Volume;
    public float pad18Volume;
    public float pad4Volume;
    public float lastPadVolume;
    public float pad6Volume;
    public float pad7Volume;
    public float pad3Volume;
    public float pad1Volume;

    @Override
    public final void setInteractive(boolean interactive) {
        // Stored as the inverse, so inactive is true after a change made by anything other than
        // the master slider.
        inactive = !interactive;
    }

    @Override
    public final int getLayoutResId() {
        // Re-read on each setupUi call, so turning the hi-hat option on or off and running setupUi
        // again swaps layouts.
        return AppPreferences.isHiHatEnabled() ? R.layout.activity_electric_set_two_premium : R.layout.activity_electric_set_two;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // Kind 2 makes the listener run restore task 19 (17 + 2), the same task onCreate starts.
        return preferenceListener;
    }

    /**
     * Both layouts hold all twenty pads.
     */
    @Override
    public final void initViews() {
        // Each pad gets its own index from 0 to 19, used exactly once; both layouts must keep
        // these view ids.
        findViewById(R.id.kickbass).setOnTouchListener(new ElectricSetTouchListener(this, 10));
        findViewById(R.id.half_hh).setOnTouchListener(new ElectricSetTouchListener(this, 12));
        findViewById(R.id.flrtom).setOnTouchListener(new ElectricSetTouchListener(this, 13));
        findViewById(R.id.midtom).setOnTouchListener(new ElectricSetTouchListener(this, 14));
        findViewById(R.id.flam_tap).setOnTouchListener(new ElectricSetTouchListener(this, 15));
        findViewById(R.id.flam).setOnTouchListener(new ElectricSetTouchListener(this, 16));
        findViewById(R.id.small_tom).setOnTouchListener(new ElectricSetTouchListener(this, 17));
        findViewById(R.id.mc_tom).setOnTouchListener(new ElectricSetTouchListener(this, 18));
        findViewById(R.id.snare_roll).setOnTouchListener(new ElectricSetTouchListener(this, 19));
        findViewById(R.id.Afr).setOnTouchListener(new ElectricSetTouchListener(this, 0));
        findViewById(R.id.hat_three).setOnTouchListener(new ElectricSetTouchListener(this, 1));
        findViewById(R.id.hightom).setOnTouchListener(new ElectricSetTouchListener(this, 2));
        findViewById(R.id.crash).setOnTouchListener(new ElectricSetTouchListener(this, 3));
        findViewById(R.id.Rumba).setOnTouchListener(new ElectricSetTouchListener(this, 4));
        findViewById(R.id.Mayan).setOnTouchListener(new ElectricSetTouchListener(this, 5));
        findViewById(R.id.openhh).setOnTouchListener(new ElectricSetTouchListener(this, 6));
        findViewById(R.id.Mongo).setOnTouchListener(new ElectricSetTouchListener(this, 7));
        findViewById(R.id.rimshot).setOnTouchListener(new ElectricSetTouchListener(this, 8));
        findViewById(R.id.snare).setOnTouchListener(new ElectricSetTouchListener(this, 9));
        findViewById(R.id.smallhh).setOnTouchListener(new ElectricSetTouchListener(this, 11));
    }

    public final String getSeekBarKey(int index) {
        // The key has the form "<localClassName>_SeekBar_<name>", the prefix KitPreferenceListener
        // tests; index must lie within noteNamesKit8.
        return getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit8[index];
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The volume restore starts on its own thread and runs alongside the sample loading below,
        // so the volume fields are written off the UI thread.
        new Thread(new DispatchRunnable(this, 19)).start();
        // soundEngine exists only after super.onCreate, so loading has to follow that call.
        tomTwoSoundKit1 = soundEngine.loadSound(R.raw.elc_snare);
        hatClosedSoundKit1 = soundEngine.loadSound(R.raw.elc_bass_1);
        pad3Sound = soundEngine.loadSound(R.raw.elc_fx_3);
        crashSoundKit1 = soundEngine.loadSound(R.raw.elc_tom_tom_1);
        crashTwoSoundKit1 = soundEngine.loadSound(R.raw.elc_tom_tom_2);
        hatOpenedSoundKit1 = soundEngine.loadSound(R.raw.elc_tom_tom_3);
        hatSoundKit1 = soundEngine.loadSound(R.raw.elc_tom_tom_4);
        pad4Sound = soundEngine.loadSound(R.raw.elc_cym_3);
        pad17Sound = soundEngine.loadSound(R.raw.elc_cym_1);
        pad18Sound = soundEngine.loadSound(R.raw.elc_cym_2);
        pad11Sound = soundEngine.loadSound(R.raw.elc_sidestick);
        pad6Sound = soundEngine.loadSound(R.raw.elc_fx_1);
        pad7Sound = soundEngine.loadSound(R.raw.elc_fx_2);
        tomOneSoundKit1 = soundEngine.loadSound(R.raw.elc_rimshot);
        pad1Sound = soundEngine.loadSound(R.raw.elc_fx_4);
        lastPadSound = soundEngine.loadSound(R.raw.elc_cym_4);
        pad5Sound = soundEngine.loadSound(R.raw.elc_hihat_open);
        pad16Sound = soundEngine.loadSound(R.raw.elc_hihat_close);

        // Room samples exist only for the snare, bass, tom and rim-shot pads.
        tomTwoSoundKit2 = soundEngine.loadSound(R.raw.elc_snare_room);
        hatClosedSoundKit2 = soundEngine.loadSound(R.raw.elc_bass_1_room);
        crashSoundKit2 = soundEngine.loadSound(R.raw.elc_tom_tom_1_room);
        crashTwoSoundKit2 = soundEngine.loadSound(R.raw.elc_tom_tom_2_room);
        hatOpenedSoundKit2 = soundEngine.loadSound(R.raw.elc_tom_tom_3_room);
        hatSoundKit2 = soundEngine.loadSound(R.raw.elc_tom_tom_4_room);
        tomOneSoundKit2 = soundEngine.loadSound(R.raw.elc_rimshot_room);

        // Hall samples cover the same seven pads as the room samples.
        tomTwoSoundKit3 = soundEngine.loadSound(R.raw.elc_snare_hall);
        hatClosedSoundKit3 = soundEngine.loadSound(R.raw.elc_bass_1_hall);
        crashSoundKit3 = soundEngine.loadSound(R.raw.elc_tom_tom_1_hall);
        crashTwoSoundKit3 = soundEngine.loadSound(R.raw.elc_tom_tom_2_hall);
        hatOpenedSoundKit3 = soundEngine.loadSound(R.raw.elc_tom_tom_3_hall);
        hatSoundKit3 = soundEngine.loadSound(R.raw.elc_tom_tom_4_hall);
        tomOneSoundKit3 = soundEngine.loadSound(R.raw.elc_rimshot_hall);
    }
}
