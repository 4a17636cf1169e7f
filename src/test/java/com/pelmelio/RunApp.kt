/*
 * Drives one launch of the app under Robolectric and builds a screenshot from it. run builds the
 * boot activity, then polls until it either shows a dialog or starts another activity; a started
 * activity is built from the same intent and becomes the current screen. The current window's
 * decor view is drawn into a bitmap, and a dialog still showing is drawn centred over it before
 * the PNG is written. render is the only drawing step, and it sizes each bitmap from the view it
 * is given.
 */
package com.pelmelio

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.pelmelio.ui.BootActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's run command: starts the panel stand-in, launches the app from its launcher activity,
 * follows the screens it opens and saves what it shows to target/app-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule
    val panelRule = PanelRule()

    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The condition only peeks at the started-activity queue, so the next line can still take
        // that intent.
        waitUntil(20) { ShadowDialog.getLatestDialog()?.isShowing == true || app.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so only the first screen the boot
        // activity starts is followed.
        app.nextStartedActivity?.let { intent ->
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            waitUntil(5) { true }
        }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val screen = render(activity.window.decorView)
        dialog?.window?.decorView?.let { view ->
            val top = render(view)
            // Centres the dialog: with a 480 by 800 screen and a 400 by 300 dialog, it is drawn at
            // (40, 250).
            Canvas(screen).drawBitmap(top, ((screen.width - top.width) / 2).toFloat(), ((screen.height - top.height) / 2).toFloat(), null)
        }
        // A relative path, so it resolves against the directory the test runs in.
        val out = File("target/app-screen.png")
        out.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName}${if (dialog != null) " with a dialog" else ""} -> ${out.absolutePath}")
    }

    private fun render(view: View): Bitmap {
        // createBitmap rejects a zero width or height, which a view that was never laid out still
        // has, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Areas the view leaves unpainted stay transparent, so the screen below shows through the
        // dialog's bitmap.
        bitmap.eraseColor(Color.TRANSPARENT)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
