/*
 * Implements the book data-access contract over a Room database, mapping BookModel objects to and
 * from rows of the my_book table. Writes go through three statement adapters that the constructor
 * builds once. Each adapter pairs an SQL string with a bind method that copies model fields into
 * numbered parameters. The insert, delete and update methods wrap their adapter in a transaction.
 * The read methods each take a pooled RoomSQLiteQuery, bind their arguments, run it through
 * DBUtil.query, copy each row into a new BookModel, and then close the cursor and release the
 * query in a finally block.
 */
package com.braredor.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braredor.common.db.model.BookModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the database and the three write adapters, all final and set in the constructor. The
 * read methods keep no state between calls: each one builds, runs and releases its own query.
 */
@SuppressWarnings("unchecked")
public final class BookDao_Impl implements BookDao {
  /**
   * Shared by every instance method for transaction control and queries. The same instance is
   * handed to each adapter, so adapter writes run on the connection and transaction that the
   * calling method opened.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole BookModel rows with the INSERT OR REPLACE text from its createQuery. It calls
   * bind once for each entity passed to insert.
   */
  private final EntityInsertionAdapter<BookModel> __insertionAdapterOfBookModel;

  /**
   * Runs a DELETE keyed on id alone. Every other field of the model passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BookModel> __deletionAdapterOfBookModel;

  /**
   * Rewrites all twenty columns of the row whose id equals the model's id. Its parameter layout is
   * the insert layout plus one extra trailing parameter for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BookModel> __updateAdapterOfBookModel;

  /**
   * Only builds the adapter objects and touches no table, so constructing the DAO is cheap. The
   * database must be usable by the time any DAO method is called.
   */
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery fixes the parameter positions, and bind below must follow it:
    // position n is the nth listed column, from id at 1 to bookIsFinish at 20. Adding or
    // reordering a column means editing both places together.
    this.__insertionAdapterOfBookModel = new EntityInsertionAdapter<BookModel>(__db) {
      // OR REPLACE makes a conflict on a key or unique constraint delete the existing row and
      // write the new one in its place. Inserting a model whose id already exists therefore
      // overwrites that row instead of failing.
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id when the model's id is 0
        return "INSERT OR REPLACE INTO `my_book` (`id`,`bookId`,`name`,`url`,`category`,`status`,`typeUrl`,`coverUrl`,`bookAuthor`,`desc`,`source`,`chaptersUrl`,`charCount`,`chapterCount`,`favorite`,`lastRead`,`chapter`,`pagePos`,`bookFilePath`,`bookIsFinish`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String field is checked first and written with bindNull when it is null,
      // because bindString does not accept a null value. The int fields are bound directly, since
      // primitives cannot be null.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookModel value) {
        // The id passes through nullif in the SQL. A model with id 7 writes or replaces the row
        // with id 7, while id 0 leaves the choice of key to SQLite.
        stmt.bindLong(1, value.getId());
        // The int getters are widened to long for bindLong, so every int value is stored exactly.
        stmt.bindLong(2, value.getBookId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getTypeUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTypeUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrl());
        }
        if (value.getBookAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookAuthor());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getChaptersUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChaptersUrl());
        }
        // charCount, chapterCount and favorite are primitives and always land as integers. A fresh
        // model that never had them set is stored with whatever defaults BookModel gives them.
        stmt.bindLong(13, value.getCharCount());
        stmt.bindLong(14, value.getChapterCount());
        // The favorite value is stored as a plain integer. getAllFavorite and queryFavoriteByUrl
        // later match only the value 1, so any other value, such as 0 or 2, leaves the book out of
        // those results.
        stmt.bindLong(15, value.getFavorite());
        if (value.getLastRead() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastRead());
        }
        // chapter and pagePos are stored as integers beside lastRead, which is a nullable String
        // bound just above.
        stmt.bindLong(17, value.getChapter());
        stmt.bindLong(18, value.getPagePos());
        // Positions 19 and 20 are the last two columns in the list. Any column appended to the
        // table has to take position 21 here, which also shifts the update adapter's WHERE
        // parameter.
        if (value.getBookFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBookFilePath());
        }
        if (value.getBookIsFinish() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookIsFinish());
        }
      }
    };
    // Deletes by key only. The other columns of the passed model play no part in choosing the row.
    this.__deletionAdapterOfBookModel = new EntityDeletionOrUpdateAdapter<BookModel>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id the statement changes nothing and raises no error, so
        // deleting a model that was never stored is harmless.
        return "DELETE FROM `my_book` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookModel value) {
        // Binding just the id means a model carrying only the right id is enough to remove the
        // stored row, whatever its other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    // Reuses the insert's first twenty parameter positions for the SET list and adds position 21
    // for the WHERE clause.
    this.__updateAdapterOfBookModel = new EntityDeletionOrUpdateAdapter<BookModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. Inside update()
        // that exception skips setTransactionSuccessful, so the whole batch is rolled back. SET
        // writes id as well, but it receives the same value as the WHERE parameter, so a row's id
        // is rewritten to itself.
        return "UPDATE OR ABORT `my_book` SET `id` = ?,`bookId` = ?,`name` = ?,`url` = ?,`category` = ?,`status` = ?,`typeUrl` = ?,`coverUrl` = ?,`bookAuthor` = ?,`desc` = ?,`source` = ?,`chaptersUrl` = ?,`charCount` = ?,`chapterCount` = ?,`favorite` = ?,`lastRead` = ?,`chapter` = ?,`pagePos` = ?,`bookFilePath` = ?,`bookIsFinish` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookModel value) {
        // Position 1 feeds "SET id = ?". It carries the same getId() value as position 21, so the
        // key stays unchanged.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getTypeUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTypeUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrl());
        }
        if (value.getBookAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookAuthor());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getChaptersUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChaptersUrl());
        }
        // These three integer columns go to positions 13 to 15, matching their places in both the
        // SET list and the insert column list.
        stmt.bindLong(13, value.getCharCount());
        stmt.bindLong(14, value.getChapterCount());
        stmt.bindLong(15, value.getFavorite());
        if (value.getLastRead() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastRead());
        }
        stmt.bindLong(17, value.getChapter());
        stmt.bindLong(18, value.getPagePos());
        if (value.getBookFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBookFilePath());
        }
        if (value.getBookIsFinish() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookIsFinish());
        }
        // Position 21 is the WHERE id parameter, making 21 bound values in total. If the model's
        // id matches no row, for example a model that was never inserted, the update changes
        // nothing and reports no error.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  /**
   * Inserts every passed book in one transaction, so either all rows are written or none are. An
   * empty argument opens and commits a transaction that writes nothing. Ids that SQLite assigns
   * are not copied back into the passed models, so callers that need them must read the rows
   * again, for example through queryByUrl.
   */
  @Override
  public void inserts(final BookModel... books) {
    // Checks that this blocking call is not made from inside one of Room's suspending
    // transactions, and fails at once if it is. The same check appears in every read and write
    // method.
    __db.assertNotSuspendingTransaction();
    // beginTransaction runs before the try, so endTransaction in finally is only reached once a
    // transaction has actually been opened.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once per element, in array order. If a later
      // element fails, the earlier inserts are undone with the rest of the transaction.
      __insertionAdapterOfBookModel.insert(books);
      // Marking success must stay the last step inside the try. If anything before it throws, the
      // flag is never set and endTransaction rolls the work back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits when success was marked and rolls back otherwise. Putting it in
      // finally closes the transaction even when an exception escapes.
      __db.endTransaction();
    }
  }

  /**
   * Removes one book by its id inside its own transaction.
   */
  @Override
  public void delete(final BookModel book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped here. Callers cannot
      // tell whether the row existed.
      __deletionAdapterOfBookModel.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies all passed models in one transaction, so either every row update persists or, after
   * any failure, none do.
   */
  @Override
  public void update(final BookModel... books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per model, in order. The row counts it
      // returns are not passed back to the caller.
      __updateAdapterOfBookModel.handleMultiple(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored book. The query has no ORDER BY, so the list order is whatever SQLite
   * produces and may not stay the same as the table changes.
   */
  @Override
  public List<BookModel> getAll() {
    // Each column is given an explicit alias in a fixed order, which is why the loop below reads
    // by position: index 0 is id, 1 is bookId, and so on up to 19 for bookIsFinish. Changing the
    // order of this list without changing those indices would put values into the wrong fields.
    final String _sql = "SELECT `my_book`.`id` AS `id`, `my_book`.`bookId` AS `bookId`, `my_book`.`name` AS `name`, `my_book`.`url` AS `url`, `my_book`.`category` AS `category`, `my_book`.`status` AS `status`, `my_book`.`typeUrl` AS `typeUrl`, `my_book`.`coverUrl` AS `coverUrl`, `my_book`.`bookAuthor` AS `bookAuthor`, `my_book`.`desc` AS `desc`, `my_book`.`source` AS `source`, `my_book`.`chaptersUrl` AS `chaptersUrl`, `my_book`.`charCount` AS `charCount`, `my_book`.`chapterCount` AS `chapterCount`, `my_book`.`favorite` AS `favorite`, `my_book`.`lastRead` AS `lastRead`, `my_book`.`chapter` AS `chapter`, `my_book`.`pagePos` AS `pagePos`, `my_book`.`bookFilePath` AS `bookFilePath`, `my_book`.`bookIsFinish` AS `bookIsFinish` FROM my_book";
    // acquire takes a query object from Room's shared pool, sized for 0 bound arguments. It must
    // be handed back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database with no cancellation signal. false asks Room not to copy the
    // cursor into memory, so rows are read directly from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count so adding rows does not trigger resizing. An empty
      // table gives an empty list, never null.
      final List<BookModel> _result = new ArrayList<BookModel>(_cursor.getCount());
      // A new cursor starts before the first row, so the first moveToNext lands on row 0. The loop
      // stops when it returns false after the last row.
      while(_cursor.moveToNext()) {
        final BookModel _item;
        final int _tmpId;
        // id is read first because BookModel takes it in its constructor. All other fields are
        // applied afterwards through setters.
        _tmpId = _cursor.getInt(0);
        _item = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(1);
        _item.setBookId(_tmpBookId);
        final String _tmpName;
        // isNull is checked before getString so that an SQL NULL becomes Java null explicitly. The
        // same pattern is used for every String column below.
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _item.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(3)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(3);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCategory;
        if (_cursor.isNull(4)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(4);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(5)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(5);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(6)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(6);
        }
        _item.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(7)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(7);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(8)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(8);
        }
        _item.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(9)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(9);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(10)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(10);
        }
        _item.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(11)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(11);
        }
        _item.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        // Integer columns are read with getInt and passed straight to the setters, with no null
        // check.
        _tmpCharCount = _cursor.getInt(12);
        _item.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(13);
        _item.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(14);
        _item.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(15)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(15);
        }
        _item.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(16);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(17);
        _item.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(18)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(18);
        }
        _item.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(19)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(19);
        }
        _item.setBookIsFinish(_tmpBookIsFinish);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but it is already fully built, so
      // closing the cursor does not affect it.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second. After release the query
      // object may be reused elsewhere, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, but limited to rows whose favorite column equals 1.
   */
  @Override
  public List<BookModel> getAllFavorite() {
    // In SQLite == is the same as =. Only rows storing exactly 1 match; rows with 0, 2 or NULL in
    // favorite are left out. The positional reads below depend on this aliased column order just
    // as in getAll.
    final String _sql = "SELECT `my_book`.`id` AS `id`, `my_book`.`bookId` AS `bookId`, `my_book`.`name` AS `name`, `my_book`.`url` AS `url`, `my_book`.`category` AS `category`, `my_book`.`status` AS `status`, `my_book`.`typeUrl` AS `typeUrl`, `my_book`.`coverUrl` AS `coverUrl`, `my_book`.`bookAuthor` AS `bookAuthor`, `my_book`.`desc` AS `desc`, `my_book`.`source` AS `source`, `my_book`.`chaptersUrl` AS `chaptersUrl`, `my_book`.`charCount` AS `charCount`, `my_book`.`chapterCount` AS `chapterCount`, `my_book`.`favorite` AS `favorite`, `my_book`.`lastRead` AS `lastRead`, `my_book`.`chapter` AS `chapter`, `my_book`.`pagePos` AS `pagePos`, `my_book`.`bookFilePath` AS `bookFilePath`, `my_book`.`bookIsFinish` AS `bookIsFinish` FROM my_book WHERE `favorite`== 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result, when nothing is marked as a favorite, gives an empty list rather than
      // null.
      final List<BookModel> _result = new ArrayList<BookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookModel _item;
        final int _tmpId;
        // Column 0 is id, which the BookModel constructor needs before any setter is called.
        _tmpId = _cursor.getInt(0);
        _item = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(1);
        _item.setBookId(_tmpBookId);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _item.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(3)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(3);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCategory;
        if (_cursor.isNull(4)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(4);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(5)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(5);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(6)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(6);
        }
        _item.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(7)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(7);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(8)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(8);
        }
        _item.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(9)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(9);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(10)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(10);
        }
        _item.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(11)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(11);
        }
        _item.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(12);
        _item.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(13);
        _item.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(14);
        _item.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(15)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(15);
        }
        _item.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(16);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(17);
        _item.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(18)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(18);
        }
        _item.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(19)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(19);
        }
        _item.setBookIsFinish(_tmpBookIsFinish);
        // Each row produces a separate BookModel, so the caller may change the returned objects
        // without affecting each other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the books whose name exactly equals one of the given names. The SQL is assembled at
   * call time because the number of placeholders depends on the list size.
   */
  @Override
  public List<BookModel> loadAllByNames(final List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * leaves the column order to the table definition, which is why the column indexes
    // below are looked up by name instead of by position.
    _stringBuilder.append("SELECT * FROM my_book WHERE name IN (");
    final int _inputSize = names.size();
    // Adds one comma-separated placeholder per name. For three names the text becomes "SELECT *
    // FROM my_book WHERE name IN (?,?,?)". An empty list produces "IN ()", which SQLite accepts
    // and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so for three names the query is acquired
    // with 3 slots, bound at positions 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names are bound in list order starting at position 1. A null entry is bound as NULL, and
    // since name IN (NULL) is never true, that entry matches no row.
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index advances for every entry, including null ones, so each name stays at the
      // position that matches its placeholder.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The names live only as bound parameters and are never pasted into the SQL text, so quotes or
    // other characters in a name are compared literally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once, before the loop, and then reused for every row.
      // getColumnIndexOrThrow throws if the result lacks a column, so a table missing any of these
      // twenty columns fails here rather than silently reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChaptersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersUrl");
      final int _cursorIndexOfCharCount = CursorUtil.getColumnIndexOrThrow(_cursor, "charCount");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfBookFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookFilePath");
      final int _cursorIndexOfBookIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIsFinish");
      // Duplicate names in the input do not duplicate rows, because IN tests membership. Two
      // stored books with the same name both appear in the result.
      final List<BookModel> _result = new ArrayList<BookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is called _item_1 because _item is already used above as the loop
        // variable over the names.
        final BookModel _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1 = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item_1.setBookId(_tmpBookId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item_1.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(_cursorIndexOfTypeUrl)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(_cursorIndexOfTypeUrl);
        }
        _item_1.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        _item_1.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(_cursorIndexOfChaptersUrl)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(_cursorIndexOfChaptersUrl);
        }
        _item_1.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(_cursorIndexOfCharCount);
        _item_1.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item_1.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item_1.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(_cursorIndexOfLastRead)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
        }
        _item_1.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item_1.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item_1.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(_cursorIndexOfBookFilePath)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(_cursorIndexOfBookFilePath);
        }
        _item_1.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(_cursorIndexOfBookIsFinish)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(_cursorIndexOfBookIsFinish);
        }
        _item_1.setBookIsFinish(_tmpBookIsFinish);
        _result.add(_item_1);
      }
      // The result order is not specified by the query and need not follow the order of the names
      // list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every book whose name contains the given text anywhere, using the same by-name column
   * lookup as loadAllByNames.
   */
  @Override
  public List<BookModel> findByName(final String bookName) {
    // The search text is wrapped as '%' || text || '%', so "ring" becomes "%ring%" and matches
    // "The Ring" or "Stringer". SQLite's LIKE ignores case for ASCII letters by default. A % or _
    // inside the search text also acts as a wildcard. An empty string becomes "%%", which matches
    // every non-null name.
    final String _sql = "SELECT * FROM my_book WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search text is bound as NULL. Concatenating with NULL yields NULL and LIKE NULL is
    // never true, so a null argument returns an empty list.
    if (bookName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because of SELECT *, exactly as in loadAllByNames.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChaptersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersUrl");
      final int _cursorIndexOfCharCount = CursorUtil.getColumnIndexOrThrow(_cursor, "charCount");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfBookFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookFilePath");
      final int _cursorIndexOfBookIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIsFinish");
      // No match gives an empty list rather than null.
      final List<BookModel> _result = new ArrayList<BookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(_cursorIndexOfTypeUrl)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(_cursorIndexOfTypeUrl);
        }
        _item.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        _item.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(_cursorIndexOfChaptersUrl)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(_cursorIndexOfChaptersUrl);
        }
        _item.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(_cursorIndexOfCharCount);
        _item.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(_cursorIndexOfLastRead)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
        }
        _item.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(_cursorIndexOfBookFilePath)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(_cursorIndexOfBookFilePath);
        }
        _item.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(_cursorIndexOfBookIsFinish)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(_cursorIndexOfBookIsFinish);
        }
        _item.setBookIsFinish(_tmpBookIsFinish);
        _result.add(_item);
      }
      // Every matching row is returned, with no limit and no defined order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the book with the given bookId, or null when none has it. bookId is a separate column
   * from the row key id.
   */
  @Override
  public BookModel findByBookId(final int bookId) {
    // Nothing in this query limits bookId to one row. If several rows share it, only the first row
    // the cursor returns is used.
    final String _sql = "SELECT * FROM my_book WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened and bound as a long, so no null handling is needed here.
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChaptersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersUrl");
      final int _cursorIndexOfCharCount = CursorUtil.getColumnIndexOrThrow(_cursor, "charCount");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfBookFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookFilePath");
      final int _cursorIndexOfBookIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIsFinish");
      final BookModel _result;
      // moveToFirst is false for an empty result, which leads to the null return below. When it is
      // true, only that first row is mapped and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(_cursorIndexOfTypeUrl)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(_cursorIndexOfTypeUrl);
        }
        _result.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(_cursorIndexOfChaptersUrl)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(_cursorIndexOfChaptersUrl);
        }
        _result.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(_cursorIndexOfCharCount);
        _result.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(_cursorIndexOfLastRead)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
        }
        _result.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(_cursorIndexOfBookFilePath)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(_cursorIndexOfBookFilePath);
        }
        _result.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(_cursorIndexOfBookIsFinish)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(_cursorIndexOfBookIsFinish);
        }
        _result.setBookIsFinish(_tmpBookIsFinish);
      } else {
        // null signals "not found". Callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the book whose url equals the argument exactly, or null. If several rows share the
   * url, only the first row returned is used.
   */
  @Override
  public BookModel queryByUrl(final String bookUrl) {
    final String _sql = "SELECT * FROM my_book WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url is bound as NULL, and url = NULL is never true in SQL. A null argument therefore
    // returns null even if some rows store a NULL url.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChaptersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersUrl");
      final int _cursorIndexOfCharCount = CursorUtil.getColumnIndexOrThrow(_cursor, "charCount");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfBookFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookFilePath");
      final int _cursorIndexOfBookIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIsFinish");
      final BookModel _result;
      // The same first-row rule as findByBookId applies: an empty result skips the mapping and
      // ends in the null branch.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(_cursorIndexOfTypeUrl)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(_cursorIndexOfTypeUrl);
        }
        _result.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(_cursorIndexOfChaptersUrl)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(_cursorIndexOfChaptersUrl);
        }
        _result.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(_cursorIndexOfCharCount);
        _result.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(_cursorIndexOfLastRead)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
        }
        _result.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(_cursorIndexOfBookFilePath)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(_cursorIndexOfBookFilePath);
        }
        _result.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(_cursorIndexOfBookIsFinish)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(_cursorIndexOfBookIsFinish);
        }
        _result.setBookIsFinish(_tmpBookIsFinish);
      } else {
        // No row with that url gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like queryByUrl, but also requires favorite to equal 1. It returns null both when the url is
   * absent and when the book is stored but not marked as a favorite.
   */
  @Override
  public BookModel queryFavoriteByUrl(final String bookUrl) {
    // Both conditions must hold. A book stored under the url with favorite 0 gives null here,
    // while queryByUrl would return it.
    final String _sql = "SELECT * FROM my_book WHERE url = ? AND `favorite`==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in queryByUrl, a null url can never match, so the method returns null.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "typeUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChaptersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersUrl");
      final int _cursorIndexOfCharCount = CursorUtil.getColumnIndexOrThrow(_cursor, "charCount");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfBookFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookFilePath");
      final int _cursorIndexOfBookIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIsFinish");
      final BookModel _result;
      // Only the first matching row is mapped if more than one stored book has this url and
      // favorite 1.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new BookModel(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTypeUrl;
        if (_cursor.isNull(_cursorIndexOfTypeUrl)) {
          _tmpTypeUrl = null;
        } else {
          _tmpTypeUrl = _cursor.getString(_cursorIndexOfTypeUrl);
        }
        _result.setTypeUrl(_tmpTypeUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpChaptersUrl;
        if (_cursor.isNull(_cursorIndexOfChaptersUrl)) {
          _tmpChaptersUrl = null;
        } else {
          _tmpChaptersUrl = _cursor.getString(_cursorIndexOfChaptersUrl);
        }
        _result.setChaptersUrl(_tmpChaptersUrl);
        final int _tmpCharCount;
        _tmpCharCount = _cursor.getInt(_cursorIndexOfCharCount);
        _result.setCharCount(_tmpCharCount);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.setChapterCount(_tmpChapterCount);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final String _tmpLastRead;
        if (_cursor.isNull(_cursorIndexOfLastRead)) {
          _tmpLastRead = null;
        } else {
          _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
        }
        _result.setLastRead(_tmpLastRead);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
        final String _tmpBookFilePath;
        if (_cursor.isNull(_cursorIndexOfBookFilePath)) {
          _tmpBookFilePath = null;
        } else {
          _tmpBookFilePath = _cursor.getString(_cursorIndexOfBookFilePath);
        }
        _result.setBookFilePath(_tmpBookFilePath);
        final String _tmpBookIsFinish;
        if (_cursor.isNull(_cursorIndexOfBookIsFinish)) {
          _tmpBookIsFinish = null;
        } else {
          _tmpBookIsFinish = _cursor.getString(_cursorIndexOfBookIsFinish);
        }
        _result.setBookIsFinish(_tmpBookIsFinish);
      } else {
        // null covers both the missing-url case and the not-a-favorite case. Callers that need to
        // tell them apart must also call queryByUrl.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no type converters: every column is read and
   * written directly as an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
