/*
 * Shows a shop's comments as a paged list. initActivity sets up the RecyclerView and loads the
 * first page, and each load-more pull on refreshLayout loads another. Each request sends the
 * injected id and mPageNumber to ShopDetailViewModel. Results are appended to mShopCommentList,
 * and the adapter is given that whole list. Because mPageNumber grows only after a non-empty page,
 * an empty reply makes the next pull ask for the same page again.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.shop.adapter.ShopCommentListAdapter
import com.brilano.shop.databinding.ActivityShopCommentListBinding
import com.brilano.shop.entity.ShopCommentEntity
import com.brilano.shop.viewmodel.ShopDetailViewModel
import com.brilano.utils.DisplayUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 店铺评论
 */
@Route(path = "/module_shop/shop_comment_list")
class ShopCommentActivity : BaseActivity<ActivityShopCommentListBinding>() {

    /**
     * Set from the intent's "id" extra by the ARouter injector and stays 0 when that extra is
     * absent.
     */
    @Autowired
    @JvmField
    var id: Int? = 0

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ShopDetailViewModel>() }

    private val mShopCommentListAdapter by lazy { ShopCommentListAdapter(this, 1) }

    /**
     * The next page to request. It starts at 1 and grows by one after each page that returned
     * items.
     */
    private var mPageNumber: Int = 1
    /**
     * Holds every page loaded so far, in request order, and is never cleared, so it only grows
     * while the activity lives.
     */
    private var mShopCommentList : MutableList<ShopCommentEntity>? = ArrayList()


    private fun initData(){
        mBinding?.let {
            val layoutManager = LinearLayoutManager(this)
            // The 12 dp spacing is converted to pixels for the current screen density before it is
            // given to the item decoration.
            val topSpace = DisplayUtil.dip2px(this, 12f)
            val spaceItemDecoration = SpaceItemDecoration(topSpace, 0, true)
            it.recyclerView.addItemDecoration(spaceItemDecoration)
            it.recyclerView .layoutManager = layoutManager
            it.recyclerView.adapter = mShopCommentListAdapter
        }
    }

    private fun loadData(){
        mBinding?.let { binding ->
            mViewModel.shopCommentList(id, mPageNumber){
                // The load-more spinner is stopped first, so it also ends when the reply is null
                // or empty.
                binding.refreshLayout.finishLoadMore()
                it?.let { itemShopList ->
                    itemShopList.list?.let {
                        mShopCommentList?.addAll(it)
                    }

                }
                // The adapter is refreshed only when this page added items. Otherwise the list on
                // screen stays as it was.
                if (it?.list?.size?:0 > 0){
                    mShopCommentListAdapter.refreshAdapter(mShopCommentList)
                }
                // For example, if page 1 returns 10 items, mPageNumber becomes 2. A null reply or
                // 0 items leaves it at 2.
                if (it?.list?.size?:0 > 0){
                    mPageNumber += 1
                }

            }
        }

    }

    override fun getClassName(): String = ShopCommentActivity::class.java.name

    override fun initActivity(p0: Bundle?) {
        initData()
        loadData()
    }

    override fun initListener() {
        mBinding?.let {
            it.llBack.setOnClickListener {
                finish()
            }
            it.refreshLayout.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityShopCommentListBinding = ActivityShopCommentListBinding.inflate(layoutInflater)

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }
}
