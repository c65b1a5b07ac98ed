/*
 * Parcelable holder of two strings whose writeToParcel writes name under field number 1 and value
 * under field number 2, both through e_2.w, between e_2.B and the e_2.D call given its result.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import c2.w1_2;
import g.e_2;
import v2.a_2;

public final class VelvoTorStringPair extends a_2 {
    public static final Parcelable.Creator<VelvoTorStringPair> CREATOR = new w1_2(28);
    public final String name;
    public final String value;

    public VelvoTorStringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = e_2.B(parcel, 20293);
        e_2.w(parcel, 1, this.name);
        e_2.w(parcel, 2, this.value);
        e_2.D(parcel, beginObjectHeader);
    }
}
