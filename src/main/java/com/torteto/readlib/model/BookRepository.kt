/*
 * Declares, as abstract methods, what the reader needs from the host app: chapters and their
 * contents, reading records, signs, images and settings. Most of these methods report back through
 * listener interfaces instead of return values. findLocaleChapter, hasSigned, getChapterSigns,
 * canTurnPageByVolume and isVip return their answers directly, so implementations must have the
 * result ready when called. The one concrete method, saveChapterInfo, writes chapter text under
 * app-private storage and needs ContextProvider.mContext to be assigned first.
 */
package com.torteto.readlib.model

import android.content.Context
import android.util.Log
import com.torteto.readlib.base.ContextProvider
import com.torteto.readlib.interfaces.OnBitmapLoadListener
import com.torteto.readlib.interfaces.OnBookSignsListener
import com.torteto.readlib.interfaces.OnChaptersListener
import com.torteto.readlib.interfaces.OnReadRecordListener
import java.io.File

/**
 * 阅读器的数据来源，由应用实现
 */
abstract class BookRepository {

    abstract fun registerContext(context: Context)

    abstract fun chapterBeans(
        mCollBook: BookBean,
        onChaptersListener: OnChaptersListener,
        start: Int,
        page: Int,
        mContext: Context
    )

    abstract fun requestChapterContents(
        mCollBook: BookBean,
        requestChapters: List<ChapterBean>,
        onChaptersListener: OnChaptersListener
    )

    abstract fun findLocaleChapter(bookId: Int, chapterId: Int): ChapterBean

    abstract fun saveBookRecord(mBookRecord: ReadRecordBean)

    abstract fun getBookRecord(bookUrl: String, readRecordListener: OnReadRecordListener)

    abstract fun saveBookChaptersWithAsync(
        bookChapterBeanList: MutableList<ChapterBean>,
        mCollBook: BookBean
    )

    abstract fun saveCollBookWithAsync(mCollBook: BookBean)

    abstract fun hasSigned(chapterUrl: String): Boolean

    abstract fun addSign(
        bookId: Int,
        chapterId: Int,
        chapterPosition: Int,
        chapterName: String,
        chapterContent: String,
        pageContent: String,
        label: String,
        currentChapterPage: Int,
        bookSignsListener: OnBookSignsListener
    )

    abstract fun deleteSign(vararg bookSign: BookSignTable)

    abstract fun getSigns(bookUrl: String, bookSignsListener: OnBookSignsListener)

    abstract fun updateSign(bookId: Int, chapterId: Int, bookSignTable: BookSignTable)

    abstract fun getChapterSigns(bookId: Int, chapterId: Int): MutableList<BookSignTable>

    abstract fun updateChapterTitleAndContent(
        bookId: Int,
        chapterId: Int,
        chapterTitleAndContent: String
    )

    abstract fun loadBitmap(context: Context, imageUrl: String, bitmapLoadListener: OnBitmapLoadListener)

    abstract fun canTurnPageByVolume(): Boolean

    abstract fun isVip(context: Context): Boolean

    /**
     * 保存章节内容到 <filesDir>/<folder>/<chapterName>，已有的文件被覆盖
     */
    fun saveChapterInfo(folder: String, chapterName: String, content: String) {
        try {
            // filesDir is the app's internal storage. A folder containing slashes yields nested
            // directories.
            val dir = File(ContextProvider.mContext.filesDir, folder)
            // The result of mkdirs is not checked. If it fails, writeText throws and the catch
            // below logs the error.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // writeText encodes in UTF-8 and replaces the whole file. A chapterName with path
            // separators writes into a subdirectory, which must already exist.
            File(dir, chapterName).writeText(content)
        } catch (e: Exception) {
            // Every failure, including an unassigned mContext, is only logged, so callers never
            // learn that the save did not happen.
            Log.e("BookRepository", "saveChapterInfo: $e")
        }
    }
}
