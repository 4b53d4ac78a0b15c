/*
 * Room data-access implementation for the my_read_records table, where each row holds a book URL,
 * a book hash and chapter and page positions. The constructor builds three statement adapters once
 * over the shared RoomDatabase. The insert, delete and update methods run each batch in one
 * transaction and pass the varargs to the matching adapter. The two queries map cursor rows back
 * into ReadRecordModel objects, building each from its id and then setting the other fields, and
 * they always close the cursor and release the pooled query.
 */
package com.braredor.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braredor.common.db.model.ReadRecordModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadRecordDao_Impl implements ReadRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadRecordModel> __insertionAdapterOfReadRecordModel;

  private final EntityDeletionOrUpdateAdapter<ReadRecordModel> __deletionAdapterOfReadRecordModel;

  private final EntityDeletionOrUpdateAdapter<ReadRecordModel> __updateAdapterOfReadRecordModel;

  public ReadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecordModel = new EntityInsertionAdapter<ReadRecordModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL so the database assigns the key, while OR REPLACE
        // makes a row whose id already exists be overwritten rather than fail.
        return "INSERT OR REPLACE INTO `my_read_records` (`id`,`bookUrl`,`bookMd5`,`chapterPos`,`pagePos`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecordModel value) {
        // Parameter order must match the column list in createQuery: id, bookUrl, bookMd5,
        // chapterPos, pagePos.
        stmt.bindLong(1, value.getId());
        // bindString is never handed null; null strings are bound explicitly as SQL NULL instead.
        if (value.getBookUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookUrl());
        }
        if (value.getBookMd5() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookMd5());
        }
        stmt.bindLong(4, value.getChapterPos());
        stmt.bindLong(5, value.getPagePos());
      }
    };
    this.__deletionAdapterOfReadRecordModel = new EntityDeletionOrUpdateAdapter<ReadRecordModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so only the id of each passed model matters.
        return "DELETE FROM `my_read_records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecordModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReadRecordModel = new EntityDeletionOrUpdateAdapter<ReadRecordModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, and the exception then stops
        // the surrounding transaction from being marked successful.
        return "UPDATE OR ABORT `my_read_records` SET `id` = ?,`bookUrl` = ?,`bookMd5` = ?,`chapterPos` = ?,`pagePos` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecordModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getBookUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookUrl());
        }
        if (value.getBookMd5() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookMd5());
        }
        stmt.bindLong(4, value.getChapterPos());
        stmt.bindLong(5, value.getPagePos());
        // The sixth parameter is the WHERE id; because it is the same value as the first, a row is
        // found by its current id and its key is rewritten to itself, never changed.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void inserts(final ReadRecordModel... bookSign) {
    __db.assertNotSuspendingTransaction();
    // If any row throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back every row of this call, not just the failing one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadRecordModel.insert(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReadRecordModel... bookSign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is bound and run against the delete statement in turn; the affected-row count
      // returned is dropped.
      __deletionAdapterOfReadRecordModel.handleMultiple(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReadRecordModel... bookSign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReadRecordModel.handleMultiple(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReadRecordModel> getAll() {
    final String _sql = "SELECT `my_read_records`.`id` AS `id`, `my_read_records`.`bookUrl` AS `bookUrl`, `my_read_records`.`bookMd5` AS `bookMd5`, `my_read_records`.`chapterPos` AS `chapterPos`, `my_read_records`.`pagePos` AS `pagePos` FROM my_read_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor count presizes the list; an empty table yields an empty list, never null.
      final List<ReadRecordModel> _result = new ArrayList<ReadRecordModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadRecordModel _item;
        final int _tmpId;
        // Columns are read by position 0 to 4, which relies on the SELECT listing id, bookUrl,
        // bookMd5, chapterPos and pagePos in exactly that order.
        _tmpId = _cursor.getInt(0);
        // The id goes through the constructor and the remaining fields through setters.
        _item = new ReadRecordModel(_tmpId);
        final String _tmpBookUrl;
        if (_cursor.isNull(1)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(1);
        }
        _item.setBookUrl(_tmpBookUrl);
        final String _tmpBookMd5;
        if (_cursor.isNull(2)) {
          _tmpBookMd5 = null;
        } else {
          _tmpBookMd5 = _cursor.getString(2);
        }
        _item.setBookMd5(_tmpBookMd5);
        final int _tmpChapterPos;
        _tmpChapterPos = _cursor.getInt(3);
        _item.setChapterPos(_tmpChapterPos);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(4);
        _item.setPagePos(_tmpPagePos);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled statement in finally happens even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReadRecordModel getReadRecord(final String bookMd5) {
    final String _sql = "SELECT * FROM my_read_records WHERE `bookMd5`== ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null bookMd5 the SQL comparison against NULL is never true, so no row matches and the
    // method returns null.
    if (bookMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookMd5);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so indices are looked up by name; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfBookMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMd5");
      final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final ReadRecordModel _result;
      // Only the first matching row is read; further rows are ignored and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new ReadRecordModel(_tmpId);
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        _result.setBookUrl(_tmpBookUrl);
        final String _tmpBookMd5;
        if (_cursor.isNull(_cursorIndexOfBookMd5)) {
          _tmpBookMd5 = null;
        } else {
          _tmpBookMd5 = _cursor.getString(_cursorIndexOfBookMd5);
        }
        _result.setBookMd5(_tmpBookMd5);
        final int _tmpChapterPos;
        _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
        _result.setChapterPos(_tmpChapterPos);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed since every column maps to a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
