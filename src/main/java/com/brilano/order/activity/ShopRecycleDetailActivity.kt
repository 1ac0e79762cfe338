/*
 * Shows one shop recycle order's detail. On start it hides the self-service row and view, asks
 * GoldViewModel for the order with the routed id, and fills in the price, payee name, account,
 * product image and store title when the callback arrives. The routed fields are filled from
 * intent extras by the matching ARouter injector, and every screen action reads them. The confirm
 * view asks the view model to act on the order and closes the screen in its callback. Back may
 * reopen the list screen first.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ActivityShopRecycleDetailBinding
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/shop_recycle_order_detail")
class ShopRecycleDetailActivity : BaseActivity<ActivityShopRecycleDetailBinding>() {

    /**
     * When this is 1, pressing back pushes the list route before finishing; any other value just
     * finishes.
     */
    @Autowired
    @JvmField
    var pageSource: Int = 0

    private val mViewModel: GoldViewModel by viewModel()

    @Autowired
    @JvmField
    var id: String? = ""

    /**
     * Sent to the list route as its recycleType string, so 2 becomes "2".
     */
    @Autowired
    @JvmField
    var pageType: Int = 1

    /**
     * Read inside the detail callback, so viewConfig keeps its layout visibility until the order
     * data returns.
     */
    @Autowired
    @JvmField
    var isCanCancelOrder: Boolean = true

    override fun getClassName(): String {
        return ShopRecycleDetailActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.run {
            llSelf.hasGone()
            viewSelf.hasGone()

            mViewModel.recycleOrderDetail(id) {
                // A null or empty recyclePrice hides the price view but still sets its text to
                // "0.0"; a non-empty one is shown as it is.
                if (!StringUtils.isEmpty(it?.recyclePrice)) {
                    tvRecyclePrice.hasVisibility()
                    tvRecyclePrice.text = StringUtils.getNotNullParam(it?.recyclePrice)
                } else {
                    tvRecyclePrice.hasGone()
                    tvRecyclePrice.text = "0.0"
                }

                // This does not depend on the order data. It is only applied here, after the
                // detail request completes.
                if(isCanCancelOrder){
                    viewConfig.hasVisibility()
                }else{
                    viewConfig.hasGone()
                }

                tvAlipayName.text = StringUtils.getNotNullParam(it?.realName)
                tvAlipayAccoount.text = StringUtils.getNotNullParam(it?.alipayAccount)
                GlideUtils.displayImage(ivRecycleImage, it?.orderInfoResponse?.image)
                tvShopTitle.text = StringUtils.getNotNullParam(it?.orderInfoResponse?.storeName)
            }
        }

    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener {
                if(pageSource == 1){
                    KRouter.push("/module_order/shop_recycle_order_list", mapOf("recycleType" to pageType.toString()))
                }
               finish()
            }

            viewConfig.setOnClickListener {
                // The screen closes only if the view model calls this callback, so the user stays
                // on this page when the request does not complete.
                mViewModel.canRecycleOrder(id){ finish()}
            }
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityShopRecycleDetailBinding {
        return ActivityShopRecycleDetailBinding.inflate(inflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }
}
