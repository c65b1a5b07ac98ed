// Stand-in for an AdMob feature flag (zzbcl): zze() = its value.
package com.google.android.gms.internal.ads;

public final class zzbcl {
    private final Object value;

    public zzbcl(Object value) {
        this.value = value;
    }

    public final Object zze() {
        return value;
    }
}
