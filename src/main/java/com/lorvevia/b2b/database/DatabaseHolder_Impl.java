/*
 * Defines the Room database behind DatabaseHolder. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates four tables plus room_master_table, drops them on destructive migration, and on
 * each open checks the live schema against the expected one, failing on the first table that
 * differs. onOpen stores the database and starts the InvalidationTracker, which watches the same
 * four tables that clearAllTables empties. dbController lazily builds one DatabaseController_Impl
 * and shares it across threads. A table change must be made in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables together, or validation and
 * change notification drift apart.
 */
package com.lorvevia.b2b.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHolder_Impl extends DatabaseHolder {
  // Volatile so that the unlocked read in dbController sees a fully built controller once another
  // thread has published it; without it the double-checked locking there could expose a
  // half-constructed object.
  public volatile DatabaseController controller;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. On open, RoomOpenHelper compares the hash kept in
    // room_master_table with the two hash strings passed at the end of this call. Opening an older
    // version either runs the migrations from the configuration or, if destructive fallback is
    // allowed, runs dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column here must match the TableInfo built for table-001 in onValidateSchema,
        // including type, NOT NULL and primary key, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table-001` (`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column-002` INTEGER NOT NULL, `column-003` TEXT NOT NULL, `column-004` TEXT NOT NULL, `column-005` TEXT NOT NULL, `column-006` TEXT NOT NULL, `column-007` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table-002` (`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column-002` TEXT NOT NULL, `column-003` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table-003` (`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column-002` TEXT NOT NULL, `column-003` TEXT NOT NULL, `column-004` TEXT NOT NULL, `column-005` TEXT NOT NULL, `column-006` TEXT NOT NULL, `column-007` TEXT NOT NULL, `column-008` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table-004` (`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column-002` TEXT NOT NULL)");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // rather than adding another, so rerunning creation leaves exactly one stored hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08f095aaa517bf36c28a01ee715e1fc5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped. room_master_table is kept and its row is
        // rewritten when createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `table-001`");
        _db.execSQL("DROP TABLE IF EXISTS `table-002`");
        _db.execSQL("DROP TABLE IF EXISTS `table-003`");
        _db.execSQL("DROP TABLE IF EXISTS `table-004`");
        // mCallbacks is null when no callbacks were added to the builder, so each callback loop
        // checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before user onOpen callbacks run, so both
        // can already reach the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's full-text sync triggers before migrations run so they cannot fire while
        // tables are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is given as (name, type, notNull, primary key position, default), so
        // position 1 marks column-001 as the key and 0 marks every other column as not part of it.
        // The expected TableInfo is compared with one read from the live database; the first
        // mismatch returns a failure naming the table, its entity class and both descriptions, and
        // later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsTable001 = new HashMap<String, TableInfo.Column>(7);
        _columnsTable001.put("column-001", new TableInfo.Column("column-001", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-002", new TableInfo.Column("column-002", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-003", new TableInfo.Column("column-003", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-004", new TableInfo.Column("column-004", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-005", new TableInfo.Column("column-005", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-006", new TableInfo.Column("column-006", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable001.put("column-007", new TableInfo.Column("column-007", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has no foreign keys or indices. An index added to the
        // SQL but not added here would make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable001 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable001 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable001 = new TableInfo("table-001", _columnsTable001, _foreignKeysTable001, _indicesTable001);
        final TableInfo _existingTable001 = TableInfo.read(_db, "table-001");
        if (! _infoTable001.equals(_existingTable001)) {
          return new RoomOpenHelper.ValidationResult(false, "table-001(com.lorvevia.b2b.database.tables.MessageTB).\n"
                  + " Expected:\n" + _infoTable001 + "\n"
                  + " Found:\n" + _existingTable001);
        }
        final HashMap<String, TableInfo.Column> _columnsTable002 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable002.put("column-001", new TableInfo.Column("column-001", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable002.put("column-002", new TableInfo.Column("column-002", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable002.put("column-003", new TableInfo.Column("column-003", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable002 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable002 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable002 = new TableInfo("table-002", _columnsTable002, _foreignKeysTable002, _indicesTable002);
        final TableInfo _existingTable002 = TableInfo.read(_db, "table-002");
        if (! _infoTable002.equals(_existingTable002)) {
          return new RoomOpenHelper.ValidationResult(false, "table-002(com.lorvevia.b2b.database.tables.BookmarkTB).\n"
                  + " Expected:\n" + _infoTable002 + "\n"
                  + " Found:\n" + _existingTable002);
        }
        final HashMap<String, TableInfo.Column> _columnsTable003 = new HashMap<String, TableInfo.Column>(8);
        _columnsTable003.put("column-001", new TableInfo.Column("column-001", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-002", new TableInfo.Column("column-002", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-003", new TableInfo.Column("column-003", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-004", new TableInfo.Column("column-004", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-005", new TableInfo.Column("column-005", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-006", new TableInfo.Column("column-006", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-007", new TableInfo.Column("column-007", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable003.put("column-008", new TableInfo.Column("column-008", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable003 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable003 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable003 = new TableInfo("table-003", _columnsTable003, _foreignKeysTable003, _indicesTable003);
        final TableInfo _existingTable003 = TableInfo.read(_db, "table-003");
        if (! _infoTable003.equals(_existingTable003)) {
          return new RoomOpenHelper.ValidationResult(false, "table-003(com.lorvevia.b2b.database.tables.CartTB).\n"
                  + " Expected:\n" + _infoTable003 + "\n"
                  + " Found:\n" + _existingTable003);
        }
        final HashMap<String, TableInfo.Column> _columnsTable004 = new HashMap<String, TableInfo.Column>(2);
        _columnsTable004.put("column-001", new TableInfo.Column("column-001", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable004.put("column-002", new TableInfo.Column("column-002", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable004 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable004 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable004 = new TableInfo("table-004", _columnsTable004, _foreignKeysTable004, _indicesTable004);
        final TableInfo _existingTable004 = TableInfo.read(_db, "table-004");
        if (! _infoTable004.equals(_existingTable004)) {
          return new RoomOpenHelper.ValidationResult(false, "table-004(com.lorvevia.b2b.database.tables.SearchTB).\n"
                  + " Expected:\n" + _infoTable004 + "\n"
                  + " Found:\n" + _existingTable004);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08f095aaa517bf36c28a01ee715e1fc5", "17bbcfb1d25a44db29dc99617c23d0bc");
    // The file name comes from the configuration, and the callback is the RoomOpenHelper above, so
    // every create, upgrade and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. Invalidation
    // covers exactly the four table names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table-001","table-002","table-003","table-004");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow it, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so a failure part way leaves every table
      // untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table-001`");
      _db.execSQL("DELETE FROM `table-002`");
      _db.execSQL("DELETE FROM `table-003`");
      _db.execSQL("DELETE FROM `table-004`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in the finally block so the transaction is closed even when a delete
      // throws. The WAL checkpoint and VACUUM run only after it closes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO needs no type converters, so it maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DatabaseController.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DatabaseController dbController() {
    // Fast path without the lock. The second null check inside the synchronized block stops two
    // threads that both saw null from creating two controllers.
    if (controller != null) {
      return controller;
    } else {
      synchronized(this) {
        if(controller == null) {
          controller = new DatabaseController_Impl(this);
        }
        return controller;
      }
    }
  }
}
