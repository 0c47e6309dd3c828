// Stand-in for the ads SDK's paid-event parcel (the SDK can't be had here): the amount in micros
// (field 1) and its currency code (field 2).
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PaidEventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PaidEventParcel> CREATOR = new Parcelable.Creator<PaidEventParcel>() {
        @Override
        public PaidEventParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long valueMicros = 0;
            String currencyCode = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    valueMicros = SafeParcelReader.readLong(parcel, header);
                } else if (fieldId == 2) {
                    currencyCode = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PaidEventParcel(valueMicros, currencyCode);
        }

        @Override
        public PaidEventParcel[] newArray(int size) {
            return new PaidEventParcel[size];
        }
    };
    public final long valueMicros;
    public final String currencyCode;

    public PaidEventParcel(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, valueMicros);
        SafeParcelWriter.writeString(parcel, 2, currencyCode, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
