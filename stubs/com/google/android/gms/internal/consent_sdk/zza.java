// Stand-in for the UMP SDK's internal component (zza), reached by UserMessagingPlatform: zzb() = ConsentInformation,
// zzc() = the consent-form provider. One per process, as in the SDK.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbo forms = new zzbo();

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public final zzj zzb() {
        return consentInformation;
    }

    public final zzbo zzc() {
        return forms;
    }
}
