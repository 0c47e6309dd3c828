/*
 * Holds a flag and an optional binder and writes them as a safe-parcel object under field ids 1
 * and 2, which BooleanBinderParcelCreator reads back into a new instance.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.yh;

public final class BooleanBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new BooleanBinderParcelCreator();
    private final IBinder binder;
    private final boolean enabled;

    /**
     * Package-private, so code outside this package obtains instances through CREATOR.
     */
    BooleanBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final yh getRemoteInterface() {
        IBinder iBinder = this.binder;
        // A parcel without field 2 leaves the binder null, so callers must handle a null result.
        if (iBinder == null) {
            return null;
        }
        return xh.J6(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled());
        // With the last argument false, a null binder is left out of the parcel and the reader
        // keeps its null default.
        SafeParcelWriter.writeIBinder(dest, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, beginPosition);
    }
}
