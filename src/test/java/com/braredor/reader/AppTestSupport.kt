/*
 * Holds the setup the tests share: the base URL the app sends requests to, the agreed and
 * initialized app state, a polling wait that drives the main looper, and a way to catch
 * System.exit. The host URL is a static field, so tests that make requests set it again in their
 * own setup.
 */
package com.braredor.reader

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.braredor.common.MyApplication
import com.braredor.common.http.OkHttpConfig
import com.braredor.common.util.SpUtil
import novelserver.NovelServer
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** Shared by the tests: the novel server stand-in on loopback, the agreement, and waiting. */
object AppTestSupport {
    /**
     * Lazy inside an object, so one server starts on first use and is shared by every test in the
     * JVM.
     */
    private val server: NovelServer by lazy { NovelServer.start(0) }
    /**
     * Starts a second server and stops it at once, keeping only its base URL, so requests to it
     * find no listener.
     */
    private val closedUrl: String by lazy { NovelServer.start(0).run { stop(); baseUrl() } }

    /** Points the app at the stand-in server; call before anything requests. */
    fun useServer() {
        OkHttpConfig.HTTP_RESEASE_HOSTURL = server.baseUrl()
    }

    /** Points the app at a loopback port where nothing listens: requests fail as with the server down. */
    fun serverDown() {
        OkHttpConfig.HTTP_RESEASE_HOSTURL = closedUrl
    }

    /** The state after the user accepted the agreement on an earlier start. */
    fun agreed(): MyApplication {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        SpUtil.saveBoolean(app, "isAgreeUserAgreement", true)
        // Initializes only after the flag is saved, which matches the agreed state.
        app.initialize()
        return app
    }

    /** Runs the main looper until [done] holds, letting network and IO threads answer. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The condition is checked before the deadline, so one that holds at 15 s still
            // passes; otherwise this throws IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private class ExitCalled(val status: Int) : SecurityException()

    /** Runs [block], which must end the process (System.exit); returns the exit status. */
    @Suppress("DEPRECATION")
    fun expectExit(block: () -> Unit): Int {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission, including restoring the previous manager, so only
            // exit is blocked.
            override fun checkPermission(perm: Permission) {}
            // Thrown from inside System.exit, so the exit never happens and control reaches the
            // catch below.
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        try {
            block()
        } catch (e: ExitCalled) {
            return e.status
        } finally {
            System.setSecurityManager(previous)
        }
        /**
         * Reached only when the block returned without calling System.exit.
         */
        throw AssertionError("the process did not exit")
    }
}
