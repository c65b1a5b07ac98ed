// Stand-in for Google Play Billing's R8 runnable group; kind 25 = the queryPurchasesAsync
// timeout: the listener gets an empty purchase list.
package tasks;

import com.google.android.gms.internal.play_billing.zzbt;

public final class TimeoutRunnable implements Runnable {
    private final Z0.b_2 listener;

    public TimeoutRunnable(Z0.d_2 client, Z0.b_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handlePurchases(zzbt.zzk());
    }
}
