/*
 * Lists two authorization protocol titles in a RecyclerView and opens the tapped one in the common
 * web activity. initActivity sets up the list and fills the adapter with the titles. initListener
 * then maps each tap back to a URL by position. The title and URL lists are parallel, so they must
 * keep the same length and order.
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

@Route(path = "/module_home/home_auth_protocol")
class AuthProtocolActivity : BaseActivity<ActivityAuthProtocolBinding>() {
    private val messageProtocol =
        listOf(
            "实名认证服务协议",
            "人脸信息授权书",
        )
    /**
     * Indexed by adapter position: position 1 opens the second URL.
     */
    private val messageProtocolUrl =
        listOf(
            "https://protocol.example/htscsmrzfwxy.html",
            "https://protocol.example/htscrlxxsqs.html",
        )
    /**
     * Created lazily on first access in initActivity, so initListener gets the same instance.
     */
    private val authProtocolAdapter by lazy { AuthProtocolAdapter(this, 0) }

    override fun getClassName(): String = javaClass.name

    override fun createView(layoutInflater: LayoutInflater): ActivityAuthProtocolBinding = ActivityAuthProtocolBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceState: Bundle?) {
        // If mBinding is null, no layout manager or adapter is set and the list stays empty.
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@AuthProtocolActivity)
            recyclerView.adapter = authProtocolAdapter
            authProtocolAdapter.refreshAdapter(messageProtocol)
        }
    }

    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener {
                finish()
            }
            // The tapped title string doubles as the web page's title.
            authProtocolAdapter.setOnItemClickListener { itemView, position, item, bean ->
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mapOf("url" to messageProtocolUrl[position], "title" to item),
                )
            }
        }
    }

    override fun translucentStatusBar(): Boolean = true
}
