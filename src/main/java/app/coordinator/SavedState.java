/*
 * Saves the superclass state plus one Parcelable per child id. writeToParcel writes the count, the
 * id array and the state array in that order. The parcel constructor reads them back in the same
 * order, so both sides must change together.
 */
package app.coordinator;

import app.parcel.StateCreator;
import app.state.BaseSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/** {@link Parcelable} class for {@link CoordinatorLayout} state. */
public final class SavedState extends BaseSavedState {
    public SparseArray childStates;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        final int size = source.readInt();

        final int[] ids = new int[size];
        source.readIntArray(ids);

        final Parcelable[] states = source.readParcelableArray(loader);

        childStates = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            // append suits these ids because they were written from keyAt, which yields keys in
            // ascending order.
            childStates.append(ids[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null childStates is written as zero entries and is read back as an empty SparseArray
        // rather than null.
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            states[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
            new StateCreator(9);

}
