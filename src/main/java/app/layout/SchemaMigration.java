package app.layout;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SchemaMigration {
   public final int endVersion;
   public final int startVersion;

   /**
    * The versions are fixed at construction. The start version comes first here, unlike the field order.
    */
   public SchemaMigration(int startVersion, int endVersion) {
      this.startVersion = startVersion;
      this.endVersion = endVersion;
   }

   public abstract void migrate(SupportSQLiteDatabase database);
}
