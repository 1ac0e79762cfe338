package com.bridavan.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start: the host's part of starting the app as Android would, under Robolectric.
 * The Application comes from the manifest; the launcher activity is started from the launcher
 * intent; the activities the app starts are started from their intents (startActivity), the main
 * looper runs, and each screen reached is written as a PNG to target/screens. A dialog that asks
 * the user to agree is answered as a user would, by tapping its "agree" button. No app logic runs
 * here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {

    private val out = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val running = mutableListOf<ActivityController<out Activity>>()
        var activity = startActivity(launch, running)
        val reached = mutableListOf<String>()
        reached += screen(activity)
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                reached += screen(activity, dialog.window!!.decorView, "dialog")
                dialog.findViewById<View>(app.resources.getIdentifier("protocol_agree", "id", app.packageName))
                    ?.performClick()
            }
            val next: Intent = shadowOf(app).nextStartedActivity ?: return@repeat
            activity = startActivity(next, running)
            reached += screen(activity)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen(activity, kind = "loaded")
        println("REACHED " + reached.joinToString(" -> "))
        check(reached.any { it.endsWith("MainActivity") }) { "MainActivity was not reached" }
    }

    private fun screen(activity: Activity, view: View = activity.window.decorView, kind: String = "activity"): String {
        val name = if (kind == "activity") activity.javaClass.name else "${activity.javaClass.simpleName}:$kind"
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "%02d-%s.png".format(++shot, name.substringAfterLast('.').replace(':', '-')))
                .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return name
    }
}

/** Runs [AppLaunch] outside the test suite; exits 0 when MainActivity was reached. */
fun main() {
    val result = JUnitCore().run(AppLaunch::class.java)
    result.failures.forEach { println("FAILED: ${it.message}") }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
