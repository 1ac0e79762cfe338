/*
 * Renders the product-detail bottom bar and sends its clicks either to fixed routes or to
 * callbacks the host assigns. Collect state, product id and cart count live in fields. The update
 * methods write them and the click handlers read them at click time, so the host pushes state in
 * through updateCollectStatus, updateShopMessage and the cart methods.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.R
import com.brilano.shop.databinding.ViewShopDetailBottomBinding
import com.brilano.view.base.BaseLinearLayout

/**
 *商品详情底部View
 */
class ShopDetailBottomView : BaseLinearLayout<ViewShopDetailBottomBinding> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var mIsCollect: Boolean = false
    private var mProductId: String? = null
    private var mShopCarSum: Int = 0

    fun getProductId(): String? {
        return mProductId
    }
    fun getShopCarSum(): Int {
        return mShopCarSum
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun createView(): ViewShopDetailBottomBinding {
        return ViewShopDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initListener() {
        binding.tvAddShopCar.setOnClickListener { KRouter.push("/module_shop/shop_car") }
        binding.tvBuyShopCar.setOnClickListener { onBuyShopCarCallback() }

        // The handler reads mIsCollect when clicked, so it passes the state last set by
        // updateCollectStatus, or false before any call.
        binding.llCollect.setOnClickListener { onChangeCollectCallback(mIsCollect) }
        // A view keeps only its last click listener, so tvAddShopCar ends up calling
        // onAddShopCarCallback with the current mProductId.
        binding.tvAddShopCar.setOnClickListener { onAddShopCarCallback(mProductId) }

        binding.llShopCar.setOnClickListener { KRouter.push("/module_shop/shop_car") }
        binding.llHome.setOnClickListener {
            // The host's finish callback runs before the main page is pushed.
            onFinishPageCallback()
            KRouter.push("/module_main/main_activity")
        }
        binding.llService.setOnClickListener {
            // A null UserProvider instance counts as logged out and leads to the login page.
            if (UserProvider.getInstance()?.isLogin() == true) {
                KRouter.push("/module_chat/chat_service_activity")
            } else {
                KRouter.push("/module_login/union_login_activity")
            }
        }
    }

    /**
     * These default to no-op lambdas, and listeners read them at click time, so assigning them
     * later still takes effect.
     */
    var onChangeCollectCallback: (Boolean) -> Unit = {}
    var onAddShopCarCallback: (String?) -> Unit = {}
    var onFinishPageCallback: () -> Unit = {}
    var onBuyShopCarCallback: () -> Unit = {}

    fun updateCollectStatus(isCollect: Boolean) {
        mIsCollect = isCollect
        if (isCollect) {
            binding.ivCollect.setImageResource(R.drawable.icon_shop_collect)
        } else {
            binding.ivCollect.setImageResource(R.drawable.icon_shop_uncollect)
        }
    }

    fun updateShopCarSum() {
        // Pre-increment means a count of 2 becomes 3 before it is stored and shown.
        updateShopCarUI(++mShopCarSum)
    }

    fun updateShopCarUI(shopCarSum: Int) {
        mShopCarSum = shopCarSum
        // A count of 0 or below hides the badge, though its text is still updated.
        if (shopCarSum > 0) {
            binding.tvShopCarSum.hasVisibility()
        } else {
            binding.tvShopCarSum.hasGone()
        }
        binding.tvShopCarSum.text = shopCarSum.toString()
    }

    fun updateShopMessage(productId: String?) {
        mProductId = productId
    }
}
