/*
 * Wraps a search input box. Focus changes on etvSearch swap the background drawable of rlRoot, and
 * text changes are forwarded to onChangeTextCallback. getText reads the current input on demand.
 * The listeners are wired in initListener, and the view keeps no state of its own.
 */
package com.brilano.shop.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopSearchBinding
import com.brilano.view.base.BaseLinearLayout

class ShopSearchView : BaseLinearLayout<ViewShopSearchBinding> {

    var onChangeTextCallback: (String?) -> Unit = {}

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding.etvSearch.onFocusCallback = { isFocus ->
            updateFocusUI(isFocus)
        }
        binding.etvSearch.setOnChangeTextCallback { text ->
            onChangeTextCallback(text)
        }
    }

    override fun createView(): ViewShopSearchBinding {
        return ViewShopSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Shows the select background while the field has focus and the white background otherwise.
     */
    private fun updateFocusUI(isFocus: Boolean) {
        if (isFocus) {
            binding.rlRoot.setBackgroundResource(R.drawable.ic_search_select_ground)
        } else {
            binding.rlRoot.setBackgroundResource(R.drawable.ic_shop_search_white_ground)
        }
    }

    /**
     * Returns an empty string rather than null when the field has no text, so callers can use the
     * result directly.
     */
    fun getText(): String {
        return if (TextUtils.isEmpty(binding.etvSearch.text)) {
            ""
        } else {
            binding.etvSearch.text.toString()
        }
    }


}
