/*
 * Shows a paged sort list: the first page loads in initFragment, and the listeners set in
 * initListener either reload from page 1 on refresh or fetch the next page on load-more.
 * mPageNumber is the cursor shared by both paths and the result callback.
 */
package com.brilano.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.module.databinding.FragmentSortBinding
import com.brilano.module.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SortFragment : BaseFragment<FragmentSortBinding>() {
    private val mViewModel by viewModel<HomeViewModel>()
    private var mPageNumber = 1

    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSortBinding {
        return FragmentSortBinding.inflate(layoutInflater, container, false)
    }

    override fun actionsOnViewInflate() {

    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        homeSortListData()
    }

    override fun initListener() {
        mBinding?.let {
            mBinding?.viewSortList?.onLoadMore = {
                homeSortListData()
            }
            // Resetting before the request makes the callback call finishRefresh and pass true as
            // the first-page flag.
            mBinding?.viewSortList?.onRefreshMore = {
                mPageNumber = 1
                homeSortListData()
            }
        }
    }

    private fun homeSortListData() {
        mViewModel.sortShopList(mPageNumber) {
            if (mPageNumber == 1) {
                mBinding?.viewSortList?.finishRefresh()
            } else {
                mBinding?.viewSortList?.finishLoad()
            }
            mBinding?.viewSortList?.updateSortListData(mPageNumber <= 1, it)
            // A page with 0 items, for example page 3 coming back empty, keeps mPageNumber at 3,
            // so a later load-more retries it.
            if ((it?.list?.size ?: 0) > 0) {
                mPageNumber++
            }
        }
    }

    override fun onFirstResume() {

    }
}
