/*
 * Lists the records returned by WalletViewModel.withDrawRecord in a vertical RecyclerView, and
 * switches between the tvMonthNone label and the llContent block by how many items came back.
 * initActivity attaches the layout manager and adapter first and then asks for data; the callback
 * fills the adapter and toggles the two views. The back row only finishes the activity.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.adapter.WithDrawRecordAdapter
import com.brilano.mine.databinding.ActivityWithDrawRecordBinding
import com.brilano.mine.viewmodel.WalletViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_mine/with_draw_record_activity")
class WithDrawRecordActivity : BaseActivity<ActivityWithDrawRecordBinding>() {


    /**
     * Resolved lazily without locking, so it must first be touched on the main thread.
     * initActivity does this through loadWithDrawRecordList.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WalletViewModel>()
    }

    /**
     * Uses the default lazy mode and is built with type 0; the same instance is attached in
     * initActivity and refreshed from the callback.
     */
    internal val withDrawRecordAdapter by lazy {
        WithDrawRecordAdapter(this, 0)
    }

    private fun loadWithDrawRecordList() {
        // If the binding is null, no request is made.
        mBinding?.let { binding ->

            mViewModel.withDrawRecord {
                // A null result or null list skips the refresh, so the adapter keeps whatever
                // items it already had.
                it?.list?.let { list ->
                    withDrawRecordAdapter.refreshAdapter(list)
                }

                // A null result, null list and empty list all count as 0 here, so each shows
                // tvMonthNone. A list of 3 shows llContent instead.
                if ((it?.list?.size ?: 0) > 0) {
                    binding.tvMonthNone.hasGone()
                    binding.llContent.hasVisibility()
                } else {
                    binding.tvMonthNone.hasVisibility()
                    binding.llContent.hasGone()
                }

            }

        }
    }

    override fun getClassName(): String? {
        return WithDrawRecordActivity::class.java.name
    }

    /**
     * The adapter is attached before loadWithDrawRecordList, so results from the callback go into
     * a list that is already on screen.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->
            LinearLayoutManager(this).let {
                binding.recyclerView.layoutManager = it
            }
            binding.recyclerView.adapter = withDrawRecordAdapter
            loadWithDrawRecordList()
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityWithDrawRecordBinding {
        return ActivityWithDrawRecordBinding.inflate(layoutInflater)
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

}
