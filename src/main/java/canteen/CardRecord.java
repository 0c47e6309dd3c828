/*
 * Holds one immutable balance record (an id, a zoned timestamp, a numeric balance and a currency
 * string) as a Room entity in the card_records table, keyed by id. equals, hashCode and toString
 * all use the same four fields, so records that compare equal also hash equal.
 */
package canteen;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "card_records")
public final class CardRecord {
    @PrimaryKey @NonNull
    private final String id;
    private final ZonedDateTime date;
    private final double balance;
    private final String currency;

    public CardRecord(String id, ZonedDateTime date, double balance, String currency) {
        // Throws before any field is set if id, date or currency is null; balance is a primitive
        // and needs no check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.date = date;
        this.balance = balance;
        this.currency = currency;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final ZonedDateTime getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardRecord)) {
            return false;
        }
        CardRecord cardRecord = (CardRecord) obj;
        if (!Intrinsics.areEqual(this.id, cardRecord.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, cardRecord.date)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, matching
        // Double.hashCode so equal records hash alike.
        if (Double.compare(this.balance, cardRecord.balance) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, cardRecord.currency)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the four field hashes as h * 31 + next in declaration order; no null guards are
        // needed because the constructor rejects null for every object field.
        return (((((this.id.hashCode() * 31) + this.date.hashCode()) * 31) + Double.hashCode(this.balance)) * 31) + this.currency.hashCode();
    }

    public String toString() {
        String id = this.id;
        ZonedDateTime date = this.date;
        double balance = this.balance;
        String currency = this.currency;
        StringBuilder sb = new StringBuilder("CardRecord(id=");
        sb.append(id);
        sb.append(", date=");
        sb.append(date);
        sb.append(", balance=");
        sb.append(balance);
        sb.append(", currency=");
        sb.append(currency);
        sb.append(")");
        return sb.toString();
    }
}
