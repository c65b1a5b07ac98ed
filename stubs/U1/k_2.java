// Stand-in for AdMob's FullScreenContentCallback (R8 name U1.k_2).
package U1;

public abstract class k_2 {
    public void onAdDismissedFullScreenContent() {
    }
}
