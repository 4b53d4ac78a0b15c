/*
 * Every screen is started through start(), which keeps its controller so tearDown can take it
 * down, and sticky EventBus events are cleared before and after each test. The first test follows
 * the me tab's VIP button to UserVipActivity and checks that recreating the main screen starts
 * nothing. It then pays while signed out, signs in, and expects the unpaid toast with the user
 * still not VIP. The close button first shows a dialog, and only the second press finishes the
 * screen. The last test checks that closing the guide waits on the discount dialog, whose negative
 * button goes on to MainActivity.
 */
package com.braredor.reader

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.braredor.reader.activity.GuideVipActivity
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SplashActivity
import com.braredor.reader.activity.UserVipActivity
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 7 and 8: the me tab's "go VIP", the VIP screen's sign-in-then-pay and close, the guide screen. */
@RunWith(RobolectricTestRunner::class)
class VipScreensTest {

    @Before
    fun setUp() {
        EventBus.getDefault().removeAllStickyEvents()
        AppTestSupport.useServer()
    }

    @After
    fun tearDown() {
        // Screens left alive would stay subscribed to EventBus in later tests.
        started.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * JUnit makes a new instance of the class for each test, so this list starts empty every time.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * The intent defaults to null for a screen started without one, as the test of the VIP screen
     * without the caller's bundle does.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }

    /**
     * Runs every task already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun goVipSignsInThenPaysUnpaidAndOffersDiscountOnceOnClose() {
        val app = AppTestSupport.agreed()
        val mainController = start(MainActivity::class.java)
        val main = mainController.get()
        main.binding.rbTabMe.performClick()
        idle()
        val me = main.supportFragmentManager.fragments.filterIsInstance<FufeiCommonMineFragment>().single()
        me.vipButton.performClick()
        idle()
        val vipIntent = shadowOf(main).nextStartedActivity
        assertEquals(UserVipActivity::class.java.name, vipIntent.component!!.className)
        // A main screen created again (e.g. turned) does not reopen the VIP screen.
        shadowOf(main).clearNextStartedActivities()
        // recreate() builds a new MainActivity, and get() returns that new one afterwards.
        mainController.recreate()
        idle()
        assertNull(shadowOf(mainController.get()).nextStartedActivity)

        val vip = start(UserVipActivity::class.java, vipIntent).get()
        val payView = vip.findViewById<FufeiCommonPayView>(R.id.payView)
        payView.payButton.performClick()
        idle()
        val loginIntent = shadowOf(vip).nextStartedActivity
        assertEquals(FufeiCommonLoginActivity::class.java.name, loginIntent.component!!.className)
        // There is no toast before signing in, so the one checked after login comes from the
        // sign-in and pay step.
        assertNull(ShadowToast.getTextOfLatestToast())

        val login = start(FufeiCommonLoginActivity::class.java, loginIntent).get()
        login.phoneView.setText("13800138000")
        login.loginButton.performClick()
        idle()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(FufeiCommonDataUtil.isVip(app))
        assertFalse(vip.isFinishing)

        vip.findViewById<ImageView>(R.id.img_close).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(vip.isFinishing)
        // The second press closes the screen without offering the dialog again.
        vip.findViewById<ImageView>(R.id.img_close).performClick()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun vipScreenOpensWithoutTheCallersBundle() {
        AppTestSupport.agreed()
        val vip = start(UserVipActivity::class.java).get()
        assertFalse(vip.isFinishing)
    }

    @Test
    fun guideCloseGoesOnToMain() {
        val app = AppTestSupport.agreed()
        FufeiCommonDataUtil.saveConfig(app, "{\"vip\":true}")
        val splash = start(SplashActivity::class.java).get()
        idle()
        val guideIntent = shadowOf(splash).nextStartedActivity
        assertEquals(GuideVipActivity::class.java.name, guideIntent.component!!.className)
        val guide = start(GuideVipActivity::class.java, guideIntent).get()

        guide.findViewById<ImageView>(R.id.img_close).performClick()
        idle()
        // The cast fails if the latest dialog is not a platform AlertDialog.
        val discount = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(discount.isShowing)
        // Nothing starts while the dialog waits for a choice.
        assertNull(shadowOf(guide).nextStartedActivity)
        discount.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }
}
