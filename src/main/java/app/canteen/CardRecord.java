package app.canteen;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class CardRecord {
   private final String id;
   private final ZonedDateTime date;
   private final double balance;
   private final String currency;

   public CardRecord(String id, ZonedDateTime date, double balance, String currency) {
      super();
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

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CardRecord)) {
         return false;
      }
      CardRecord otherRecord = (CardRecord) other;
      if (!Intrinsics.areEqual(this.id, otherRecord.id)) {
         return false;
      }
      // ZonedDateTime equality includes the zone, so the same instant in two zones counts as
      // different.
      if (!Intrinsics.areEqual(this.date, otherRecord.date)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // Double.hashCode.
      if (Double.compare(this.balance, otherRecord.balance) != 0) {
         return false;
      }
      if (!Intrinsics.areEqual(this.currency, otherRecord.currency)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return ((this.id.hashCode() * 31 + this.date.hashCode()) * 31 + Double.hashCode(this.balance)) * 31 + this.currency.hashCode();
   }

   @Override
   public String toString() {
      return "CardRecord(id=" + this.id + ", date=" + this.date + ", balance=" + this.balance + ", currency=" + this.currency + ")";
   }
}
