// Stand-in for the ads SDK's parcel helpers (the SDK can't be had here): nullable parcelables and
// interfaces in binder calls, booleans as ints, and the check that a call's data was all read.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class cb {
    private cb() {
    }

    /** Reads a parcelable written by d, or null. */
    public static <T extends Parcelable> T a(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** Fails when the call's data holds more than its reader took. */
    public static void c(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    /** Writes a presence flag, then the parcelable. */
    public static void d(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /** Writes an interface as its binder. */
    public static void f(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Reads a boolean written as an int. */
    public static boolean g(Parcel data) {
        return data.readInt() != 0;
    }
}
