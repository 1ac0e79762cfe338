/*
 * Shows the home product feed as a two-column grid with a full-width title row, pull-to-refresh
 * and load-more. All rows live in mDataList, which each update method edits before handing it to
 * the adapter. updateHomeTopData resets the list to the title alone, so products appended by
 * updateHomeUI before it would be lost. Paging is started through the onLoadMore and onRefreshMore
 * callbacks, and the owner ends each round with finishLoad or finishRefresh.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.utils.SpaceItemDecorationGridView
import com.brilano.module.adapter.HomeShopAdapter
import com.brilano.module.databinding.ViewHomeShopGridBinding
import com.brilano.module.entity.HomeDataEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class HomeShopGridView : BaseLinearLayout<ViewHomeShopGridBinding> {

    /**
     * Backs the adapter: index 0 holds the title once updateHomeTopData has run, products follow,
     * and one sort item may sit among them.
     */
    private val mDataList: MutableList<HomeDataEntity> = arrayListOf()
    private var mHomeShopAdapter: HomeShopAdapter? = null
    private var mDataTitle: HomeTitleDataEntity? = null
    /**
     * Set by the owner; the default no-ops mean a gesture before wiring does nothing.
     */
    var onLoadMore: () -> Unit = {}
    var onRefreshMore: () -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {
        mHomeShopAdapter = HomeShopAdapter(this@HomeShopGridView.context, 1)
        val layoutManager = GridLayoutManager(this@HomeShopGridView.context, 2)
        // Title rows take both columns and span the full width; any other type, or a null adapter,
        // takes one column, giving two products per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mHomeShopAdapter?.getItemViewType(position) == HomeShopAdapter.SHOP_HOME_TITLE) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        //网格间距
        val horizontalSpacing = DisplayUtil.dip2px(context, 12f)
        val verticalSpacing = DisplayUtil.dip2px(context, 8f)
        //item间距
        val spacing = DisplayUtil.dip2px(context, 8f)
        val decoration = SpaceItemDecorationGridView(
            horizontalSpacing,
            verticalSpacing,
            2,
            spacing,
            true
        )
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = mHomeShopAdapter
    }

    override fun initListener() {
        // Only the tapped item's view type and data are used; title rows fall into the empty else
        // branch.
        mHomeShopAdapter?.setOnItemClickListener { _, _, itemData, _ ->
            when (itemData?.viewType) {
                // Both product types open the detail page by the item's data id; a fast repeated
                // tap is dropped so the page is not pushed twice.
                HomeShopAdapter.SHOP_CONTENT_NORMAL -> {
                    //跳转详情
                    if (AppUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    KRouter.push(
                        "/module_shop/shop_detail",
                        mapOf("id" to itemData?.data?.id)
                    )
                }
                HomeShopAdapter.SHOP_CONTENT_SORT -> {
                    // 跳转详情
                    if (AppUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    KRouter.push("/module_shop/shop_detail", mapOf("id" to itemData?.data?.id))
                }
                else -> {}
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Callbacks fire only while the view is attached, so a gesture that finishes after
            // removal does not reach the owner.
            if (isAttachedToWindow)
                onLoadMore()
        }
        binding.refreshLayout.setOnRefreshListener {
            if (isAttachedToWindow)
                onRefreshMore()
        }
    }

    override fun createView(): ViewHomeShopGridBinding {
        return ViewHomeShopGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Ends the load-more indicator once the work started by onLoadMore is done.
     */
    fun finishLoad(){
        binding.refreshLayout.finishLoadMore()
    }

    fun finishRefresh(){
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Nothing in this class turns load-more back on.
     */
    fun forbidLoad(){
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 更新标题
     *
     * @param dataTitle
     */
    fun updateHomeTopData(dataTitle: HomeTitleDataEntity?) {
        mDataTitle = dataTitle
        // Clearing drops all earlier products and sort items; a null dataTitle still gets a title
        // row.
        mDataList.clear()
        val homeDataEntity =
            HomeDataEntity(HomeShopAdapter.SHOP_HOME_TITLE, dataTitle)
        mDataList.add(0, homeDataEntity)
        mHomeShopAdapter?.refreshAdapter(mDataList)
    }

    /**
     * 上来刷新数据
     *
     * @param entity
     */
    fun updateHomeUI(entity: ShopOutEntity?) {
        // Appends after the existing rows without clearing, so each page lands after the last; a
        // null entity or list leaves everything untouched.
        entity?.list?.let {
            for (i in it.indices) {
                val itemDataEntity =
                    HomeDataEntity(HomeShopAdapter.SHOP_CONTENT_NORMAL, data = it[i])
                mDataList.add(itemDataEntity)
            }
            mHomeShopAdapter?.refreshAdapter(mDataList)
        }
    }

    /**
     * 刷新分类数据
     *
     * @param entity
     */
    fun updateSortData(entity: ShopOutEntity?) {
        // Only the first sort entry is used. With the title and three or more products (size 4 or
        // more), it is inserted at index 2, right after the first product. With size 3, it is
        // appended at the end.
        val size = mDataList.size
        val sortList = entity?.list
        if (size > 2) {
            if (mDataList.size > 3) {
                if (!sortList.isNullOrEmpty()) {
                    mDataList.add(
                        2,
                        HomeDataEntity(
                            HomeShopAdapter.SHOP_CONTENT_SORT, data = sortList[0]
                        )
                    )
                }
            } else {
                if (!sortList.isNullOrEmpty()) {
                    mDataList.add(
                        HomeDataEntity(
                            HomeShopAdapter.SHOP_CONTENT_SORT, data = sortList[0]
                        )
                    )
                }
            }
            mHomeShopAdapter?.refreshAdapter(mDataList)
        } else {
            // With two rows or fewer the item is appended but the adapter is not refreshed here,
            // so it shows on the next refreshAdapter call, such as one from updateHomeUI.
            if (!sortList.isNullOrEmpty()) {
                mDataList.add(
                    HomeDataEntity(HomeShopAdapter.SHOP_CONTENT_SORT, data = sortList[0])
                )
            }
        }
    }
}
