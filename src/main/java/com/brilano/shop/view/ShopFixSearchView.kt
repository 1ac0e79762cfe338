/*
 * Shows a fixed search bar, and a tap on tvSearch opens the shop search screen by pushing its
 * route through KRouter; it keeps no state and needs nothing beyond inflation.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ViewShopFixSearchBinding
import com.brilano.view.base.BaseLinearLayout

class ShopFixSearchView : BaseLinearLayout<ViewShopFixSearchBinding> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding.tvSearch.setOnClickListener {
            KRouter.push("/module_shop/shop_search")
        }
    }

    override fun createView(): ViewShopFixSearchBinding {
        return ViewShopFixSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
