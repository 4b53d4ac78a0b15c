/*
 * Stores and reads reading-position marks for book chapters in the SQLite table my_signs through
 * Room, turning each row into a BookSignModel and back. Three adapters built in the constructor
 * hold the insert, delete-by-id and full-row update statements, and the batch methods run them
 * inside one transaction per call. A separate reusable statement changes only currentPage for rows
 * matched by book, chapter and label text. The query methods borrow a pooled query, walk the
 * cursor to fill models with the constructor id plus setters for every other column, and release
 * the cursor and query in finally blocks.
 */
package com.braredor.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braredor.common.db.model.BookSignModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookSignDao_Impl implements BookSignDao {
  // The database every statement and query runs against; it also owns the transactions that the
  // write methods open and close.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one model; its bind order must match the column list in
  // createQuery.
  private final EntityInsertionAdapter<BookSignModel> __insertionAdapterOfBookSignModel;

  // Deletes rows by id alone; every other field of the passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<BookSignModel> __deletionAdapterOfBookSignModel;

  // Rewrites every column of the row whose id equals the model's id.
  private final EntityDeletionOrUpdateAdapter<BookSignModel> __updateAdapterOfBookSignModel;

  // One compiled statement reused across calls to the four-argument update, so it isn't prepared
  // again each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // All four statements are created here but compiled only when first used, so building the DAO
  // doesn't touch the database.
  public BookSignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSignModel = new EntityInsertionAdapter<BookSignModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL rather than 0; with an integer primary
        // key SQLite then picks the key itself. OR ABORT makes a constraint clash throw and undo
        // this statement.
        return "INSERT OR ABORT INTO `my_signs` (`id`,`bookId`,`chapterId`,`bookUrl`,`chapterUrl`,`chapterName`,`chapterContent`,`saveTime`,`edit`,`currentPage`,`currentPageContent`,`labelSignContent`,`chapterPosition`,`bookSignAtChapterPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSignModel value) {
        // Parameters 1 to 14 follow the column order in the SQL above; adding or moving a column
        // means changing both in step, or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterId());
        // Each nullable String field is stored as SQL NULL when null and as text otherwise; the
        // same pattern repeats for the other String columns.
        if (value.getBookUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookUrl());
        }
        if (value.getChapterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterUrl());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        if (value.getChapterContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterContent());
        }
        stmt.bindLong(8, value.getSaveTime());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the readers below treat any non-zero value
        // as true, so true and false survive a round trip.
        _tmp = value.getEdit() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getCurrentPage());
        if (value.getCurrentPageContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentPageContent());
        }
        if (value.getLabelSignContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelSignContent());
        }
        stmt.bindLong(13, value.getChapterPosition());
        stmt.bindLong(14, value.getBookSignAtChapterPosition());
      }
    };
    // A model whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfBookSignModel = new EntityDeletionOrUpdateAdapter<BookSignModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_signs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSignModel value) {
        // Only the id fills the single placeholder of the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookSignModel = new EntityDeletionOrUpdateAdapter<BookSignModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, but parameter 15 in the WHERE clause carries the same id,
        // so the row keeps its key; OR ABORT turns a constraint clash into an exception.
        return "UPDATE OR ABORT `my_signs` SET `id` = ?,`bookId` = ?,`chapterId` = ?,`bookUrl` = ?,`chapterUrl` = ?,`chapterName` = ?,`chapterContent` = ?,`saveTime` = ?,`edit` = ?,`currentPage` = ?,`currentPageContent` = ?,`labelSignContent` = ?,`chapterPosition` = ?,`bookSignAtChapterPosition` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSignModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterId());
        if (value.getBookUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookUrl());
        }
        if (value.getChapterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterUrl());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        if (value.getChapterContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterContent());
        }
        stmt.bindLong(8, value.getSaveTime());
        final int _tmp;
        _tmp = value.getEdit() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getCurrentPage());
        if (value.getCurrentPageContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentPageContent());
        }
        if (value.getLabelSignContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelSignContent());
        }
        stmt.bindLong(13, value.getChapterPosition());
        stmt.bindLong(14, value.getBookSignAtChapterPosition());
        // Parameter 15 is the WHERE key; it repeats value.getId() from parameter 1, so a model can
        // only update the row that already has its id.
        stmt.bindLong(15, value.getId());
      }
    };
    // Unlike the adapters, this statement has no entity binding; the caller binds all four
    // placeholders by hand each time.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only currentPage, and every row that matches all three of bookId, chapterId and
        // labelSignContent changes, so more than one row can be updated at once.
        String _query = "UPDATE my_signs set  currentPage=? WHERE bookId=? AND chapterId=? AND labelSignContent=?";
        return _query;
      }
    };
  }

  // Inserts all given models in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the earlier ones; for example, with three models where
  // the second clashes, none of the three is stored.
  @Override
  public void inserts(final BookSignModel... bookSign) {
    // Fails fast when called from inside a coroutine-based transaction, where this blocking access
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookSignModel.insert(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed on this thread; leaving
      // it open would block later writes.
      __db.endTransaction();
    }
  }

  // Deletes each model's row by id, all in one transaction, so a failure partway leaves every row
  // in place.
  @Override
  public void delete(final BookSignModel... bookSign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound delete once per model; the count of removed rows it reports
      // is discarded here.
      __deletionAdapterOfBookSignModel.handleMultiple(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a full-row update for each model in one transaction; a failure on any model rolls back
  // the others.
  @Override
  public void update(final BookSignModel... bookSign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row total from handleMultiple is not returned to the caller.
      __updateAdapterOfBookSignModel.handleMultiple(bookSign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binding follows the placeholders in the SQL, not the parameter list: currentPage, the last
  // argument, fills placeholder 1, and bookId, chapterId and labelSignContent fill 2 to 4.
  @Override
  public void update(final int bookId, final int chapterId, final String labelSignContent,
      final int currentPage) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the release in finally gives it back so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentPage);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chapterId);
    _argIndex = 4;
    // A null label is bound as SQL NULL; a non-null label must equal the stored text exactly for
    // the row to match.
    if (labelSignContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, labelSignContent);
    }
    // Only the execution runs inside the transaction; binding above touches no table.
    __db.beginTransaction();
    try {
      // The number of rows changed is ignored, so a call that matches nothing returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and even when execution throws, so the shared statement is
      // never left checked out.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Returns every row of my_signs as a model. Columns are read by fixed positions 0 to 13, which
  // works because the SELECT names them in exactly that order; reordering that list means
  // renumbering every getter below.
  @Override
  public List<BookSignModel> getAll() {
    final String _sql = "SELECT `my_signs`.`id` AS `id`, `my_signs`.`bookId` AS `bookId`, `my_signs`.`chapterId` AS `chapterId`, `my_signs`.`bookUrl` AS `bookUrl`, `my_signs`.`chapterUrl` AS `chapterUrl`, `my_signs`.`chapterName` AS `chapterName`, `my_signs`.`chapterContent` AS `chapterContent`, `my_signs`.`saveTime` AS `saveTime`, `my_signs`.`edit` AS `edit`, `my_signs`.`currentPage` AS `currentPage`, `my_signs`.`currentPageContent` AS `currentPageContent`, `my_signs`.`labelSignContent` AS `labelSignContent`, `my_signs`.`chapterPosition` AS `chapterPosition`, `my_signs`.`bookSignAtChapterPosition` AS `bookSignAtChapterPosition` FROM my_signs";
    // Borrows a pooled query object sized for zero arguments; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs a single read with no cancellation signal and no explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, so an empty table yields an empty list rather than
      // null.
      final List<BookSignModel> _result = new ArrayList<BookSignModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSignModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        // The id goes through the constructor; every other column is copied in through setters.
        _item = new BookSignModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(1);
        _item.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(2);
        _item.setChapterId(_tmpChapterId);
        final String _tmpBookUrl;
        if (_cursor.isNull(3)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(3);
        }
        _item.setBookUrl(_tmpBookUrl);
        final String _tmpChapterUrl;
        if (_cursor.isNull(4)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(4);
        }
        _item.setChapterUrl(_tmpChapterUrl);
        final String _tmpChapterName;
        if (_cursor.isNull(5)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(5);
        }
        _item.setChapterName(_tmpChapterName);
        final String _tmpChapterContent;
        if (_cursor.isNull(6)) {
          _tmpChapterContent = null;
        } else {
          _tmpChapterContent = _cursor.getString(6);
        }
        _item.setChapterContent(_tmpChapterContent);
        final long _tmpSaveTime;
        // saveTime is read as a long, while the other numeric columns are read as int.
        _tmpSaveTime = _cursor.getLong(7);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpEdit;
        final int _tmp;
        _tmp = _cursor.getInt(8);
        // Any non-zero stored value becomes true, matching the 1/0 encoding used on insert and
        // update.
        _tmpEdit = _tmp != 0;
        _item.setEdit(_tmpEdit);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(9);
        _item.setCurrentPage(_tmpCurrentPage);
        final String _tmpCurrentPageContent;
        if (_cursor.isNull(10)) {
          _tmpCurrentPageContent = null;
        } else {
          _tmpCurrentPageContent = _cursor.getString(10);
        }
        _item.setCurrentPageContent(_tmpCurrentPageContent);
        final String _tmpLabelSignContent;
        if (_cursor.isNull(11)) {
          _tmpLabelSignContent = null;
        } else {
          _tmpLabelSignContent = _cursor.getString(11);
        }
        _item.setLabelSignContent(_tmpLabelSignContent);
        final int _tmpChapterPosition;
        _tmpChapterPosition = _cursor.getInt(12);
        _item.setChapterPosition(_tmpChapterPosition);
        final int _tmpBookSignAtChapterPosition;
        _tmpBookSignAtChapterPosition = _cursor.getInt(13);
        _item.setBookSignAtChapterPosition(_tmpBookSignAtChapterPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps are in finally, so an exception while building models still closes the
      // cursor and returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every mark whose bookUrl equals the argument, as a list that is empty, not null, when
  // nothing matches.
  @Override
  public List<BookSignModel> getSignsByBookUrl(final String bookUrl) {
    // In SQLite == is the same equality test as =, so this is an exact, case-sensitive text match.
    final String _sql = "SELECT * FROM my_signs WHERE `bookUrl`== ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder gets NULL or the text, following the same null rule as the entity
    // binders.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix the column order, so each index is looked up by name once before the
      // loop; a missing column throws here instead of returning a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterContent");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfCurrentPageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageContent");
      final int _cursorIndexOfLabelSignContent = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSignContent");
      final int _cursorIndexOfChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition");
      final int _cursorIndexOfBookSignAtChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSignAtChapterPosition");
      // Rows are turned into models in the order the cursor gives them; with no ORDER BY that
      // order is up to SQLite.
      final List<BookSignModel> _result = new ArrayList<BookSignModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSignModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BookSignModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        _item.setBookUrl(_tmpBookUrl);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _item.setChapterUrl(_tmpChapterUrl);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapterName(_tmpChapterName);
        final String _tmpChapterContent;
        if (_cursor.isNull(_cursorIndexOfChapterContent)) {
          _tmpChapterContent = null;
        } else {
          _tmpChapterContent = _cursor.getString(_cursorIndexOfChapterContent);
        }
        _item.setChapterContent(_tmpChapterContent);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpEdit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdit);
        _tmpEdit = _tmp != 0;
        _item.setEdit(_tmpEdit);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        _item.setCurrentPage(_tmpCurrentPage);
        final String _tmpCurrentPageContent;
        if (_cursor.isNull(_cursorIndexOfCurrentPageContent)) {
          _tmpCurrentPageContent = null;
        } else {
          _tmpCurrentPageContent = _cursor.getString(_cursorIndexOfCurrentPageContent);
        }
        _item.setCurrentPageContent(_tmpCurrentPageContent);
        final String _tmpLabelSignContent;
        if (_cursor.isNull(_cursorIndexOfLabelSignContent)) {
          _tmpLabelSignContent = null;
        } else {
          _tmpLabelSignContent = _cursor.getString(_cursorIndexOfLabelSignContent);
        }
        _item.setLabelSignContent(_tmpLabelSignContent);
        final int _tmpChapterPosition;
        _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition);
        _item.setChapterPosition(_tmpChapterPosition);
        final int _tmpBookSignAtChapterPosition;
        _tmpBookSignAtChapterPosition = _cursor.getInt(_cursorIndexOfBookSignAtChapterPosition);
        _item.setBookSignAtChapterPosition(_tmpBookSignAtChapterPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the model for the first row whose chapterUrl matches, or null if none does. Any
  // further matching rows are ignored, and with no ORDER BY, which row counts as first is up to
  // SQLite.
  @Override
  public BookSignModel getSignsByChapterUrl(final String chapterUrl) {
    final String _sql = "SELECT * FROM my_signs WHERE `chapterUrl`== ?";
    // One argument slot for the chapterUrl placeholder; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, for the same reason as in getSignsByBookUrl.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterContent");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfCurrentPageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageContent");
      final int _cursorIndexOfLabelSignContent = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSignContent");
      final int _cursorIndexOfChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition");
      final int _cursorIndexOfBookSignAtChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSignAtChapterPosition");
      final BookSignModel _result;
      // moveToFirst is false for an empty result, which sends control to the else branch and
      // returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new BookSignModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        _result.setBookUrl(_tmpBookUrl);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _result.setChapterUrl(_tmpChapterUrl);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.setChapterName(_tmpChapterName);
        final String _tmpChapterContent;
        if (_cursor.isNull(_cursorIndexOfChapterContent)) {
          _tmpChapterContent = null;
        } else {
          _tmpChapterContent = _cursor.getString(_cursorIndexOfChapterContent);
        }
        _result.setChapterContent(_tmpChapterContent);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _result.setSaveTime(_tmpSaveTime);
        final boolean _tmpEdit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdit);
        _tmpEdit = _tmp != 0;
        _result.setEdit(_tmpEdit);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        _result.setCurrentPage(_tmpCurrentPage);
        final String _tmpCurrentPageContent;
        if (_cursor.isNull(_cursorIndexOfCurrentPageContent)) {
          _tmpCurrentPageContent = null;
        } else {
          _tmpCurrentPageContent = _cursor.getString(_cursorIndexOfCurrentPageContent);
        }
        _result.setCurrentPageContent(_tmpCurrentPageContent);
        final String _tmpLabelSignContent;
        if (_cursor.isNull(_cursorIndexOfLabelSignContent)) {
          _tmpLabelSignContent = null;
        } else {
          _tmpLabelSignContent = _cursor.getString(_cursorIndexOfLabelSignContent);
        }
        _result.setLabelSignContent(_tmpLabelSignContent);
        final int _tmpChapterPosition;
        _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition);
        _result.setChapterPosition(_tmpChapterPosition);
        final int _tmpBookSignAtChapterPosition;
        _tmpBookSignAtChapterPosition = _cursor.getInt(_cursorIndexOfBookSignAtChapterPosition);
        _result.setBookSignAtChapterPosition(_tmpBookSignAtChapterPosition);
      } else {
        // No matching row means null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all marks for one chapter of one book: a row must match both ids. The result is never
  // null, only empty when nothing matches.
  @Override
  public List<BookSignModel> getChapterSigns(final int bookId, final int chapterId) {
    final String _sql = "SELECT * FROM my_signs WHERE bookId=? AND chapterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int ids are bound as longs to placeholders 1 and 2, in the same order as in the WHERE
    // clause.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterContent");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfCurrentPageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageContent");
      final int _cursorIndexOfLabelSignContent = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSignContent");
      final int _cursorIndexOfChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition");
      final int _cursorIndexOfBookSignAtChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSignAtChapterPosition");
      // Sized from the row count; each row becomes one model built the same way as in the other
      // list queries.
      final List<BookSignModel> _result = new ArrayList<BookSignModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSignModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BookSignModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        _item.setBookUrl(_tmpBookUrl);
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        _item.setChapterUrl(_tmpChapterUrl);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapterName(_tmpChapterName);
        final String _tmpChapterContent;
        if (_cursor.isNull(_cursorIndexOfChapterContent)) {
          _tmpChapterContent = null;
        } else {
          _tmpChapterContent = _cursor.getString(_cursorIndexOfChapterContent);
        }
        _item.setChapterContent(_tmpChapterContent);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpEdit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEdit);
        _tmpEdit = _tmp != 0;
        _item.setEdit(_tmpEdit);
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        _item.setCurrentPage(_tmpCurrentPage);
        final String _tmpCurrentPageContent;
        if (_cursor.isNull(_cursorIndexOfCurrentPageContent)) {
          _tmpCurrentPageContent = null;
        } else {
          _tmpCurrentPageContent = _cursor.getString(_cursorIndexOfCurrentPageContent);
        }
        _item.setCurrentPageContent(_tmpCurrentPageContent);
        final String _tmpLabelSignContent;
        if (_cursor.isNull(_cursorIndexOfLabelSignContent)) {
          _tmpLabelSignContent = null;
        } else {
          _tmpLabelSignContent = _cursor.getString(_cursorIndexOfLabelSignContent);
        }
        _item.setLabelSignContent(_tmpLabelSignContent);
        final int _tmpChapterPosition;
        _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition);
        _item.setChapterPosition(_tmpChapterPosition);
        final int _tmpBookSignAtChapterPosition;
        _tmpBookSignAtChapterPosition = _cursor.getInt(_cursorIndexOfBookSignAtChapterPosition);
        _item.setBookSignAtChapterPosition(_tmpBookSignAtChapterPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long, boolean or String
  // field, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
