package com.drabetor.simpledrumsdeluxe.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.drabetor.simpledrumsdeluxe.R;

import app.drums.touch.DrumSetActivity;
import app.drums.touch.KitPreferenceListener;
import app.drums.touch.PadTouchListener;
import app.tasks.DispatchRunnable;

import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

/**
 * Second rock kit: twenty pads played through PadTouchListener. The snare, bass, rim-shot and
 * tom pads have a dry, a room and a hall sample, picked by setIndex; the rim pads play the snare
 * when kitIndex is 2 (rim-shot off).
 */
@SuppressLint("ClickableViewAccessibility")
public class RockSetTwo extends DrumSetActivity {

    /**
     * Not read by the code shown here.
     */
    public static final int defaultSet = 0;
    /**
     * Built once, so the same instance is registered and unregistered.
     */
    public final KitPreferenceListener preferenceListener = new KitPreferenceListener(this, 8);
    /**
     * Holds the inverse of the last setInteractive argument.
     */
    public boolean inactive;

    /**
     * Sound ids returned by soundEngine.loadSound, under the names PadTouchListener plays them
     * by: hiCon* is the snare, hiConRim* the rim shot, hiHatPair* the bass drum, triangle*,
     * cowbell*, hiHat* and hiHatThree* toms 1, 2, 3 and 5 (dry, room, hall each).
     */
    public int hiConSound;
    /**
     * Room variants for setIndex 2, with hall variants for 3 following each one; the plain field
     * is the dry sample for 1.
     */
    public int hiConRoomSound;
    public int hiConHallSound;
    public int hiConRimSound;
    public int hiConRimRoomSound;
    public int hiConRimHallSound;
    public int hiHatPairSound;
    public int hiHatPairRoomSound;
    public int hiHatPairHallSound;
    public int triangleSound;
    public int triangleRoomSound;
    public int triangleHallSound;
    public int cowbellSound;
    public int cowbellRoomSound;
    public int cowbellHallSound;
    public int hiHatSound;
    public int hiHatRoomSound;
    public int hiHatHallSound;
    public int hiHatThreeSound;
    public int hiHatThreeRoomSound;
    public int hiHatThreeHallSound;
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
    public int pad19Sound;

