/*
 * Runs one of two actions on MainActivity. Action 0 swaps the action button to the pro image sized
 * for the screen and tags it, and MainClickListener reads that tag on click. Any other action
 * starts the ads SDK setup once, guarded by flags on the shared manager, and picks the thread that
 * setup runs on.
 */
package app.drums.touch;

import android.content.Context;
import android.os.RemoteException;

import c2.U0_2;
import c2.V0;
import c2.W0_2;

import com.drabetor.simpledrumsdeluxe.R;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzfvt;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int action;

    public MainActivityRunnable(MainActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (action){
            case 0:
                // Large screen is tested before medium; if neither resource flag is set, the plain
                // pro_button image is used.
                activity.actionButton.setBackgroundResource(activity.getResources().getBoolean(R.bool.is_large_screen) ? R.drawable.pro_button_large : activity.getResources().getBoolean(R.bool.is_medium_screen) ? R.drawable.pro_button_medium : R.drawable.pro_button);
                // The tag holds the plain pro_button id whichever image was chosen, so a click
                // needs to compare against one value only.
                activity.actionButton.setTag(R.drawable.pro_button);
                break;

            default:
                // Mobile ads SDK initialization
                Context context = activity;
                W0_2 manager = W0_2.c();
                // Checking c and d and setting c under lock a means a second run returns at once
                // instead of repeating the setup.
                synchronized (manager.a) {
                    if (manager.c) return;
                    if (manager.d) return;
                    manager.c = true;
                }
                synchronized (manager.e) {
                    try {
                        manager.b(context);
                        manager.f.zzs(new V0(manager));
                        manager.f.zzo(new zzbpk());
                        manager.g.getClass();
                        manager.g.getClass();
                    } catch (RemoteException e) {
                        zzfvt logger = g2.i_2.a;
                    }
                    zzbdc.zza(context);
                    // Two flag pairs choose where the manager's setup runs: on one of two
                    // executors through U0_2, or directly on the calling thread when neither pair
                    // holds.
                    if (((Boolean) zzbfa.zza.zze()).booleanValue() && ((Boolean) c2.t_2.d.c.zzb(zzbdc.zzlt)).booleanValue()) {
                        g2.i_2.b("Initializing on bg thread");
                        g2.b_2.a.execute(new U0_2(manager, 0));
                    } else if (((Boolean) zzbfa.zzb.zze()).booleanValue() && ((Boolean) c2.t_2.d.c.zzb(zzbdc.zzlt)).booleanValue()) {
                        g2.b_2.b.execute(new U0_2(manager, 1));
                    } else {
                        g2.i_2.b("Initializing on calling thread");
                        manager.a();
                    }
                    U1.y_2.a(context);
                    context.getApplicationContext();
                    U1.y_2.a(context);
                    context.getApplicationContext();
                    U1.y_2.a(context);
                    context.getApplicationContext();
                }
                break;
        }
    }
}
