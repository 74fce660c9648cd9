package persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Kinds 0 and 1 pass timestamp to E and x with a SupportSQLiteDatabase. Any other kind expects a
 * plain SQLiteDatabase.
 */
public final class TimestampFunction implements Function, SQLiteEventStore.Function {

  public final int kind;
  public final long timestamp;

  public TimestampFunction(long timestamp, int kind) {
    this.kind = kind;
    switch (kind) {
      case 0:
      case 1:
      default:
        this.timestamp = timestamp;
    }
  }

  @Override
  public final Object apply(Object next) {
    switch (kind) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.E(this.timestamp, (SupportSQLiteDatabase) next);
      case 1:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.x(this.timestamp, (SupportSQLiteDatabase) next);
      default:
        long cutoff = this.timestamp;
        SQLiteDatabase database = (SQLiteDatabase) next;
        Encoding encoding = SQLiteEventStore.i;
        // Deletes events strictly older than cutoff and returns the deleted row count. With cutoff
        // 1000, a row at 999 is removed and a row at 1000 stays.
        return database.delete("events", "timestamp_ms < ?",
            new String[]{String.valueOf(cutoff)});
    }
  }
}
