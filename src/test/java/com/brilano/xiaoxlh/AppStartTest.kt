/*
 * Drives the app start from the launcher intent through the splash screen. It covers the splash
 * image, settings and credit state loaded from the fake backend, and the countdown that leads to
 * the protocol dialog. It also covers the update dialog for a newer version, the protocol links,
 * agree and exit, and a later start once the agreement is stored. Tests read views by id name, the
 * latest shown dialog and the started intents; several idle for seconds afterwards to show that no
 * activity is started late or twice.
 */
package com.brilano.xiaoxlh

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.graphics.drawable.TransitionDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import com.brilano.base.ActivityStackManager
import com.brilano.base.Constant
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.provider.UserProvider
import com.brilano.xiaoxlh.activity.SplashActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * The launcher intent resolves to SplashActivity, so the test starts from the app's real entry
     * point.
     */
    private fun startFromLauncher(): SplashActivity =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun view(activity: android.app.Activity, name: String) =
        activity.findViewById<android.view.View>(id(name))

    /**
     * Only a showing dialog that holds protocol_agree counts, so the update dialog is never taken
     * for the protocol one.
     */
    private fun protocolDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.takeIf { it.findViewById<TextView?>(id("protocol_agree")) != null }


    private fun tapInProtocol(name: String) = protocolDialog()!!.findViewById<TextView>(id(name))!!.performClick()

    /** The size of the picture [view] shows in the end (a cross-fade's last layer), or null. */
    private fun shownSize(view: ImageView): Pair<Int, Int>? {
        // An image loaded with a cross-fade is a TransitionDrawable whose last layer is the final
        // picture; any other drawable is read as it is.
        val drawable = view.drawable.let { (it as? TransitionDrawable)?.getDrawable(it.numberOfLayers - 1) ?: it }
        return (drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height }
    }

    @Test
    fun splashLoadsItsImageIpAndCreditThenCountsDownToTheProtocolDialog() {
        val token = loggedInUser()
        // The status set on the backend is expected in UserProvider.userStatus, which the wait
        // below treats as unset while it is -1.
        backend.setCreditState(token, status = 1)
        val splash = startFromLauncher()

        // The server's splash image, fitted to the screen: its shape, not the layout's square logo.
        val image = backend.withState { images["splash.png"]!! }
        waitUntil {
            // Cross-multiplying keeps the ratio check in integers: |w·H − h·W| < H means the width
            // is within one pixel of h·W/H. For example, a 1080×1920 image shown at 540×960 gives
            // 540·1920 − 960·1080 = 0.
            shownSize(view(splash, "iv_splash") as ImageView)
                ?.let { (w, h) -> Math.abs(w * image.height - h * image.width) < image.height } == true &&
                Constant.IP_ADDRESS.isNotEmpty() && UserProvider.instance!!.userStatus != -1
        }
        assertEquals("127.0.0.1", Constant.IP_ADDRESS)
        assertEquals(1, UserProvider.instance!!.userStatus)
        assertTrue(UserProvider.instance!!.isHasApply)

        val time = view(splash, "tv_time") as TextView
        val shown = mutableListOf(time.text.toString())
        waitUntil {
            // Appends each new countdown value as it changes, so every step is recorded exactly
            // once.
            time.text.toString().let { if (it != shown.last()) shown += it }
            protocolDialog() != null
        }
        // The countdown shows 3, 2 and 1 before the dialog appears, and without a stored agreement
        // nothing is started.
        assertEquals(listOf("3", "2", "1"), shown)
        assertNull(nextStarted())
    }

    /** A splash whose countdown has reached 2, with the agreement stored. */
    private fun splashCountingDown() = Robolectric.buildActivity(
        SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).also { splash ->
        UserProvider.instance!!.isAgreeProtocol = true
        // The agreement is stored before setup, so the countdown ends at the main screen instead
        // of the dialog.
        splash.setup()
        waitUntil { (view(splash.get(), "tv_time") as TextView).text.toString() == "2" }
    }

    @Test
    fun aPauseDuringTheCountdownKeepsItsPace() {
        val splash = splashCountingDown()
        val at = SystemClock.uptimeMillis()
        // A pause and resume at 2 must neither restart nor hurry the countdown: at least 1900 ms
        // pass before MainActivity starts.
        splash.pause().resume()
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        assertTrue(SystemClock.uptimeMillis() - at >= 1900)
    }

    @Test
    fun leavingTheSplashDuringTheCountdownOpensNothing() {
        val splash = splashCountingDown()
        // Finishing and destroying the splash mid-count must cancel the pending start; five idle
        // seconds show that nothing opens.
        splash.get().finish()
        splash.pause().stop().destroy()
        idleFor(5)
        assertNull(nextStarted())
    }

    @Test
    fun newerServerVersionOpensTheUpdateDialogInsteadOfTheCountdown() {
        // A newer server version makes the splash show the update dialog, with the description and
        // size in its text.
        backend.setNewestVersion(5, "2.0.0", apkDesc = "新增月结", apkSize = "12.5")
        val splash = startFromLauncher()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("新增月结") })
        assertTrue(shown.toString(), shown.any { it.contains("12.5") })
        idleFor(5)
        // The countdown stays at 3, and neither the protocol dialog nor any activity follows.
        assertEquals("3", (view(splash, "tv_time") as TextView).text.toString())
        assertNull(protocolDialog())
        assertNull(nextStarted())
    }

    @Test
    fun protocolLinksOpenTheWebPageWithTheirUrlAndTitle() {
        startFromLauncher()
        waitUntil { protocolDialog() != null }
        val content = protocolDialog()!!.findViewById<TextView>(id("protocol_content"))!!
        // The protocol text holds two clickable spans; the second opens the privacy page.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)

        links[1].onClick(content)
        val page = awaitStarted()
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app-legal.example/privacy.html", page.getStringExtra("url"))
        val web = launch<CommonWebViewActivity>(page)
        // The web page takes its title from the started intent.
        assertEquals("隐私协议", (view(web, "tv_title") as TextView).text.toString())
    }

    @Test
    fun agreeingStoresTheAgreementAndOpensTheMainScreenOnce() {
        startFromLauncher()
        waitUntil { protocolDialog() != null }
        tapInProtocol("protocol_agree")

        assertTrue(UserProvider.instance!!.isAgreeProtocol)
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        idleFor(5)
        // After the agreement, idling shows that the countdown does not start MainActivity a
        // second time.
        assertNull(nextStarted())
    }

    @Test
    fun exitClosesEveryActivity() {
        val splash = startFromLauncher()
        waitUntil { protocolDialog() != null }
        val exits = mutableListOf<Int>()
        // The security manager turns System.exit into a recorded status and an exception, so the
        // test process keeps running. runCatching absorbs the exception, and finally removes the
        // manager again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
            override fun checkPermission(perm: java.security.Permission?) {}
        })
        try {
            runCatching {
                tapInProtocol("protocol_exit")
            }
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(splash.isFinishing)
        // Exit finishes the splash, exits once with status 0 and leaves the agreement unstored.
        assertEquals(listOf(0), exits)
        assertFalse(UserProvider.instance!!.isAgreeProtocol)
    }

    @Test
    fun secondStartWithTheAgreementGoesStraightToTheMainScreenOnce() {
        UserProvider.instance!!.isAgreeProtocol = true
        val splash = startFromLauncher()

        // With the agreement already stored, the splash skips both the countdown and the dialog.
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        assertTrue(splash.isFinishing)
        idleFor(5)
        assertNull(nextStarted())
        assertNull(protocolDialog())
        // Under Robolectric a started activity is only recorded, not created, so this checks that
        // the splash did not build a MainActivity itself.
        assertTrue(ActivityStackManager.getActivityStack().none { it is MainActivity })
    }
}
