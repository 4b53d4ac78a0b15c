/*
 * Helpers the screen tests share: starting MainActivity through the app's own start call, clicking
 * a view and taking the intent it started, and driving SmartRefreshLayout by touch or by its
 * load-more call. Every wait runs Robolectric's main looper for a set stretch of its clock, so
 * posted work and animations advance without real time passing.
 */
package com.braredor.reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.activity.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starting the screens the way the app does, and driving the refresh layout's refresh and load-more. */
object ScreenSupport {

    /** MainActivity as the splash starts it, after the agreement was accepted. */
    fun startMain(): ActivityController<MainActivity> {
        val app = AppTestSupport.agreed()
        StartActivityUtil.startActivity(app, MainActivity::class.java, "application")
        // The start call is expected to record its intent on the application's shadow. That intent
        // is taken here and brought up to resumed by setup().
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** Clicks [view] and returns the intent of the screen [from] started. */
    fun clickToStart(from: Activity, view: View): Intent {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull(shadowOf(from).nextStartedActivity) { "no screen started" }
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the layout come to rest, then starts a load-more as the gesture at the list's end does. */
    fun loadMore(layout: SmartRefreshLayout) {
        AppTestSupport.waitFor("the footer at rest") { idleFor(100); layout.state == RefreshState.None }
        // autoLoadMore returns false when the layout won't start a load-more, and that fails here
        // with the given message.
        check(layout.autoLoadMore()) { "load-more did not start" }
        idleFor(1000)
    }

    /** Pulls the list down from its top as a finger does, which starts a refresh. */
    fun pullToRefresh(layout: SmartRefreshLayout) {
        idleFor(500)
        val start = SystemClock.uptimeMillis()
        // Touches stay at x 100 while y grows 25 px a step from 50, so the 30 moves end at 800, a
        // 750 px drag. Event times are spaced 16 ms to match the idling between moves.
        fun touch(action: Int, step: Int) = layout.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 16L, action, 100f, 50f + step * 25f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..30) { idleFor(16); touch(MotionEvent.ACTION_MOVE, step) }
        touch(MotionEvent.ACTION_UP, 30)
        idleFor(1000)
    }
}
