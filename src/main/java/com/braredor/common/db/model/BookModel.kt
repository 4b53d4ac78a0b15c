/*
 * Room entity for stored books, turned into the reader library's BookBean and back by two
 * hand-written copy methods, one column per field. Both methods must list the same fields. A
 * column added here but left out of either one keeps its default, an empty string or 0, after a
 * round trip.
 */
package com.braredor.common.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torteto.readlib.model.BookBean

/**
 * 书籍表，favorite 为 1 时在书架上；每本书（url）一行，再次保存时替换
 */
@Entity(tableName = "my_book", indices = [Index(value = ["url"], unique = true)])
class BookModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) {
    var bookId: Int = 0
    var name: String = ""
    /**
     * The unique index on url makes a second row with the same url a conflict, which is resolved
     * by whatever strategy the inserting DAO call uses.
     */
    var url: String = ""
    var category: String = ""
    var status: String = ""
    var typeUrl: String = ""
    var coverUrl: String = ""
    var bookAuthor: String = ""
    var desc: String = ""
    var source: String = ""
    var chaptersUrl: String = ""
    var charCount: Int = 0
    var chapterCount: Int = 0
    var favorite: Int = 0
    var lastRead: String = ""
    var chapter: Int = 0
    var pagePos: Int = 0
    var bookFilePath: String = ""
    /**
     * Kept under the column name bookIsFinish, while the bean calls it isFinish.
     */
    var bookIsFinish: String = ""

    /**
     * Fills a new BookBean with the id and all nineteen columns.
     */
    fun convert2BookBean(): BookBean {
        val bean = BookBean()
        bean.id = id
        bean.bookId = bookId
        bean.name = name
        bean.url = url
        bean.category = category
        bean.status = status
        bean.typeUrl = typeUrl
        bean.coverUrl = coverUrl
        bean.bookAuthor = bookAuthor
        bean.desc = desc
        bean.source = source
        bean.chaptersUrl = chaptersUrl
        bean.charCount = charCount
        bean.chapterCount = chapterCount
        bean.favorite = favorite
        bean.lastRead = lastRead
        bean.chapter = chapter
        bean.pagePos = pagePos
        bean.bookFilePath = bookFilePath
        bean.isFinish = bookIsFinish
        return bean
    }

    companion object {
        /**
         * Keeps the bean's id, so a book that came from the table is written back to its own row.
         */
        fun convert2BookModel(bean: BookBean): BookModel {
            // An id of 0 leaves the primary key unset, so Room assigns a new one on insert.
            val model = BookModel(bean.id)
            model.bookId = bean.bookId
            model.name = bean.name
            model.url = bean.url
            model.category = bean.category
            model.status = bean.status
            model.typeUrl = bean.typeUrl
            model.coverUrl = bean.coverUrl
            model.bookAuthor = bean.bookAuthor
            model.desc = bean.desc
            model.source = bean.source
            model.chaptersUrl = bean.chaptersUrl
            model.charCount = bean.charCount
            model.chapterCount = bean.chapterCount
            model.favorite = bean.favorite
            model.lastRead = bean.lastRead
            model.chapter = bean.chapter
            model.pagePos = bean.pagePos
            model.bookFilePath = bean.bookFilePath
            model.bookIsFinish = bean.isFinish
            return model
        }
    }
}
