// Stand-in for AdMob's background executors (R8 name g2.b_2).
package g2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
    public static final ExecutorService b = Executors.newCachedThreadPool();
}
