/*
 * Order-row list of the confirmation screen: a RecyclerView backed by ShopConfigOrderListAdapter,
 * with 12dp spacing between rows. The adapter's plus and minus events are forwarded to
 * onAddShopCarCallback and onJShopCarCallback with productId, attrValueId and position.
 * updateShopCarSum changes payNum in the adapter's own list, drops a row once it reaches zero and
 * refreshes that position. getDataList exposes that same list as List<ConfigOrderInfoEntity>, the
 * type the summing methods of the other two views take.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopConfigOrderListAdapter
import com.brilano.order.databinding.ViewShopConfigOrderListBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

/**
 * 确认订单 商品列表view
 */
class ShopConfigOrderListView : BaseLinearLayout<ViewShopConfigOrderListBinding> {
    /**
     * This is assigned in initView. While it is null, every adapter call in this class is skipped
     * through the safe calls.
     */
    private var mShopConfigOrderListAdapter: ShopConfigOrderListAdapter? = null

    // 加购物车
    var onAddShopCarCallback: ((String?, String?, Int) -> Unit) = { _, _, _ -> }

    // 减购物车
    var onJShopCarCallback: ((String?, String?, Int) -> Unit) = { _, _, _ -> }

    constructor(mContext: Context?) : super(mContext)

    constructor(mContext: Context?, attrs: AttributeSet?) : super(mContext, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

        mShopConfigOrderListAdapter = ShopConfigOrderListAdapter(getContext(), 1)
        val linearLayoutManager = LinearLayoutManager(getContext())
        // 分割线
        val splitH = DisplayUtil.dip2px(context, 12f)
        // The 12dp value is converted to pixels for the current density before it goes to the
        // decoration.
        val spaceItemDecoration = SpaceItemDecoration(splitH, 0, true)
        binding.recyclerView.addItemDecoration(spaceItemDecoration)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mShopConfigOrderListAdapter
    }

    override fun initListener() {
        // 加购物车
        mShopConfigOrderListAdapter?.onAddShopCarCallback = { productId, attrValueId, position ->
            onAddShopCarCallback.invoke(productId, attrValueId, position)
        }

        // 减购物车
        mShopConfigOrderListAdapter?.onJShopCarCallback = { productId, attrValueId, position ->
            onJShopCarCallback.invoke(productId, attrValueId, position)
        }
    }

    override fun createView(): ViewShopConfigOrderListBinding {
        return ViewShopConfigOrderListBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun updateDataUI(orderListEntity: List<ConfigOrderInfoEntity>?) {
        // A null or empty list is ignored, so the rows already shown stay on screen.
        if (orderListEntity != null && orderListEntity.size > 0) {
            mShopConfigOrderListAdapter?.refreshAdapter(orderListEntity)
        }
    }

    fun getDataList(): List<ConfigOrderInfoEntity>? {
        return mShopConfigOrderListAdapter?.getDataList()
    }

    fun updateShopCarSum(position: Int, update: Boolean) {
        // Only positions below the list size are changed. A null payNum counts as 0 before adding
        // or subtracting 1.
        if ((mShopConfigOrderListAdapter?.getDataList()?.size ?: 0) > position) {
            // 累加
            if (update) {
                mShopConfigOrderListAdapter?.getDataList()?.get(position)?.let {
                    val count = (mShopConfigOrderListAdapter?.getDataList()?.get(position)?.payNum) ?: 0
                    it.payNum = count + 1
                }
            } else {
                mShopConfigOrderListAdapter?.getDataList()?.get(position)?.let {
                    val count = (mShopConfigOrderListAdapter?.getDataList()?.get(position)?.payNum) ?: 0
                    it.payNum = count - 1
                }
            }
        }
        // 判断是否删除
        val count = mShopConfigOrderListAdapter?.getDataList()?.getOrNull(position)?.payNum
        // For example, payNum 1 with update false becomes 0, so the row is removed from the
        // adapter's list. An out-of-range position gives null from getOrNull and removes nothing.
        if (count != null && count <= 0) {
            mShopConfigOrderListAdapter?.getDataList()?.removeAt(position)
        }
        // The refresh runs in every case, including after a removal or when the position was out
        // of range.
        mShopConfigOrderListAdapter?.refreshAdapter(position)
    }

}
