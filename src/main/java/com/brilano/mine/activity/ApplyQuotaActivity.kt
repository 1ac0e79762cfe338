/*
 * Quota screen whose one action picks the next step by authentication state. An authenticated user
 * goes to the supplementary info page, and anyone else goes to the auth info page with hasApply
 * set to true. ARouter's injector class fills hasApply from the intent extras.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.databinding.ActivityApplyQuotaBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * <pre>
 *     @description: 借钱额度
 *     </pre>
 */
@Route(path = "/module_mine/mine_quota_activity")
class ApplyQuotaActivity : BaseActivity<ActivityApplyQuotaBinding>() {

    private val mViewModel: MineViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * Injected by name from the hasApply extra. It stays true when that extra is absent.
     */
    @Autowired
    @JvmField
    var hasApply: Boolean? = true

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityApplyQuotaBinding {
        return ActivityApplyQuotaBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {

        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            viewConfig.setOnClickListener {
                // A null provider instance and a null or false flag both count as unauthenticated,
                // since only an exact true takes the early return.
                if (UserProvider.getInstance()?.hasAuthentication == true) {
                    KRouter.push("/module_home/home_supplement_message")
                    return@setOnClickListener
                }
                KRouter.push("/module_home/home_auth_message", mapOf("hasApply" to true))
            }
        }
    }


    override fun getClassName(): String {
        return ApplyQuotaActivity::class.java.name
    }

}