    /**
     * Pad volumes restored by DispatchRunnable 25 from the seek bars of PurchaseVerifier.noteNamesKit2.
     */
    public float pad5Volume;
    public float pad16Volume;
    public float hiConVolume;
    public float hiConRimVolume;
    public float pad11Volume;
    public float hiHatPairVolume;
    public float triangleVolume;
    public float cowbellVolume;
    public float hiHatVolume;
    public float hiHatThreeVolume;
    public float pad4Volume;
    public float pad3Volume;
    public float pad17Volume;
    public float pad19Volume;
    public float pad6Volume;
    public float pad18Volume;
    public float pad7Volume;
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
        return AppPreferences.isHiHatEnabled() ? R.layout.activity_rock_set_two_premium : R.layout.activity_rock_set_two;
    }

    @Override
    public final SharedPreferences.OnSharedPreferenceChangeListener createPrefsListener() {
        // Kind 8 makes the listener run restore task 25 (17 + 8), the same task onCreate starts.
        return preferenceListener;
    }

    /**
     * Both layouts hold all twenty pads.
     */
    @Override
    public final void initViews() {
        // Each pad gets its own index from 0 to 19, used exactly once; both layouts must keep
        // these view ids.
        findViewById(R.id.kickbass).setOnTouchListener(new PadTouchListener(this, 10));
        findViewById(R.id.half_hh).setOnTouchListener(new PadTouchListener(this, 12));
        findViewById(R.id.flrtom).setOnTouchListener(new PadTouchListener(this, 13));
        findViewById(R.id.midtom).setOnTouchListener(new PadTouchListener(this, 14));
        findViewById(R.id.flam_tap).setOnTouchListener(new PadTouchListener(this, 15));
        findViewById(R.id.flam).setOnTouchListener(new PadTouchListener(this, 16));
        findViewById(R.id.small_tom).setOnTouchListener(new PadTouchListener(this, 17));
        findViewById(R.id.mc_tom).setOnTouchListener(new PadTouchListener(this, 18));
        findViewById(R.id.snare_roll).setOnTouchListener(new PadTouchListener(this, 19));
        findViewById(R.id.Afr).setOnTouchListener(new PadTouchListener(this, 0));
        findViewById(R.id.hat_three).setOnTouchListener(new PadTouchListener(this, 1));
        findViewById(R.id.hightom).setOnTouchListener(new PadTouchListener(this, 2));
        findViewById(R.id.crash).setOnTouchListener(new PadTouchListener(this, 3));
        findViewById(R.id.Rumba).setOnTouchListener(new PadTouchListener(this, 4));
        findViewById(R.id.Mayan).setOnTouchListener(new PadTouchListener(this, 5));
        findViewById(R.id.openhh).setOnTouchListener(new PadTouchListener(this, 6));
        findViewById(R.id.Mongo).setOnTouchListener(new PadTouchListener(this, 7));
        findViewById(R.id.rimshot).setOnTouchListener(new PadTouchListener(this, 8));
        findViewById(R.id.snare).setOnTouchListener(new PadTouchListener(this, 9));
        findViewById(R.id.smallhh).setOnTouchListener(new PadTouchListener(this, 11));
    }

    public final String getSeekBarKey(int index) {
        // The key has the form "<localClassName>_SeekBar_<name>", the prefix KitPreferenceListener
        // tests; index must lie within noteNamesKit2.
        return getLocalClassName() + "_SeekBar_" + PurchaseVerifier.noteNamesKit2[index];
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The volume restore starts on its own thread and runs alongside the sample loading below,
        // so the volume fields are written off the UI thread.
        new Thread(new DispatchRunnable(this, 25)).start();
        // soundEngine exists only after super.onCreate, so loading has to follow that call.
        hiConSound = soundEngine.loadSound(R.raw.snare_1m);
        hiHatPairSound = soundEngine.loadSound(R.raw.bassdrum_1);
        pad3Sound = soundEngine.loadSound(R.raw.splash_2);
        triangleSound = soundEngine.loadSound(R.raw.tom_1m);
        cowbellSound = soundEngine.loadSound(R.raw.tom_2m);
        hiHatSound = soundEngine.loadSound(R.raw.tom_3m);
        hiHatThreeSound = soundEngine.loadSound(R.raw.tom_5m);
        pad4Sound = soundEngine.loadSound(R.raw.splash_1);
        pad17Sound = soundEngine.loadSound(R.raw.cymbal_1j);
        pad18Sound = soundEngine.loadSound(R.raw.cymbal_2j);
        pad11Sound = soundEngine.loadSound(R.raw.sidestick_1);
        pad6Sound = soundEngine.loadSound(R.raw.choke_1j);
        pad7Sound = soundEngine.loadSound(R.raw.bell_1j);
        hiConRimSound = soundEngine.loadSound(R.raw.rimshot_1);
        pad1Sound = soundEngine.loadSound(R.raw.chinese_1);
        pad19Sound = soundEngine.loadSound(R.raw.crash_3);
        pad5Sound = soundEngine.loadSound(R.raw.hiopen_1r);
        pad16Sound = soundEngine.loadSound(R.raw.hihat_1r);

        // Room samples exist only for the snare, bass, tom and rim-shot pads.
        hiConRoomSound = soundEngine.loadSound(R.raw.snare_1_room);
        hiHatPairRoomSound = soundEngine.loadSound(R.raw.bassdrum_1r_room);
        triangleRoomSound = soundEngine.loadSound(R.raw.tom_1_room);
        cowbellRoomSound = soundEngine.loadSound(R.raw.tom_2_room);
        hiHatRoomSound = soundEngine.loadSound(R.raw.tom_3_room);
        hiHatThreeRoomSound = soundEngine.loadSound(R.raw.tom_5_room);
        hiConRimRoomSound = soundEngine.loadSound(R.raw.rimshot_1_room);

        // Hall samples cover the same seven pads as the room samples.
        hiConHallSound = soundEngine.loadSound(R.raw.snare_1_hall);
        hiHatPairHallSound = soundEngine.loadSound(R.raw.bassdrum_1r_hall);
        triangleHallSound = soundEngine.loadSound(R.raw.tom_1_hall);
        cowbellHallSound = soundEngine.loadSound(R.raw.tom_2_hall);
        hiHatHallSound = soundEngine.loadSound(R.raw.tom_3_hall);
        hiHatThreeHallSound = soundEngine.loadSound(R.raw.tom_5_hall);
        hiConRimHallSound = soundEngine.loadSound(R.raw.rimshot_1_hall);
    }
}
