package com.bridavan.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.brilano.base.ActivityStackManager
import com.brilano.provider.UserProvider
import com.bridavan.standin.BackendStandIn
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run the app as it starts on a device: the Application from the manifest
 * (AppManager), the real activities, and the backend stand-in that the setting app.server (set
 * for the test JVM in pom.xml) points every host at. The host's part is done here: starting the
 * activities the app asks for, and letting the main looper run while the server answers. Robolectric
 * makes a new Application for each test and ends it with onTerminate, which closes ARouter.
 */
abstract class AppTest {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected val backend: BackendStandIn get() = server

    @Before
    fun resetBackend() = server.reset()

    private val launched = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDownApp() {
        // The app ends: the activities it still has are destroyed, as the system would.
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        ActivityStackManager.getActivityStack().toList().forEach { ActivityStackManager.removeActivityNoFinish(it) }
        stopKoin()
    }

    /** The app's view id of that name. */
    protected fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** A user who logged in earlier: what login keeps in UserProvider (saveUserInfo); returns the token. */
    protected fun loggedInUser(phone: String = "13800138000", nickname: String = "小蓝"): String =
        backend.createUser(phone, nickname).also { token ->
            UserProvider.instance!!.saveUserInfo(com.brilano.entity.UserInfoEntity().apply {
                this.token = token; this.phone = phone; nikeName = nickname
            })
        }

    /** Runs the main looper, with time passing, until [done] holds; fails after [seconds]. */
    protected fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $seconds s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets [seconds] of the app's time pass on the main looper. */
    protected fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The next activity the app started, or null. */
    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity [intent] names as the system would (see [startActivity]). */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> launch(intent: Intent): T = startActivity(intent, launched) as T

    /** The process ends behind [activity] and comes back: a new one is made from its saved state and returned. */
    protected fun <T : Activity> restore(activity: T): T {
        val state = android.os.Bundle()
        launched.single { it.get() === activity }.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(activity.javaClass, activity.intent).also { launched += it }.setup(state).get()
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected fun awaitStarted(seconds: Long = 10): Intent {
        var intent: Intent? = null
        waitUntil(seconds) { nextStarted().also { intent = it } != null }
        return intent!!
    }

    private companion object {
        val server: BackendStandIn by lazy {
            BackendStandIn().apply { start(URI(System.getProperty("app.server")).port) }
        }
    }
}

/**
 * Starts the activity [intent] names among the [running] ones (oldest first), as Android does: an
 * activity that the manifest makes singleTask and that is running already gets the intent
 * (onNewIntent) and comes back to the front, and the activities above it finish; any other is
 * created and resumed.
 */
fun startActivity(intent: Intent, running: MutableList<ActivityController<out Activity>>): Activity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val task = running.lastOrNull { it.get().javaClass == type && !it.get().isFinishing && !it.get().isDestroyed }
        ?.takeIf { app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK }
        ?: return Robolectric.buildActivity(type, intent).also { running += it }.setup().get()
    running.subList(running.indexOf(task) + 1, running.size).apply {
        asReversed().filter { !it.get().isDestroyed }.forEach { it.get().finish(); it.pause().stop().destroy() }
        clear()
    }
    val state = (task.get() as LifecycleOwner).lifecycle.currentState
    if (state == Lifecycle.State.RESUMED) task.pause()
    if (state.isAtLeast(Lifecycle.State.STARTED)) task.stop()
    return task.newIntent(intent).restart().resume().get()
}

/** Every text shown in [view] and below it. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
