/*
 * Mutable, serializable record of one book and of the reader's place in it. Every field starts at
 * 0 or an empty string and is never null, and Serializable lets a whole BookBean go into a Bundle
 * or Intent extra.
 */
package com.torteto.readlib.model

import java.io.Serializable

/**
 * 阅读的书籍，字段与书籍表一一对应；id 为表中的行号，0 表示未入库
 */
class BookBean : Serializable {
    var id: Int = 0
    var bookId: Int = 0
    var name: String = ""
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
    var isFinish: String = ""
}
