package com.brilano.xiaoxlh.factory

import androidx.fragment.app.Fragment
import com.brilano.mine.fragment.ApplyQuotaFragment
import com.brilano.mine.fragment.MineFragment
import com.brilano.module.fragment.HomeFragment
import com.brilano.module.fragment.SortFragment

/**
 * The pages of the main screen's tabs: 首页-0  分类-1  申数-2  个人中心-3.
 * Each page is made on first request and handed out again until clear().
 */
class FragmentFactory private constructor() {

    private val mFragments = HashMap<Int, Fragment>()

    fun getSize(): Int = PAGE_SIZE

    fun getFragment(position: Int): Fragment = mFragments.getOrPut(position) {
        when (position) {
            0 -> HomeFragment()
            1 -> SortFragment()
            2 -> ApplyQuotaFragment()
            3 -> MineFragment()
            else -> throw IllegalArgumentException("No main page at position $position")
        }
    }

    /**
     * Drops the pages, so the next main screen gets new ones.
     */
    fun clear() {
        mFragments.clear()
    }

    companion object {
        private const val PAGE_SIZE = 4

        @Volatile
        private var sInstance: FragmentFactory? = null

        fun getInstance(): FragmentFactory =
            sInstance ?: synchronized(this) {
                sInstance ?: FragmentFactory().also { sInstance = it }
            }
    }
}
