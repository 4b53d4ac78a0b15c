/*
 * Calls the novel API through BooksListViewModel and BooksChaptersViewModel, and once through
 * Cb_NetApi directly, against the test server. Each view model call is awaited by polling its
 * success and error LiveData, which hold the last answer. The tests cover paging flags across the
 * last page, error messages passed on from the server, and the answer when the device reports no
 * network.
 */
package com.braredor.reader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.braredor.common.http.Cb_NetApi
import com.braredor.common.http.OkHttpService
import com.braredor.common.http.bean.BaseBean
import com.braredor.common.http.bean.BaseListResponse
import com.braredor.common.http.bean.Book
import com.braredor.common.http.util.NetWorkListener
import com.braredor.reader.viewmodel.BooksChaptersViewModel
import com.braredor.reader.viewmodel.BooksListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The novel API through the view models: paging, the server's errors, no network. */
@RunWith(RobolectricTestRunner::class)
class NovelApiTest {

    private lateinit var app: Context

    @Before
    fun setUp() {
        AppTestSupport.useServer()
        app = AppTestSupport.agreed()
    }

    private fun homePage(page: Int): BaseListResponse<Book> {
        // A fresh view model per page, so a value left from an earlier page can't satisfy the
        // wait.
        val vm = BooksListViewModel()
        // As HomeFragment asks: no gender, no keyword, 10 a page.
        vm.getBooksListHttp(app, "", "", page, 10)
        // Either LiveData ends the wait, so an error fails at the next assertion instead of timing
        // out.
        AppTestSupport.waitFor("page $page") { vm.successLiveData.value != null || vm.errorLiveData.value != null }
        assertNull(vm.errorLiveData.value)
        return vm.successLiveData.value!!
    }

    @Test
    fun homeListComesBackPaged() {
        val first = homePage(1)
        assertEquals(1, first.current_page)
        // 23 books at 10 a page: pages of 10, 10 and 3.
        assertEquals(3, first.last_page)
        assertEquals((1..10).toList(), first.data.map { it.id })
        assertTrue(first.isFirstLoad)
        assertTrue(first.isHasMore)

        val last = homePage(3)
        assertEquals((21..23).toList(), last.data.map { it.id })
        assertFalse(last.isFirstLoad)
        // Still true on the last page; only a page past it reports no more.
        assertTrue(last.isHasMore)

        // Past the last page: the fragments end load-more on it.
        val beyond = homePage(4)
        assertFalse(beyond.isFirstLoad)
        assertFalse(beyond.isHasMore)
    }

    @Test
    fun serverErrorReachesErrorLiveDataWithItsMsg() {
        val chapters = BooksChaptersViewModel()
        chapters.getBooksChaptersHttp(app, 999, 100, 1)
        AppTestSupport.waitFor("chapters error") { chapters.errorLiveData.value != null }
        // The server's own message, passed through unchanged.
        assertEquals("book 999 not found", chapters.errorLiveData.value)
        assertNull(chapters.successLiveData.value)

        val list = BooksListViewModel()
        list.getBooksListHttp(app, "other", "", 1, 10)
        AppTestSupport.waitFor("list error") { list.errorLiveData.value != null }
        // A gender other than male or female gets the server's message back.
        assertEquals("gender must be male or female, got: other", list.errorLiveData.value)
        assertNull(list.successLiveData.value)
    }

    @Test
    fun noNetworkReachesOnFail() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A disconnected Wi-Fi network, so the app sees no usable network.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                false, NetworkInfo.State.DISCONNECTED
            )
        )
        val calls = mutableListOf<String>()
        // Called with the raw api service and a bare page map, without a view model.
        Cb_NetApi.getBooksList(OkHttpService.getInstance().apiService(app), mapOf("page" to "1", "pagesize" to "10"),
            object : NetWorkListener<BaseBean<BaseListResponse<Book>>>() {
                override fun onSucc(t: BaseBean<BaseListResponse<Book>>) { calls += "succ" }
                override fun onFail(t: BaseBean<BaseListResponse<Book>>?) { calls += "fail ${t?.msg}" }
                override fun onNetError(throwable: Throwable) { calls += "netError" }
            })
        // Answered at once, on the calling thread.
        assertEquals(listOf("fail null"), calls)

        val vm = BooksListViewModel()
        vm.getBooksListHttp(app, "", "", 1, 10)
        // Checked without waiting: with no network the error is already set when the call returns.
        assertEquals(app.getString(R.string.request_error), vm.errorLiveData.value)
        assertNull(vm.successLiveData.value)
    }
}
