// Stand-in for AdMob's IMobileAdsSettingManager service (zzco, R8 name c2.X0_2): zzs = add the init listener,
// zzo = set the adapter creator, zzk = initialize (completes at once and tells the listener).
package c2;

import android.os.RemoteException;

public final class X0_2 {
    private V0 initListener;

    public final void zzs(V0 listener) throws RemoteException {
        initListener = listener;
    }

    public final void zzo(com.google.android.gms.internal.ads.zzbpk adapterCreator) throws RemoteException {
    }

    public final void zzk() {
        if (initListener != null) {
            initListener.zzb();
        }
    }
}
