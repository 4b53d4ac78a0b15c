/*
 * Open, serializable bookmark record holding chapter, page and character positions, the page text
 * and an optional note label.
 */
package com.torteto.readlib.model

import java.io.Serializable

open class BookSignTable : Serializable {

    //书签位于的章节
    var bookSignAtChapterPosition: Int = 0

    //书签当前页位于的章节页
    var currentPage: Int = 0

    //书签当前页位于的字符位置
    var chapterPosition: Int = 0

    //是否编辑状态
    var edit: Boolean = false

    var bookUrl: String = ""
    var chapterUrl: String = ""
    var chapterName: String = ""
    var chapterContent: String = ""
    /**
     * Set to the current wall-clock milliseconds when the object is created, not when it is saved.
     */
    var saveTime: Long = System.currentTimeMillis()

    //书签当前页内容
    var currentPageContent: String = ""

    //笔记标签内容
    var labelSignContent: String = ""
}
