/*
 * Tests how books, the shelf, bookmarks and reading records are stored through BookRepositoryImpl
 * and DataUtils in the app database. Repository calls run away from the calling code and answer
 * through listeners, so each test polls with AppTestSupport.waitFor, or with settle when the
 * expected effect is that nothing changes. Rows are filtered by book id, so rows left by other
 * tests do not affect the counts.
 */
package com.braredor.reader

import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.getAppDB
import com.braredor.common.http.bean.Book
import com.braredor.reader.utils.DataUtils
import com.torteto.readlib.interfaces.OnBookSignsListener
import com.torteto.readlib.interfaces.OnReadRecordListener
import com.torteto.readlib.model.BookSignTable
import com.torteto.readlib.model.ReadRecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app's database as BookRepositoryImpl and DataUtils use it; book ids 9501-9599 are this class's. */
@RunWith(RobolectricTestRunner::class)
class BookStoreTest {

    /**
     * A getter, so each use asks BookRepositoryImpl for its instance anew.
     */
    private val repo get() = BookRepositoryImpl.getInstance()

    @Before
    fun setUp() {
        AppTestSupport.agreed()
    }

    /**
     * A minimal Book with three chapters; the name is varied to tell two saves of the same id
     * apart.
     */
    private fun book(id: Int, name: String) = Book().apply {
        this.id = id
        this.name = name
        cover = "cover$id"
        description = "about $name"
        chapter_count = 3
    }

    private fun rowsOf(bookId: Int) = getAppDB().bookDao().getAll().filter { it.bookId == bookId }

    /** Lets the repository's IO coroutines and their main-thread answers run for a while. */
    private fun settle() {
        // A fixed 500 ms of looper passes, for steps where nothing is expected to change.
        val end = System.currentTimeMillis() + 500
        AppTestSupport.waitFor("settle") { System.currentTimeMillis() > end }
    }

    @Test
    fun bookSavedTwiceStaysOneRow() {
        DataUtils.saveBookInfoToDB(book(9501, "Old name"))
        DataUtils.saveBookInfoToDB(book(9501, "New name"))
        // The second save replaced the first row by id rather than adding one: one row, with the
        // later name.
        assertEquals(listOf("New name"), rowsOf(9501).map { it.name })
    }

    @Test
    fun shelfHoldsTheBookOnceWhenAddedTwice() {
        // As the lists open the reader: the saved row's bean, put on the shelf on each open.
        val bean = DataUtils.saveBookInfoToDB(book(9502, "Shelf book")).convert2BookBean()
        // Saving the book info alone does not put it on the shelf.
        assertTrue(getAppDB().bookDao().getAllFavorite().none { it.bookId == 9502 })

        repo.saveCollBookWithAsync(bean)
        // The first add must land before the second call, so the second finds the book already on
        // the shelf.
        AppTestSupport.waitFor("on the shelf") { getAppDB().bookDao().getAllFavorite().any { it.bookId == 9502 } }
        repo.saveCollBookWithAsync(bean)
        settle()

        assertEquals(1, getAppDB().bookDao().getAllFavorite().count { it.bookId == 9502 })
        // The shelf entry shares the one book row: rowsOf still finds a single row.
        assertEquals(1, rowsOf(9502).size)
        // Only the first call says so; the second finds it already there.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("加入书架成功", ShadowToast.getTextOfLatestToast())
    }

    private class SignsListener : OnBookSignsListener {
        /**
         * Non-null once onSuccess ran; a null list becomes empty, so a success is never mistaken
         * for no answer.
         */
        var result: List<BookSignTable>? = null
        var error: String? = null
        override fun onStart() {}
        override fun onSuccess(chapterBeans: List<BookSignTable>?) { result = chapterBeans.orEmpty() }
        override fun onError(errorMsg: String) { error = errorMsg }
    }

    /**
     * Every call marks the same book and chapter, 9503 and 950301, so a second call hits the
     * one-mark-per-chapter rule.
     */
    private fun addSign(label: String, listener: SignsListener) =
        repo.addSign(9503, 950301, 0, "Chapter one", "Long ago. It rained.", "It rained.", label, 1, listener)

    @Test
    fun bookmarkComesBackAndASecondOnTheSameChapterIsRefused() {
        val added = SignsListener()
        addSign("first mark", added)
        AppTestSupport.waitFor("bookmark added") { added.result != null }

        val signs = SignsListener()
        repo.getSigns("9503", signs)
        AppTestSupport.waitFor("bookmarks") { signs.result != null }
        // single() also fails if the first add stored more than one mark.
        val sign = signs.result!!.single()
        assertEquals("first mark", sign.labelSignContent)
        assertEquals("950301", sign.chapterUrl)
        // 10, the offset at which "It rained." starts within "Long ago. It rained.".
        assertEquals("Long ago. ".length, sign.bookSignAtChapterPosition)
        assertTrue(repo.hasSigned("950301"))

        val again = SignsListener()
        addSign("second mark", again)
        // A refused add calls neither listener method, so the toast is the only sign to wait for.
        AppTestSupport.waitFor("refusal toast") { ShadowToast.getTextOfLatestToast() == "本章节书签已经存在" }
        assertEquals(null, again.result)
        assertEquals(null, again.error)
        // Read straight from the DAO: the refused mark was not stored.
        assertEquals(1, getAppDB().bookSignDao().getSignsByBookUrl("9503").size)
    }

    private fun recordOf(bookUrl: String): ReadRecordBean {
        // onError throws an AssertionError, and a null success keeps the wait going until it times
        // out.
        var record: ReadRecordBean? = null
        repo.getBookRecord(bookUrl, object : OnReadRecordListener {
            override fun onStart() {}
            override fun onSuccess(readRecord: ReadRecordBean?) { record = readRecord }
            override fun onError(errorMsg: String) = throw AssertionError(errorMsg)
        })
        AppTestSupport.waitFor("record of $bookUrl") { record != null }
        return record!!
    }

    private fun save(bookUrl: String, chapterPos: Int, pagePos: Int) = repo.saveBookRecord(ReadRecordBean().apply {
        // Only the url and positions are set; getBookRecord looks the record up by bookUrl.
        this.bookUrl = bookUrl
        this.chapterPos = chapterPos
        this.pagePos = pagePos
    })

    @Test
    fun readingRecordComesBackByUrlAndIsReplaced() {
        // None yet: an empty record, so the reader opens at the start.
        assertEquals(0, recordOf("9504").chapterPos)

        save("9504", 2, 5)
        // saveBookRecord takes no listener, so the wait polls the table.
        AppTestSupport.waitFor("saved") { getAppDB().readRecordDao().getAll().any { it.bookUrl == "9504" } }
        recordOf("9504").let {
            assertEquals(2, it.chapterPos)
            assertEquals(5, it.pagePos)
        }

        save("9504", 1, 0)
        // Waits for the new chapter, since the first record already matches on the url alone.
        AppTestSupport.waitFor("replaced") { getAppDB().readRecordDao().getAll().any { it.bookUrl == "9504" && it.chapterPos == 1 } }
        // The second save replaced the record: one row per url.
        assertEquals(1, getAppDB().readRecordDao().getAll().count { it.bookUrl == "9504" })
        recordOf("9504").let {
            assertEquals(1, it.chapterPos)
            assertEquals(0, it.pagePos)
        }
    }
}
