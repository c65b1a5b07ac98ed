/*
 * Parcelable holder of a name and an int whose writeToParcel writes the name under field number 1
 * and the int under field number 2, between the e_2.B call and the e_2.D call that receives its
 * result.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import c2.w1_2;
import g.e_2;
import v2.a_2;

public final class VelvoTorNamedInt extends a_2 {
    public static final Parcelable.Creator<VelvoTorNamedInt> CREATOR = new w1_2(29);
    public final String name;
    public final int value;

    public VelvoTorNamedInt(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = e_2.B(parcel, 20293);
        e_2.w(parcel, 1, this.name);
        // Field 2 header: an int of 4 bytes follows
        e_2.F(parcel, 2, 4);
        parcel.writeInt(this.value);
        e_2.D(parcel, beginObjectHeader);
    }
}
