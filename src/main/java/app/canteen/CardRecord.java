package app.canteen;

import j$.time.ZonedDateTime;

import j6.t_2;

public final class CardRecord {
   private final String id;
   private final ZonedDateTime date;
   private final double balance;
   private final String currency;

   public CardRecord(String id, ZonedDateTime date, double balance, String currency) {
      super();
      t_2.h(id, "id");
      t_2.h(date, "date");
      t_2.h(currency, "currency");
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
      if (!t_2.c(this.id, otherRecord.id)) {
         return false;
      }
      // ZonedDateTime equality includes the zone, so the same instant in two zones counts as
      // different.
      if (!t_2.c(this.date, otherRecord.date)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // Double.hashCode.
      if (Double.compare(this.balance, otherRecord.balance) != 0) {
         return false;
      }
      if (!t_2.c(this.currency, otherRecord.currency)) {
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
