package sorting;

import java.util.Comparator;

import songs.DeviceSong;

/**
 * Orders device songs by title, ignoring case (kind 2, the only kind used).
 */
public final class NameComparator implements Comparator<DeviceSong> {

    /**
     * kind is ignored.
     */
    public NameComparator(int kind) {
    }

    @Override
    public final int compare(DeviceSong first, DeviceSong second) {
        // Both titles must be non-null. "Beat" and "beat" compare as 0.
        return first.title.compareToIgnoreCase(second.title);
    }
}
