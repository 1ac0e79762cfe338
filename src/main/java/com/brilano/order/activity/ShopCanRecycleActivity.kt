/*
 * Shows a paged, pull-to-refresh list of orders that can be recycled, fetched through
 * GoldViewModel.canRecycleOrder and filtered by recycleType. Tapping an item returns that order's
 * id, image, title and recycle price to the caller as the activity result, then closes the screen.
 * initActivity sets up the RecyclerView, and initListener registers the refresh, load-more and
 * click handlers before starting the first load. mPageNumber and mDataList are shared by these
 * handlers: refresh resets the page to 1, a first-page response clears the list, and each
 * non-empty page advances the page number.
 */
package com.brilano.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.ShopCanRecyclerAdapter
import com.brilano.order.databinding.ActivityShopCanRecycleBinding
import com.brilano.order.entity.GoldEntity
import com.brilano.order.viewmodel.GoldViewModel
import com.brilano.utils.DisplayUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_order/shop_can_recycle_order_list")
class ShopCanRecycleActivity : BaseActivity<ActivityShopCanRecycleBinding>() {

    companion object {
        const val SHOP_RECYCLE_REQUEST_CODE = 66
        /**
         * These are the keys of the extras in the result intent set when an item is tapped.
         */
        const val SHOP_RECYCLE_ORDER_INFO_ID_KEY = "orderInfoId"
        const val SHOP_RECYCLE_ORDER_IMAGE_KEY = "orderImage"
        const val SHOP_RECYCLE_ORDER_TITLE_KEY = "orderTitle"
        const val SHOP_RECYCLE_PRICE_KEY = "orderRecyclePrice"
    }

    /**
     * Koin resolves the view model on first access, and the lazy holder does no synchronization.
     */
    private val mViewModel: GoldViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<GoldViewModel>() }

    /**
     * This is the next page to request. It starts at 1, refresh sets it back to 1, and only a
     * non-empty response advances it.
     */
    private var mPageNumber: Int = 1

    @Autowired
    @JvmField
    var recycleType: String? = "1"

    /**
     * Holds every loaded page in order. Nullable entries are passed on to the adapter as they were
     * received.
     */
    private val mDataList: MutableList<GoldEntity?> = mutableListOf()

    /**
     * The callback treats page 1 as a refresh and any later page as load-more, and stops the
     * matching indicator. Example: after pages 1 and 2 return items, mPageNumber is 3. An empty
     * page 3 leaves it at 3, so the next load-more asks for page 3 again.
     */
    private fun recycleOrder() {
        mViewModel.canRecycleOrder(mPageNumber, recycleType) {
            if (mPageNumber == 1) {
                // The list is cleared only when the response arrives, so old rows stay visible
                // during a refresh.
                mDataList.clear()
                mBinding?.refreshLayout?.finishRefresh()
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
            }
            // A null result leaves the list and page unchanged, although the indicator has already
            // been stopped.
            it?.let { list ->
                mDataList.addAll(list)
                mShopCanRecyclerAdapter.refreshAdapter(mDataList)
                // Only move to the next page when the current one returned data
                if (list.size > 0) {
                    mPageNumber += 1
                }
            }
        }
    }

    private val mShopCanRecyclerAdapter: ShopCanRecyclerAdapter by lazy {
        ShopCanRecyclerAdapter(this, 0)
    }

    override fun getClassName(): String = ShopCanRecycleActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivityShopCanRecycleBinding =
        ActivityShopCanRecycleBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            val linearLayoutManager = LinearLayoutManager(this@ShopCanRecycleActivity)
            val itemDecoration =
                SpaceItemDecoration(DisplayUtil.dip2px(this@ShopCanRecycleActivity, 12f), 0, true)
            rvShopRecycler.addItemDecoration(itemDecoration)
            rvShopRecycler.layoutManager = linearLayoutManager
            rvShopRecycler.adapter = mShopCanRecyclerAdapter
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                this@ShopCanRecycleActivity.finish()
            }

            refreshLayout.setOnRefreshListener {
                mPageNumber = 1
                recycleOrder()
            }

            refreshLayout.setOnLoadMoreListener {
                recycleOrder()
            }

            mShopCanRecyclerAdapter.setOnItemClickListener { itemView, position, _, _ ->
                if (position < mDataList.size) {
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(SHOP_RECYCLE_ORDER_INFO_ID_KEY, mDataList[position]?.orderInfoId)
                        putExtra(SHOP_RECYCLE_ORDER_IMAGE_KEY, mDataList[position]?.image)
                        putExtra(SHOP_RECYCLE_ORDER_TITLE_KEY, mDataList[position]?.productName)
                        putExtra(SHOP_RECYCLE_PRICE_KEY, mDataList[position]?.recyclePrice)
                    })
                }
                this@ShopCanRecycleActivity.finish()
            }

            // This initial page-1 load starts after the listeners are set, and its response is
            // handled as a refresh.
            recycleOrder()
        }
    }

    override fun translucentStatusBar(): Boolean = true
}
