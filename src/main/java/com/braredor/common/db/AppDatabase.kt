/*
 * Room database declaration for four entity tables at schema version 1, with one DAO accessor per
 * table. Because exportSchema is false, no schema file is written for version tracking.
 */
package com.braredor.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.braredor.common.db.model.BookModel
import com.braredor.common.db.model.BookSignModel
import com.braredor.common.db.model.ChapterModel
import com.braredor.common.db.model.ReadRecordModel

@Database(
    entities = [BookModel::class, ChapterModel::class, ReadRecordModel::class, BookSignModel::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun chapterDao(): ChapterDao
    abstract fun readRecordDao(): ReadRecordDao
    abstract fun bookSignDao(): BookSignDao
}
