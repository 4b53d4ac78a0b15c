/*
 * Room DAO over my_chapters, where a chapter is identified by the (bookId, chapterId) pair.
 */
package com.braredor.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braredor.common.db.model.ChapterModel

@Dao
interface ChapterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(vararg chapters: ChapterModel)

    @Update
    fun updates(vararg chapters: ChapterModel)

    @Query("SELECT * FROM my_chapters")
    fun getAll(): List<ChapterModel>

    /**
     * The pair is indexed as unique, so at most one chapter can match, and null means the chapter
     * is not stored.
     */
    @Query("SELECT * FROM my_chapters WHERE bookId = :bookId AND chapterId = :chapterId")
    fun getChaptersInfo(bookId: Int, chapterId: Int): ChapterModel?
}
