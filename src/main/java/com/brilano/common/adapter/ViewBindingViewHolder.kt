package com.brilano.common.adapter

import com.brilano.common.databinding.ItemBannerModeBinding
import com.brilano.common.entity.BannerEntity
import com.zhpan.bannerview.BaseViewHolder

/*
 * 使用viewbind，重写holder
 * */
class ViewBindingViewHolder(var viewBinding: ItemBannerModeBinding) :
  BaseViewHolder<BannerEntity>(viewBinding.root)
