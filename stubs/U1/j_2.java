// Stand-in for AdMob's AdView (R8 name U1.j_2): a() = destroy(), nothing to release.
package U1;

public final class j_2 {
    public final void a() {
    }
}
