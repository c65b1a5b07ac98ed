/*
 * Reacts to page changes in the play screen's pager. Every selection stores the page index under
 * selectedPage, and only page 2, the MP3 Music page, does more. There the unlock prompt is removed
 * when the player is unlocked or MainApp is not ready; otherwise it is rebuilt: the banner and
 * explore views are hidden, pendingAd is armed with a mode-2 PlayActivityLockObserver whose
 * onLockStateChanged clears the MP3 lock, a subscription or video-ad dialog is shown, and an ad
 * load starts when none is held.
 */
package app.drums.touch;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import callbacks.DeferredCallback;
import app.drums.AppPreferences;
import app.drums.PurchaseVerifier;

public final class PlayActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PlayActivity activity;

    public PlayActivityPageChangeListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        PlayActivity playActivity = this.activity;
        playActivity.settingsManager.appPreferences.getClass();
        AppPreferences.prefs.edit().putInt("selectedPage", position).apply();
        // Index 2 matches MP3 Music in PlayActivityPagerAdapter's titles; other pages only record
        // the index.
        if (position == 2) {
            View view = playActivity.rootView;
            // With rootView null nothing further happens, not even removeUnlockPrompt.
            if (view != null) {
                // The lock flag defaults to true, so a device that never unlocked sees the prompt.
                if (MainApp.ready && PurchaseVerifier.getPrefs().getBoolean("is_mp3_player_locked", true)) {
                    playActivity.rootView.findViewById(R.id.addBannerContainer).setVisibility(View.GONE);
                    playActivity.rootView.findViewById(R.id.exploreGetMoreButton).setVisibility(View.GONE);
                    ViewGroup viewGroup = (ViewGroup) playActivity.rootView;
                    // Removing any earlier tagged view first keeps repeated visits to page 2 from
                    // stacking prompts.
                    View findViewWithTag = viewGroup.findViewWithTag("unlock_prompt");
                    if (findViewWithTag != null) {
                        viewGroup.removeView(findViewWithTag);
                    }
                    PlayActivityLockObserver playActivityLockObserver = new PlayActivityLockObserver(playActivity, 2);
                    // While the activity is finishing, the dialog and ad load are skipped, but the
                    // views above stay hidden and the tag below is still set.
                    if (!playActivity.isFinishing()) {
                        playActivity.pendingAd = new DeferredCallback(3, Boolean.TRUE, playActivityLockObserver);
                        // Where GDPR applies and ads lack consent, offer the subscription instead of a video ad
                        if (playActivity.getSharedPreferences(playActivity.getPackageName() + "_preferences", 0).getInt("IABTCF_gdprApplies", 0) == 1 && !PurchaseVerifier.hasConsent(playActivity)) {
                            playActivity.showConsentDialog(viewGroup, "Unlock Everything", "Please buy subscription to unlock all the Drum sets & Loops", "Buy", new NavigateRunnable(playActivity, 0));
                        } else {
                            playActivity.showConsentDialog(viewGroup, "Unlock Mp3 Player", "Watch a video ad to unlock", "Watch", new NavigateRunnable(playActivity, 1));
                        }
                        // Loads only while no interstitialAd is held, so returning to the page
                        // does not start a second load.
                        if (playActivity.interstitialAd == null) {
                            p2.c_2.load(playActivity, playActivity.getString(R.string.admob_video_id), new U1.g_2(new E.g_2(11)), new AdLoadCallback(playActivity, 0));
                        }
                    }
                    View view2 = playActivity.bannerContainer;
                    if (view2 != null) {
                        // The tag lets the findViewWithTag lookup above find and remove this view
                        // the next time page 2 is selected.
                        view2.setTag("unlock_prompt");
                        return;
                    }
                    return;
                }
                playActivity.removeUnlockPrompt();
            }
        }
    }
}
