/*
 * Keeps an in-memory list of FragmentActivity instances in the order they were added, so the last
 * element is the top of the stack and the one before it is the previous screen. Entries come in
 * through addActivity and leave through removeActivity, which BaseActivity.onDestroy calls.
 * finishAll finishes every live entry and then ends the app's processes, while finishAllActivity
 * only finishes them.
 */
package com.brilano.base

import android.app.ActivityManager
import android.content.Context
import android.os.Process

import androidx.fragment.app.FragmentActivity

import com.brilano.utils.StringUtils

import kotlin.system.exitProcess

/**
 *  Activity 栈管理
 */
object ActivityStackManager {

    private val activities = arrayListOf<FragmentActivity>()

    /**
     * Kills every other process of this app that ActivityManager reports, then its own, and
     * finally calls exitProcess(0).
     */
    private fun killAppProcess() {
        val activityMgr = BaseApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 先kill掉本应用的其他进程，再kill掉自己
        for (info in activityMgr.runningAppProcesses) {
            if (info.pid != Process.myPid()) {
                android.os.Process.killProcess(info.pid)
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    fun addActivity(activity: FragmentActivity) = activities.add(activity)

    fun finishAll() {
        // Finishing works on a filtered copy, so the live list can change while entries are
        // finished; activities already finishing are skipped.
        val fallCopy = activities.filterNot { it.isFinishing }
        fallCopy.forEach { it.finish() }
        killAppProcess()
    }

    /**
     * 结束所有Activity，不结束进程
     */
    fun finishAllActivity() {
        val fallCopy = activities.filterNot { it.isFinishing }
        fallCopy.forEach { it.finish() }
    }

    fun getActivityStack(): List<FragmentActivity> = activities

    fun getPreActivity(): FragmentActivity? = if(activities.size < 2) null else activities[activities.size - 2]

    fun getTopActivity(): FragmentActivity? = if(activities.isEmpty()) null else activities[activities.size - 1]
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getTopActivity()
     * function.
     */
    val topActivity: FragmentActivity? @JvmName("topActivity") get() = getTopActivity()

    fun removeActivity(activity: FragmentActivity?) {
        if(activity != null && activities.contains(activity)) {
            activities.remove(activity)
            activity.finish()
        }
    }
    fun removeActivityNoFinish(activity: FragmentActivity?) {
        if(activity != null && activities.contains(activity)) {
            activities.remove(activity)
        }
    }

    /**
     *  finish隐藏的Activity
     */
    fun removeHiddenActivity(className: String?) {
        if(StringUtils.isEmpty(className)) return
        // lastIndex ends as the highest index, other than the top entry, that holds className, or
        // 0 if there is none. For [A, X, B, X, X] with className X it is 3, so only the X at index
        // 1 is finished and removed, and the X entries at 3 and at the top stay.
        var lastIndex = 0
        activities.forEachIndexed { index, item ->
            if (item.javaClass.name == className && index < activities.size - 1) {
                lastIndex = index
            }
        }
        repeat(lastIndex) {
            if (activities[it].javaClass.name == className && it < activities.size - 1) {
                activities[it].finish()
            }
        }
        (lastIndex - 1 downTo 0).forEach {
            if (activities[it].javaClass.name == className && it < activities.size - 1) {
                activities.removeAt(it)
            }
        }
    }
}
