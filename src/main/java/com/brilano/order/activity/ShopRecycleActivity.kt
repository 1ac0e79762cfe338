/*
 * A form for submitting a shop-order recycle request: two tabs switch between a self panel and a
 * row that opens a list of recyclable orders. The chosen order comes back through
 * onActivityResult, which stores orderInfoId and shows that order's image, title and price. The
 * confirm button checks the stored orderInfoId, the entered Alipay name and the agreement toggle.
 * It then calls GoldViewModel.phoneRecycleOrder and, in its callback, opens the detail page and
 * closes this screen. orderInfoId is the state the result handler and the submit step share, so an
 * order must be picked, or passed in as an extra, before submit can pass.
 */
package com.brilano.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.order.R
import com.brilano.order.databinding.ActivityShopRecycleBinding
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description 店铺回收页
 */
@Route(path = "/module_order/shop_recycle_order")
class ShopRecycleActivity : BaseActivity<ActivityShopRecycleBinding>() {

    /**
     * Supplied by Koin; the callback given to phoneRecycleOrder is what moves the user on after
     * submit.
     */
    private val mViewModel by viewModel<GoldViewModel>()

    override fun getClassName(): String {
        return ShopRecycleActivity::class.java.name
    }

    @JvmField
    @Autowired
    var id: String? = ""

    @JvmField
    @Autowired
    var recyclePrice: String? = ""

    @JvmField
    @Autowired
    var expressNumber: String? = ""

    /**
     * Submit is blocked while this is null or empty; it is replaced by every OK result from the
     * order list.
     */
    @JvmField
    @Autowired
    var orderInfoId: String? = ""

    override fun createView(layoutInflater: LayoutInflater): ActivityShopRecycleBinding {
        return ActivityShopRecycleBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // The Alipay account field is prefilled with the logged-in user's phone, the same value
        // later sent as the account on submit.
        mBinding?.etvAlipayAccount?.text = StringUtils.getNotNullParam(UserProvider.getInstance()?.phone)
    }

    override fun initListener() {
        mBinding?.llBack?.setOnClickListener {
            finish()
        }

        // Selecting this tab styles it active and tvPt inactive, hides the order row and shows the
        // self panel; the tvPt listener below does the mirror image.
        mBinding?.tvSelf?.setOnClickListener {
            mBinding?.let {
                it.tvSelf.setTextColor(ContextCompat.getColor(this, R.color.color_FF3530))
                it.tvSelf.setBackgroundResource(R.drawable.shape_19ff3530_19_radios)

                it.tvPt.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                it.tvPt.setBackgroundResource(R.drawable.shape_white_left_19_radios)

                it.rlRecycleOrder.hasGone()
                it.llSelf.hasVisibility()
            }
        }

        // The agreement checkbox is two icons with one shown at a time; a visible ivUnSelect means
        // not agreed, which the submit check reads.
        mBinding?.ivSelect?.setOnClickListener {
            mBinding?.let {
                it.ivSelect.hasGone()
                it.ivUnSelect.hasVisibility()
            }
        }

        mBinding?.ivUnSelect?.setOnClickListener {
            mBinding?.let {
                it.ivUnSelect.hasGone()
                it.ivSelect.hasVisibility()
            }
        }

        // The first clickable part of the protocol text opens the recycle agreement in the shared
        // web page with a title.
        mBinding?.tvProtocol?.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
            override fun onClickView1() {
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mutableMapOf(
                        "url" to "https://www.recycle-app.example/recycle_agreement.html",
                        "title" to "回收协议"
                    )
                )
            }

            override fun onClickView2() {

            }

        })

        mBinding?.tvPt?.setOnClickListener {
            mBinding?.let {
                it.tvPt.setTextColor(ContextCompat.getColor(this, R.color.color_FF3530))
                it.tvPt.setBackgroundResource(R.drawable.shape_19ff3530_19_radios)

                it.tvSelf.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                it.tvSelf.setBackgroundResource(R.drawable.shape_white_right_19_radios)

                it.rlRecycleOrder.hasVisibility()
                it.llSelf.hasGone()
            }
        }

        // The order list is opened with recycleType "1"; its answer arrives in onActivityResult
        // under this same request code.
        mBinding?.rlRecycleOrder?.setOnClickListener {
            KRouter.pushForResult(
                this,
                "/module_order/shop_can_recycle_order_list",
                ShopCanRecycleActivity.SHOP_RECYCLE_REQUEST_CODE,
                mutableMapOf(
                    "recycleType" to "1"
                )
            )
        }

        // Checks run in order (order, Alipay name, agreement); the first failure shows a toast and
        // returns from the click without calling the view model.
        mBinding?.viewConfig?.setOnClickListener {
            mBinding?.let {
                if (StringUtils.isEmpty(orderInfoId)) {
                    ToastUtils.toast("请选择购物订单")
                    return@setOnClickListener
                } else if (StringUtils.isEmpty(it.etvAlipayName.text)) {
                    ToastUtils.toast("请填写支付宝姓名")
                    return@setOnClickListener
                } else if (it.ivUnSelect.isVisibility()) {
                    ToastUtils.toast("请勾选协议")
                    return@setOnClickListener
                }

                expressNumber = it.etvDeliver.text.toString()

                // Sends recycle type "1", the user's phone, the entered name and the chosen order
                // id. On success it opens the detail page with the returned id, or "0" when the
                // entity or its id is null, then finishes this form.
                mViewModel.phoneRecycleOrder("1", StringUtils.getNotNullParam(UserProvider.getInstance()?.phone), it.etvAlipayName.text.toString(), orderInfoId) { entity ->
                    KRouter.push("/module_order/shop_recycle_order_detail", mutableMapOf("id" to "${entity?.id ?: "0"}", "pageType" to 1, "pageSource" to 1))
                    finish()
                }

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBinding?.let {
            // Only OK results for this screen's own request code are handled; anything else leaves
            // the form unchanged.
            if (resultCode == RESULT_OK && ShopCanRecycleActivity.SHOP_RECYCLE_REQUEST_CODE == requestCode) {
                // Overwritten even with null, so an empty result brings back the select-order
                // prompt and blocks submit again.
                orderInfoId = data?.getStringExtra("orderInfoId")
                val orderImage = data?.getStringExtra("orderImage")
                val orderTitle = data?.getStringExtra("orderTitle")
                val orderRecyclePrice = data?.getStringExtra("orderRecyclePrice")

                if (!StringUtils.isEmpty(orderInfoId)) {
                    it.llSelectOrder.hasGone()
                    it.llRecycleShop.hasVisibility()
                } else {
                    it.llSelectOrder.hasVisibility()
                    it.llRecycleShop.hasGone()
                }

                // Price, image and title are set from the result whether or not an order id came
                // back.
                it.etvRecyclePrice.setText(StringUtils.getNotNullParam(orderRecyclePrice))
                GlideUtils.displayImage(it.ivRecycleImage, orderImage)
                it.tvShopTitle.text = StringUtils.getNotNullParam(orderTitle)
            }
        }

    }
}
