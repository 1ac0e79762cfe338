package com.brilano.mine.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.mine.R
import com.brilano.mine.databinding.ActivityWebViewBinding
import com.brilano.utils.LogUtils
import com.brilano.utils.StringUtils

@Route(path = "/module_mine/common_web_activity")
class CommonWebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object {
        private const val TAG = "WebViewActivity"
        const val WEB_URL_KEY = "WEB_URL_KEY"
    }

    @Autowired
    @JvmField
    var url: String? = ""

    @Autowired
    @JvmField
    var title: String? = ""

    override fun getClassName(): String {
        return CommonWebViewActivity::class.java.name
    }

    /**
     * Set to true each time a link is handed to another app instead of being loaded here.
     */
    private var mIsJumpApp = false

    override fun createView(layoutInflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        // app_web_title is passed as the fallback for title.
        mBinding?.tvTitle?.text = StringUtils.getNotNullParam(title, getString(R.string.app_web_title))
        if (!StringUtils.isEmpty(url) && url?.startsWith("weixin://") == true) {
            mIsJumpApp = true
            jumpWxXCX(url!!)
            return
        }
        // Several settings are assigned more than once, and the last assignment wins. The page
        // therefore ends with cacheMode LOAD_DEFAULT, useWideViewPort and loadWithOverviewMode
        // false, and the SINGLE_COLUMN layout.
        val webSettings = mBinding?.viewWeb?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings?.allowFileAccess = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true
        webSettings?.domStorageEnabled = true
        webSettings?.setPluginState(WebSettings.PluginState.ON)
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBinding?.viewWeb?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webSettings?.loadsImagesAutomatically = true
        webSettings?.setSupportMultipleWindows(false)
        webSettings?.blockNetworkImage = false
        // Pages loaded from file URLs may not read other file URLs or content from other origins.
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings?.loadWithOverviewMode = false
        webSettings?.useWideViewPort = false
        webSettings?.setNeedInitialFocus(true)
        webSettings?.setGeolocationEnabled(true)
        webSettings?.databaseEnabled = true
        webSettings?.textZoom = 100
        webSettings?.defaultFontSize = 16
        webSettings?.minimumFontSize = 12
        webSettings?.loadsImagesAutomatically = true
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        LogUtils.debug(TAG, "点击链接$url")
        mBinding?.viewWeb?.webViewClient = object : WebViewClient() {
            // Any certificate error cancels the load rather than proceeding. The try/catch keeps
            // an exception thrown by the handler from escaping the WebView callback.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                try {
                    handler?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!StringUtils.isEmpty(url) && (!url.startsWith("http://") && !url.startsWith("https://"))) {
                    mIsJumpApp = true
                    jumpWxXCX(url)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        mBinding?.viewWeb?.loadUrl(StringUtils.getNotNullParam(url))
    }

    /**
     * Builds an ACTION_VIEW intent in the BROWSABLE category and clears component and selector, so
     * the target is resolved from the URI alone. NEW_TASK starts the target in its own task. If no
     * app matches, the exception is caught and printed, and this screen stays open.
     */
    private fun jumpWxXCX(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        mBinding?.llBack?.setOnClickListener {
            finish()
        }
    }

    override fun translucentStatusBar() = true

    override fun onDestroy() {
        // Teardown order: load a blank page, clear history, detach the view from its parent,
        // destroy it, and only then call super.onDestroy.
        mBinding?.viewWeb?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mBinding?.viewWeb?.clearHistory();
        (mBinding?.viewWeb?.parent as ViewGroup).removeView(mBinding?.viewWeb);
        mBinding?.viewWeb?.destroy();
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // While the WebView has history, back steps one page back and consumes the key. Once there
        // is no history left, the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding?.viewWeb?.canGoBack() == true) {
            //返回键退回
            mBinding?.viewWeb?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
