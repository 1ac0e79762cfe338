/*
 * Shopping cart screen that loads the cart and recommendation lists through the view model, pushes
 * them into the list and bottom-bar views, and broadcasts the total item quantity over EventBus.
 * Quantity changes are sent to the view model first, and the local list row, the bottom bar and
 * the broadcast total are refreshed only in its success callback. Checkout turns the selected rows
 * into delivery entities and routes to the order configuration page with the current address id.
 * Address events replace the shown address, while reload events set a flag that the next non-first
 * resume consumes.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.entity.event.ShopCarLoadDataEventEntity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.shop.databinding.ActivityShopCarBinding
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.viewmodel.ShopCarViewModel
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 购物车
 */
@Route(path = "/module_shop/shop_car")
class ShopCarActivity : BaseActivity<ActivityShopCarBinding>() {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val mViewModel by viewModel<ShopCarViewModel>()

    /**
     * Address id passed to checkout; it starts as the user's default address and is replaced
     * whenever an address event arrives.
     */
    var mAddressId: String? = null

    //是否需要重新加载数据
    private var mIsNeedReloadData = false

    override fun getClassName() = ShopCarActivity::class.java.name

    /**
     * Data is loaded once here; later reloads only happen through onNoFirstResume.
     */
    override fun initActivity(bundle: Bundle?) {
        loadData()
    }

    /**
     * Does nothing while mBinding is null; otherwise starts both requests, whose callbacks fill
     * the views independently.
     */
    private fun loadData() {
        mBinding?.let { binding ->
            mViewModel.shopCarList {
                binding.viewShopCarList.updateUI(it)
                binding.viewBottom.updateDataUI(it)
                // Runs after the list view has the new data, so the broadcast total matches what
                // is shown.
                updateShopCarSum()
            }
            mViewModel.recommendList {
                // The click handler is reassigned every time recommendations arrive; clicking a
                // recommended item closes the cart.
                binding.viewShopRecommend.onItemClickCallBack = {
                    finish()
                }
                binding.viewShopRecommend.updateUI(it?.list)
            }
            //地址
            mAddressId = UserProvider.instance?.userDefaultDetailAddressId
            // The text is passed through getNotNullParam, so a missing default address never sets
            // a null text.
            binding.tvAddress.text = StringUtils.getNotNullParam(UserProvider.instance?.userDefaultDetailAddress)
        }
    }

