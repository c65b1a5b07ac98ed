package com.google.android.gms.internal.base;

import android.util.LruCache;

/**
 * Keeps at most ten entries, the bound passed to LruCache below.
 */
public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
