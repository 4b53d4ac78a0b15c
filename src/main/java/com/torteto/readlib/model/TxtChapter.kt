/*
 * Open chapter entity with its book's name and URL, an id, start and end offsets, title, URL and
 * text.
 */
package com.torteto.readlib.model

/**
 * 章节实体
 */
open class TxtChapter {

    var bookName : String = ""   //小说名称
    var bookUrl  : String = ""   //小说链接地址
    var id       : Int = 0
    var end      : Long = 0
    var start    : Long = 0
    var name     : String = ""
    var url      : String = ""
    var content  : String = ""
}
