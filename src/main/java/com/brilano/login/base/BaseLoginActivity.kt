/*
 * Base for login activities that supplies a Koin-resolved LoginViewModel and an empty
 * initActivity.
 */
package com.brilano.login.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brilano.base.BaseActivity
import com.brilano.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseLoginActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Lazy without locking, so first access should come from a single thread.
     */
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LoginViewModel>() }
    override fun initActivity(savedInstanceState: Bundle?) {

    }
}
