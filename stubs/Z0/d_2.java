// Stand-in for Google Play Billing's BillingClient (BillingClientImpl, R8 name Z0.d_2). It answers unpaid: the
// connection comes up, the store holds no purchase and sells no product, and a purchase flow ends with the user
// leaving it. Only a test's own call fills `purchases` or `products`. Answers come on the main looper, as from Play.
package Z0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class d_2 {
    /** Purchases the store holds, by product type ("inapp", "subs"); empty unless a test puts one in. */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();
    /** Products the store sells; empty unless a test puts one in. */
    public static final List<m_2> products = new ArrayList<>();

    private final n_2 purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = MoreExecutors.newDirectExecutorService();

    public d_2(n_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** startConnection: setup succeeds. */
    public final void e(e_2 listener) {
        // Setup always succeeds here with no service bound, while Play Billing can report the
        // billing service unavailable or disconnected.
        handler.post(() -> listener.onBillingSetupFinished(new h_2(0, "")));
    }

    /** endConnection. */
    public final void b() {
    }

    /** acknowledgePurchase: answers OK. */
    public final void a(a_2 params, b_2 listener) {
        // Answers OK whatever the params hold, while Play Billing can report an error.
        handler.post(() -> listener.a(new h_2(0, "")));
    }

    /** launchBillingFlow: the purchases listener gets the held purchase of the product, else USER_CANCELED. */
    public final h_2 c(Activity activity, g_2 params) {
        m_2 product = params.c.get(0).a;
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : purchases.getOrDefault(product.b.optString("type"), zzbt.zzk())) {
            if (purchase.a().contains(product.b.optString("productId"))) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            handler.post(() -> purchasesListener.e(new h_2(1, "User canceled."), null));
        } else {
            handler.post(() -> purchasesListener.e(new h_2(0, ""), bought));
        }
        // Returns OK without showing any purchase screen.
        return new h_2(0, "");
    }

    /** queryProductDetailsAsync: the held products with the asked ids and types (none unless a test adds one). */
    public final void d(H0.l_2 params, b_2 listener) {
        ArrayList<m_2> found = new ArrayList<>();
        for (D.j_2 asked : params.a) {
            for (m_2 product : products) {
                if (product.b.optString("productId").equals(asked.j) && product.b.optString("type").equals(asked.k)) {
                    found.add(product);
                }
            }
        }
        D.j_2 response = new D.j_2(0, false);
        response.j = found;
        handler.post(() -> listener.onProductDetailsLoaded(new h_2(0, ""), response));
    }

    /** executeAsync: runs the call on the executor; onTimeout runs if it has not finished by 95% of the time. */
    public static Future<?> g(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future<?> future = executor.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    public final Handler t() {
        return handler;
    }

    public final ExecutorService f() {
        return executor;
    }

    /** The result reported when an async call could not be started. */
    public final h_2 w() {
        return new h_2(-1, "Service connection is disconnected.");
    }

    /** Logs a failed billing call. */
    public final void B(int call, h_2 result, zzie reason) {
        Log.w("BillingClient", "call " + call + " failed (" + reason + "): " + result.c);
    }
}
