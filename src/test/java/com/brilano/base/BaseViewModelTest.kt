/*
 * Drives BaseViewModel's transformDate through a small subclass. A 200 result hands its data to
 * the block. A 401 clears the stored user token and yields null. Any other code toasts the
 * server's message and yields null.
 */
package com.brilano.base

import androidx.fragment.app.FragmentActivity
import com.brilano.provider.UserProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseViewModelTest {

    private class Vm : BaseViewModel() {
        /**
         * Returns whatever transformDate yields for the given result, so each test can compare it
         * directly.
         */
        fun unwrap(result: BaseResultData<String>?): String? = result.transformDate { it?.data }
    }

    private fun result(code: Int, data: String?, msg: String?) =
        BaseResultData<String>().apply { this.code = code; this.data = data; this.message = msg }

    @After
    fun tearDown() {
        // Iterates a copy, since each removal changes the stack being emptied.
        ActivityStackManager.getActivityStack().toList().forEach { ActivityStackManager.removeActivityNoFinish(it) }
    }

    @Test
    fun successHandsTheDataToTheBlock() {
        assertEquals("goods", Vm().unwrap(result(200, "goods", null)))
    }

    @Test
    fun tokenInvalidClearsTheUserAndGivesNothing() {
        // A screen is registered and a token stored, so the 401 case runs with a stack entry
        // present and a user to clear.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityStackManager.addActivity(activity)
        UserProvider.instance!!.userToken = "token-1"

        assertNull(Vm().unwrap(result(401, "goods", "expired")))
        // A null token and an empty one both count as cleared.
        assertNull(UserProvider.instance!!.userToken?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun otherCodeShowsTheServerMessage() {
        // Code 500 is neither success nor 401, so the message text itself must reach the toast.
        assertNull(Vm().unwrap(result(500, "goods", "库存不足")))
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
    }
}
