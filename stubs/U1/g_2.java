// Stand-in for AdMob's AdRequest (R8 name U1.g_2), built from AdRequest.Builder (E.g_2).
package U1;

public final class g_2 {
    public g_2(E.g_2 builder) {
    }
}
