/*
 * Recommended-shop list shown as a two-column grid in which header entries fill a whole row. The
 * constructors seed the backing list with header entries. initView reads the XML attributes and
 * wires the adapter, layout manager and spacing. initListener sends item taps to the shop detail
 * route. updateUI appends shop entries to the same list and hands it to the adapter again.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.base.BaseViewHolder
import com.brilano.common.R
import com.brilano.common.adapter.ShopRecommendAdapter
import com.brilano.common.databinding.ViewShopRecommendBinding
import com.brilano.common.entity.ShopEntity
import com.brilano.common.utils.SpaceItemDecorationGridView
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

/**
 * 店铺推荐view
 */
class ShopRecommendView : BaseLinearLayout<ViewShopRecommendBinding>  {
    private var mShopRecommendAdapter: ShopRecommendAdapter? = null
    private var mViewType = 0
    /**
     * This single backing list is passed to the adapter on every refresh. Within this class
     * entries are only ever added, never removed.
     */
    private val mDataList = ArrayList<ShopEntity>()

    /**
     * This is overwritten by the first_row_number XML attribute and passed to the item decoration.
     */
    private var mFirstRowNumber = 1

    /**
     * The list starts with the title entry, preceded by the empty-order entry when mViewType is 1;
     * the adapter is refreshed only if it already exists.
     */
    constructor(context: Context?) : super(context) {
        if (mViewType == 1) {
            mDataList.add(ShopEntity(ShopRecommendAdapter.RECOMMEND_EMPTY_ORDER))
        }
        mDataList.add(ShopEntity(ShopRecommendAdapter.RECOMMEND_TITLE))
        mShopRecommendAdapter?.refreshAdapter(mDataList)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        if (mViewType == 1) {
            mDataList.add(ShopEntity(ShopRecommendAdapter.RECOMMEND_EMPTY_ORDER))
        }
        mDataList.add(ShopEntity(ShopRecommendAdapter.RECOMMEND_TITLE))
        mShopRecommendAdapter?.refreshAdapter(mDataList)
    }

    /**
     * Returns the live list rather than a copy, so later updateUI calls show through it.
     */
    val dataList: List<ShopEntity>
        get() = mDataList

    override fun createView(): ViewShopRecommendBinding {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        return ViewShopRecommendBinding.inflate(  LayoutInflater.from(context),this,true)
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val typeArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.ShopRecommendView
            )
            // If no attributes are given, the defaults stay: view type 0 and first row number 1.
            mViewType =
                typeArray.getInteger(R.styleable.ShopRecommendView_view_type, 0)

            mFirstRowNumber =
                typeArray.getInteger(R.styleable.ShopRecommendView_first_row_number, 1)

            typeArray.recycle()
        }

        mShopRecommendAdapter =
            ShopRecommendAdapter(
                getContext(),
                1
            )
        val layoutManager = GridLayoutManager(getContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions the adapter reports as headers take both spans and fill a row, while
            // others take one span, so shops sit two per row. If position 0 is a header, shops at
            // positions 1 and 2 share the next row.
            override fun getSpanSize(position: Int): Int {
                if (mShopRecommendAdapter != null && mShopRecommendAdapter!!.isHeaderView(
                        position
                    )
                ) {
                    return layoutManager.spanCount
                }
                return 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // The spacing values pass through DisplayUtil.dip2px with this context. The 2 matches the
        // grid's span count, and mFirstRowNumber comes from XML.
        val itemDecoration = SpaceItemDecorationGridView(
            DisplayUtil.dip2px(
                context,
                12f
            ),
            DisplayUtil.dip2px(
                context,
                8f
            ),
            2,
            DisplayUtil.dip2px(
                context,
                8f
            ),
            true,
            mFirstRowNumber
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        // The adapter is attached only after the layout manager and the decoration are in place.
        binding.recyclerView.adapter = mShopRecommendAdapter

    }

    override fun initListener() {
        // The safe call means no listener is set unless initView has already created the adapter.
        mShopRecommendAdapter?.setOnItemClickListener(BaseViewHolder.OnItemClickListener<ShopEntity> { _, _, data, _ ->
            if (AppUtils.isFastDoubleClick()) {
                return@OnItemClickListener
            }
            // A null item or a null id gives 0, and ids of 0 or below are ignored. With id 42, the
            // callback runs first and then the detail route is pushed with id 42.
            val shopId = data?.id ?: 0
            if (shopId > 0) {
                onItemClickCallBack.invoke()
                KRouter.push(
                    "/module_shop/shop_detail",
                    hashMapOf("id" to data?.id)
                )
            }
        })
    }

    /**
     * Appends without clearing. Starting from the title entry alone, passing three shops gives
     * four entries, and passing the same three again gives seven.
     */
    fun updateUI(data: List<ShopEntity>?) {

        // Null input leaves the list unchanged but still refreshes the adapter.
        if (data != null) {
            mDataList.addAll(data)
        }
        mShopRecommendAdapter?.refreshAdapter(mDataList)
    }


    /**
     * Runs before navigation on each accepted tap; by default it does nothing.
     */
    var onItemClickCallBack: () -> Unit = {}
}
