package C0;

/**
 * Reward listener of the home screen's rewarded ad (kind 11). It holds no state: the drum set is
 * unlocked when the watched ad is closed (com.google.ads.mediation.d_2), so the reward itself needs
 * no action.
 */
public final class n_2 implements U1.r_2 {
    // kind is the caller's role number (11, the only one); it selects nothing here.
    public n_2(int kind) {
    }

    @Override
    public final void onUserEarnedReward(p2.b_2 reward) {
    }
}
