/*
 * Checks the first-start agreement flow on the splash screen under Robolectric. Each test starts
 * SplashActivity, takes the latest dialog as the agreement dialog and clicks one of its buttons.
 * It then checks the stored "isAgreeUserAgreement" flag and which activity the splash started.
 * Sticky EventBus events are cleared before and after each test because the default bus outlives a
 * single test.
 */
package com.braredor.reader

import android.os.Looper
import com.braredor.common.MyApplication
import com.braredor.common.util.SpUtil
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SplashActivity
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.torteto.readlib.base.ContextProvider
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: the first start shows the agreement; agreeing goes on and is remembered, leaving exits. */
@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        EventBus.getDefault().removeAllStickyEvents()
        // Points requests at the test server before the splash can send any.
        AppTestSupport.useServer()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the work the splash posted to the main looper, such as showing the dialog, before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    @Test
    fun agreeingInitializesRemembersAndGoesOnToMain() {
        val splash = startSplash()
        val dialog = ShadowDialog.getLatestDialog() as FufeiCommonXYDialog
        assertTrue(dialog.isShowing)
        // Until the user answers, the splash starts nothing.
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        dialog.agreeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Agreeing initializes the app, which hands the application to ContextProvider.
        assertSame(app, ContextProvider.mContext)
        assertTrue(SpUtil.getBoolean(app, "isAgreeUserAgreement"))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // Counts the dialogs shown so far; a second start that shows none leaves the count
        // unchanged, so the stored flag skips the dialog.
        val shown = ShadowDialog.getShownDialogs().size
        val again = startSplash()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingExitsWithoutRemembering() {
        startSplash()
        val dialog = ShadowDialog.getLatestDialog() as FufeiCommonXYDialog

        // Leaving ends the process with status 0, which expectExit catches instead of exiting.
        assertEquals(0, AppTestSupport.expectExit { dialog.leaveButton.performClick() })
        assertFalse(SpUtil.getBoolean(app, "isAgreeUserAgreement"))
    }
}
