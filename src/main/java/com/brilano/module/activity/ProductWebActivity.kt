/*
 * Shows a web page for a product link passed in the launch intent, tracks how far it has loaded,
 * and handles APK downloads started from that page. initActivity reads the parcelable extra and
 * sets up the WebView, whose chrome client keeps the progress field updated. The on-screen back
 * control and the hardware back key both read that field to decide whether to show the tips dialog
 * once before leaving. Downloads go through the listener into DownloadUtil, whose callbacks drive
 * the horizontal progress dialog and, on success, pass the file to openFile for an install prompt.
 * onDestroy dismisses both dialogs.
 */
package com.brilano.module.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.module.R
import com.brilano.module.databinding.ActivityProductWebBinding
import com.brilano.module.dialog.WebBankTipsDialog
import com.brilano.module.entity.HotBusinesspro
import com.brilano.module.utils.DownloadUtil

import java.io.File

@Route(path = "/module_home/home_product_web_activity")
class ProductWebActivity : BaseActivity<ActivityProductWebBinding>() {

    /**
     * Read from the launch intent under HOT_BUSINESS_PRO_KEY; its link is the page loaded, and
     * when it or its link is null no URL is loaded at all.
     */
    private var hotBusinesspro: HotBusinesspro? = null
    /**
     * Last page-load progress reported by the chrome client, from 0 to 100; any value other than
     * 100 counts as still loading for the back handling.
     */
    private var progress = 0
    /**
     * Set the first time the tips dialog is shown, so that a later back press leaves instead of
     * showing the dialog again.
     */
    private var isTipsDialogShown = false
    private var webBankTipsDialog: WebBankTipsDialog? = null

    override fun getClassName(): String? = ProductWebActivity::class.java.name

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let {
            // Read before initWebView because that method loads this object's link as its last
            // step.
            hotBusinesspro = intent.getParcelableExtra(HOT_BUSINESS_PRO_KEY)
            initWebView()
        }
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                // The back control first walks the WebView history and only considers leaving when
                // there is none. Example: with progress at 60 and the dialog not yet shown, a tap
                // shows the dialog, and a second tap finishes.
                if(binding.webView.canGoBack()){
                    binding.webView.goBack()
                }else{
                    if(!isTipsDialogShown){
                        if(progress != 100){
                            webBankTipsDialog?.show()
                            isTipsDialogShown = true
                        }else{
                            finish()
                        }
                    }else{
                        finish()
                    }
                }
            }
        }
    }

    companion object{
        const val HOT_BUSINESS_PRO_KEY = "intent_hotbusinesspro"
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(){
        mBinding?.let {
            // The dialogs are built here, so they exist before the download listener or the back
            // handlers try to show them.
            webBankTipsDialog = WebBankTipsDialog(this, R.style.myDialog_style)
            progressDialog = ProgressDialog(this)
            //实例化
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            //设置进度条风格，风格为长形
            progressDialog?.setTitle("下载进度")
            progressDialog?.setMessage("请稍后！")
            progressDialog?.setMax(100)
            progressDialog?.setCancelable(false)
            //设置不可通过按退出键取消
            val mWebSettings = it.webView.settings
            //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
            mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            mWebSettings.javaScriptEnabled = true
            mWebSettings.useWideViewPort = true
            mWebSettings.loadWithOverviewMode = true
            mWebSettings.domStorageEnabled = true
            it.webView.setVerticalScrollBarEnabled(false);    //不显示滚动条
            it.webView.setHorizontalScrollBarEnabled(false);  //不显示滚动条
            it.webView.setWebChromeClient(object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progress = newProgress
                    // At 100 the thin progress bar is hidden; any other value shows it with that
                    // value.
                    if (newProgress == 100) {
                        it.pbWeb.visibility = View.GONE
                    } else {
                        it.pbWeb.visibility = View.VISIBLE
                        it.pbWeb.setProgress(newProgress)
                    }
                }
            })
            it.webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            })
            // Downloads requested by the page go to downloadListener instead of being handled by
            // the WebView.
            it.webView.setDownloadListener(downloadListener)
            hotBusinesspro?.link?.let { link -> it.webView.loadUrl(link) }
        }
    }

    override fun onDestroy() {
        if(progressDialog != null){
            if(progressDialog != null) progressDialog?.dismiss()
        }
        if(webBankTipsDialog != null){
            if(webBankTipsDialog != null) webBankTipsDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // A hardware back press while the page is loading, before the dialog was shown, shows
            // the dialog and returns false without calling super, so the press does not close the
            // activity; every other case goes to super.
            if(!isTipsDialogShown){
                if(progress != 100){
                    webBankTipsDialog?.show()
                    isTipsDialogShown = true
                    return false
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityProductWebBinding = ActivityProductWebBinding.inflate(layoutInflater)

    override fun translucentStatusBar(): Boolean = true

    /**
     * The file name is guessed from the URL, the Content-Disposition header and the MIME type.
     */
    private val downloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        val fileName: String =
            URLUtil.guessFileName(url, contentDisposition, mimetype)

        // The file goes into the app-specific external Downloads directory under the guessed name.
        val filePath =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + fileName
        progressDialog?.show()
        DownloadUtil.get().download(url, filePath, fileName, object: DownloadUtil.OnDownloadListener{
            override fun onDownloadSuccess(file: File?) {
                if (file != null) {
                    openFile(file)
                }
            }

            // Download progress is written straight into the dialog, whose max was set to 100.
            override fun onDownloading(progress: Int) {
                progressDialog?.progress = progress
            }

            // On failure only the dialog is closed, and nothing is shown to the page.
            override fun onDownloadFailed(e: Exception?) {
                progressDialog?.dismiss()
            }
        })
    }
    var progressDialog: ProgressDialog? = null
    fun openFile(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri: Uri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", file)
            // The data is typed as an APK, so the system package installer is the handler.
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive")
        }
        startActivity(intent)
        // The progress dialog stays up until the install screen has been started.
        progressDialog?.dismiss()
    }
}
