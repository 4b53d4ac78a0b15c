/*
 * Drives BookTypeActivity opened from the main screen's female button. Its view pager holds one
 * BookTypeFragment per gender, index 0 male and 1 female, and each pages its list from the test
 * server. The test checks paging to the end, a refresh that fails with the server down, and the
 * switch to the male tab.
 */
package com.braredor.reader

import android.view.View
import com.braredor.reader.ScreenSupport.clickToStart
import com.braredor.reader.ScreenSupport.loadMore
import com.braredor.reader.ScreenSupport.startMain
import com.braredor.reader.activity.BookTypeActivity
import com.braredor.reader.adapter.ViewPageAdapter
import com.braredor.reader.fragment.BookTypeFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {

    @Before
    fun setUp() {
        AppTestSupport.useServer()
    }

    private fun page(screen: BookTypeActivity, position: Int) =
        (screen.binding.mViewPager.adapter as ViewPageAdapter).fragmentList[position] as BookTypeFragment

    @Test
    fun opensOnTheAskedGenderPagesItAndTheOtherTabSwitches() {
        val main = startMain().get()
        // The intent the female button starts, so the screen opens with the app's own extras.
        val intent = clickToStart(main, main.findViewById(R.id.tv_book_girl))
        val screen = Robolectric.buildActivity(BookTypeActivity::class.java, intent).setup().get()
        assertEquals(1, screen.binding.mViewPager.currentItem)
        assertEquals(View.VISIBLE, screen.binding.ivGirl.visibility)

        val girls = page(screen, 1)
        // isAdded keeps the wait from reading a page that is not yet attached.
        AppTestSupport.waitFor("the female page 1") { girls.isAdded && girls.adapter.data.size == 10 }
        loadMore(girls.binding.smartRefreshLayout)
        AppTestSupport.waitFor("the female page 2") { girls.adapter.data.size == 11 }
        // Female books have even ids: 10 on page 1 and one on page 2, ids 2 to 22.
        assertEquals((2..22 step 2).toList(), girls.adapter.data.map { it.id })
        // Past the last page nothing is asked for and the footer comes back.
        loadMore(girls.binding.smartRefreshLayout)
        // Checked at once, with no wait, because load-more past the end sends nothing.
        assertEquals(RefreshState.None, girls.binding.smartRefreshLayout.state)
        // A failed refresh ends the header.
        AppTestSupport.serverDown()
        // Back at the top so the pull gesture reaches the header.
        girls.binding.mRecyclerView.scrollToPosition(0)
        ScreenSupport.pullToRefresh(girls.binding.smartRefreshLayout)
        AppTestSupport.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.request_error) }
        // Lets the header finish closing before its state is read.
        ScreenSupport.idleFor(1000)
        assertEquals(RefreshState.None, girls.binding.smartRefreshLayout.state)
        // Restored so the male page can load.
        AppTestSupport.useServer()

        screen.binding.flBoyLayout.performClick()
        ScreenSupport.idleFor(500)
        assertEquals(0, screen.binding.mViewPager.currentItem)
        assertEquals(View.VISIBLE, screen.binding.ivBoy.visibility)
        assertEquals(View.INVISIBLE, screen.binding.ivGirl.visibility)
        val boys = page(screen, 0)
        AppTestSupport.waitFor("the male page 1") { boys.isAdded && boys.adapter.data.size == 10 }
        // Male books have odd ids.
        assertTrue(boys.adapter.data.all { it.id % 2 == 1 })
    }
}
