/*
 * Shows the home search bar, whose only behaviour is to open the shop search page with no
 * parameters when the search text is tapped; initView has nothing to set up.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.module.databinding.ViewHomeSearchBinding
import com.brilano.router.KRouter
import com.brilano.view.base.BaseLinearLayout

class HomeSearchView : BaseLinearLayout<ViewHomeSearchBinding> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding.tvSearchContent.setOnClickListener {
            KRouter.push("/module_shop/shop_search")
        }
    }

    override fun createView(): ViewHomeSearchBinding {
        return ViewHomeSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
