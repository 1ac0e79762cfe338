/*
 * A catalogue tile that shows one image and one line of text. updateUI loads url into ivContent
 * through GlideUtils and sets tvContent, and createView inflates the binding and attaches it to
 * this layout.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.module.databinding.ViewHomeCatalogueContentBinding
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class HomeCatalogueContentView : BaseLinearLayout<ViewHomeCatalogueContentBinding> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both arguments default to null, so calling updateUI() passes null to the image loader and to
     * getNotNullParam.
     */
    fun updateUI(url: String? = null, content: String? = null) {
        GlideUtils.displayOriginImage(binding.ivContent, url)
        binding.tvContent.text = StringUtils.getNotNullParam(content)
    }

    override fun createView(): ViewHomeCatalogueContentBinding =
        ViewHomeCatalogueContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No custom attributes are read, so attrs is ignored.
     */
    override fun initView(context: Context?, attrs: AttributeSet?) {
    }
}
