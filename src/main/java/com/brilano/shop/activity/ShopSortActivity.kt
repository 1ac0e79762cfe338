/*
 * Shows a category screen with a list of labels and a paged list of shop items for the selected
 * label. On setup, the view model's sortList callback fills the labels and marks one as selected,
 * either the first one or the one whose id matches sortId, and then homeSort loads the first page.
 * homeSort relies on shared state: mPageNumber picks the page and decides when the list is
 * cleared, and sortId picks the category. Tapping a label resets both before reloading, load-more
 * asks for the next page, and tapping an item opens its detail route.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.MenuEntity
import com.brilano.router.KRouter
import com.brilano.shop.adapter.ShopSortContentAdapter
import com.brilano.shop.adapter.ShopSortLabelAdapter
import com.brilano.shop.databinding.ActivityShopSortBinding
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.shop.viewmodel.ShopSortViewModel
import com.brilano.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_shop/shop_sort")
class ShopSortActivity: BaseActivity<ActivityShopSortBinding>() {
    private val mViewModel: ShopSortViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    private val mShopSortLabelAdapter: ShopSortLabelAdapter by lazy {
        ShopSortLabelAdapter(this, 0)
    }
    private val mShopSortContentAdapter: ShopSortContentAdapter by lazy {
        ShopSortContentAdapter(this, 0)
    }
    /**
     * Backing lists handed to each adapter on every refresh; the adapters are always given these
     * same instances.
     */
    private val mLabelDataList = mutableListOf<MenuEntity>()
    private val mSortDataList = mutableListOf<ShopInfoEntity>()
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    private var mPageNumber = 1
    @JvmField
    @Autowired
    var sortId: String? = ""

    override fun getClassName(): String? {
        return ShopSortActivity::class.java.name
    }

    override fun translucentStatusBar() = true

    override fun onNoFirstResume() {}

    override fun createView(layoutInflater: LayoutInflater) =
        ActivityShopSortBinding.inflate(layoutInflater)

    override fun initActivity(bundle: Bundle?) {
        mBinding?.let {
            with(it){
                with(recyclerLabel){
                    layoutManager = LinearLayoutManager(this@ShopSortActivity)
                    adapter = mShopSortLabelAdapter
                }

                with(recyclerContent){
                    layoutManager = LinearLayoutManager(this@ShopSortActivity)
                    adapter = mShopSortContentAdapter
                }


                mViewModel.sortList {
                    it?.list?.let { list->
                        mLabelDataList.addAll(list)
                        mShopSortLabelAdapter.refreshAdapter(mLabelDataList)

                        // No category was passed in, so the first label becomes the selection;
                        // with an empty list nothing is loaded.
                        if (StringUtils.isEmpty(sortId)){
                            if (list.size > 0){
                                // A null id becomes the empty string, and other ids are compared
                                // and sent in their string form.
                                sortId = (list[0]?.id ?: "").toString()
                                list[0]?.select = true
                                mShopSortLabelAdapter.refreshAdapter(mLabelDataList)
                                homeSort(true)
                            }
                        }else{
                            // Every label whose string id equals sortId is marked; if none match,
                            // items still load for sortId with no label highlighted.
                            for (i in 0 until mLabelDataList.size) {
                                if ((mLabelDataList[i]?.id ?: "").toString() == sortId) {
                                    mLabelDataList[i]?.select = true
                                }
                            }
                            mShopSortLabelAdapter.refreshAdapter(mLabelDataList)
                            homeSort(true)
                        }
                    }
                }
            }

        }

    }

    private fun homeSort(refresh: Boolean) {
        mViewModel.shopList(mPageNumber, sortId, refresh){
            // Page 1 means a fresh load, so old items are dropped before appending; later pages
            // append.
            if (mPageNumber == 1) {
                mSortDataList.clear()
            }
            // Called after both first-page and load-more responses, so the footer's loading state
            // always ends.
            mBinding?.refreshLayout?.finishLoadMore()

            it?.list?.let { list-> mSortDataList.addAll(list) }
            mShopSortContentAdapter.refreshAdapter(mSortDataList)

            // Example: page 1 returns 10 items, so mPageNumber becomes 2; if page 2 returns none,
            // it stays 2 and the next load-more asks for page 2 again.
            if ((it?.list?.size ?: 0) > 0) {
                mPageNumber += 1
            }
        }
    }

    override fun initListener() {
        mBinding?.llBack?.setOnClickListener {
            finish()
        }

        mShopSortLabelAdapter.setOnItemClickListener { _, position , _, _ ->
            if (position < mLabelDataList.size) {
                for (i in 0 until mLabelDataList.size) {
                    mLabelDataList[i]?.select = i == position
                }
                mShopSortLabelAdapter.refreshAdapter(mLabelDataList)
                // Reset before homeSort so its callback clears the old category's items.
                mPageNumber = 1
                sortId = (mLabelDataList[position]?.id ?: "").toString()
                homeSort(true)
            }
        }

        mShopSortContentAdapter.setOnItemClickListener { _, position, _, _ ->
            val shopInfoEntity = mSortDataList[position]
            KRouter.push("/module_shop/shop_detail",
                mapOf("id" to shopInfoEntity?.id)
            )
        }

        mBinding?.let {
            with(it){
                refreshLayout.setOnLoadMoreListener {
                    homeSort(false)
                }

                ivShopCar.setOnClickListener {
                    KRouter.push("/module_shop/shop_car")
                }
            }

        }
    }

    override fun isShouldRegisterEventBus() = true

}
