// Stand-in for AdMob's RewardItem (R8 name p2.b_2), handed to OnUserEarnedRewardListener.
package p2;

public final class b_2 {
}
