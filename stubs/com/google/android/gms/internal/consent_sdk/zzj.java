// Stand-in for the UMP SDK's ConsentInformation (zzj): the info update succeeds (on the main looper) and reports that
// no form is required, so ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class zzj {
    public final void requestConsentInfoUpdate(Activity activity, l3.g_2 params, l3.e_2 onSuccess, l3.d_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public final boolean canRequestAds() {
        // Fixed true here, while UMP answers from the stored consent.
        return true;
    }
}
