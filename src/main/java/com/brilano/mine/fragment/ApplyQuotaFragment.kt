/*
 * Inflates the month-pay layout and routes its config button to one of two home-module screens
 * depending on the user's authentication state. createView supplies the binding that initFragment
 * uses to attach the click handler. If the binding is null at that point, the button gets no
 * listener.
 */
package com.brilano.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.mine.databinding.FragmentMonthPayBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ApplyQuotaFragment : BaseFragment<FragmentMonthPayBinding>() {

    /**
     * NONE skips lazy synchronization, so first access is expected on a single thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MineViewModel>()
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        mBinding?.let {
            it.viewConfig.setOnClickListener {
                // The provider is read on each click, so the route follows the authentication
                // state at tap time. A null provider counts as unauthenticated and leads to the
                // auth screen with hasApply set to true.
                val userProvider = UserProvider.getInstance()
                if (userProvider != null
                    && userProvider.hasAuthentication
                ) {
                    KRouter.push("/module_home/home_supplement_message")
                } else {
                    KRouter.push("/module_home/home_auth_message", mapOf("hasApply" to true))
                }
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMonthPayBinding {
        return FragmentMonthPayBinding.inflate(inflater, container, false)
    }

}
