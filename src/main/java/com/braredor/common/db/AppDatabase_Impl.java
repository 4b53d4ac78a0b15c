/*
 * Concrete Room database behind AppDatabase. createOpenHelper installs a RoomOpenHelper delegate
 * that knows how to create, drop, open and check the four tables, and each DAO getter builds its
 * implementation on the first call. On open, the helper either creates the tables or runs the
 * migration path followed by onValidateSchema, and then onOpen keeps the connection and starts
 * change tracking on all four tables. clearAllTables empties the tables together and then compacts
 * the file. The SQL here, the entity classes and the identity hash must stay in step, or opening
 * the database fails.
 */
package com.braredor.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 1: my_book, my_chapters, my_read_records and my_signs. The DAOs are created
 * lazily, one instance each per database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile ensures that a DAO assigned inside the lock is seen fully built by threads that read
  // the field without locking.
  private volatile BookDao _bookDao;

  private volatile ChapterDao _chapterDao;

  private volatile ReadRecordDao _readRecordDao;

  private volatile BookSignDao _bookSignDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate reports version 1, which Room compares with the file's stored version to decide
    // whether to create, upgrade or simply open. The first hash passed after the delegate is the
    // value that createAllTables writes to room_master_table. On every open Room compares the
    // stored hash with it and fails when they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table and its rows untouched if this runs again.
        // AUTOINCREMENT on id means the ids of deleted rows are never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `category` TEXT NOT NULL, `status` TEXT NOT NULL, `typeUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL, `desc` TEXT NOT NULL, `source` TEXT NOT NULL, `chaptersUrl` TEXT NOT NULL, `charCount` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `lastRead` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, `bookFilePath` TEXT NOT NULL, `bookIsFinish` TEXT NOT NULL)");
        // With a unique url index, two books cannot share a url, so a REPLACE insert of a book
        // with a stored url removes the old row first.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_book_url` ON `my_book` (`url`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_chapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `md5` TEXT NOT NULL, `content` TEXT NOT NULL, `chapterTitleAndContent` TEXT NOT NULL, `bookName` TEXT NOT NULL, `bookUrl` TEXT NOT NULL)");
        // The index is unique over the pair: chapter 3 of book 10 can be stored only once, while
        // chapter 3 of book 11 is a separate row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_chapters_bookId_chapterId` ON `my_chapters` (`bookId`, `chapterId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_read_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookUrl` TEXT NOT NULL, `bookMd5` TEXT NOT NULL, `chapterPos` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL)");
        // Allows at most one reading record per bookMd5 value.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_read_records_bookMd5` ON `my_read_records` (`bookMd5`)");
        // my_signs has no index, so lookups by url or by (bookId, chapterId) scan the whole table,
        // and duplicate signs can be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_signs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `bookUrl` TEXT NOT NULL, `chapterUrl` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `chapterContent` TEXT NOT NULL, `saveTime` INTEGER NOT NULL, `edit` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `currentPageContent` TEXT NOT NULL, `labelSignContent` TEXT NOT NULL, `chapterPosition` INTEGER NOT NULL, `bookSignAtChapterPosition` INTEGER NOT NULL)");
        // room_master_table keeps one fixed row holding the schema's identity hash, and INSERT OR
        // REPLACE keeps it to a single row on reruns.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7457db1b5b7f530154187ad2ec509dc8')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this only for a destructive migration, which removes every table and its rows
        // before createAllTables rebuilds them. No table has a foreign key, so the drop order does
        // not matter.
        db.execSQL("DROP TABLE IF EXISTS `my_book`");
        db.execSQL("DROP TABLE IF EXISTS `my_chapters`");
        db.execSQL("DROP TABLE IF EXISTS `my_read_records`");
        db.execSQL("DROP TABLE IF EXISTS `my_signs`");
        // mCallbacks holds the callbacks added on the builder and may be null. Each callback is
        // told about the destructive migration only after the tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs for a brand-new file after the tables exist, so builder callbacks can seed data
        // here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so anything triggered from this point already has the open
        // connection.
        mDatabase = db;
        // Sets up change tracking on this connection, so that writes to the four tables reach
        // observers of the invalidation tracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run; none of these tables is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after migrating, because no FTS triggers were removed.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checked against the tables found on disk after a migration; every column is NOT NULL and
      // only id is a primary key.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 20 equals the number of my_book columns. Every column must be listed,
        // because a missing or extra column on disk makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsMyBook = new HashMap<String, TableInfo.Column>(20);
        // The arguments are the name, the SQL type, the not-null flag, the column's position in
        // the primary key (1 for id, 0 for every other column), the default value (none here) and
        // where the definition comes from.
        _columnsMyBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("typeUrl", new TableInfo.Column("typeUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("bookAuthor", new TableInfo.Column("bookAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("chaptersUrl", new TableInfo.Column("chaptersUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("charCount", new TableInfo.Column("charCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("lastRead", new TableInfo.Column("lastRead", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("bookFilePath", new TableInfo.Column("bookFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("bookIsFinish", new TableInfo.Column("bookIsFinish", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBook = new HashSet<TableInfo.Index>(1);
        // The expected index is named index_my_book_url, is unique and is ascending on url. A
        // migration that renames or drops it fails validation.
        _indicesMyBook.add(new TableInfo.Index("index_my_book_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoMyBook = new TableInfo("my_book", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final TableInfo _existingMyBook = TableInfo.read(db, "my_book");
        if (!_infoMyBook.equals(_existingMyBook)) {
          // Validation stops at the first table that differs. The message names the table and its
          // entity class and prints both definitions, and Room raises it as an error.
          return new RoomOpenHelper.ValidationResult(false, "my_book(com.braredor.common.db.model.BookModel).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        // Same check for my_chapters with its 12 columns; start and end are INTEGER and are read
        // back as long values.
        final HashMap<String, TableInfo.Column> _columnsMyChapters = new HashMap<String, TableInfo.Column>(12);
        _columnsMyChapters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("chapterTitleAndContent", new TableInfo.Column("chapterTitleAndContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyChapters.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyChapters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyChapters = new HashSet<TableInfo.Index>(1);
        // Column order is part of the index: an index on (chapterId, bookId) would not match this
        // one.
        _indicesMyChapters.add(new TableInfo.Index("index_my_chapters_bookId_chapterId", true, Arrays.asList("bookId", "chapterId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMyChapters = new TableInfo("my_chapters", _columnsMyChapters, _foreignKeysMyChapters, _indicesMyChapters);
        final TableInfo _existingMyChapters = TableInfo.read(db, "my_chapters");
        if (!_infoMyChapters.equals(_existingMyChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "my_chapters(com.braredor.common.db.model.ChapterModel).\n"
                  + " Expected:\n" + _infoMyChapters + "\n"
                  + " Found:\n" + _existingMyChapters);
        }
        // my_read_records has five columns and one unique index, on bookMd5.
        final HashMap<String, TableInfo.Column> _columnsMyReadRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsMyReadRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReadRecords.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReadRecords.put("bookMd5", new TableInfo.Column("bookMd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReadRecords.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyReadRecords.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyReadRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyReadRecords = new HashSet<TableInfo.Index>(1);
        _indicesMyReadRecords.add(new TableInfo.Index("index_my_read_records_bookMd5", true, Arrays.asList("bookMd5"), Arrays.asList("ASC")));
        final TableInfo _infoMyReadRecords = new TableInfo("my_read_records", _columnsMyReadRecords, _foreignKeysMyReadRecords, _indicesMyReadRecords);
        final TableInfo _existingMyReadRecords = TableInfo.read(db, "my_read_records");
        if (!_infoMyReadRecords.equals(_existingMyReadRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "my_read_records(com.braredor.common.db.model.ReadRecordModel).\n"
                  + " Expected:\n" + _infoMyReadRecords + "\n"
                  + " Found:\n" + _existingMyReadRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsMySigns = new HashMap<String, TableInfo.Column>(14);
        _columnsMySigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("chapterContent", new TableInfo.Column("chapterContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("edit", new TableInfo.Column("edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("currentPageContent", new TableInfo.Column("currentPageContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("labelSignContent", new TableInfo.Column("labelSignContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMySigns.put("bookSignAtChapterPosition", new TableInfo.Column("bookSignAtChapterPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMySigns = new HashSet<TableInfo.ForeignKey>(0);
        // my_signs expects no indices, so an index that a migration adds to this table makes the
        // found definition differ.
        final HashSet<TableInfo.Index> _indicesMySigns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMySigns = new TableInfo("my_signs", _columnsMySigns, _foreignKeysMySigns, _indicesMySigns);
        final TableInfo _existingMySigns = TableInfo.read(db, "my_signs");
        if (!_infoMySigns.equals(_existingMySigns)) {
          return new RoomOpenHelper.ValidationResult(false, "my_signs(com.braredor.common.db.model.BookSignModel).\n"
                  + " Expected:\n" + _infoMySigns + "\n"
                  + " Found:\n" + _existingMySigns);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7457db1b5b7f530154187ad2ec509dc8", "5dc1a656437e3467c6351cbdebceb238");
    // The file name comes from config.name, which is the name given in openAppDB, and the callback
    // is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // openAppDB sets no factory on the builder, so Room's default framework-backed factory creates
    // the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because no entity is an FTS table and the database declares no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these table names are tracked, so a new entity's table must be added here before
    // observers hear about changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_book","my_chapters","my_read_records","my_signs");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries, which
    // openAppDB does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction. If the third one fails, endTransaction rolls back
      // the first two and no table is cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_book`");
      _db.execSQL("DELETE FROM `my_chapters`");
      _db.execSQL("DELETE FROM `my_read_records`");
      _db.execSQL("DELETE FROM `my_signs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failed clear, and it copies the write-ahead log back into
      // the main file. Its cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the DAO interfaces, and Room checks that every converter class listed for them
    // was supplied on the builder. ChapterDao_Impl lists none.
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookSignDao.class, BookSignDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations. Leaving version 1 therefore
    // depends only on migrations supplied on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BookDao bookDao() {
    // Once the DAO exists, this fast path returns it without locking. The synchronized block and
    // its second null check make concurrent first calls share one instance. For example, two
    // threads both see null; the first builds BookDao_Impl inside the lock, and the second then
    // finds the field set and returns the same object.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      // All four getters lock on the same database object, so building one DAO briefly blocks the
      // first call of another.
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public ReadRecordDao readRecordDao() {
    if (_readRecordDao != null) {
      return _readRecordDao;
    } else {
      synchronized(this) {
        if(_readRecordDao == null) {
          _readRecordDao = new ReadRecordDao_Impl(this);
        }
        return _readRecordDao;
      }
    }
  }

  @Override
  public BookSignDao bookSignDao() {
    if (_bookSignDao != null) {
      return _bookSignDao;
    } else {
      synchronized(this) {
        if(_bookSignDao == null) {
          _bookSignDao = new BookSignDao_Impl(this);
        }
        return _bookSignDao;
      }
    }
  }
}
