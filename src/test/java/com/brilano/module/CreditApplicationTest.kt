package com.brilano.module

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditApplicationTest : AppTest() {

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun Activity.view(name: String): View = findViewById(id(name))!!

    /** Routes as the app does and starts the screen it asked for. */
    private fun <T : Activity> open(path: String, params: Map<String, Any?> = emptyMap()): T {
        KRouter.push(path, params)
        return launch(awaitStarted())
    }

    @Test
    fun protocolListsOpenEachDocumentInTheWebPage() {
        fun openLast(path: String, expected: Int): Intent {
            val list = open<Activity>(path).view("recycler_view") as RecyclerView
            idleFor(1)
            assertEquals(expected, list.childCount)
            val title = texts(list.getChildAt(expected - 1)).single()
            list.getChildAt(expected - 1).performClick()
            return awaitStarted().also { assertEquals(title, it.getStringExtra("title")) }
        }

        val face = openLast("/module_home/home_auth_protocol", 2)
        assertEquals(CommonWebViewActivity::class.java.name, face.component!!.className)
        assertEquals("人脸信息授权书", face.getStringExtra("title"))
        assertTrue(face.getStringExtra("url")!!.endsWith("/htscrlxxsqs.html"))

        val credit = openLast("/module_home/home_supplement_auth_protocol", 6)
        assertEquals("个人征信授权书", credit.getStringExtra("title"))
        assertTrue(credit.getStringExtra("url")!!.endsWith("/htscgrzxsqs.html"))
    }
}
