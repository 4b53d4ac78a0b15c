/*
 * Covers the home tab: its list pages through the server's 23 books 10 at a time, starting from a
 * list the splash prefetched or by asking for page 1 itself. Its header buttons open the category,
 * search and shelf screens. Load-more is driven on the refresh layout, and view model answers are
 * counted to show what was requested.
 */
package com.braredor.reader

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.braredor.common.Constant
import com.braredor.reader.ScreenSupport.clickToStart
import com.braredor.reader.ScreenSupport.loadMore
import com.braredor.reader.ScreenSupport.startMain
import com.braredor.reader.activity.BookTypeActivity
import com.braredor.reader.activity.SearchActivity
import com.braredor.reader.adapter.BookListAdapter
import com.braredor.reader.fragment.BookFragment
import com.braredor.reader.fragment.HomeFragment
import com.braredor.reader.utils.RequestHttpUtil
import com.braredor.reader.viewmodel.BooksListViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tmall.ultraviewpager.UltraViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun setUp() {
        AppTestSupport.useServer()
        // A static field that outlives a test, cleared so each test starts without an earlier
        // prefetch.
        RequestHttpUtil.booksList = null
    }

    @Test
    fun homePagesToTheLastPageAndItsHeaderOpensTheOtherScreens() {
        // The splash prefetches page 1; the list starts from it.
        RequestHttpUtil.getInstance().getLoadHomeRequestHttp(AppTestSupport.agreed())
        // The home screen is started only after the prefetch has filled bookList.
        AppTestSupport.waitFor("the prefetch") { RequestHttpUtil.getInstance().bookList != null }
        val main = startMain().get()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        val list = home.binding.mRecyclerView.adapter as BookListAdapter
        var answers = 0
        // Observed forever, with no lifecycle owner, so every answer the view model posts is
        // counted.
        ViewModelProvider(home).get(BooksListViewModel::class.java).apply {
            successLiveData.observeForever { answers++ }
            errorLiveData.observeForever { answers++ }
        }
        val banner = main.findViewById<UltraViewPager>(R.id.ultra_viewpager)
        // The banner holds the five hot books once they arrive.
        AppTestSupport.waitFor("the hot books") { banner.adapter?.count == 5 }
        // Page 1 came from the prefetch.
        assertEquals((1..10).toList(), list.data.map { it.id })

        loadMore(home.binding.smartRefreshLayout)
        AppTestSupport.waitFor("page 2") { list.data.size == 20 }
        loadMore(home.binding.smartRefreshLayout)
        AppTestSupport.waitFor("page 3") { list.data.size == 23 }
        assertEquals((1..23).toList(), list.data.map { it.id })
        // Two answers, for pages 2 and 3: page 1 never went through this view model.
        assertEquals(2, answers)
        // Past the last page nothing more is asked for.
        loadMore(home.binding.smartRefreshLayout)
        // About a second of sleeping and looper passes, time for any stray request to answer.
        repeat(10) { Thread.sleep(50); ScreenSupport.idleFor(50) }
        assertEquals(2, answers)
        assertEquals(23, list.data.size)
        // The footer is not left loading.
        assertEquals(RefreshState.None, home.binding.smartRefreshLayout.state)

        for ((id, type) in listOf(R.id.tv_book_boy to "male", R.id.tv_book_girl to "female")) {
            val intent = clickToStart(main, main.findViewById(id))
            assertEquals(ComponentName(main, BookTypeActivity::class.java), intent.component)
            // The bundle under Constant.BUNDLE carries the gender as "book_type".
            assertEquals(type, intent.getBundleExtra(Constant.BUNDLE)!!.getString("book_type"))
        }
        assertEquals(ComponentName(main, SearchActivity::class.java),
            clickToStart(main, main.findViewById(R.id.tv_book_search)).component)

        main.findViewById<View>(R.id.tv_book_all).performClick()
        ScreenSupport.idleFor(100)
        assertTrue(main.binding.rbTabBook.isChecked)
        // The all-books button switches to the shelf tab, hiding home rather than removing it.
        assertTrue(home.isHidden)
        val shelf = main.supportFragmentManager.fragments.single { it is BookFragment }
        assertFalse(shelf.isHidden)
    }

    @Test
    fun withoutPrefetchHomeAsksForPage1AndLoadMoreOfflineToasts() {
        val main = startMain().get()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        val list = home.binding.mRecyclerView.adapter as BookListAdapter
        AppTestSupport.waitFor("page 1") { list.data.size == 10 }

        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network: the next load-more fails before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        loadMore(home.binding.smartRefreshLayout)
        // Read without waiting: the toast is shown during the load-more call.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        assertEquals(10, list.data.size)
    }
}
