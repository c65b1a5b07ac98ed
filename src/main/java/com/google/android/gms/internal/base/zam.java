package com.google.android.gms.internal.base;

import cache.BoundedCache;

/**
 * Keeps at most ten entries, the bound passed to BoundedCache below.
 */
public final class zam extends BoundedCache {
    public zam() {
        super(10);
    }
}
