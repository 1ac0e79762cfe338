/*
 * Lists a fixed set of protocol documents and opens the one tapped in the shared web page screen.
 * The title list feeds the adapter in initActivity. initListener maps the tapped index back to a
 * URL and routes to "/module_mine/common_web_activity", passing the url and the title.
 */
package com.brilano.module.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.module.adapter.AuthProtocolAdapter
import com.brilano.module.databinding.ActivityAuthProtocolBinding
import com.brilano.router.KRouter

@Route(path = "/module_home/home_supplement_auth_protocol")
class SupplementProtocolActivity : BaseActivity<ActivityAuthProtocolBinding>() {
    override fun getClassName(): String = SupplementProtocolActivity::class.java.name
    override fun createView(layoutInflater: LayoutInflater): ActivityAuthProtocolBinding = ActivityAuthProtocolBinding.inflate(layoutInflater)
    override fun translucentStatusBar(): Boolean = true

    /**
     * Titles here and URLs in messageProtocolUrl are paired by position, so both lists must keep
     * the same order and length.
     */
    private val messageProtocol = listOf("示例商城月付开通服务", "客户非学生承诺函", "数字证书使用协议", "委托快捷签署授权书", "个人信息查询及使用综合授权书", "个人征信授权书")
    private val messageProtocolUrl = listOf("https://www.protocol-host.example/htscyfkt.html", "https://www.protocol-host.example/htscfxscnh.html", "https://www.protocol-host.example/htscszzs.html", "https://www.protocol-host.example/htscwtqssqs.html", "https://www.protocol-host.example/htscgrxxsq.html", "https://www.protocol-host.example/htscgrzxsqs.html")

    private val authProtocolAdapter: AuthProtocolAdapter by lazy {
        AuthProtocolAdapter(this, 0)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let {
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SupplementProtocolActivity)
                adapter = authProtocolAdapter
            }
            authProtocolAdapter.refreshAdapter(messageProtocol)
        }
    }

    override fun initListener() {
        mBinding?.let {
            it.llBack.setOnClickListener { finish() }

            // The index i from the adapter reads messageProtocolUrl at that position, so it has to
            // fall within the six entries passed to refreshAdapter.
            authProtocolAdapter.setOnItemClickListener { _, i, title, _ ->
                KRouter.push("/module_mine/common_web_activity", mapOf("url" to messageProtocolUrl[i], "title" to title))
            }
        }
    }
}
