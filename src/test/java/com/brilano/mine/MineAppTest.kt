package com.brilano.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.brilano.mine.fragment.MineFragment
import com.brilano.router.KRouter
import com.brilano.xiaoxlh.MainActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import com.bridavan.standin.BackendState
import com.bridavan.standin.MineData
import com.bridavan.standin.User
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the mine tests share: finding and tapping views, following the app's pushes, the server's mine state. */
abstract class MineAppTest : AppTest() {


    protected fun <T : View> Activity.view(name: String): T = findViewById<T>(id(name))!!

    protected fun Activity.tap(name: String) = view<View>(name).performClick()

    protected fun Activity.type(name: String, text: String) = view<EditText>(name).setText(text)

    protected fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    /** The texts of the row that holds the view [name]: its label beside its value. */
    protected fun Activity.row(name: String) = texts(view<View>(name).parent as View)

    protected fun <T : View> View.view(name: String): T = findViewById<T>(id(name))!!

    protected fun View.tap(name: String) = view<View>(name).performClick()

    protected fun View.shows(text: String) = texts(this).any { it.contains(text) }

    protected fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    protected fun Dialog.tap(name: String) = findViewById<View>(id(name))!!.performClick()

    protected fun Dialog.shows(text: String) = texts(window!!.decorView).any { it.contains(text) }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The main screen with its mine tab chosen, as the user reaches it. */
    protected fun openMineTab(): MainActivity =
        launch<MainActivity>(Intent(app, MainActivity::class.java)).also { it.tap("navigation_mine") }

    /** The mine tab's own view (the other tabs use some of the same ids). */
    protected fun MainActivity.mineTab(): View =
        supportFragmentManager.fragments.first { it is MineFragment }.requireView()

    /** Waits for the app to start a screen and opens it, as the system would. */
    protected fun <T : Activity> follow(): T = launch(awaitStarted())

    /** Taps a row of a list, scrolled into place first. */
    protected fun RecyclerView.tapRow(position: Int) {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The screen at [path] belongs to a package outside this branch's build (login, pay, order,
     * chat, module): until it is merged, a plain screen stands at its route, so the app's push is
     * seen as the intent with its extras. A route already known is left alone.
     */
    protected fun routed(vararg paths: String) = paths.forEach { path ->
        if (runCatching { LogisticsCenter.completion(ARouter.getInstance().build(path)) }.isFailure) {
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, path.split("/")[1], -1, Int.MIN_VALUE)
            }
        }
    }

    /** The route of the app's last push, cleared for the next one. */
    protected fun pushed(): String? = KRouter.mCurrentPagePath.also { KRouter.mCurrentPagePath = null }

    protected fun userOf(token: String): User? = backend.withState { users.firstOrNull { it.token == token } }

    protected fun <T> mine(block: MineData.(BackendState) -> T): T = backend.withState { area { MineData() }.block(this) }
}
