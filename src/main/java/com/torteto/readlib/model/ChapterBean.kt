/*
 * Mutable holder for one chapter's ids, start and end offsets, name, URL, text and its owning
 * book.
 */
package com.torteto.readlib.model

class ChapterBean{
    var id              :Int = 0
    var bookId          :Int = 0
    var chapterId       :Int = 0
    /**
     * Both offsets default to zero until assigned.
     */
    var start           :Long = 0
    var end             :Long = 0
    var name            :String = ""
    var url             :String = ""
    var md5             :String = ""
    var content         :String = ""
    var chapterTitleAndContent    : String = ""


    var bookName        :String = ""   //小说名称
    var bookUrl         :String = ""   //小说链接地址
}
