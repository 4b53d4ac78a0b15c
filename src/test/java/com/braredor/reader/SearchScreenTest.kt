/*
 * Opens the search screen from the main screen's search box and drives it against the server. It
 * covers the hot list, results paged ten at a time with a failed page asked for again, blank input
 * clearing the results, and a query with no hits showing the empty tips view.
 */
package com.braredor.reader

import android.view.View
import com.braredor.reader.ScreenSupport.clickToStart
import com.braredor.reader.ScreenSupport.loadMore
import com.braredor.reader.ScreenSupport.startMain
import com.braredor.reader.activity.SearchActivity
import com.braredor.reader.adapter.BookTypeAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @Before
    fun setUp() {
        // The test turns the server off midway, so each test needs to start from a running one.
        AppTestSupport.useServer()
    }

    @Test
    fun searchPagesResultsClearsOnBlankAndShowsEmptyWhenNothingFound() {
        val main = startMain().get()
        val intent = clickToStart(main, main.findViewById(R.id.tv_book_search))
        // Built from the intent that main actually started, so the screen gets whatever extras the
        // click put in.
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val hot = search.binding.recommendRecycler.adapter as BookTypeAdapter
        val results = search.binding.mRecyclerView.adapter as BookTypeAdapter
        AppTestSupport.waitFor("the hot books") { hot.data.size == 5 }
        // The hot list holds the books with ids 1 to 5, in that order.
        assertEquals((1..5).toList(), hot.data.map { it.id })

        // "人" is in 11 books: a page of 10, then one more.
        search.binding.etSearch.setText("人")
        AppTestSupport.waitFor("page 1") { results.data.size == 10 }
        // A failed page ends the footer and is asked for again on the next load-more.
        AppTestSupport.serverDown()
        loadMore(search.binding.smartRefreshLayout)
        AppTestSupport.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == search.getString(R.string.request_error) }
        AppTestSupport.useServer()
        loadMore(search.binding.smartRefreshLayout)
        // Ten results from page 1 plus the one left on page 2 gives 11.
        AppTestSupport.waitFor("page 2") { results.data.size == 11 }
        // Past the last page nothing is asked for and the footer comes back.
        loadMore(search.binding.smartRefreshLayout)
        assertEquals(RefreshState.None, search.binding.smartRefreshLayout.state)

        search.binding.etSearch.setText("  ")
        // Gives the handling of the text change time to run before the results are read.
        ScreenSupport.idleFor(100)
        assertEquals(0, results.data.size)

        search.binding.etSearch.setText("没有这本书")
        AppTestSupport.waitFor("the empty view") {
            search.binding.sclAllDocument.findViewById<View>(R.id.tv_tips)?.isShown == true
        }
        assertEquals(View.GONE, search.binding.smartRefreshLayout.visibility)
    }
}
