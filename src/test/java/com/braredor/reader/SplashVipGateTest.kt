/*
 * Each test builds SplashActivity, runs the main looper and reads which screen the splash started.
 * The config saved with FufeiCommonDataUtil and the VIP flag decide between GuideVipActivity and
 * MainActivity. Sticky EventBus events are cleared before and after each test so that none posted
 * in one test reaches the next.
 */
package com.braredor.reader

import android.os.Looper
import com.braredor.reader.activity.GuideVipActivity
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SplashActivity
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 and 8: the splash goes to GuideVipActivity when the config turns VIP on for a non-VIP user. */
@RunWith(RobolectricTestRunner::class)
class SplashVipGateTest {

    @Before
    fun setUp() {
        EventBus.getDefault().removeAllStickyEvents()
        AppTestSupport.useServer()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun nextScreenFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with a NullPointerException when the splash started nothing, or started an intent
        // without a component.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun vipOnInConfigSendsNonVipUserToGuide() {
        val app = AppTestSupport.agreed()
        FufeiCommonDataUtil.saveConfig(app, "{\"vip\":true}")

        assertEquals(GuideVipActivity::class.java.name, nextScreenFromSplash())
    }

    @Test
    fun vipOffOrSignedInVipUserGoesToMain() {
        val app = AppTestSupport.agreed()
        // Before any config is saved in this test, the splash goes to MainActivity.
        assertEquals(MainActivity::class.java.name, nextScreenFromSplash())

        FufeiCommonDataUtil.saveConfig(app, "{\"vip\":true}")
        val login = Robolectric.buildActivity(FufeiCommonLoginActivity::class.java).setup().get()
        login.phoneView.setText("13800138000")
        login.loginButton.performClick()
        // Marks the signed-in user as VIP, which lets the splash pass over the vip:true config.
        FufeiCommonDataUtil.setVip(app, true)

        assertEquals(MainActivity::class.java.name, nextScreenFromSplash())
    }
}
