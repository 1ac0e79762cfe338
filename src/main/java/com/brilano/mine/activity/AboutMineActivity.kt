/*
 * Shows a static about screen with a translucent status bar, and its layout needs no setup in
 * initActivity. Only two taps are handled: the back row closes the screen, and the description
 * text opens the shared web screen with the protocol URL from Constant and a fixed title.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.Constant
import com.brilano.mine.databinding.ActivityAboutMineBinding
import com.brilano.router.KRouter

@Route(path = "/module_mine/about_mine_activity")
class AboutMineActivity:BaseActivity<ActivityAboutMineBinding>() {

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAboutMineBinding {
        return ActivityAboutMineBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {

    }


    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            tvDesc.setOnClickListener { KRouter.push("/module_mine/common_web_activity", mapOf("url" to Constant.USER_REMARK_PROTOCOL, "title" to "ICP/IP地址/域名信息备案管理系统")) }
        }

    }

    override fun getClassName(): String {
        return AboutMineActivity::class.java.name
    }
}
