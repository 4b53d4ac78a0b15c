/*
 * Runs NovelReadActivity end to end on a fixed 360x640 dp screen with native graphics, so text is
 * really measured and laid out into pages. Books come from the test server, and the expected
 * chapters are read from the books.json test resource; each test uses its own book id. A book is
 * opened as the list adapters do: saved to the database, then started from a host activity. Taps,
 * toolbar buttons and dialog rows drive the reader, and waitForChapter blocks until the page view
 * holds the expected chapter. VipManager is a shared object, so its config is reset and it is
 * unregistered from EventBus around each test.
 */
package com.braredor.reader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braredor.common.appDB
import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.http.bean.Book
import com.braredor.common.view.PageView
import com.braredor.reader.activity.NovelReadActivity
import com.braredor.reader.dialog.BookChapterDialog
import com.braredor.reader.dialog.ReaderBookSetDialog
import com.braredor.reader.utils.DataUtils
import com.braredor.reader.utils.VipManager
import com.google.gson.Gson
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.torteto.readlib.adapter.BookMarkAdapter
import com.torteto.readlib.model.ConfigBean
import com.torteto.readlib.page.ReadSettingManager
import com.torteto.readlib.view.slider.NiftySlider
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.InputStreamReader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NovelReadActivityTest {

    /**
     * Shapes that Gson fills from books.json.
     */
    private class ChapterData(val id: Int, val name: String, val content: String)
    private class BookData(val id: Int, val name: String, val description: String, val cover: String, val chapters: List<ChapterData>)
    private class Library(val books: List<BookData>)

    /**
     * Lazy, so the resource is read on first use in each test.
     */
    private val library: Library by lazy {
        InputStreamReader(javaClass.getResourceAsStream("/novelserver/books.json")!!, Charsets.UTF_8)
            .use { Gson().fromJson(it, Library::class.java) }
    }

    private fun chapters(bookId: Int) = library.books.first { it.id == bookId }.chapters

    @Before
    fun setUp() {
        AppTestSupport.useServer()
        AppTestSupport.agreed()
        EventBus.getDefault().removeAllStickyEvents()
        // The default ConfigBean, which the tests treat as VIP off.
        VipManager.configBean = ConfigBean()
    }

    @After
    fun tearDown() {
        VipManager.configBean = ConfigBean()
        // Unregisters VipManager, a shared object, when a test left it registered, so the next
        // test starts without it.
        if (EventBus.getDefault().isRegistered(VipManager)) EventBus.getDefault().unregister(VipManager)
    }

    /** Opens the reader the way the list adapters do and starts the screen they asked for. */
    private fun open(bookId: Int): NovelReadActivity {
        val data = library.books.first { it.id == bookId }
        // The list item carries the chapter count from the resource.
        val item = Book().apply {
            id = data.id; name = data.name; cover = data.cover; description = data.description
            chapter_count = data.chapters.size
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = DataUtils.saveBookInfoToDB(item)
        // Started from a plain host activity; the intent it launched is captured and used to build
        // the reader.
        NovelReadActivity.start(host, info.convert2BookBean(), "test_node", BookRepositoryImpl.getInstance())
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup().get()
    }

    /**
     * The reader's page view, which holds the laid-out chapter.
     */
    private val NovelReadActivity.page: PageView get() = binding.realPageView

    /** Waits until the page view shows [chapter] laid out into pages. */
    private fun NovelReadActivity.waitForChapter(chapter: ChapterData) {
        // A chapter request goes out 200 ms after the loading dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppTestSupport.waitFor("chapter ${chapter.name}") {
            // Needs both the full chapter text and at least one page, so the wait ends only after
            // layout.
            page.content == chapter.content && page.pageCount > 0
        }
        // The title bar names the same chapter.
        assertEquals(chapter.name, binding.tvChapterName.text.toString())
    }

    private fun tap(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        // Half the view's height, so taps differ only by x.
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down, then up 50 ms later at the same spot, read as a tap and not a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * 90% and 10% of the width fall in the next-page and previous-page zones; half the width is
     * the middle zone that shows the bars.
     */
    private fun tapRight(view: View) = tap(view, view.width * 0.9f)
    private fun tapLeft(view: View) = tap(view, view.width * 0.1f)

    private fun RecyclerView.clickRow(position: Int) {
        // Idles first so the row is laid out; the !! fails if it isn't bound.
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openingABookShowsItsFirstChapterAndPutsItOnTheShelf() {
        val reader = open(7)
        // VIP is off in the config, so the gate runs the load at once.
        reader.waitForChapter(chapters(7)[0])
        assertEquals(0, reader.page.currentPage)
        // The first line on page 0 begins the chapter.
        assertTrue(chapters(7)[0].content.startsWith(reader.page.currentPageText.lines().first()))
        AppTestSupport.waitFor("book on the shelf") {
            // Opening the book also puts it on the shelf exactly once.
            appDB.bookDao().getAllFavorite().count { it.bookId == 7 } == 1
        }
    }

    @Test
    fun pagesAndChaptersTurn() {
        val reader = open(9)
        val ch = chapters(9)
        reader.waitForChapter(ch[0])

        tapLeft(reader.page)
        // On the first page of the first chapter a back tap only toasts that the start was
        // reached.
        assertEquals("已经到最前了", ShadowToast.getTextOfLatestToast())

        tapRight(reader.page)
        // Now on page 1; with 4 pages, the pageCount - 1 taps below reach pages 2 and 3, and the
        // third crosses into the next chapter.
        assertEquals(1, reader.page.currentPage)

        // Tapping past the last page opens the next chapter at its first page.
        repeat(reader.page.pageCount - 1) { tapRight(reader.page) }
        reader.waitForChapter(ch[1])
        assertEquals(0, reader.page.currentPage)

        // Back from the first page opens the previous chapter at its last page.
        tapLeft(reader.page)
        reader.waitForChapter(ch[0])
        assertEquals(reader.page.pageCount - 1, reader.page.currentPage)

        // A tap in the middle shows the bars with the chapter controls.
        tap(reader.page, reader.page.width / 2f)
        assertEquals(View.VISIBLE, reader.binding.slReadBottomBar.visibility)
        reader.binding.tvReadNextChapter.performClick()
        reader.waitForChapter(ch[1])
        reader.binding.tvReadNextChapter.performClick()
        reader.waitForChapter(ch[2])
        reader.binding.tvReadNextChapter.performClick()
        // ch[2] is the last chapter, so a third press only toasts the end.
        assertEquals("已经到最后了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondTapWhileAChapterLoadsIsIgnoredAndAFailedLoadClosesTheDialog() {
        val reader = open(21)
        val ch = chapters(21)
        reader.waitForChapter(ch[0])
        reader.binding.tvReadNextChapter.performClick()
        // A second tap just after the next chapter's request went out, before its answer.
        Handler(Looper.getMainLooper()).postDelayed({ reader.binding.tvReadNextChapter.performClick() }, 200)
        // The 300 ms idle in waitForChapter runs the posted tap, yet the reader ends on ch[1], so
        // the second tap was ignored.
        reader.waitForChapter(ch[1])
        // The progress bar also stays on the second chapter's value, 50.
        assertEquals(50, reader.binding.sbReadNovelProgress.progress)

        AppTestSupport.serverDown()
        reader.binding.tvReadNextChapter.performClick()
        // Long enough for the delayed request to go out to the closed address.
        ScreenSupport.idleFor(300)
        AppTestSupport.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == reader.getString(R.string.request_error) }
        // The loading dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun chapterListOpensTheChosenChapter() {
        val reader = open(11)
        reader.waitForChapter(chapters(11)[0])

        reader.binding.tvChapter.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BookChapterDialog
        // Row 2 of the chapter list is the third chapter.
        dialog.findViewById<RecyclerView>(R.id.mRecyclerView).clickRow(2)

        assertFalse(dialog.isShowing)
        reader.waitForChapter(chapters(11)[2])
    }

    @Test
    fun bookmarkIsAddedListedAndOpened() {
        val reader = open(13)
        val ch = chapters(13)
        reader.waitForChapter(ch[0])
        // The bookmark is taken on page 1, so opening it later must land there.
        tapRight(reader.page)

        reader.findViewById<TextView>(com.torteto.readlib.R.id.tvAddMark).performClick()
        AppTestSupport.waitFor("bookmark saved") { ShadowToast.getTextOfLatestToast() == "添加书签成功" }

        reader.binding.tvReadNextChapter.performClick()
        reader.waitForChapter(ch[1])

        reader.binding.tvChapter.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BookChapterDialog
        // Switches the dialog to its bookmark tab, which swaps the list's adapter.
        dialog.findViewById<TextView>(com.torteto.readlib.R.id.tv_mark).performClick()
        val list = dialog.findViewById<RecyclerView>(R.id.mRecyclerView)
        AppTestSupport.waitFor("bookmark listed") { list.adapter is BookMarkAdapter }
        assertEquals(1, list.adapter!!.itemCount)
        list.clickRow(0)

        reader.waitForChapter(ch[0])
        // The mark reopens its chapter at the page it was added on.
        assertEquals(1, reader.page.currentPage)
    }

    @Test
    fun textSizeChangeIsAppliedAndKept() {
        val reader = open(15)
        reader.waitForChapter(chapters(15)[0])
        tapRight(reader.page)
        // The text offset where the shown page starts.
        val shownFrom = reader.page.position
        val pagesBefore = reader.page.pageCount

        reader.binding.tvReadeSet.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ReaderBookSetDialog
        // 90 px text; the reader lays the open chapter out again at once, so no wait follows.
        dialog.findViewById<NiftySlider>(com.torteto.readlib.R.id.size_niftySlider).setValue(90, false)

        assertEquals(90, ReadSettingManager.getInstance().textSize)
        val pagesAfter = reader.page.pageCount
        assertTrue("$pagesAfter pages at 90 px, $pagesBefore before", pagesAfter > pagesBefore)
        // The shown page still holds the text that was on screen.
        assertTrue(reader.page.position <= shownFrom)
        // Holds when the old start offset falls inside the page now shown.
        assertTrue(shownFrom <= reader.page.position + reader.page.currentPageText.length)

        // A new reader lays the chapter out with the kept size.
        reader.finish()
        val again = open(15)
        again.waitForChapter(chapters(15)[0])
        // ReadSettingManager keeps the size, so the new reader gets the same page count.
        assertEquals(pagesAfter, again.page.pageCount)
    }

    @Test
    fun reopeningABookReturnsToTheSavedChapterAndPage() {
        val reader = open(17)
        val ch = chapters(17)
        reader.waitForChapter(ch[0])
        reader.binding.tvReadNextChapter.performClick()
        reader.waitForChapter(ch[1])
        tapRight(reader.page)
        reader.binding.ivBack.performClick()
        // Closing the reader saves the position, and the table is polled until it holds chapter 1
        // past page 0.
        assertTrue(reader.isFinishing)
        AppTestSupport.waitFor("record saved") {
            // Records are keyed by MD5Utils.strToMd5By16 of the book id string.
            appDB.readRecordDao().getReadRecord(
                com.torteto.readlib.utlis.MD5Utils.strToMd5By16("17")!!
            )?.let { it.chapterPos == 1 && it.pagePos > 0 } == true
        }

        val again = open(17)
        again.waitForChapter(ch[1])
        // The new reader resumes at chapter 1, page 1.
        assertEquals(1, again.page.currentPage)
    }

    @Test
    fun vipGateSendsALoggedOutUserToLogin() {
        // VIP on, with no user logged in.
        VipManager.configBean = Gson().fromJson("{\"vip\":true}", ConfigBean::class.java)
        val reader = open(19)
        // The gate sends the user to the login screen instead of loading.
        val next = shadowOf(reader).nextStartedActivity
        assertEquals(FufeiCommonLoginActivity::class.java.name, next.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // After the waits the page still holds no chapter text: the gate stopped the load.
        assertEquals("", reader.page.content)
    }
}
