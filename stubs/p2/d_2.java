// Stand-in for AdMob's RewardedAdLoadCallback (R8 name p2.d_2): onAdLoaded gets the RewardedAd (p2.c_2).
package p2;

public abstract class d_2 {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(U1.l_2 error) {
    }
}
