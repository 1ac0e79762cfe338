/*
 * Drives a paged home screen: top data is fetched first, and only its callback resets the page
 * counter and starts the first recommend-list request. Load-more and pull-to-refresh on viewShop
 * reuse these two paths, with mPageNumber as their shared cursor.
 */
package com.brilano.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.module.databinding.FragmentHomeBinding
import com.brilano.module.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val mViewModel by viewModel<HomeViewModel>()
    /**
     * Next page to request; it starts at 1 and only advances after a non-empty page.
     */
    private var mPageNumber = 1
    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, container, false)
    }

    override fun actionsOnViewInflate() {

    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        homeRefresh(true)
        mBinding?.viewShop?.onLoadMore = {
            homeRecommendList()
        }
        mBinding?.viewShop?.onRefreshMore = {
            homeRefresh()
        }
        mViewModel.updateUserInfo()

    }

    private fun homeRefresh(isLoad: Boolean = false) {
        mViewModel.homeData(isLoad) {
            mBinding?.viewShop?.updateHomeTopData(it)
            // Reset inside the callback, so the recommend list restarts at page 1 after each
            // top-data refresh.
            mPageNumber = 1
            homeRecommendList()
        }
    }

    private fun homeRecommendList() {
        mViewModel.homeRecommendList(mPageNumber) {
            if (mPageNumber == 1) {
                mBinding?.viewShop?.finishRefresh()
            } else {
                mBinding?.viewShop?.finishLoad()
            }
            mBinding?.viewShop?.updateHomeUI(it)
            // An empty or null result leaves the counter unchanged, so the next load-more asks for
            // the same page again.
            if ((it?.list?.size ?: 0) > 0) {
                mPageNumber++
            }
        }
    }
}
