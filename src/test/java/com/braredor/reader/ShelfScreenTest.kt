/*
 * A first shelf shows its empty tip. A book opened from the home list starts NovelReadActivity,
 * which puts the book among the favourites in the database, and once back on the shelf tab that
 * one book is listed there. The main screen is paused while the reader lives and resumed after it,
 * as a screen opened on top of it would do.
 */
package com.braredor.reader

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.braredor.common.appDB
import com.braredor.reader.ScreenSupport.clickToStart
import com.braredor.reader.ScreenSupport.idleFor
import com.braredor.reader.ScreenSupport.startMain
import com.braredor.reader.activity.NovelReadActivity
import com.braredor.reader.adapter.BookListAdapter
import com.braredor.reader.adapter.BookShelfAdapter
import com.braredor.reader.fragment.BookFragment
import com.braredor.reader.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShelfScreenTest {

    @Before
    fun setUp() {
        AppTestSupport.useServer()
    }

    @Test
    fun shelfIsEmptyUntilABookOpenedFromTheListIsBack() {
        val controller = startMain()
        val main = controller.get()
        main.binding.rbTabBook.performClick()
        idleFor(100)
        // single() fails unless exactly one BookFragment is attached after the tab click.
        val shelf = main.supportFragmentManager.fragments.single { it is BookFragment } as BookFragment
        AppTestSupport.waitFor("the empty shelf") {
            shelf.binding.sclAllDocument.findViewById<TextView>(R.id.tv_tips)?.isShown == true
        }
        assertEquals("赶快去添加小说吧",
            shelf.binding.sclAllDocument.findViewById<TextView>(R.id.tv_tips).text.toString())

        main.binding.rbTabHome.performClick()
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        val list = home.binding.mRecyclerView.adapter as BookListAdapter
        AppTestSupport.waitFor("page 1") { list.data.size == 10 }
        // Scrolling lays out position 2, since findViewHolderForAdapterPosition gives null for a
        // position that has no view.
        home.binding.mRecyclerView.scrollToPosition(2)
        idleFor(100)
        // Taps less than a second apart are dropped (UiUtil.isFastClick, on the wall clock).
        Thread.sleep(1000)
        val book = home.binding.mRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        val intent = clickToStart(main, book)
        assertEquals(ComponentName(main, NovelReadActivity::class.java), intent.component)
        controller.pause()
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup()
        // The favourites table is polled directly until the reader has written the book.
        AppTestSupport.waitFor("the reader to shelve the book") { appDB.bookDao().getAllFavorite().isNotEmpty() }
        reader.pause().stop().destroy()
        controller.resume()

        main.binding.rbTabBook.performClick()
        AppTestSupport.waitFor("the shelf") { shelf.adapter.data.size == 1 }
        // Expects adapter position 2 to hold data index 1, one header ahead of the items.
        assertEquals(list.data[1].id, shelf.adapter.data.single().bookId)
        assertEquals(View.VISIBLE, shelf.binding.mRecyclerView.visibility)
    }
}
