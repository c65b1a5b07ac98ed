// Stand-in for AdMob's OnUserEarnedRewardListener (R8 name U1.r_2).
package U1;

public interface r_2 {
    void onUserEarnedReward(p2.b_2 reward);
}