    /**
     * Adds up cartNum over every row, counting null rows or null counts as 0; rows with 2, 3 and
     * null give 5. A null list still posts 0.
     */
    fun updateShopCarSum() {
        var allSum = 0
        mBinding?.viewShopCarList?.dataList?.let {
            for (i in 0 until it.size) {
                allSum += it[i]?.cartNum ?: 0
            }
        }
        EventBus.getDefault().post(ShopCarSumEntity(allSum))
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
            // Requests the current count plus one; a row without an id is sent as "0". The local
            // row is incremented only when the request succeeds.
            binding.viewShopCarList.onAddShopCarCallback = { bean, position ->
                //加
                mViewModel.updateShopCarSum(
                        bean?.id?.toString() ?: "0",
                        binding.viewShopCarList.getShopCarSum(position) + 1
                ) {
                    binding.viewShopCarList.updateShopCarSum(position, true)
                    binding.viewBottom.updateDataUI(binding.viewShopCarList.dataList)
                    updateShopCarSum()
                }
            }
            // Decrement: a row at 1 gives 0, so it goes through jShopCar, which the inline comment
            // marks as delete; a row at 3 instead updates to 2.
            binding.viewShopCarList.onJShopCarCallback = { bean, position ->
                val shopSum = binding.viewShopCarList.getShopCarSum(position) - 1
                val shopCarId = bean?.id?.toString() ?: "0"
                if (shopSum <= 0) {
                    //删除
                    mViewModel.jShopCar(shopCarId) {
                        binding.viewShopCarList.updateShopCarSum(position, false)
                        binding.viewBottom.updateDataUI(binding.viewShopCarList.dataList)
                        updateShopCarSum()
                    }
                } else {
                    // Recomputes the same value as shopSum from the list view.
                    mViewModel.updateShopCarSum(
                            shopCarId,
                            binding.viewShopCarList.getShopCarSum(position) - 1
                    ) {
                        binding.viewShopCarList.updateShopCarSum(position, false)
                        binding.viewBottom.updateDataUI(binding.viewShopCarList.dataList)
                        updateShopCarSum()
                    }
                }
            }
            // Checkout is allowed only when at least one row is selected.
            binding.viewBottom.onBuyShopCallBack = {
                //去购买
                if (binding.viewShopCarList.isSelectHaveShop()) {
                    //有选中的
                    val data = binding.viewShopCarList.dataList
                    val list = arrayListOf<ConfigOrderDeliveryEntity>()
                    data?.forEach {
                        // Null rows are skipped; only selected rows become delivery entities,
                        // carrying attrId, productId, cartNum and the cart row id.
                        it?.let { entity ->
                            if (entity.isSelect) {
                                //选中去下单这些数据
                                list.add(
                                        ConfigOrderDeliveryEntity(
                                                entity.attrId,
                                                null,
                                                entity.productId,
                                                entity.cartNum,
                                                null,
                                                entity.id
                                        )
                                )
                            }
                        }
                    }
                    // The order page receives the rows tagged with "shoppingCart" and the address
                    // id normalized by getNotNullParam.
                    KRouter.push("/module_order/shop_config_order", mapOf("preOrderData" to ConfigOutOrderDeliveryEntity("shoppingCart", list),
                            "addressId" to StringUtils.getNotNullParam(mAddressId)))
                } else {
                    // Shown when nothing is selected; no navigation happens.
                    ToastUtils.toast("请选择要购买的商品")
                }
            }
            // Select-all from the bottom bar is applied to the list first, then the bottom bar is
            // refreshed from the updated list.
            binding.viewBottom.onSelectCallback = {
                binding.viewShopCarList.updateSelectAllUI(it)
                binding.viewBottom.updateDataUI(binding.viewShopCarList.dataList)
            }
            binding.viewShopCarList.onSelectCallback = {
                binding.viewBottom.updateDataUI(binding.viewShopCarList.dataList)
            }
            // With a default address id the list opens with isUpdateAddress set; otherwise true is
            // passed directly as the second argument.
            binding.tvAddress.setOnClickListener {
                //地址
                if (!StringUtils.isEmpty(UserProvider.instance?.userDefaultDetailAddressId)) {
                    //默认地址单独更新
                    KRouter.push("/module_order/shop_address_list", mapOf("isUpdateAddress" to true))
                } else {
                    KRouter.push("/module_order/shop_address_list", true)
                }
            }
            binding.tvAddressManager.setOnClickListener {
                if (!StringUtils.isEmpty(UserProvider.instance?.userDefaultDetailAddressId)) {
                    KRouter.push("/module_order/shop_address_list", mapOf("isUpdateAddress" to true))
                } else {
                    KRouter.push("/module_order/shop_address_list", true)
                }
            }
        }
    }

    override fun translucentStatusBar() = true

    /**
     * The flag is cleared before loading so that each reload event triggers at most one reload.
     */
    override fun onNoFirstResume() {
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false
            loadData()
        }
    }

    override fun createView(layoutInflater: LayoutInflater) = ActivityShopCarBinding.inflate(layoutInflater)

    /**
     * Needed for the two subscriber methods below to receive events.
     */
    override fun isShouldRegisterEventBus() = true

    //  地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(addressEntity: ShopAddressEntity?) {
        // Province, city, district and detail are joined with no separators, and each missing part
        // is normalized by getNotNullParam.
        mAddressId = addressEntity?.id
        mBinding?.tvAddress?.text = StringUtils.getNotNullParam(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(addressEntity?.province))
                .append(StringUtils.getNotNullParam(addressEntity?.city))
                .append(StringUtils.getNotNullParam(addressEntity?.district))
                .append(StringUtils.getNotNullParam(addressEntity?.detail))
                .toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(reloadEvent: ShopCarLoadDataEventEntity?) {
        // A null event yields false, which also clears a reload that is still pending.
        mIsNeedReloadData = reloadEvent?.isNeedReloadLoad ?: false
    }
}
