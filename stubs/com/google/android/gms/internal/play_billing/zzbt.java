// Stand-in for Play Billing's bundled ImmutableList (zzbt): zzk() = of(), zzj(Collection) = copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzbt<E> extends AbstractList<E> {
    private final Object[] items;

    private zzbt(Object[] items) {
        this.items = items;
    }

    public static <E> zzbt<E> zzk() {
        return new zzbt<>(new Object[0]);
    }

    /**
     * Accepts null elements, unlike ImmutableList.copyOf, which throws.
     */
    public static <E> zzbt<E> zzj(Collection<? extends E> items) {
        return new zzbt<>(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
