/*
 * Open, serializable record pairing a book's URL and md5 with chapter and page indexes.
 */
package com.torteto.readlib.model

import java.io.Serializable

open class ReadRecordBean : Serializable {
    var bookUrl: String = ""
    var bookMd5: String = ""
    var chapterPos: Int = 0
    var pagePos: Int = 0
}
