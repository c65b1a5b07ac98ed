// Stand-in for Play Billing's failure-reason enum used in its logging (zzie).
package com.google.android.gms.internal.play_billing;

public enum zzie {
    MISSING_RESULT_FROM_EXECUTE_ASYNC
}
