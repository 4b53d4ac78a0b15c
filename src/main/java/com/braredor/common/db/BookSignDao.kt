/*
 * Room DAO over my_signs. Signs can be read all at once, by book url, by chapter url or by the
 * (bookId, chapterId) pair, and their currentPage can be moved without rewriting the whole row.
 */
package com.braredor.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.braredor.common.db.model.BookSignModel

@Dao
interface BookSignDao {

    /**
     * Uses the default ABORT conflict strategy. my_signs has no unique index, so only an id that
     * already exists causes a conflict.
     */
    @Insert
    fun inserts(vararg bookSign: BookSignModel)

    @Delete
    fun delete(vararg bookSign: BookSignModel)

    @Update
    fun update(vararg bookSign: BookSignModel)

    /**
     * Sets currentPage on every sign that matches all three keys. labelSignContent must match
     * exactly, and a call that matches nothing changes no rows.
     */
    @Query("UPDATE my_signs set  currentPage=:currentPage WHERE bookId=:bookId AND chapterId=:chapterId AND labelSignContent=:labelSignContent")
    fun update(bookId: Int, chapterId: Int, labelSignContent: String, currentPage: Int)

    @Query("SELECT * FROM my_signs")
    fun getAll(): List<BookSignModel>

    @Query("SELECT * FROM my_signs WHERE `bookUrl`== :bookUrl")
    fun getSignsByBookUrl(bookUrl: String): List<BookSignModel>

    /**
     * Returns the first row read when several signs share the same chapter url, and null when none
     * does.
     */
    @Query("SELECT * FROM my_signs WHERE `chapterUrl`== :chapterUrl")
    fun getSignsByChapterUrl(chapterUrl: String): BookSignModel?

    @Query("SELECT * FROM my_signs WHERE bookId=:bookId AND chapterId=:chapterId")
    fun getChapterSigns(bookId: Int, chapterId: Int): List<BookSignModel>
}
