/*
 * Wraps PictureSelector to take one photo or pick one gallery image, and copies a picked Uri into
 * a readable file. Both pickers report through resultListener, which hands block a
 * nullable-element copy of the result list and ignores a cancel, so block runs only when there is
 * a result. uriToFileApiQ stands apart from the pickers and gives null on any failure.
 */
package com.brilano.common.utils

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * 图片选择、拍照与 Uri 转文件
 */
object PictureUtils {

    /**
     * 拍照，结果为拍得的图片
     */
    fun openCamera(activity: FragmentActivity, isCrop: Boolean, block: (ArrayList<LocalMedia?>?) -> Unit) {
        // The camera request sets no image engine; its result goes through the same listener as
        // the gallery.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(resultListener(block))
    }

    /**
     * 从相册选一张图片，selected 为已选中的图片
     */
    fun createImageMin(activity: FragmentActivity, selected: List<LocalMedia>?, block: (ArrayList<LocalMedia?>?) -> Unit) {
        // SINGLE mode with a maximum of one means the result list holds at most one image.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .apply { if (selected != null) setSelectedData(selected) }
            .forResult(resultListener(block))
    }

    private fun resultListener(block: (ArrayList<LocalMedia?>?) -> Unit) =
        object : OnResultCallbackListener<LocalMedia> {
            // A null result reaches block as null; otherwise block gets a new list with the same
            // entries.
            override fun onResult(result: ArrayList<LocalMedia>?) = block(result?.let { ArrayList<LocalMedia?>(it) })
            // On cancel, block is not called at all.
            override fun onCancel() {}
        }

    /**
     * content:// 或 file:// 的 Uri 复制为缓存目录里的文件（Android Q 起不能直接读路径），失败返回 null
     */
    fun uriToFileApiQ(uri: Uri, context: Context): File? {
        // A file Uri is used in place with no copy; a file Uri without a path gives null.
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        return runCatching {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "upload"
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
            // A null stream throws at the !! and, like any read or write error, is caught by
            // runCatching, so the method returns null.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file
        }.getOrNull()
    }
}
