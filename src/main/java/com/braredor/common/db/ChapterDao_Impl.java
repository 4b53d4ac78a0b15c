/*
 * Implementation of ChapterDao on the shared RoomDatabase. The constructor builds one insertion
 * adapter and one update adapter, and each one binds a ChapterModel into its statement field by
 * field. The two read methods copy cursor rows into new ChapterModel objects: the id goes to the
 * constructor and every other field goes through a setter. Every read acquires a pooled
 * RoomSQLiteQuery and, in a finally block, closes the cursor and releases the statement even when
 * reading a row throws.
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

import com.braredor.common.db.model.ChapterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the my_chapters table. Each write method runs all of its arguments in one
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl implements ChapterDao {
  // All statements and transactions go through this database instance.
  private final RoomDatabase __db;

  // Each adapter prepares its statement once from createQuery and reuses it for every entity it
  // writes.
  private final EntityInsertionAdapter<ChapterModel> __insertionAdapterOfChapterModel;

  private final EntityDeletionOrUpdateAdapter<ChapterModel> __updateAdapterOfChapterModel;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterModel = new EntityInsertionAdapter<ChapterModel>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. A
      // ChapterModel with id 0 becomes a new row, while one with id 7 is written with id 7.
      @Override
      public String createQuery() {
        // OR REPLACE also applies to the unique (bookId, chapterId) index, so a chapter that is
        // stored again replaces its old row.
        return "INSERT OR REPLACE INTO `my_chapters` (`id`,`bookId`,`chapterId`,`start`,`end`,`name`,`url`,`md5`,`content`,`chapterTitleAndContent`,`bookName`,`bookUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterModel value) {
        // Bind positions 1 to 12 follow the column order in the INSERT text, so the two must
        // change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getStart());
        stmt.bindLong(5, value.getEnd());
        // A null string is bound as SQL NULL. Every text column is NOT NULL with no default, so
        // SQLite falls back to ABORT for that row, even under OR REPLACE, and the surrounding
        // transaction is rolled back.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getChapterTitleAndContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChapterTitleAndContent());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookName());
        }
        if (value.getBookUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBookUrl());
        }
      }
    };
    this.__updateAdapterOfChapterModel = new EntityDeletionOrUpdateAdapter<ChapterModel>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id only. An id that matches no row updates nothing and raises no
        // error, while a change that collides with another row's (bookId, chapterId) aborts the
        // statement.
        return "UPDATE OR ABORT `my_chapters` SET `id` = ?,`bookId` = ?,`chapterId` = ?,`start` = ?,`end` = ?,`name` = ?,`url` = ?,`md5` = ?,`content` = ?,`chapterTitleAndContent` = ?,`bookName` = ?,`bookUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterModel value) {
        // The id is bound both as the new value and, at position 13, as the WHERE key, so an
        // update never changes a row's id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getStart());
        stmt.bindLong(5, value.getEnd());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getChapterTitleAndContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChapterTitleAndContent());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookName());
        }
        if (value.getBookUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBookUrl());
        }
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void inserts(final ChapterModel... chapters) {
    // Guards against calling this blocking method from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // The adapter writes every argument before the commit is marked. For inserts(a, b, c), if b
    // fails, setTransactionSuccessful is skipped, and endTransaction rolls back a as well, so
    // nothing is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterModel.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updates(final ChapterModel... chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows changed, and this method discards that count.
      __updateAdapterOfChapterModel.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChapterModel> getAll() {
    // The columns are listed explicitly in a fixed order, so the loop reads them by position 0 to
    // 11 with no lookup by name.
    final String _sql = "SELECT `my_chapters`.`id` AS `id`, `my_chapters`.`bookId` AS `bookId`, `my_chapters`.`chapterId` AS `chapterId`, `my_chapters`.`start` AS `start`, `my_chapters`.`end` AS `end`, `my_chapters`.`name` AS `name`, `my_chapters`.`url` AS `url`, `my_chapters`.`md5` AS `md5`, `my_chapters`.`content` AS `content`, `my_chapters`.`chapterTitleAndContent` AS `chapterTitleAndContent`, `my_chapters`.`bookName` AS `bookName`, `my_chapters`.`bookUrl` AS `bookUrl` FROM my_chapters";
    // The second argument is the number of bind arguments, which is 0 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list capacity is taken from the row count, so the list never needs to grow.
      final List<ChapterModel> _result = new ArrayList<ChapterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        // ChapterModel takes its id in the constructor; every other field is set afterwards.
        _item = new ChapterModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(1);
        _item.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(2);
        _item.setChapterId(_tmpChapterId);
        // start and end are read as long values, whereas the three id columns are read as int
        // values.
        final long _tmpStart;
        _tmpStart = _cursor.getLong(3);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(4);
        _item.setEnd(_tmpEnd);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(6)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(6);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMd5;
        if (_cursor.isNull(7)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(7);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpContent;
        if (_cursor.isNull(8)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(8);
        }
        _item.setContent(_tmpContent);
        final String _tmpChapterTitleAndContent;
        if (_cursor.isNull(9)) {
          _tmpChapterTitleAndContent = null;
        } else {
          _tmpChapterTitleAndContent = _cursor.getString(9);
        }
        _item.setChapterTitleAndContent(_tmpChapterTitleAndContent);
        final String _tmpBookName;
        if (_cursor.isNull(10)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(10);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpBookUrl;
        if (_cursor.isNull(11)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(11);
        }
        _item.setBookUrl(_tmpBookUrl);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterModel getChaptersInfo(final int bookId, final int chapterId) {
    final String _sql = "SELECT * FROM my_chapters WHERE bookId = ? AND chapterId = ?";
    // Two bind slots, filled in the order of the placeholders: bookId first, then chapterId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so each index is looked up by name. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterTitleAndContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitleAndContent");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final ChapterModel _result;
      // Only the first row is used; the unique (bookId, chapterId) index allows at most one row
      // anyway.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new ChapterModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpChapterTitleAndContent;
        if (_cursor.isNull(_cursorIndexOfChapterTitleAndContent)) {
          _tmpChapterTitleAndContent = null;
        } else {
          _tmpChapterTitleAndContent = _cursor.getString(_cursorIndexOfChapterTitleAndContent);
        }
        _result.setChapterTitleAndContent(_tmpChapterTitleAndContent);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        _result.setBookUrl(_tmpBookUrl);
      } else {
        // No matching chapter gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int, a long or a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
