/*
 * Shows the product comment summary: a total count plus up to two comment rows, each filled by its
 * own child view from the first two list entries. Tapping the all-comments row invokes a
 * host-assigned callback that does nothing until set.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.databinding.ViewShopDetailCommentBinding
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * 商品详情评论View
 */
class ShopDetailCommentView : BaseLinearLayout<ViewShopDetailCommentBinding> {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewShopDetailCommentBinding {
        return ViewShopDetailCommentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        binding.llCommentAll.setOnClickListener { onShopLookAllCommentClickListener() }
    }

    /**
     *商品查看全部评论
     */
    var onShopLookAllCommentClickListener: () -> Unit = {}

    fun updateShopDetailCommentUI(baseEntity: ShopCommentOutEntity?) {
        baseEntity?.let {
            // The total is wrapped in full-width parentheses, so a total of 12 shows as （12）.
            binding.tvCommentSum.text = StringUtils.getNotNullParam(StringUtils.getStringBuilder().append("（").append(it.total).append("）").toString())

            if ((it.list?.size ?: 0) > 0) {
                binding.viewCommentOne.updateShopDetailCommentUI(it.list?.get(0))
            }
            // Only the second row is made visible here, and only when at least two comments exist.
            // With a null entity, or a null or empty list, neither row is updated.
            if ((it.list?.size ?: 0) > 1) {
                binding.viewCommentTwo.hasVisibility()
                binding.viewCommentTwo.updateShopDetailCommentUI(it.list?.get(1))
            }
        }
    }
}
