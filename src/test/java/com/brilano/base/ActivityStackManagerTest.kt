/*
 * Checks, under Robolectric with the app's BaseApplication, how ActivityStackManager prunes copies
 * of one screen class. Each page is built, set up and registered with the manager in launch order
 * before the removal is called.
 */
package com.brilano.base

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ActivityStackManagerTest {

    class PageA : FragmentActivity()
    class PageB : FragmentActivity()
    class PageC : FragmentActivity()

    private inline fun <reified T : FragmentActivity> open(): FragmentActivity =
        Robolectric.buildActivity(T::class.java).setup().get().also { ActivityStackManager.addActivity(it) }

    @Test
    fun removeHiddenActivityFinishesOnlyOlderCopiesBelowTheNewestHiddenOne() {
        // The stack is a0, b, a2, c, a4. a4 is on top and a2 is the newest copy below it, so only
        // a0 should be finished and dropped.
        val a0 = open<PageA>(); val b = open<PageB>(); val a2 = open<PageA>(); val c = open<PageC>(); val a4 = open<PageA>()

        ActivityStackManager.removeHiddenActivity(PageA::class.java.name)

        assertEquals(listOf(b, a2, c, a4), ActivityStackManager.getActivityStack())
        assertTrue(a0.isFinishing)
        assertFalse(b.isFinishing || a2.isFinishing || c.isFinishing || a4.isFinishing)
        // Unregisters the rest without finishing them, so the manager's shared stack starts empty
        // for the next test.
        listOf(b, a2, c, a4).forEach { ActivityStackManager.removeActivityNoFinish(it) }
    }
}
