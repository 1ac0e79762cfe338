// Stand-in for the app's copy of androidx.viewpager2 (package com.brilano.viewpager2), whose source
// is not in the tree: only the members this app calls. androidx's ViewPager2 is final, so this is an
// open FrameLayout that hosts the served androidx ViewPager2 and hands every call on to it.
package com.brilano.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2 as AndroidxViewPager2

open class ViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = AndroidxViewPager2(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = pager.adapter
        set(value) {
            pager.adapter = value
        }

    var currentItem: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(item, smoothScroll)
    }

    var isUserInputEnabled: Boolean
        get() = pager.isUserInputEnabled
        set(value) {
            pager.isUserInputEnabled = value
        }

    var offscreenPageLimit: Int
        get() = pager.offscreenPageLimit
        set(value) {
            pager.offscreenPageLimit = value
        }
}
