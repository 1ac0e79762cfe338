// Stand-in for the AppUpdate library (4.x Builder API) the app keeps under com.brilano.upgrade (its
// source is not in the tree): only the members this app calls. download() shows the update dialog
// (layout app_update_dialog_update through its binding) over the activity; "update" fetches the apk
// on a background thread into the app's cache folder, showing progress in the dialog (and in a
// notification when asked), then opens the system installer. A forced upgrade cannot be closed.
package com.brilano.upgrade.manager

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.FileProvider
import com.brilano.upgrade.databinding.AppUpdateDialogUpdateBinding
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadManager private constructor(private val config: Builder) {

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var smallIcon = -1
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkVersionName = ""
        internal var apkSize = ""
        internal var apkDescription = ""
        internal var enableLog = false
        internal var jumpInstallPage = true
        internal var dialogButtonTextColor: Int? = null
        internal var showNotification = true
        internal var forcedUpgrade = false

        fun apkUrl(apkUrl: String): Builder = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String): Builder = apply { this.apkName = apkName }
        fun smallIcon(smallIcon: Int): Builder = apply { this.smallIcon = smallIcon }
        fun apkVersionCode(apkVersionCode: Int): Builder = apply { this.apkVersionCode = apkVersionCode }
        fun apkVersionName(apkVersionName: String): Builder = apply { this.apkVersionName = apkVersionName }
        fun apkSize(apkSize: String): Builder = apply { this.apkSize = apkSize }
        fun apkDescription(apkDescription: String): Builder = apply { this.apkDescription = apkDescription }
        fun enableLog(enable: Boolean): Builder = apply { this.enableLog = enable }
        fun jumpInstallPage(jump: Boolean): Builder = apply { this.jumpInstallPage = jump }
        fun dialogButtonTextColor(color: Int): Builder = apply { this.dialogButtonTextColor = color }
        fun showNotification(show: Boolean): Builder = apply { this.showNotification = show }
        fun forcedUpgrade(forced: Boolean): Builder = apply { this.forcedUpgrade = forced }
        fun build(): DownloadManager = DownloadManager(this)
    }

    private val activity get() = config.activity
    private val mainHandler = Handler(Looper.getMainLooper())
    private var downloading = false

    /** Shows the update dialog; nothing happens without an apk url or over a finishing activity. */
    fun download() {
        // This stub shows the dialog whatever apkVersionCode holds and never compares it with the
        // installed app's version code, unlike AppUpdate, which shows its update dialog only when
        // a set apkVersionCode is higher than the installed one.
        if (config.apkUrl.isBlank()) {
            Log.e(TAG, "apkUrl is empty, nothing to download")
            return
        }
        if (activity.isFinishing) return
        showDialog()
    }

    private fun showDialog() {
        val binding = AppUpdateDialogUpdateBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvTitle.text = "发现新版本 v${config.apkVersionName}"
        if (config.apkSize.isBlank()) {
            binding.tvSize.visibility = View.GONE
        } else {
            binding.tvSize.text = "新版本大小：${config.apkSize}"
        }
        binding.tvDescription.text = config.apkDescription
        binding.npBar.visibility = View.GONE
        config.dialogButtonTextColor?.let { binding.btnUpdate.setTextColor(it) }

        if (config.forcedUpgrade) {
            // No close button and no back key: the only way on is the update.
            binding.ibClose.visibility = View.GONE
            binding.line.visibility = View.GONE
            dialog.setCancelable(false)
        } else {
            dialog.setCanceledOnTouchOutside(false)
            binding.ibClose.setOnClickListener { dialog.dismiss() }
        }

        val target = File(activity.externalCacheDir ?: activity.cacheDir, config.apkName)
        binding.btnUpdate.setOnClickListener {
            if (target.isFile && binding.btnUpdate.tag == target) {
                install(target)
            } else {
                startDownload(binding, dialog, target)
            }
        }
        dialog.show()
    }

    private fun startDownload(binding: AppUpdateDialogUpdateBinding, dialog: Dialog, target: File) {
        if (downloading) return
        downloading = true
        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.text = "正在下载…"
        binding.npBar.visibility = View.VISIBLE
        binding.npBar.progress = 0
        notifyProgress(0)

        Thread({
            try {
                fetch(config.apkUrl, target) { percent ->
                    mainHandler.post {
                        binding.npBar.progress = percent
                        notifyProgress(percent)
                    }
                }
                mainHandler.post { onDownloaded(binding, dialog, target) }
            } catch (e: IOException) {
                Log.e(TAG, "download failed: ${config.apkUrl}", e)
                mainHandler.post { onFailed(binding) }
            }
        }, "apk-download").start()
    }

    /** Copies [url] into [target] (through a temporary file), reporting whole percents. */
    private fun fetch(url: String, target: File, onProgress: (Int) -> Unit) {
        var connection = open(URL(url))
        var redirects = 0
        // HttpURLConnection does not follow a redirect that changes protocol, so follow them here.
        while (connection.responseCode in 300..399 && redirects < MAX_REDIRECTS) {
            val location = connection.getHeaderField("Location") ?: break
            connection.disconnect()
            connection = open(URL(connection.url, location))
            redirects++
        }
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            val part = File(target.parentFile, target.name + ".part")
            target.parentFile?.mkdirs()
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var lastPercent = -1
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                if (config.enableLog) Log.d(TAG, "downloaded $percent%")
                                onProgress(percent)
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("cannot move the apk into place")
        } finally {
            connection.disconnect()
        }
    }

    private fun open(url: URL): HttpURLConnection =
        (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
            instanceFollowRedirects = true
        }

    private fun onDownloaded(binding: AppUpdateDialogUpdateBinding, dialog: Dialog, target: File) {
        downloading = false
        binding.npBar.progress = binding.npBar.max
        notifyDone()
        if (config.enableLog) Log.d(TAG, "apk saved to ${target.path}")
        if (config.forcedUpgrade) {
            // The dialog stays, and its button now opens the installer again.
            binding.btnUpdate.isEnabled = true
            binding.btnUpdate.text = "安装"
            binding.btnUpdate.tag = target
        } else if (!activity.isFinishing) {
            dialog.dismiss()
        }
        if (config.jumpInstallPage) install(target)
    }

    private fun onFailed(binding: AppUpdateDialogUpdateBinding) {
        downloading = false
        cancelNotification()
        binding.btnUpdate.isEnabled = true
        binding.btnUpdate.text = "重新下载"
        if (!activity.isFinishing) Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
    }

    /** Opens the system installer, through the app's FileProvider where one is declared. */
    private fun install(apk: File) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val authority = activity.packageName + ".fileProvider"
        val uri: Uri = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                activity.packageManager.resolveContentProvider(authority, 0) != null
            ) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                FileProvider.getUriForFile(activity, authority, apk)
            } else {
                Uri.fromFile(apk)
            }
        } catch (e: IllegalArgumentException) {
            // The provider does not share this folder.
            Uri.fromFile(apk)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        try {
            activity.startActivity(intent)
        } catch (e: RuntimeException) {
            Log.e(TAG, "cannot open the installer", e)
        }
    }

    private fun notificationManager(): NotificationManager? =
        if (config.showNotification) {
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        } else {
            null
        }

    private fun notification(text: String, percent: Int?): Notification {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(activity, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(activity)
        }
        builder.setSmallIcon(if (config.smallIcon != -1) config.smallIcon else android.R.drawable.stat_sys_download)
            .setContentTitle(config.apkName)
            .setContentText(text)
            .setOnlyAlertOnce(true)
        if (percent != null) builder.setProgress(100, percent, false).setOngoing(true)
        return builder.build()
    }

    private fun notifyProgress(percent: Int) {
        val manager = notificationManager() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW)
            )
        }
        manager.notify(NOTIFICATION_ID, notification("$percent%", percent))
    }

    private fun notifyDone() {
        notificationManager()?.notify(NOTIFICATION_ID, notification("下载完成", null))
    }

    private fun cancelNotification() {
        notificationManager()?.cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val TAG = "AppUpdate"
        const val CHANNEL_ID = "appUpdate"
        const val NOTIFICATION_ID = 1011
        const val TIMEOUT_MS = 30_000
        const val MAX_REDIRECTS = 5
    }
}
