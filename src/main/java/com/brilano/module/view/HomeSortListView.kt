/*
 * Shows a pull-to-refresh, load-more list of shop entries. The host passes each page to
 * updateSortListData, and the view keeps the accumulated rows in mDataList and hands the whole
 * list to HomeSortAdapter every time. Pull gestures go out through onLoadMore and onRefreshMore,
 * and the host ends them with finishLoad or finishRefresh, or disables paging with forbidLoad.
 * Tapping a row opens the shop detail route with that row's id.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.common.entity.ShopEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.module.adapter.HomeSortAdapter
import com.brilano.module.databinding.ViewHomeSortListBinding
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class HomeSortListView : BaseLinearLayout<ViewHomeSortListBinding> {
    /**
     * Created in initView and null until then, so the safe calls on it do nothing before that.
     */
    private var mSortAdapter : HomeSortAdapter? = null
    /**
     * Rows shown across all loaded pages; this view owns the list and gives it in full to the
     * adapter on every update.
     */
    private val mDataList = mutableListOf<ShopEntity>()

    /**
     * 上拉加载更多监听
     */
    var onLoadMore : () -> Unit = {}
    var onRefreshMore : () -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun finishLoad() {
        binding.refreshLayout.finishLoadMore()
    }

    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    fun forbidLoad() {
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        // This handler attaches only if mSortAdapter already exists when initListener runs, so it
        // depends on initView having run first; otherwise taps do nothing.
        mSortAdapter?.onItemClick = { entity ->
            KRouter.push("/module_shop/shop_detail", mapOf("id" to entity?.id))
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Gestures that arrive while the view is detached are dropped, so the host callback is
            // not run.
            if (isAttachedToWindow) {
                onLoadMore()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            if (isAttachedToWindow) {
                onRefreshMore()
            }
        }
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        mSortAdapter = HomeSortAdapter(
            context = this.context,
            type = 1
        )
        // Adds 8 dp of horizontal and 10 dp of top spacing around each item, converted to pixels
        // for the current density.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                horizontal = DisplayUtil.dip2px(context, 8f),
                top = DisplayUtil.dip2px(context, 10f)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)

        binding.recyclerView.adapter = mSortAdapter
    }

    /**
     * 更新列表数据
     */
    fun updateSortListData(refresh : Boolean = false, entity : ShopOutEntity?) {
        // A refresh starts over: old rows are removed and a default ShopEntity goes first. For
        // example, a refresh with 5 items shows 6 rows, and a following page of 5 more gives 11.
        if (refresh) {
            mDataList.clear()
            mDataList.add(ShopEntity())
        }
        // A null entity or list adds nothing, but the adapter is still refreshed.
        entity?.list?.let { mDataList.addAll(it) }
        mSortAdapter?.refreshAdapter(mDataList)
    }

    override fun createView(): ViewHomeSortListBinding {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        return ViewHomeSortListBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
