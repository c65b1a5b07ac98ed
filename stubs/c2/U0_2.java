// Stand-in for AdMob's background-initialization Runnable of MobileAds.initialize (R8 name c2.U0_2).
package c2;

public final class U0_2 implements Runnable {
    private final W0_2 manager;

    public U0_2(W0_2 manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.a();
    }
}
