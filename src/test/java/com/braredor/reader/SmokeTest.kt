package com.braredor.reader

import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun start() {
        AppTestSupport.useServer()
        AppTestSupport.agreed()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        println("next: $next")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppTestSupport.waitFor { false.also { } ; true }
    }
}
