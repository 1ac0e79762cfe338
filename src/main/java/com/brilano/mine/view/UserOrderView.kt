/*
 * Shows an all-orders row plus a row of child entries that each open the order list. Before
 * routing, every tap checks login through UserProvider and sends logged-out users to the login
 * screen instead. The child's position in llOrder selects the page the list opens on.
 */
package com.brilano.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.mine.databinding.ViewUserOrderBinding
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.view.base.BaseLinearLayout

class UserOrderView : BaseLinearLayout<ViewUserOrderBinding> {
    var onCallback: ((Boolean) -> Unit) = {}
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    override fun initListener() {
        // Opens the order list with no currentPage, unlike the child entries below.
        binding.llAll.setOnClickListener {
            // A null UserProvider instance fails this comparison, so it is treated as logged out.
            if (UserProvider.instance?.isLogin() == true) {
                KRouter.push("/module_order/order_list")
            } else {
                KRouter.push("/module_login/union_login_activity")
            }

        }
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        // Listeners go only on children present at this point, so children added to llOrder later
        // get none.
        val childCount = binding.llOrder.childCount
        // Each child opens the order list on its own page (1-based)
        for (i in 0 until childCount) {
            binding.llOrder.getChildAt(i).setOnClickListener {
                if (UserProvider.instance?.isLogin() == true) {
                    // For example, the third child (i = 2) opens with currentPage 3.
                    KRouter.push("/module_order/order_list", mapOf(Pair("currentPage", i + 1)))
                } else {
                    KRouter.push("/module_login/union_login_activity")
                }
            }
        }
    }

    override fun createView(): ViewUserOrderBinding {
        return ViewUserOrderBinding.inflate(LayoutInflater.from(context),this,true)
    }
}
