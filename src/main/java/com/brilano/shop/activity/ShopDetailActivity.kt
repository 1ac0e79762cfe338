/*
 * Shows one product's detail page. It fires four independent requests on start (detail, comments,
 * default address and recommendations) and fills the child views from their callbacks, which can
 * arrive in any order. Only the detail callback sets mIsInitHaveResult and registers the buy
 * callback, and the collect and add-to-cart handlers do nothing useful until that flag is set. The
 * selected spec id, the last cart id and the shared cart count are kept here, so that buying and
 * adding to the cart use the current selection and the cart badge stays in step. EventBus events
 * update the address and the cart count.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.adapter.ViewBindingSampleAdapter
import com.brilano.common.entity.BannerEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ActivityShopDetailBinding
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zzhoujay.richtext.RichText

@Route(path = "/module_shop/shop_detail")
class ShopDetailActivity : BaseActivity<ActivityShopDetailBinding>() {
    companion object{
        /**
         * Shared by all instances, so the cart count survives between pages. It is set from the
         * detail result, successful adds and ShopCarSumEntity events, and onNoFirstResume redraws
         * the badge from it.
         */
        var shopCarSum = 0
    }

    /**
     * Filled from the intent extra "id" before initActivity runs. A null value is sent as 0 in the
     * collect and comment-list calls below.
     */
    @Autowired
    @JvmField
    var id: Int? = 0

    private val mViewModel: ShopDetailViewModel by viewModel()
    /**
     * Sku of the spec picked in onSelectSkuCallBack. It stays null until the user picks one and is
     * forwarded into configOrder.
     */
    private var mProduceSku: String? = null
    /**
     * Cart id from the last successful add. Once it is set, the buy callback skips adding and
     * orders with this id.
     */
    private var mShopCarId: String? = null
    /**
     * Spec id as a string. It defaults to the first productValueList entry's id on load and
     * becomes "-1" when a selection arrives without an entity.
     */
    private var mProduceAttrId: String? = null

    /**
     * banner list
     */
    private var mPictureList: MutableList<BannerEntity> = mutableListOf()

    override fun getClassName(): String? {
        return ShopDetailActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            mViewModel.shopDetail(id) { shopDetail, shopCarSum ->
                mIsInitHaveResult = true
                /*
                规格列表
                 */
                shopDetail?.productValueList?.also {
                    // specType falls back to false when productInfo is missing, and a null value
                    // list clears the labels.
                    viewShopMessage.updateLabelSortList(it, shopDetail.productAttr, shopDetail.productInfo?.specType ?: false)
                } ?: viewShopMessage.updateLabelSortList(null, null, false)
                viewShopMessage.updateShopDetailUI(shopDetail)
                Companion.shopCarSum = shopCarSum
                viewShopBottom.updateShopCarUI(shopCarSum)
                viewShopBottom.updateCollectStatus(shopDetail?.userCollect ?: false)
                // Elvis binds tighter than ">", so this reads as (size ?: 0) > 0. A null or empty
                // list leaves mProduceAttrId unchanged, for example still null on first load.
                if (shopDetail?.productValueList?.size ?: 0 > 0){
                    // With value ids [12, 15] this picks "12".
                    mProduceAttrId = (shopDetail?.productValueList?.get(0)?.id ?: 0).toString()
                }
                // The bottom bar keeps this product id, "0" when missing. getProductId reads it
                // back for both add-to-cart paths.
                viewShopBottom.updateShopMessage((shopDetail?.productInfo?.id ?: 0).toString())
                /*
                商品详情
                 */
                shopDetail?.productInfo?.content?.also {
                    if (!StringUtils.isEmpty(it)) {
                        tvDetail.hasVisibility()
                        tvRich.hasVisibility()
                        //加载html文本
                        RichText.fromHtml(it).into(tvRich)
                    } else {
                        tvDetail.hasGone()
                        tvRich.hasGone()
                    }
                } ?: kotlin.run {
                    tvDetail.hasGone()
                    tvRich.hasGone()
                }
                viewShopBottom.updateCollectStatus(shopDetail?.userCollect ?: false)

                updateBanner(shopDetail?.productInfo?.sliderImageList)
                // Registered only once the detail has arrived. The first tap adds one unit to the
                // cart and orders with the returned cart id; when the add failed (already toasted)
                // nothing more happens. Later taps reuse mShopCarId and skip the add.
                viewShopBottom.onBuyShopCarCallback = {
                    if (StringUtils.isEmpty(mShopCarId)) {
                        mViewModel.addShopCar(1, viewShopBottom.getProductId(), mProduceAttrId) {
                            mShopCarId = (it?.cartId ?: return@addShopCar).toString()
                            viewShopBottom.updateShopCarSum()
                            Companion.shopCarSum = viewShopBottom.getShopCarSum()
                            configOrder(shopDetail, mShopCarId)
                        }
                    } else {
                        configOrder(shopDetail, mShopCarId)
                    }
                }
            }
            /*
            评论列表
             */
            mViewModel.shopCommentList(id) {
                // A null response and an empty list both hide the comment section and its divider
                // line.
                if (it?.list?.size ?: 0 > 0) {
                    viewShopComment.hasVisibility()
                    viewShopCommentLine.hasVisibility()
                    viewShopComment.updateShopDetailCommentUI(it)
                } else {
                    viewShopComment.hasGone()
                    viewShopCommentLine.hasGone()
                }
            }

            /*
            用户默认地址
             */
            mViewModel.shopDefaultAddress {
                // The message view keeps this address. configOrder later reads it back through
                // getAddressData.
                viewShopMessage.updateShopDetailAddress(it)
            }

            mViewModel.recommendList {
                mBinding?.viewShopRecommend?.updateUI(it?.list)
            }


        }

    }

    override fun initListener() {
        mBinding?.apply {
            rlBack.setOnClickListener { finish() }

            // The callback receives the current collected state. true unfavourites and false
            // favourites with type "store", both keyed by the page id. The icon flips only in the
            // success callback, and nothing happens before the detail has loaded.
            viewShopBottom.onChangeCollectCallback = {
                if (mIsInitHaveResult) {
                    when (it) {
                        true -> {
                            mViewModel.unCollectShop((id ?: 0).toString()) {
                                viewShopBottom.updateCollectStatus(false)
                            }
                        }
                        false -> {
                            mViewModel.collectShop("store", (id ?: 0).toString()) {
                                viewShopBottom.updateCollectStatus(true)
                            }
                        }
                    }
                }
            }

            // Adds one unit of the product id supplied by the bottom bar, with the current spec.
            // On success it stores the cart id, refreshes the count and mirrors it into
            // shopCarSum. A null result changes nothing, and a tap before the detail arrives only
            // shows a wait toast.
            viewShopBottom.onAddShopCarCallback = {
                if (mIsInitHaveResult) {
                    mViewModel.addShopCar(1, it, mProduceAttrId) {
                        it?.also {
                            mShopCarId = it.cartId.toString()
                            viewShopBottom.updateShopCarSum()
                            Companion.shopCarSum = viewShopBottom.getShopCarSum()
                        }
                    }
                } else {
                    ToastUtils.toast("正在获取数据请稍等")
                }
            }
            viewShopBottom.onFinishPageCallback = {
                finish()
            }
            // Opens the address page with the current address id (null when there is none) and
            // isCallBack set to true.
            viewShopMessage.onUpdateAddressCallBack = {
                KRouter.push("/module_order/shop_add_address", mapOf("addressId" to it?.id, "isCallBack" to true))
            }
            // A null selection gives spec id "-1" and a null sku.
            viewShopMessage.onSelectSkuCallBack = {
                mProduceAttrId = (it?.id ?: -1).toString()
                mProduceSku = it?.sku
            }

            viewShopComment.onShopLookAllCommentClickListener = {
                KRouter.push("/module_shop/shop_comment_list", mapOf("id" to (id ?: 0)))
            }
        }
    }

    /**
     * Builds a one-item "buyNow" pre-order: spec id, product id ("0" if missing), quantity 1, sku
     * and cart id. It then opens order confirmation with that data and the address shown in the
     * message view.
     */
    private fun configOrder(entity: ShopDetailEntity?, carId: String?) {
        val orderList: MutableList<ConfigOrderDeliveryEntity> = mutableListOf()
        orderList.add(ConfigOrderDeliveryEntity(mProduceAttrId, null, (entity?.productInfo?.id ?: 0).toString(), 1, mProduceSku, carId))
        val sendData: ConfigOutOrderDeliveryEntity = ConfigOutOrderDeliveryEntity("buyNow", orderList)
        KRouter.push("/module_order/shop_config_order", mapOf("preOrderData" to sendData, "orderAddress" to mBinding?.viewShopMessage?.getAddressData()))
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityShopDetailBinding {
        return ActivityShopDetailBinding.inflate(layoutInflater)
    }

    /**
     * Redraws the badge from the shared count on later resumes, so cart changes made on other
     * pages show up here.
     */
    override fun onNoFirstResume() {
        super.onNoFirstResume()
        mBinding?.viewShopBottom?.updateShopCarUI(shopCarSum)
    }

    /**
     * 广告顶部图片
     */
    private fun getPicList(pic: List<String>?): List<BannerEntity> {
        pic?.also {
            if (pic.size > 0) {
                pic.forEach { item ->
                    mPictureList.add(BannerEntity(mPictureList.size, item, ""))
                }
            }
        }
        return mPictureList
    }


    private fun itemClick(jumpUrl: String) {
        KRouter.push(jumpUrl)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    /**
     * update banner ui -> 更新广告
     */
    private fun updateBanner(pic: List<String>?) {
        mBinding?.apply {
            viewBanner?.apply {
                // Indicator style 2 and a 5000 ms auto-scroll interval. A page click routes with
                // an empty jump URL.
                setAdapter(ViewBindingSampleAdapter())
                setIndicatorStyle(2)
                setOnPageClickListener({ _, _ ->
                    itemClick("")
                }, true)
                setInterval(5000)
                create(getPicList(pic))
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The label is 1-based, so the third of five pictures shows "3/5".
                        mBinding?.tvBannerPosition?.text = StringUtils.getStringBuilder().append(position + 1).append("/").append(mPictureList.size).toString()
                    }
                })
                // The label starts at "1/n" only when pictures exist. With none it is left as it
                // was.
                if (mPictureList.size > 0) {
                    mBinding?.tvBannerPosition?.text = StringUtils.getStringBuilder().append("1").append("/").append(mPictureList.size).toString()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(result: ShopAddressEntity?) {
        mBinding?.viewShopMessage?.updateShopDetailAddress(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(result: ShopCarSumEntity?) {
        // A null event or a null count resets both the shared count and the badge to 0.
        shopCarSum = result?.count ?: 0
        mBinding?.viewShopBottom?.updateShopCarUI(result?.count ?: 0)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

}
