/*
 * Lets the user submit a phone recycle request tied to one of their shopping orders. tvSelf and
 * tvPt switch between two modes. An order is chosen through a picker screen that returns a result;
 * that result sets orderInfoId and fills the order card. Agreement is a checkbox built from two
 * image views. The confirm handler checks the order, the Alipay name and the agreement, then calls
 * GoldViewModel.phoneRecycleOrder with type "2". Its callback opens the order detail and closes
 * this screen. orderInfoId is the only state shared between the picker result and the confirm
 * step.
 */
package com.brilano.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.order.R
import com.brilano.order.databinding.ActivityPhoneRecycleBinding
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/phone_recycle_order")
class PhoneRecycleActivity : BaseActivity<ActivityPhoneRecycleBinding>() {
    private val mViewModel: GoldViewModel by viewModel()
    /**
     * Set only in onActivityResult from the picker; while it is null or empty, confirm stops at
     * the first check.
     */
    private var orderInfoId: String? = null
    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun getClassName(): String {
        return PhoneRecycleActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.run {
            // The account field is prefilled from the user's phone, but confirm reads the phone
            // from UserProvider again rather than this field's text.
            etvAlipayAccount.text = StringUtils.getNotNullParam(UserProvider.instance?.phone)
        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener {
                finish()
            }
            // Highlights tvSelf, restores tvPt to its plain style, hides the order picker row and
            // shows llSelf; the tvPt handler below does the mirror image.
            tvSelf.setOnClickListener {
                tvSelf.setTextColor(ContextCompat.getColor(this@PhoneRecycleActivity, R.color.color_FF3530))
                tvSelf.setBackgroundResource(R.drawable.shape_19ff3530_19_radios)
                tvPt.setTextColor(ContextCompat.getColor(this@PhoneRecycleActivity, R.color.color_333333))
                tvPt.setBackgroundResource(R.drawable.shape_white_left_19_radios)
                rlRecycleOrder.hasGone()
                llSelf.hasVisibility()
            }
            tvPt.setOnClickListener {
                tvPt.setTextColor(ContextCompat.getColor(this@PhoneRecycleActivity, R.color.color_FF3530))
                tvPt.setBackgroundResource(R.drawable.shape_19ff3530_19_radios)
                tvSelf.setTextColor(ContextCompat.getColor(this@PhoneRecycleActivity, R.color.color_333333))
                tvSelf.setBackgroundResource(R.drawable.shape_white_right_19_radios)
                rlRecycleOrder.hasVisibility()
                llSelf.hasGone()
            }
            // The agreement checkbox is two views, and each click swaps which one is visible;
            // confirm treats a visible ivUnSelect as not agreed.
            ivSelect.setOnClickListener {
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }
            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://recycle.example/agreement.html", "title" to "回收协议"))
                }

                // The second clickable part of the protocol text does nothing.
                override fun onClickView2() {

                }

            })
            rlRecycleOrder.setOnClickListener {
                // The request code must match the branch in onActivityResult or the picked order
                // is never read; recycleType "2" matches the type sent on confirm.
                KRouter.pushForResult(this@PhoneRecycleActivity, "/module_order/shop_can_recycle_order_list", ShopCanRecycleActivity.SHOP_RECYCLE_REQUEST_CODE, mapOf("recycleType" to "2"))
            }
            viewConfig.setOnClickListener {
                mBinding?.run {
                    // Checks run in order: order, then name, then agreement; the first failure
                    // shows a toast and returns from the click listener without sending anything.
                    if (StringUtils.isEmpty(orderInfoId)) {
                        ToastUtils.toast("请选择购物订单")
                        return@setOnClickListener
                    }
                    if (StringUtils.isEmpty(etvAlipayName.text)) {
                        ToastUtils.toast("请填写支付宝姓名")
                        return@setOnClickListener
                    }
                    if (ivUnSelect.isVisibility()) {
                        ToastUtils.toast("请勾选协议")
                        return@setOnClickListener
                    }
                    mViewModel.phoneRecycleOrder("2"
                        , StringUtils.getNotNullParam(UserProvider.instance?.phone)
                        , etvAlipayName.text.toString()
                        , orderInfoId) {
                        // Opens the detail with the response id, or "0" when the response or its
                        // id is null, then finishes so back does not return to the submitted form.
                        KRouter.push("/module_order/shop_recycle_order_detail", mapOf("id" to "${it?.id ?: "0"}", "pageType" to 2, "pageSource" to 1))
                        finish()
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBinding?.run {
            // A cancelled picker leaves the previous selection and card untouched.
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    // result of the order picker opened from rlRecycleOrder
                    ShopCanRecycleActivity.SHOP_RECYCLE_REQUEST_CODE -> {
                        // Overwritten even when the extra is missing, so an empty pick clears a
                        // prior selection and shows the "select order" prompt again.
                        orderInfoId = data?.getStringExtra("orderInfoId")
                        val orderImage = data?.getStringExtra("orderImage")
                        val orderTitle = data?.getStringExtra("orderTitle")
                        if (StringUtils.isEmpty(orderInfoId)) {
                            llSelectOrder.hasVisibility()
                            llRecycleShop.hasGone()
                        } else {
                            llSelectOrder.hasGone()
                            llRecycleShop.hasVisibility()
                        }
                        // Image and title are applied from whatever came back, whether or not an
                        // id was present.
                        GlideUtils.displayImage(ivRecycleImage, orderImage)
                        tvShopTitle.text = StringUtils.getNotNullParam(orderTitle)
                    }

                }
            }
        }
    }


    override fun createView(layoutInflater: LayoutInflater): ActivityPhoneRecycleBinding {
        return ActivityPhoneRecycleBinding.inflate(layoutInflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }
}
