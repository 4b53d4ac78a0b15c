/*
 * Room entity for chapters, with two hand-written methods that copy the id and every column to the
 * reader library's ChapterBean and back. A field added to either class must be added to both
 * methods.
 */
package com.braredor.common.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torteto.readlib.model.ChapterBean

/**
 * 章节表，每本书的每一章只有一行
 */
@Entity(
    tableName = "my_chapters",
    indices = [Index(value = ["bookId", "chapterId"], unique = true)]
)
class ChapterModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) {
    var bookId: Int = 0
    var chapterId: Int = 0
    var start: Long = 0
    var end: Long = 0
    var name: String = ""
    var url: String = ""
    var md5: String = ""
    var content: String = ""
    var chapterTitleAndContent: String = ""
    /**
     * bookName and bookUrl are stored again on every chapter row of the same book.
     */
    var bookName: String = ""
    var bookUrl: String = ""

    fun convert2ChapterBean(): ChapterBean {
        val bean = ChapterBean()
        bean.id = id
        bean.bookId = bookId
        bean.chapterId = chapterId
        bean.start = start
        bean.end = end
        bean.name = name
        bean.url = url
        bean.md5 = md5
        bean.content = content
        bean.chapterTitleAndContent = chapterTitleAndContent
        bean.bookName = bookName
        bean.bookUrl = bookUrl
        return bean
    }

    companion object {
        fun convert2ChapterModel(bean: ChapterBean): ChapterModel {
            // bean.id becomes the primary key, so a chapter read from the table is written back to
            // its own row, while 0 gets a new id from Room.
            val model = ChapterModel(bean.id)
            model.bookId = bean.bookId
            model.chapterId = bean.chapterId
            model.start = bean.start
            model.end = bean.end
            model.name = bean.name
            model.url = bean.url
            model.md5 = bean.md5
            model.content = bean.content
            model.chapterTitleAndContent = bean.chapterTitleAndContent
            model.bookName = bean.bookName
            model.bookUrl = bean.bookUrl
            return model
        }
    }
}
