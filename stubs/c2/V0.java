// Stand-in for AdMob's initialization listener of MobileAds.initialize (R8 name c2.V0): zzb = initialization
// complete, so the manager is marked initialized.
package c2;

public final class V0 {
    private final W0_2 manager;

    public V0(W0_2 manager) {
        this.manager = manager;
    }

    public final void zzb() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
        }
    }
}
