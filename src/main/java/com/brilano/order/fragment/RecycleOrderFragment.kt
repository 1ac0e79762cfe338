/*
 * Shows a list that attaches RecycleOrderAdapter to the rvOrder view during listener setup and
 * fills it with seven empty strings. The position given at construction is stored in the arguments
 * and read lazily.
 */
package com.brilano.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brilano.base.BaseFragment
import com.brilano.order.adapter.RecycleOrderAdapter
import com.brilano.order.databinding.FragmentRecycleOrderListBinding

class RecycleOrderFragment():BaseFragment<FragmentRecycleOrderListBinding>() {

    // The position travels in the arguments, so a fragment the system recreates keeps it.
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * requireArguments throws if the no-argument constructor was used and no arguments were set
     * before the first read.
     */
    private val position by lazy { requireArguments().getInt("position") }

    private val adapter:RecycleOrderAdapter by lazy {
        RecycleOrderAdapter()
    }

    override fun initListener() {
        // With a null binding, the adapter is neither attached nor filled.
        mBinding?.let {
            it.rvOrder.adapter = adapter
            //test data 获取数据再把下面的代码去掉
            adapter.setNewData(mutableListOf("","","","","","","",))
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()

    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecycleOrderListBinding {
        return FragmentRecycleOrderListBinding.inflate(layoutInflater,container,false)
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {

    }

    override fun isShouldEventBus(): Boolean = true

}
