/*
 * Account security menu with a translucent status bar. The back row closes it, and the account row
 * routes to the account cancellation detail screen.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityAccountSafeBinding
import com.brilano.router.KRouter

@Route(path = "/module_mine/account_safe_activity")
class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>() {

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAccountSafeBinding {
        return ActivityAccountSafeBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {

        }
    }


    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            llAccount.setOnClickListener { KRouter.push("/module_mine/account_safe_activity_detail", true) }
        }
    }

    /**
     * Returning true opts this screen into event bus registration by the base class, the same as
     * the detail screen it opens.
     */
    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun getClassName(): String {
        return AccountSafeActivity::class.java.name
    }

    /**
     * Left empty, so resumes after the first one do nothing extra here.
     */
    override fun onNoFirstResume() {}
}
