/*
 * Banner pager adapter where every page inflates item_banner_mode and is wrapped in a view-binding
 * holder. Each page then loads its BannerEntity's linkUrl into the banner image.
 */
package com.brilano.common.adapter

import android.view.View
import android.view.ViewGroup
import com.brilano.common.R
import com.brilano.common.databinding.ItemBannerModeBinding
import com.brilano.common.entity.BannerEntity
import com.brilano.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ViewBindingSampleAdapter : BaseBannerAdapter<BannerEntity>() {
  override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<BannerEntity> {
    // Binds to the already inflated itemView instead of inflating again, so getLayoutId must
    // return the layout this binding class belongs to.
    val binding: ItemBannerModeBinding = ItemBannerModeBinding.bind(itemView)
    return ViewBindingViewHolder(binding)
  }

  override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_mode

  override fun bindData(
    holder: BaseViewHolder<BannerEntity>?, data: BannerEntity?,
    position: Int, pageSize: Int
  ) {
    holder?.apply {
      // Holders of any other type are left untouched.
      when (this) {
        is ViewBindingViewHolder -> {
          GlideUtils.displayImage(viewBinding.bannerImage, data?.linkUrl)
        }
        else -> {}
      }
    }
  }
}
