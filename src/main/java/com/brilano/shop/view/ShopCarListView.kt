/*
 * Shows shopping-cart entries in a vertical RecyclerView through a ShopCarListAdapter and turns
 * the adapter's position-only events into callbacks that also carry the ShopCarEntity, after
 * checking that the position is inside the adapter's list. Item clicks toggle selection, but only
 * among entries that share one recycleType, and mRecycleType holds that type for as long as
 * anything is selected. Quantity changes edit cartNum in place and remove an entry once it reaches
 * zero. initListener relies on the adapter that initView creates: if it ran first, the `?.` calls
 * would skip wiring.
 */
package com.brilano.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.shop.adapter.ShopCarListAdapter
import com.brilano.shop.databinding.ViewShopCarListBinding
import com.brilano.utils.DisplayUtil
import com.brilano.utils.ToastUtils
import com.brilano.view.base.BaseLinearLayout

class ShopCarListView : BaseLinearLayout<ViewShopCarListBinding> {


    /**
     * Created in initView and null until then, so every public method and dataList quietly do
     * nothing or return null or 0 before that call.
     */
    private var mShopCarListAdapter: ShopCarListAdapter? = null

    /**
     * Receives the entity and position only when the position is inside the adapter list, checked
     * in initListener.
     */
    var onAddShopCarCallback: (entity: ShopCarEntity?, pos: Int) -> Unit = { _, _ -> }

    var onJShopCarCallback: (entity: ShopCarEntity?, pos: Int) -> Unit = { _, _ -> }


    /**
     * Null means no selection limit. Otherwise it holds the recycleType of the last toggled entry,
     * with a null type stored as 3, and it is reset to null once no entry is selected.
     */
    private var mRecycleType: Int? = null

    val dataList get() = mShopCarListAdapter?.dataList

    /**
     * Fires after each toggle made by an accepted item click. updateSelectAllUI does not fire it.
     */
    var onSelectCallback: () -> Unit = {

    }


    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
    }


    override fun initView(context: Context?, attributeSet: AttributeSet?) {
        mShopCarListAdapter = ShopCarListAdapter(this.context, 1)

        var linearLayoutManager = LinearLayoutManager(this.context)


        var spacing = DisplayUtil.dip2px(context, 12f)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(spacing, 0, true))
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mShopCarListAdapter


    }

    override fun initListener() {
        binding.apply {

            mShopCarListAdapter?.onAddShopCarCallback = { pos ->
                if ((mShopCarListAdapter?.dataList?.size ?: 0) > pos) {
                    this@ShopCarListView.onAddShopCarCallback.invoke(
                        mShopCarListAdapter?.dataList?.get(pos),
                        pos
                    )
                }
            }


            mShopCarListAdapter?.onJShopCarCallback = { pos ->
                if ((mShopCarListAdapter?.dataList?.size ?: 0) > pos) {
                    this@ShopCarListView.onJShopCarCallback.invoke(
                        mShopCarListAdapter?.dataList?.get(
                            pos
                        ), pos
                    )
                }
            }

            mShopCarListAdapter?.setOnItemClickListener { view, pos, entity, o ->
                onItemClick(
                    view, pos,
                    entity, o
                )
            }

        }

    }

    /**
     * Example: with mRecycleType 2, an entry of type 2 toggles and an entry of type 1 or null is
     * refused with a toast. With mRecycleType 3, an entry whose type is null is also accepted.
     */
    private fun onItemClick(v: View?, pos: Int, entity: ShopCarEntity?, o: Any?) {
        if (mRecycleType != null && mRecycleType!! > 0) {
            var recycleType = dataList?.get(pos)?.recycleType
            if (mRecycleType != recycleType) {
                if (mRecycleType != null && mRecycleType == 3 && recycleType == null) {

                } else {
                    ToastUtils.toast("只能选择同类型的可回收商品")
                    return
                }

            }
        }

        updateSelectUI(pos)
    }

    private fun updateSelectUI(pos: Int) {
        dataList?.let { list ->
            list[pos]?.let {
                // Flips the flag on the clicked entry, so a second click deselects it.
                it.isSelect = !(list[pos]?.isSelect ?: false)
            }

            mRecycleType = list[pos]?.recycleType
            if (mRecycleType == null) {
                mRecycleType = 3 //没有回收类型时按类型3处理
            }
        }

        // Scans the whole list, because deselecting one entry can leave other entries still
        // selected.
        var isSelect = false
        dataList?.forEach {
            if (it?.isSelect ?: false) {
                isSelect = true
            }
        }


        //未选中状态下可以混选
        if (!isSelect) {
            mRecycleType = null
        }

        // Adapter views are refreshed before onSelectCallback runs, so a listener that reads
        // selection state sees it already updated.
        mShopCarListAdapter?.refreshAdapter()
        onSelectCallback.invoke()
    }

    /**
     * Returns cartNum at position, or 0 when the position is out of range or the entry or its
     * count is null.
     */
    fun getShopCarSum(position: Int) =
        if ((mShopCarListAdapter?.dataList?.size ?: 0) > position) mShopCarListAdapter?.dataList?.get(
            position
        )?.cartNum ?: 0 else 0

    fun isSelectHaveShop(): Boolean {
        var isHaveSelect = false
        mShopCarListAdapter?.let {
            it.dataList?.forEach {
                if (it?.isSelect ?: false) {
                    isHaveSelect = true
                }
            }
        }


        return isHaveSelect
    }

    /**
     * Sets every entry to the given flag but leaves mRecycleType unchanged.
     */
    fun updateSelectAllUI(isSelectAll: Boolean) {
        dataList?.let {
            it.forEach {
                it?.isSelect = isSelectAll
            }
        }
        mShopCarListAdapter?.refreshAdapter()
    }

    /**
     * A position at or past the list size returns without any change.
     */
    fun updateShopCarSum(pos: Int, isAdd: Boolean) {
        if ((mShopCarListAdapter?.dataList?.size ?: 0) <= pos) return
        var isNeedRefreshNotify = false
        if ((mShopCarListAdapter?.dataList?.size ?: 0) > pos) {
            if (isAdd) {
                mShopCarListAdapter?.dataList?.get(pos)?.let {
                    mShopCarListAdapter?.dataList?.get(pos)!!.cartNum =
                        (mShopCarListAdapter?.dataList?.get(
                            pos
                        )?.cartNum ?: 0) + 1
                }
            } else {
                mShopCarListAdapter?.dataList?.get(pos)?.let {

                    mShopCarListAdapter?.dataList?.get(pos)!!.cartNum =
                        (mShopCarListAdapter?.dataList?.get(
                            pos
                        )?.cartNum ?: 0) - 1
                }
            }
        }


        // Example: when cartNum is 1 and isAdd is false, the count drops to 0, the entry is
        // removed, and the whole adapter is refreshed. When the count is still above zero, only
        // pos is refreshed.
        if ((mShopCarListAdapter?.dataList?.get(pos)?.cartNum ?: 0) <= 0) {
            mShopCarListAdapter?.dataList?.removeAt(pos)
            isNeedRefreshNotify = true
        }

        if (isNeedRefreshNotify) {
            mShopCarListAdapter?.refreshAdapter()
        } else {
            mShopCarListAdapter?.refreshAdapter(pos)
        }

    }

    /**
     * Passes the new list to the adapter. mRecycleType is left as it was.
     */
    fun updateUI(list: List<ShopCarEntity>?) {
        mShopCarListAdapter?.refreshAdapter(list)
    }

    override fun createView(): ViewShopCarListBinding =
        ViewShopCarListBinding.inflate(LayoutInflater.from(context), this, true)


}
