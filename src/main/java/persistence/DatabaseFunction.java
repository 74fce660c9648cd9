package persistence;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds one int and a choice of static database call. Kind 0 calls S, 1 calls X, and any other
 * value calls I.
 */
public final class DatabaseFunction implements Function {

  public final int kind;
  public final int argument;

  public DatabaseFunction(int argument, int kind) {
    this.kind = kind;
    // Every branch falls through to the same assignment, so argument is stored identically for all
    // kinds.
    switch (kind) {
      case 0:
      case 1:
      case 2:
      default:
        this.argument = argument;
    }
  }

  @Override
  public final Object apply(Object next) {
    switch (kind) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.S(this.argument, (SupportSQLiteDatabase) next);
      case 1:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.X(this.argument, (SupportSQLiteDatabase) next);
      default:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.I(this.argument, (SupportSQLiteDatabase) next);
    }
  }
}
