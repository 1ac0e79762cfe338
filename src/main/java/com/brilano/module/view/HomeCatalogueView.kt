/*
 * Shows a home catalogue as a five-column grid of menu entries and opens the shop sort list for a
 * tapped entry. initView builds the adapter, grid and spacing, and initListener routes item
 * clicks. updateHomeCatalogueUI feeds entries into the adapter, and a click reads the tapped entry
 * back from the adapter's dataList.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.brilano.common.entity.MenuEntity
import com.brilano.common.utils.SpaceItemDecorationGridView
import com.brilano.module.adapter.HomeCatalogueAdapter
import com.brilano.module.databinding.ViewHomeCatalogueBinding
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout

class HomeCatalogueView : BaseLinearLayout<ViewHomeCatalogueBinding> {

    private var mHomeCatalogueAdapter: HomeCatalogueAdapter? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {
        mHomeCatalogueAdapter = HomeCatalogueAdapter(this@HomeCatalogueView.context, 1)
        // Five columns, and the decoration below is given the same count so its spacing lines up
        // with the grid.
        val gridLayoutManager = GridLayoutManager(this@HomeCatalogueView.context, 5)
        binding.recyclerView.layoutManager = gridLayoutManager
        //网格间距
        val horizontalSpacing = DisplayUtil.dip2px(context, 11f)
        val verticalSpacing = DisplayUtil.dip2px(context, 0f)
        //item间距
        val decoration = SpaceItemDecorationGridView(
            horizontalSpacing,
            verticalSpacing,
            5
        )
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = mHomeCatalogueAdapter

    }

    override fun initListener() {
        mHomeCatalogueAdapter?.setOnItemClickListener { _, position, _, _ ->
            val size = mHomeCatalogueAdapter?.dataList?.size ?: 0
            // A position at or past the list's size, or a null dataList (size 0), makes the tap do
            // nothing.
            if (position < size) {
                val catalogueEntity = mHomeCatalogueAdapter?.dataList?.get(position)
                // A missing entry or a null id becomes an empty string, so the route always gets a
                // sortId key, passed through toString().
                val id = catalogueEntity?.let {
                    it.id
                } ?: ""
                //跳转商品列表页面
                KRouter.push(
                    "/module_shop/shop_sort", mapOf("sortId" to id.toString())
                )
            }
        }
    }

    override fun createView(): ViewHomeCatalogueBinding {
        return ViewHomeCatalogueBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 更新目录UI
     *
     * @param list 目录数据
     */
    fun updateHomeCatalogueUI(list: List<MenuEntity?>?) {
        // A null list is ignored, so the entries already shown stay in place.
        list?.let {
            mHomeCatalogueAdapter?.refreshAdapter(list)
        }
    }

}
