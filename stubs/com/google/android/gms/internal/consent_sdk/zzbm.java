// Stand-in for the UMP SDK's form-load success listener of loadAndShowConsentFormIfRequired (zzbm): zza shows the
// loaded form, which here closes at once with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class zzbm {
    private final l3.b_2 onDismissed;

    public zzbm(Activity activity, l3.b_2 onDismissed) {
        this.onDismissed = onDismissed;
    }

    public final void zza() {
        onDismissed.a(null);
    }
}
