/*
 * Checks two router behaviours under Robolectric with the base application. A scheme URL pushed
 * through KRouter leaves only its path, without scheme, host and query, as the current page path,
 * and its query is parsed into a map. A list parameter pushed with a page path reaches the started
 * activity as a string array-list extra.
 */
package com.brilano.router

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilano.base.BaseApplication
import com.brilano.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KRouterTest {

    @Test
    fun appUrlIsSplitIntoRoutePathAndParameters() {
        // The trailing "broken" pair has no "=", and the expected map shows that such a pair is
        // dropped rather than stored.
        val url = "hainan://app/module_shop/shop_detail?id=12&from=home&broken"

        KRouter.push(url)

        assertEquals("/module_shop/shop_detail", KRouter.mCurrentPagePath)
        assertEquals(mapOf<String, Any>("id" to "12", "from" to "home"), AppUtils.getUrlParameterMap(url))
    }

    @Test
    fun aListParameterReachesThePageWhateverKindOfListItIs() {
        KRouter.push("/module_mine/common_web_activity", mapOf("photos" to listOf("a.png", "b.png")))

        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(arrayListOf("a.png", "b.png"), started.getStringArrayListExtra("photos"))
    }
}
