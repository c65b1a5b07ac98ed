package app.drums.touch;

import android.content.SharedPreferences;

import app.tasks.DispatchRunnable;

/**
 * Brings a changed "<localClassName>_SeekBar_<name>" volume into the kit by re-running the kit's
 * restore task. kind is the kit's alphabetical index: 0 BasicSet, 1 Blues, 2 ElectricSetTwo,
 * 3 Jazz, 4 LatinSet, 5 MetalSetOne, 6 MetalSetTwo, 7 RockSetOne, 8 RockSetTwo (tasks 17 to 25).
 */
public final class KitPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final DrumSetActivity kit;
    public final int kind;

    public KitPreferenceListener(DrumSetActivity kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to this kit's slider keys; other kits' sliders and all other preferences are
        // ignored.
        if (key.startsWith(kit.getLocalClassName() + "_SeekBar_")) {
            // Runs the restore task on the calling thread, unlike onCreate, which starts it on a
            // new thread; for kind 2 this is task 19.
            new DispatchRunnable(kit, 17 + kind).run();
        }
    }
}
