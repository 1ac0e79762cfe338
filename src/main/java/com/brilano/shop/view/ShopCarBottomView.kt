/*
 * Shows the shopping cart's bottom bar, which has a select-all toggle drawn as two icons, a total
 * price and a buy button. Tapping an icon swaps which icon is visible and passes the new state to
 * onSelectCallback, and the buy button only fires onBuyShopCallBack. The host calls updateDataUI
 * with the cart list to recompute the selected total and set the toggle to match, without firing
 * the callback.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.databinding.ViewShopCarBottomBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class ShopCarBottomView : BaseLinearLayout<ViewShopCarBottomBinding> {
    /**
     * Gets true when select-all is turned on and false when it is turned off. It defaults to a
     * no-op, so taps before the host assigns it do nothing.
     */
    var onSelectCallback: ((Boolean) -> Unit) = {}
    var onBuyShopCallBack: (() -> Unit) = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewShopCarBottomBinding=
        ViewShopCarBottomBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView(context: Context?, attrs: AttributeSet?) {}

    /**
     * Exactly one icon is visible at a time. The visible icon shows the current state, and tapping
     * it switches to the other.
     */
    private fun updateSelectButton(select: Boolean) {
        if (select) {
            binding.ivUnselect.hasGone()
            binding.ivSelect.hasVisibility()
        } else {
            binding.ivSelect.hasGone()
            binding.ivUnselect.hasVisibility()
        }
    }

    override fun initListener() {
        binding.run {
            ivSelect.setOnClickListener {
                updateSelectButton(false)
                onSelectCallback(false)
            }
            ivUnselect.setOnClickListener {
                updateSelectButton(true)
                onSelectCallback(true)
            }
            tvBuy.setOnClickListener {
                onBuyShopCallBack()
            }
        }
    }


    //获取选中金额
    fun updateDataUI(shopCarEntityList: List<ShopCarEntity>?) {
        // For example, selected items with cartNum 2 at "9.5" and cartNum 1 at "3" give sumMoney
        // 22.0 and selNum 2.
        var sumMoney = 0.0
        var selNum = 0
        shopCarEntityList?.forEach {
            // Null elements are skipped, so they are neither counted nor summed.
            it?.let {
                if (it.isSelect) {
                    selNum++
                    var price = it.price
                    if (price == null) {
                        price = "0"
                    }
                    sumMoney+= it.cartNum * price.toDouble()
                }
            }
        }
        // A null list gives -1, which selNum never equals, so the toggle shows unselected. An
        // empty list gives 0 == 0, so it shows selected. Null elements add to size but not to
        // selNum, so all-selected cannot show while any are present.
        val maxSelectSum = shopCarEntityList?.size ?: -1
        if (selNum == maxSelectSum) {
            updateSelectButton(true)
        } else {
            updateSelectButton(false)
        }
        // Adds a ￥ prefix, and StringUtils.getDouble decides the number's format.
        binding.tvMoney.text = StringUtils.getStringBuilder().append("￥").append(StringUtils.getDouble(sumMoney)).toString()
    }
}
