/*
 * Shows one tab of paged shop recycle orders, loaded through GoldViewModel.recycleOrderList with a
 * status derived from the tab index. Pull-to-refresh and every resume after the first reset
 * mPageNumber to 1 and reload. Load-more requests whatever page mPageNumber holds. Each response
 * is merged into mDataList, which is cleared when page 1 arrives, and the whole list is then
 * handed to the adapter. Tapping an item opens the detail route and passes the item's id.
 */
package com.brilano.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.brilano.base.BaseFragment
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopRecyclerAdapter
import com.brilano.order.databinding.FragmentRecycleShopBinding
import com.brilano.order.entity.RecycleShopEntity
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Desc:门店订单
 */
class ShopRecycleFragment() : BaseFragment<FragmentRecycleShopBinding>() {

    // The tab and recycle type travel in the arguments, so a fragment the system recreates keeps them.
    constructor(pageType: Int, recycleType: String) : this() {
        arguments = Bundle().apply {
            putInt("pageType", pageType)
            putString("recycleType", recycleType)
        }
    }

    private val pageType by lazy { requireArguments().getInt("pageType") }

    /**
     * A missing recycleType becomes an empty string, so the request never receives null.
     */
    private val recycleType by lazy { requireArguments().getString("recycleType").orEmpty() }

    //列表数据
    private val mDataList = mutableListOf<RecycleShopEntity>()

    //默认pageNumber是1
    private var mPageNumber = 1

    private val mViewModel: GoldViewModel by viewModel()

    private val mShopRecyclerAdapter: ShopRecyclerAdapter by lazy {
        // requireActivity throws unless the fragment is attached, so the adapter is first built in
        // initListener while a view exists.
        ShopRecyclerAdapter(requireActivity(), pageType)
    }


    /**
     * Tabs 0 to 3 map to statuses 1 to 4, so tab 2 sends 3. Any other index, such as 5, sends 0.
     */
    private fun getStatus(): Int {
        return when (pageType) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 0
        }
    }

    /**
     * 订单列表
     * 请求接口
     */
    private fun recycleOrder() {
        // The page is captured at request time. If a refresh resets mPageNumber to 1 while page 3
        // is in flight, the callback compares 3 > 1 and discards the late response.
        val page = mPageNumber
        mViewModel.recycleOrderList(recycleType, page, getStatus()) {
            // A later page's response that comes after a refresh has started over is dropped.
            if (page > mPageNumber) {
                mBinding?.refreshLayout?.finishLoadMore()
                return@recycleOrderList
            }
            // A page-1 response replaces the list, and later pages are appended to it.
            if (mPageNumber == 1) {
                mDataList.clear()
                mBinding?.refreshLayout?.finishRefresh()
            }else{
                mBinding?.refreshLayout?.finishLoadMore()
            }
            if (it != null) {
                mDataList.addAll(it)
                // The page advances only on a non-empty result. For example, page 2 returning ten
                // items moves mPageNumber to 3, while an empty or null result keeps 2 for the next
                // load-more.
                if (it.size>0) {
                    mPageNumber += 1
                }
            }
            // The full accumulated list is passed each time, not only the new page.
            mShopRecyclerAdapter.refreshAdapter(mDataList)

        }
    }

    override fun initListener() {
        mBinding?.let {
            it.refreshLayout.setOnRefreshListener {
                mPageNumber = 1
                recycleOrder()
            }

            it.refreshLayout.setOnLoadMoreListener {
                recycleOrder()
            }
            //列表点击事件
            mShopRecyclerAdapter.setOnItemClickListener { _, position, _, _ ->
                if (position < mDataList.size) {
                    // Tab 0 sends only the id. Other tabs also pass isCanCancelOrder as false.
                    if (pageType == 0) {
                        KRouter.push(
                            "/module_order/shop_recycle_order_detail",
                            mapOf("id" to mDataList[position]?.id)
                        )
                    } else {
                        KRouter.push(
                            "/module_order/shop_recycle_order_detail",
                            mutableMapOf("id" to mDataList[position]?.id,
                                "isCanCancelOrder" to false)
                        )
                    }
                }
            }
            //请求接口
            recycleOrder()
            // The first request starts before the layout manager and adapter are set, and its
            // callback fills the adapter whenever it returns.
            val layoutManager = LinearLayoutManager(context)
            // A spacing of 12 dp is converted to pixels for the current screen density.
            val itemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(context, 12f), 0, true)
            it.rvShopRecycler.addItemDecoration(itemDecoration)
            it.rvShopRecycler.layoutManager = layoutManager
            it.rvShopRecycler.adapter = mShopRecyclerAdapter
        }

    }


    override fun onNoFirstResume() {
        super.onNoFirstResume()
        //从第一页重新加载列表数据
        mPageNumber = 1
        // The list is replaced only once the page-1 response arrives, so the old rows stay visible
        // until then.
        recycleOrder()
    }

    /**
     * 使用ViewBinding创建view
     */
    override fun createView(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragmentRecycleShopBinding = FragmentRecycleShopBinding.inflate(layoutInflater, container, false)

    /**
     * 初始化FragmentUI
     */
    override fun initFragment(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * 是否需要订阅EventBus
     */
    override fun isShouldEventBus(): Boolean = true
}
