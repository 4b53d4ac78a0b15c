/*
 * Room DAO over my_book. Writes accept any number of books at once. Reads return lists, except the
 * keyed lookups, which return one nullable book.
 */
package com.braredor.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braredor.common.db.model.BookModel

@Dao
interface BookDao {

    /**
     * REPLACE also fires on the unique url index, so inserting a book whose url is already stored
     * replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(vararg books: BookModel)

    @Delete
    fun delete(book: BookModel)

    @Update
    fun update(vararg books: BookModel)

    @Query("SELECT * FROM my_book")
    fun getAll(): List<BookModel>

    /**
     * favorite is stored as an integer, and the value 1 selects favorites.
     */
    @Query("SELECT * FROM my_book WHERE `favorite`== 1")
    fun getAllFavorite(): List<BookModel>

    /**
     * Room expands the list into one placeholder per name. An empty list matches no rows.
     */
    @Query("SELECT * FROM my_book WHERE name IN (:names)")
    fun loadAllByNames(names: List<String>): List<BookModel>

    /**
     * This is a substring match. LIKE ignores case for ASCII letters, and % or _ inside bookName
     * act as wildcards.
     */
    @Query("SELECT * FROM my_book WHERE name LIKE '%' || :bookName || '%'")
    fun findByName(bookName: String): List<BookModel>

    /**
     * bookId has no unique index, so when several rows match, the first one Room reads is
     * returned.
     */
    @Query("SELECT * FROM my_book WHERE bookId = :bookId")
    fun findByBookId(bookId: Int): BookModel?

    @Query("SELECT * FROM my_book WHERE url = :bookUrl")
    fun queryByUrl(bookUrl: String): BookModel?

    @Query("SELECT * FROM my_book WHERE url = :bookUrl AND `favorite`==1")
    fun queryFavoriteByUrl(bookUrl: String): BookModel?
}
