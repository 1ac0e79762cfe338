/*
 * Searches shops by keyword and lists the results. The search button sends the entered text to
 * ShopSearchViewModel, and each reply replaces the contents of mSearchDataList, which the adapter
 * shows. Tapping a row opens the shop detail route with the id found at that position in
 * mSearchDataList, so that list must match what the adapter shows.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.router.KRouter
import com.brilano.shop.adapter.ShopSearchContentAdapter
import com.brilano.shop.databinding.ActivityShopSearchBinding
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.shop.viewmodel.ShopSearchViewModel
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 店铺搜索
 */
@Route(path = "/module_shop/shop_search")
class ShopSearchActivity : BaseActivity<ActivityShopSearchBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ShopSearchViewModel>() }

    private val mSearchDataList: MutableList<ShopInfoEntity> = ArrayList()

    private val mShopSearchContentAdapter by lazy { ShopSearchContentAdapter(this, 0) }

    /**
     * isHaveDistance is passed straight through to the view model, and the search button always
     * sends true.
     */
    private fun loadData(keyword: String?,isHaveDistance:Boolean){
        mViewModel.shopList(keyword,isHaveDistance){
            // Clearing before adding makes each search replace the earlier results. A null reply
            // or a null list therefore leaves the adapter showing nothing.
            mSearchDataList.clear()
            it?.let { itemShopList ->
                itemShopList.list?.let {
                    mSearchDataList.addAll(it)
                }
            }
            mShopSearchContentAdapter.refreshAdapter(mSearchDataList)
        }
    }

    override fun getClassName(): String = ShopSearchActivity::class.java.name

    override fun initActivity(p0: Bundle?) {
        mBinding?.let {
            val layoutManager = LinearLayoutManager(this)
            it.recyclerContent.layoutManager = layoutManager
            it.recyclerContent.adapter = mShopSearchContentAdapter
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
            // The clicked position indexes mSearchDataList directly, so it relies on the adapter
            // holding that same list in the same order.
            mShopSearchContentAdapter.setOnItemClickListener { _, position, _, _ ->
                KRouter.push("/module_shop/shop_detail", mapOf("id" to mSearchDataList[position]?.id))
            }
            binding.tvSearch.setOnClickListener {
                // Empty input sends no request, and the earlier results stay on screen.
                if (!StringUtils.isEmpty(binding.viewShopSearch.getText())){
                    loadData(binding.viewShopSearch.getText(),true)
                }
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityShopSearchBinding = ActivityShopSearchBinding.inflate(layoutInflater)

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onNoFirstResume() {

    }
}
