/*
 * Implements DatabaseController on top of a RoomDatabase, storing, reading and removing MessageTB
 * rows in `table-001`, BookmarkTB rows in `table-002` and CartTB rows in `table-003`. The
 * constructor builds one insertion adapter per entity type, a delete adapter and an update adapter
 * for CartTB, and five shared statements for the fixed-SQL writes; every later call reuses these
 * against the same __db. Blocking writes wrap each adapter or statement in a transaction that
 * commits only if setTransactionSuccessful is reached, while message insertion is a suspending
 * call run through CoroutinesRoom. Plain reads map cursor rows into entities and free the cursor
 * and pooled query before returning, and the three LiveData reads re-run their query whenever the
 * observed table changes.
 */
package com.lorvevia.b2b.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvevia.b2b.database.tables.BookmarkTB;
import com.lorvevia.b2b.database.tables.CartTB;
import com.lorvevia.b2b.database.tables.MessageTB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each blocking method checks __db.assertNotSuspendingTransaction before touching the database,
 * and each non-LiveData read or shared-statement write gives back its pooled query or statement in
 * a finally block, so an exception from SQLite still returns it for reuse.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseController_Impl implements DatabaseController {
  // Database that every adapter and shared statement was built against; all transactions in this
  // class begin and end on it.
  public final RoomDatabase __db;

  // Used only by addBookmark to write BookmarkTB rows into table-002.
  public final EntityInsertionAdapter<BookmarkTB> __insertionAdapterOfBookmarkTB;

  // Used only by the suspending insert to write MessageTB rows into table-001.
  public final EntityInsertionAdapter<MessageTB> __insertionAdapterOfMessageTB;

  // Used only by insert(CartTB...) to write rows into table-003.
  public final EntityInsertionAdapter<CartTB> __insertionAdapterOfCartTB;

  // Removes cart rows by id for deleteCart.
  public final EntityDeletionOrUpdateAdapter<CartTB> __deletionAdapterOfCartTB;

  // Rewrites whole cart rows by id for update.
  public final EntityDeletionOrUpdateAdapter<CartTB> __updateAdapterOfCartTB;

  // Used only by nukeTableMessage to empty table-001.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  // Used only by updateMessagesReadState.
  public final SharedSQLiteStatement __preparedStmtOfUpdateMessagesReadState;

  // Used only by nukeTableBookmark to empty table-002.
  public final SharedSQLiteStatement __preparedStmtOfNukeTableBookmark;

  // Used only by deleteBookmark; this is the one shared statement with a placeholder.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  // Used only by nukeTableCart to empty table-003.
  public final SharedSQLiteStatement __preparedStmtOfNukeTableCart;

  // Only stores __db and builds the adapter and statement holders; no SQL is executed until one of
  // the methods below runs.
  public DatabaseController_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The first placeholder passes through nullif(?, 0), so a BookmarkTB whose id is 0 is written
    // with NULL in column-001; if that column is an integer primary key, SQLite then picks the
    // next rowid. INSERT OR ABORT makes a constraint clash throw, which leaves the surrounding
    // transaction uncommitted.
    this.__insertionAdapterOfBookmarkTB = new EntityInsertionAdapter<BookmarkTB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table-002` (`column-001`,`column-002`,`column-003`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkTB value) {
        stmt.bindLong(1, value.get_id());
        if (value.getKalaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKalaNo());
        }
        if (value.getKalaDs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKalaDs());
        }
      }
    };
    // Same nullif rule on column-001 as bookmarks; the other six values follow in column order,
    // ending with the read flag in column-007.
    this.__insertionAdapterOfMessageTB = new EntityInsertionAdapter<MessageTB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table-001` (`column-001`,`column-002`,`column-003`,`column-004`,`column-005`,`column-006`,`column-007`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTB value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getUid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_by());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        // The boolean is stored as an integer, true as 1 and false as 0, which matches what
        // updateMessagesReadState writes and what getMessagesCount filters on.
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // Eight placeholders for table-003, again with a zero id turned into NULL by nullif before it
    // reaches column-001.
    this.__insertionAdapterOfCartTB = new EntityInsertionAdapter<CartTB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table-003` (`column-001`,`column-002`,`column-003`,`column-004`,`column-005`,`column-006`,`column-007`,`column-008`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartTB value) {
        stmt.bindLong(1, value.get_id());
        if (value.getKalaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKalaNo());
        }
        if (value.getKalaDs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKalaDs());
        }
        if (value.getKalaPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKalaPrice());
        }
        if (value.getMinKala() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinKala());
        }
        if (value.getMaxKala() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaxKala());
        }
        if (value.getInPackage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInPackage());
        }
        // kalaCount is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(8, value.getKalaCount());
      }
    };
    // Matches on column-001 only; the other fields of the passed CartTB are ignored, and an id
    // with no row deletes nothing without raising an error.
    this.__deletionAdapterOfCartTB = new EntityDeletionOrUpdateAdapter<CartTB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table-003` WHERE `column-001` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartTB value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    // Rewrites all eight columns and so needs nine placeholders; the ninth, in the WHERE clause,
    // selects the row that changes.
    this.__updateAdapterOfCartTB = new EntityDeletionOrUpdateAdapter<CartTB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table-003` SET `column-001` = ?,`column-002` = ?,`column-003` = ?,`column-004` = ?,`column-005` = ?,`column-006` = ?,`column-007` = ?,`column-008` = ? WHERE `column-001` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartTB value) {
        // Placeholders 1 and 9 both take the same id, so column-001 is set to its current value
        // and the row keeps its key. Example: a CartTB with id 12 and kalaCount 3 binds 12 at 1, 3
        // at 8 and 12 again at 9, changing only the row whose column-001 is 12.
        stmt.bindLong(1, value.get_id());
        if (value.getKalaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKalaNo());
        }
        if (value.getKalaDs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKalaDs());
        }
        if (value.getKalaPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKalaPrice());
        }
        if (value.getMinKala() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinKala());
        }
        if (value.getMaxKala() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaxKala());
        }
        if (value.getInPackage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInPackage());
        }
        stmt.bindLong(8, value.getKalaCount());
        stmt.bindLong(9, value.get_id());
      }
    };
    // Shared statements run SQL that returns no rows; a caller takes one with acquire and must
    // hand it back with release, which each method below does in its finally block.
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `table-001`";
        return _query;
      }
    };
    // No WHERE clause, so every row of table-001 gets column-007 = 1; afterwards getMessagesCount
    // finds no rows with column-007 = 0 until new unread messages are inserted.
    this.__preparedStmtOfUpdateMessagesReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `table-001` SET `column-007` = 1";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTableBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `table-002`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `table-002` WHERE `column-002` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTableCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `table-003`";
        return _query;
      }
    };
  }

  @Override
  public void addBookmark(BookmarkTB... model) {
    // Throws when called from a coroutine context inherited from a suspending transaction, where
    // this blocking path is not allowed.
    __db.assertNotSuspendingTransaction();
    // All passed bookmarks go in one transaction: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and none of them remain. An empty array commits a
    // transaction that changed nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkTB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final MessageTB[] model, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute is told the work needs a transaction, so it runs the callable on
    // Room's transaction executor; the returned Object is either Unit or the coroutine suspension
    // marker that the continuation later resolves.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and end group the whole array, so a row rejected by INSERT OR ABORT
        // rolls back the rows written before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageTB.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insert(CartTB... cartList) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole array, as in addBookmark, so a row rejected by INSERT OR ABORT
    // leaves none of this call's cart rows behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartTB.insert(cartList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCart(CartTB... cartList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each CartTB's id into the same compiled DELETE and runs it once per
      // item; the total of affected rows it yields is discarded here.
      __deletionAdapterOfCartTB.handleMultiple(cartList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CartTB... cartList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is changed by its id inside one transaction; an item whose id matches no row
      // changes nothing and raises no error, so this call never adds rows.
      __updateAdapterOfCartTB.handleMultiple(cartList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableMessage() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  @Override
  public void updateMessagesReadState() {
    __db.assertNotSuspendingTransaction();
    // Marks all messages read at once; the count of changed rows from executeUpdateDelete is not
    // returned to the caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessagesReadState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessagesReadState.release(_stmt);
    }
  }

  @Override
  public void nukeTableBookmark() {
    __db.assertNotSuspendingTransaction();
    // Empties table-002 only; message and cart rows are untouched.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableBookmark.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableBookmark.release(_stmt);
    }
  }

  @Override
  public void deleteBookmark(final String kalaNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    int _argIndex = 1;
    // A null kalaNo is bound as SQL NULL, and since `column-002 = NULL` is never true in SQLite,
    // that call deletes nothing. With a value, every bookmark row whose column-002 matches is
    // removed, not only the first.
    if (kalaNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kalaNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public void nukeTableCart() {
    __db.assertNotSuspendingTransaction();
    // Empties table-003; any active getCartsInLive observer is then re-queried by the invalidation
    // tracker and receives an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableCart.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableCart.release(_stmt);
    }
  }

  @Override
  public List<CartTB> getCarts() {
    // Rows come back with the highest column-001 first, the same order getCartsInLive uses.
    final String _sql = "SELECT `table-003`.`column-001` AS `column-001`, `table-003`.`column-002` AS `column-002`, `table-003`.`column-003` AS `column-003`, `table-003`.`column-004` AS `column-004`, `table-003`.`column-005` AS `column-005`, `table-003`.`column-006` AS `column-006`, `table-003`.`column-007` AS `column-007`, `table-003`.`column-008` AS `column-008` FROM `table-003` ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the pooled query without copying the cursor and with no cancellation signal; the cursor
    // and the pooled query are both freed in finally once the list is built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column-001");
      final int _cursorIndexOfKalaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column-002");
      final int _cursorIndexOfKalaDs = CursorUtil.getColumnIndexOrThrow(_cursor, "column-003");
      final int _cursorIndexOfKalaPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "column-004");
      final int _cursorIndexOfMinKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-005");
      final int _cursorIndexOfMaxKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-006");
      final int _cursorIndexOfInPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "column-007");
      final int _cursorIndexOfKalaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column-008");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<CartTB> _result = new ArrayList<CartTB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartTB _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKalaNo;
        if (_cursor.isNull(_cursorIndexOfKalaNo)) {
          _tmpKalaNo = null;
        } else {
          _tmpKalaNo = _cursor.getString(_cursorIndexOfKalaNo);
        }
        final String _tmpKalaDs;
        if (_cursor.isNull(_cursorIndexOfKalaDs)) {
          _tmpKalaDs = null;
        } else {
          _tmpKalaDs = _cursor.getString(_cursorIndexOfKalaDs);
        }
        final String _tmpKalaPrice;
        if (_cursor.isNull(_cursorIndexOfKalaPrice)) {
          _tmpKalaPrice = null;
        } else {
          _tmpKalaPrice = _cursor.getString(_cursorIndexOfKalaPrice);
        }
        final String _tmpMinKala;
        if (_cursor.isNull(_cursorIndexOfMinKala)) {
          _tmpMinKala = null;
        } else {
          _tmpMinKala = _cursor.getString(_cursorIndexOfMinKala);
        }
        final String _tmpMaxKala;
        if (_cursor.isNull(_cursorIndexOfMaxKala)) {
          _tmpMaxKala = null;
        } else {
          _tmpMaxKala = _cursor.getString(_cursorIndexOfMaxKala);
        }
        final String _tmpInPackage;
        if (_cursor.isNull(_cursorIndexOfInPackage)) {
          _tmpInPackage = null;
        } else {
          _tmpInPackage = _cursor.getString(_cursorIndexOfInPackage);
        }
        final long _tmpKalaCount;
        // column-008 is read with getLong and no null check, unlike the string columns above it.
        _tmpKalaCount = _cursor.getLong(_cursorIndexOfKalaCount);
        _item = new CartTB(_tmpId,_tmpKalaNo,_tmpKalaDs,_tmpKalaPrice,_tmpMinKala,_tmpMaxKala,_tmpInPackage,_tmpKalaCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageTB> getAllMessages() {
    // Same row mapping as getLastMessageLive but for every row, ordered by column-001 from highest
    // to lowest.
    final String _sql = "SELECT `table-001`.`column-001` AS `column-001`, `table-001`.`column-002` AS `column-002`, `table-001`.`column-003` AS `column-003`, `table-001`.`column-004` AS `column-004`, `table-001`.`column-005` AS `column-005`, `table-001`.`column-006` AS `column-006`, `table-001`.`column-007` AS `column-007` FROM `table-001` ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column-001");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "column-002");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column-003");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "column-004");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "column-005");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "column-006");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "column-007");
      final List<MessageTB> _result = new ArrayList<MessageTB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageTB _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored flag maps to true; for example 1 gives true and 0 gives false.
        _tmpIsRead = _tmp != 0;
        _item = new MessageTB(_tmpId,_tmpUid,_tmpTitle,_tmpMessage,_tmpCreated_by,_tmpCreated_at,_tmpIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasMessage(final long uid) {
    final String _sql = "SELECT * FROM `table-001` WHERE `column-002` = ?";
    // One bind slot is reserved for uid, a primitive, so there is no null branch as in the string
    // lookups below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A match counts only when the first column of the first matching row is nonzero; no
      // matching row gives false. uid is compared with column-002, not column-001.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasBookmark(final String kalaNo) {
    // Searches table-002 by column-002; a null kalaNo can never match under SQL equality, so that
    // call returns false.
    final String _sql = "SELECT * FROM `table-002` WHERE `column-002` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kalaNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kalaNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first row is looked at, so several bookmarks sharing a column-002 give the same
      // answer as one.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasInCart(final String kalaNo) {
    // Same test against table-003 by column-002; it reports presence only, while getKala returns
    // the whole matching row with its kalaCount.
    final String _sql = "SELECT * FROM `table-003` WHERE `column-002` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kalaNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kalaNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastMessage() {
    // Returns column-001 of the row with the highest column-001, or 0 when table-001 is empty.
    // Example: rows with column-001 of 4, 9 and 7 give 9.
    final String _sql = "SELECT `column-001` FROM `table-001` ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Every row is selected but only the first is read, so the descending ORDER BY alone decides
      // the answer.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastMessageID() {
    // Reads column-002 from the same highest-column-001 row, so it answers with a uid rather than
    // a row id. Example: rows (4, 300) and (9, 120) give 120; an empty table gives 0, which a
    // caller cannot tell apart from a stored uid of 0.
    final String _sql = "SELECT `column-002` FROM `table-001` ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CartTB>> getCartsInLive() {
    final String _sql = "SELECT `table-003`.`column-001` AS `column-001`, `table-003`.`column-002` AS `column-002`, `table-003`.`column-003` AS `column-003`, `table-003`.`column-004` AS `column-004`, `table-003`.`column-005` AS `column-005`, `table-003`.`column-006` AS `column-006`, `table-003`.`column-007` AS `column-007`, `table-003`.`column-008` AS `column-008` FROM `table-003` ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No query runs here; the callable runs whenever the LiveData is active and the invalidation
    // tracker reports table-003 changed, and false means those reads are not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table-003"}, false, new Callable<List<CartTB>>() {
      @Override
      public List<CartTB> call() throws Exception {
        // The cursor is closed after each run, but _statement stays open because later
        // invalidations run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column-001");
          final int _cursorIndexOfKalaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column-002");
          final int _cursorIndexOfKalaDs = CursorUtil.getColumnIndexOrThrow(_cursor, "column-003");
          final int _cursorIndexOfKalaPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "column-004");
          final int _cursorIndexOfMinKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-005");
          final int _cursorIndexOfMaxKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-006");
          final int _cursorIndexOfInPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "column-007");
          final int _cursorIndexOfKalaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column-008");
          final List<CartTB> _result = new ArrayList<CartTB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CartTB _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKalaNo;
            if (_cursor.isNull(_cursorIndexOfKalaNo)) {
              _tmpKalaNo = null;
            } else {
              _tmpKalaNo = _cursor.getString(_cursorIndexOfKalaNo);
            }
            final String _tmpKalaDs;
            if (_cursor.isNull(_cursorIndexOfKalaDs)) {
              _tmpKalaDs = null;
            } else {
              _tmpKalaDs = _cursor.getString(_cursorIndexOfKalaDs);
            }
            final String _tmpKalaPrice;
            if (_cursor.isNull(_cursorIndexOfKalaPrice)) {
              _tmpKalaPrice = null;
            } else {
              _tmpKalaPrice = _cursor.getString(_cursorIndexOfKalaPrice);
            }
            final String _tmpMinKala;
            if (_cursor.isNull(_cursorIndexOfMinKala)) {
              _tmpMinKala = null;
            } else {
              _tmpMinKala = _cursor.getString(_cursorIndexOfMinKala);
            }
            final String _tmpMaxKala;
            if (_cursor.isNull(_cursorIndexOfMaxKala)) {
              _tmpMaxKala = null;
            } else {
              _tmpMaxKala = _cursor.getString(_cursorIndexOfMaxKala);
            }
            final String _tmpInPackage;
            if (_cursor.isNull(_cursorIndexOfInPackage)) {
              _tmpInPackage = null;
            } else {
              _tmpInPackage = _cursor.getString(_cursorIndexOfInPackage);
            }
            final long _tmpKalaCount;
            _tmpKalaCount = _cursor.getLong(_cursorIndexOfKalaCount);
            _item = new CartTB(_tmpId,_tmpKalaNo,_tmpKalaDs,_tmpKalaPrice,_tmpMinKala,_tmpMaxKala,_tmpInPackage,_tmpKalaCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, since it may be run
      // many times while the LiveData lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CartTB getKala(final String kalaNo) {
    // Returns the first table-003 row whose column-002 equals kalaNo, or null when none matches or
    // kalaNo is null.
    final String _sql = "SELECT * FROM `table-003` WHERE `column-002` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kalaNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kalaNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column-001");
      final int _cursorIndexOfKalaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column-002");
      final int _cursorIndexOfKalaDs = CursorUtil.getColumnIndexOrThrow(_cursor, "column-003");
      final int _cursorIndexOfKalaPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "column-004");
      final int _cursorIndexOfMinKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-005");
      final int _cursorIndexOfMaxKala = CursorUtil.getColumnIndexOrThrow(_cursor, "column-006");
      final int _cursorIndexOfInPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "column-007");
      final int _cursorIndexOfKalaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column-008");
      final CartTB _result;
      // With several matching rows only the first the cursor yields is mapped; SELECT * here has
      // no ORDER BY, so which one is not fixed by this query.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKalaNo;
        if (_cursor.isNull(_cursorIndexOfKalaNo)) {
          _tmpKalaNo = null;
        } else {
          _tmpKalaNo = _cursor.getString(_cursorIndexOfKalaNo);
        }
        final String _tmpKalaDs;
        if (_cursor.isNull(_cursorIndexOfKalaDs)) {
          _tmpKalaDs = null;
        } else {
          _tmpKalaDs = _cursor.getString(_cursorIndexOfKalaDs);
        }
        final String _tmpKalaPrice;
        if (_cursor.isNull(_cursorIndexOfKalaPrice)) {
          _tmpKalaPrice = null;
        } else {
          _tmpKalaPrice = _cursor.getString(_cursorIndexOfKalaPrice);
        }
        final String _tmpMinKala;
        if (_cursor.isNull(_cursorIndexOfMinKala)) {
          _tmpMinKala = null;
        } else {
          _tmpMinKala = _cursor.getString(_cursorIndexOfMinKala);
        }
        final String _tmpMaxKala;
        if (_cursor.isNull(_cursorIndexOfMaxKala)) {
          _tmpMaxKala = null;
        } else {
          _tmpMaxKala = _cursor.getString(_cursorIndexOfMaxKala);
        }
        final String _tmpInPackage;
        if (_cursor.isNull(_cursorIndexOfInPackage)) {
          _tmpInPackage = null;
        } else {
          _tmpInPackage = _cursor.getString(_cursorIndexOfInPackage);
        }
        final long _tmpKalaCount;
        _tmpKalaCount = _cursor.getLong(_cursorIndexOfKalaCount);
        _result = new CartTB(_tmpId,_tmpKalaNo,_tmpKalaDs,_tmpKalaPrice,_tmpMinKala,_tmpMaxKala,_tmpInPackage,_tmpKalaCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getMessagesCount() {
    // Counts rows whose column-007 is 0, that is messages inserted with isRead false and not yet
    // marked by updateMessagesReadState. COUNT(*) yields one row even on an empty table, giving 0
    // then, and the ORDER BY does not change a single aggregate row.
    final String _sql = "SELECT COUNT(*) FROM `table-001` WHERE `column-007` = 0 ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-counted each time table-001 changes while the LiveData is active, so inserts, deletes and
    // the read-state update all refresh the value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table-001"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MessageTB> getLastMessageLive(final long id) {
    // The id is bound once when the LiveData is built, so every later run keeps comparing against
    // that same id. Each run yields the row with the highest column-001 above id, or null if there
    // is none; e.g. id 5 with rows 3, 6 and 9 gives row 9, and after row 12 is inserted the
    // observer receives row 12.
    final String _sql = "SELECT * FROM `table-001` WHERE `column-001` > ? ORDER BY `column-001` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"table-001"}, false, new Callable<MessageTB>() {
      @Override
      public MessageTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column-001");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "column-002");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column-003");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "column-004");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "column-005");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "column-006");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "column-007");
          final MessageTB _result;
          // Only the first, highest row is mapped; other rows above id are skipped.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpCreated_by;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreated_by = null;
            } else {
              _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            _result = new MessageTB(_tmpId,_tmpUid,_tmpTitle,_tmpMessage,_tmpCreated_by,_tmpCreated_at,_tmpIsRead);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
