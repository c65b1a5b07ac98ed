// Stand-in for the UMP SDK's consent-form provider (zzbo): zzb = load the consent form (none is required, so the load
// "succeeds" and the form closes with no error); zze = showPrivacyOptionsForm (closes with no error).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class zzbo {
    public final void zzb(zzbm onLoaded, l3.b_2 onLoadFailure) {
        new Handler(Looper.getMainLooper()).post(onLoaded::zza);
    }

    public final void zze(Activity activity, l3.b_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }
}
