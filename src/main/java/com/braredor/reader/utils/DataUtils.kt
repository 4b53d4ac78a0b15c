/*
 * Copies a network Book into its stored BookModel, reusing the model found by book id when there
 * is one and a new one otherwise, then saves and returns it.
 */
package com.braredor.reader.utils

import com.braredor.common.db.model.BookModel
import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.http.bean.Book

object DataUtils {

    fun saveBookInfoToDB(item: Book): BookModel {
        var bookModel = BookRepositoryImpl.getInstance().findByBookId(item.id)
        if (bookModel == null) {
            bookModel = BookModel()
        }
        bookModel.bookId = item.id
        bookModel.name = item.name
        bookModel.coverUrl = item.cover
        // url holds the id as text, so id 42 gives "42".
        bookModel.url = item.id.toString()
        bookModel.desc = item.description
        bookModel.chapterCount = item.chapter_count
        BookRepositoryImpl.getInstance().saveBookToDb(bookModel)
        return bookModel
    }


}
