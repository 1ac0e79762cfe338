/*
 * Shows the user's shop addresses in a RecyclerView, loading the first page through
 * AddressViewModel into mDataList. mDataList is the one list handed to the adapter, and every
 * click callback looks items up in it by position. When isUpdateAddress is set, tapping an address
 * posts it over EventBus and closes the screen; otherwise the tap opens the add/edit address
 * screen. The activity returns true from isShouldRegisterEventBus so that addressEvent can receive
 * addresses posted back from that screen and merge them into the list by id.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.event.OrderUpdateAddressEventEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopAddressListAdapter
import com.brilano.order.databinding.ActivityAddressListBinding
import com.brilano.order.viewmodel.AddressViewModel
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/shop_address_list")
class ShopAddressListActivity : BaseActivity<ActivityAddressListBinding>() {

    /**
     * When true, tapping an item returns the address to the caller and finishes. When false, it
     * opens the edit screen. The generated injector sets it from the intent, and it defaults to
     * false.
     */
    @JvmField
    @Autowired
    var isUpdateAddress: Boolean = false

    /**
     * A non-empty orderId makes a selection post an OrderUpdateAddressEventEntity for that order
     * instead of the bare address.
     */
    @JvmField
    @Autowired
    var orderId: String? = null

    /**
     * Indexes here line up with adapter positions, so every insert or removal is followed by
     * refreshAdapter.
     */
    private val mDataList: MutableList<ShopAddressEntity?> = mutableListOf()

    private val mViewModel: AddressViewModel by viewModel()

    private val mShopAddressListAdapter by lazy { ShopAddressListAdapter(this, 0) }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAddressListBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    override fun getClassName(): String? {
        return ShopAddressListActivity::class.java.name
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            val layoutManager = LinearLayoutManager(this@ShopAddressListActivity)
            recyclerContent.addItemDecoration(SpaceItemDecoration(
                DisplayUtil.dip2px(recyclerContent.context, 12f),
                DisplayUtil.dip2px(recyclerContent.context, 10f)
            ))
            recyclerContent.layoutManager = layoutManager
            recyclerContent.adapter = mShopAddressListAdapter
            loadData()
        }
    }

    private fun loadData() {
        mBinding?.apply {
            // Only page 1 is requested, and results are appended with += rather than replacing the
            // list. loadData runs once, from initActivity.
            mViewModel.addressList(1) { data ->
                if (data?.list != null) {
                    mDataList += data.list!!
                    if (mDataList.size == 0) {
                        recyclerContent.hasGone()
                        llNoData.hasVisibility()
                    } else {
                        recyclerContent.hasVisibility()
                        llNoData.hasGone()
                    }
                }
                mShopAddressListAdapter.refreshAdapter(mDataList)
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener { finish() }
            tvAddAddress.setOnClickListener {
                KRouter.push("/module_order/shop_add_address")
            }
            llAddAddress.setOnClickListener {
                KRouter.push("/module_order/shop_add_address")
            }
            // 设置item点击事件监听
            mShopAddressListAdapter.setOnItemClickListener { _, position, _, _ ->
                if (position < mDataList.size) {
                    if (isUpdateAddress) {
                        if (!StringUtils.isEmpty(orderId)) {
                            // 发送更新订单的收货地址event
                            EventBus.getDefault().post(
                                OrderUpdateAddressEventEntity(
                                    orderId, mDataList[position]?.id, 0
                                )
                            )
                        } else {
                            EventBus.getDefault().post(mDataList[position])
                        }
                        finish()
                    } else {
                        // The address id is passed as addressId, so the add screen opens in edit
                        // mode for that entry.
                        KRouter.push("/module_order/shop_add_address", mapOf("addressId" to mDataList[position]?.id))
                    }
                }
            }
            // 设置地址更新item点击回调
            mShopAddressListAdapter.onUpdateAddressCallback = { position ->
                if (position < mDataList.size) {
                    KRouter.push("/module_order/shop_add_address", mapOf("addressId" to mDataList[position]?.id))
                }
            }
            // 地址删除回调
            mShopAddressListAdapter.onDeleteAddressCallback = { position ->
                if (position < mDataList.size) {
                    // The row is removed inside the callback passed to deleteAddress, using the
                    // position captured when the delete was triggered.
                    mViewModel.deleteAddress(mDataList[position]?.id) {
                        mDataList.removeAt(position)
                        mShopAddressListAdapter.refreshAdapter(mDataList)
                    }
                }
            }
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so mDataList and the adapter are only touched
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(entity: ShopAddressEntity?) {
        entity?.apply {
            // 获取当前集合里是否有需要修改的数据
            val index = mDataList.indexOfFirst { shopAddressEntity ->
                entity.id == shopAddressEntity?.id
            }
            // 添加数据
            if (index == -1) {
                // An unknown id is put first, and a known id is replaced in place. For example,
                // with ids [5, 7], event id 7 overwrites index 1, while id 9 gives [9, 5, 7].
                mDataList.add(0, entity)
            } else {
                // 更新数据
                mDataList[index] = entity
            }
            // The list now holds at least one entry, so the empty-state view is hidden.
            mBinding?.apply {
                recyclerContent.hasVisibility()
                llNoData.hasGone()
            }
            // 更新数据
            mShopAddressListAdapter.refreshAdapter(mDataList)
        }
    }

}
