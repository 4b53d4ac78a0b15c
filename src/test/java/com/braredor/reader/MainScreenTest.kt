/*
 * Checks the main screen's bottom tabs and its press-back-twice exit. Tabs hide and show fragments
 * in fl_container, and each fragment is made once, so returning to home gives the same instance.
 * The exit depends on a two-second window between presses, driven by idling the main looper for
 * set times.
 */
package com.braredor.reader

import android.view.View
import androidx.fragment.app.Fragment
import com.braredor.reader.ScreenSupport.idleFor
import com.braredor.reader.ScreenSupport.startMain
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.fragment.BookFragment
import com.braredor.reader.fragment.HomeFragment
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        AppTestSupport.useServer()
    }

    /** The one fragment showing in fl_container. */
    private fun shown(main: MainActivity): Fragment {
        // single() also fails if two fragments are visible at once.
        val fragment = main.supportFragmentManager.fragments.single { !it.isHidden }
        assertEquals(R.id.fl_container, (fragment.requireView().parent as View).id)
        return fragment
    }

    @Test
    fun tabsSwitchTheFragmentInTheContainer() {
        val main = startMain().get()
        val home = shown(main)
        assertTrue(home is HomeFragment)
        main.binding.rbTabBook.performClick()
        idleFor(100)
        assertTrue(shown(main) is BookFragment)
        main.binding.rbTabMe.performClick()
        idleFor(100)
        assertTrue(shown(main) is FufeiCommonMineFragment)
        main.binding.rbTabHome.performClick()
        idleFor(100)
        assertSame(home, shown(main))
        // Three tabs, three fragments: none was added twice.
        assertEquals(3, main.supportFragmentManager.fragments.size)
    }

    @Test
    fun secondBackPressWithinTwoSecondsExits() {
        val main = startMain().get()
        val exitHint = main.getString(com.braredor.common.R.string.str_exit_next_pressed)

        main.onBackPressed()
        assertEquals(exitHint, ShadowToast.getTextOfLatestToast())
        // Two seconds later a press only warns again.
        idleFor(2100)
        // Cleared so the check below sees a toast from this press, not the earlier one.
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals(exitHint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // 1.5 s after the last press, inside the window, so the next press exits.
        idleFor(1500)
        val status = AppTestSupport.expectExit {
            main.onBackPressed()
            // Idled inside the block, so an exit from work the press posts is also caught.
            idleFor(300)
        }
        assertEquals(0, status)
        assertTrue(main.isFinishing)
    }
}
