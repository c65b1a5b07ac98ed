// Stand-in for Play Billing's bundled Preconditions (zzbg): zzc = checkNotNull(reference, message).
package com.google.android.gms.internal.play_billing;

public final class zzbg {
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
