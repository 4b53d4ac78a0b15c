/*
 * Starts from SplashActivity, accepts the agreement dialog, opens MainActivity from the intent the
 * splash started, and waits for the home list to fill. For each of the two screens it then prints
 * every visible non-blank text and tries to save a PNG snapshot. The native graphics mode makes
 * drawing a view onto a bitmap produce real pixels.
 */
package com.braredor.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command: the app in its host, Robolectric, against the novel server stand-in.
 * Not part of the test suite (its name does not end in Test); run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppTestSupport.useServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The latest dialog is taken to be the agreement, so any other dialog shown last fails
        // this cast.
        val agreement = ShadowDialog.getLatestDialog() as FufeiCommonXYDialog
        show("agreement", agreement.window!!.decorView)
        agreement.agreeButton.performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        val list = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        AppTestSupport.waitFor("the home list") { (list.adapter?.itemCount ?: 0) > 1 }
        show("main", main.window.decorView)
    }

    private fun show(screen: String, root: View) {
        println("== $screen")
        texts(root).forEach { println("  $it") }
        try {
            // A root that was never laid out has width or height 0, which createBitmap rejects.
            // That failure, and any other, is printed instead of failing the run.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$screen.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screenshot: $file)")
        } catch (e: Throwable) {
            println("  (no screenshot: ${e.message})")
        }
    }

    /**
     * Walks the tree depth first in child order, dropping a view that isn't visible along with all
     * its children. Buttons and edit fields are TextViews, so their text is listed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
