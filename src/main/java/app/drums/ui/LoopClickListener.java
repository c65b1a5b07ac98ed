/*
 * Handles a tap on a loop row. It builds a selection from the loop name and its pad sound id. The
 * selection is returned at once when MainApp.ready is false or the loop is unlocked. Otherwise the
 * selection is parked on the activity with a lock observer, the user is shown a buy or a watch
 * dialog, and a rewarded ad load starts if the activity has none yet.
 */
package app.drums.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import callbacks.DeferredCallback;

import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.database.DrumPadResources;
import app.database.SoundSelection;
import app.drums.touch.AdLoadCallback;
import app.drums.touch.ExitDialogListener;
import app.drums.touch.PlayActivityLockObserver;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import app.drums.PurchaseVerifier;

// Loops ClickListener
public final class LoopClickListener implements View.OnClickListener {

        public final SoundAdapter adapter;
        public final int position;
        /**
         * Captured when the row was bound, so it reflects the preference value at that moment, not
         * at tap time.
         */
        public final boolean unlocked;

        public LoopClickListener(SoundAdapter adapter, int position, boolean unlocked) {
            this.adapter = adapter;
            this.position = position;
            this.unlocked = unlocked;
        }

        @Override
        public final void onClick(View v) {

            PlayActivity activity = adapter.activity;
            // The same position indexes the adapter's loop names and DrumPadResources.padSoundIds,
            // so the two arrays must stay in the same order.
            String loop = ((String[]) adapter.items)[position];

            SoundSelection result = new SoundSelection(
                    false,
                    false,
                    true,
                    false,
                    DrumPadResources.padSoundIds[position],
                    loop,
                    null,
                    null
            );

            // With MainApp.ready false no loop is treated as locked, matching the unlock icon
            // SoundAdapter shows in that state.
            if (!MainApp.ready) {
                activity.finishWithResult(result);
                return;
            }

            if (unlocked) {
                activity.finishWithResult(result);
                return;
            }

            PlayActivityLockObserver observer = new PlayActivityLockObserver(activity, 3);
            // Checked before any dialog is built, so a closing activity gets neither a dialog nor
            // an ad load.
            if (activity.isFinishing()) return;

            // The selection is kept on the activity instead of being returned here, so the screen
            // stays open while the user chooses.
            activity.pendingAd = new DeferredCallback(2, result, observer);

            // Reads the app's default preferences file, named from the package name plus
            // "_preferences".
            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);

            // The buy dialog is shown only when the stored flag equals 1 and
            // PurchaseVerifier.hasConsent returns false; a missing flag reads as 0 and leads to
            // the watch dialog.
            if (prefs.getInt("IABTCF_gdprApplies", 0) == 1 && !PurchaseVerifier.hasConsent(activity)) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle("Unlock Everything");
                builder.setMessage("Please buy subscription to unlock all the Drum sets & Loops");
                builder.setNegativeButton("No thanks", null);
                ExitDialogListener listener = new ExitDialogListener(activity, 1);
                builder.setPositiveButton("Buy", listener);
                builder.create().show();

            } else {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle("Unlock Loop");
                builder.setMessage("Watch a video ad to unlock this Loop");
                builder.setNegativeButton("No thanks", null);
                ExitDialogListener listener = new ExitDialogListener(activity, 0);
                builder.setPositiveButton("Watch", listener);
                builder.create().show();
            }


            // Starts a load only when the activity holds no ad, so repeated taps reuse one that is
            // already loaded.
            if (activity.interstitialAd == null) {
                String adId = activity.getString(R.string.admob_rewarded_unit);
                E.g_2 requestBuilder = new E.g_2(11);
                p2.c_2.load(activity, adId, new U1.g_2(requestBuilder), new AdLoadCallback(activity, 0));
            }
        }
}
