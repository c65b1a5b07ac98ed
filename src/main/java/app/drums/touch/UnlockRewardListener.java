package app.drums.touch;

/**
 * Reward listener of the home screen's rewarded ad (kind 11). It holds no state: the drum set is
 * unlocked when the watched ad is closed (UnlockAdCallback), so the reward itself needs
 * no action.
 */
public final class UnlockRewardListener implements U1.r_2 {
    // kind is the caller's role number (11, the only one); it selects nothing here.
    public UnlockRewardListener(int kind) {
    }

    /**
     * Does nothing, so the unlock depends only on the ad being dismissed.
     */
    @Override
    public final void onUserEarnedReward(p2.b_2 reward) {
    }
}
