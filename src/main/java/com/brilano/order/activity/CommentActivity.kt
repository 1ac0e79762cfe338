/*
 * Lets a user rate an order's product with stars, write a text review and attach one photo, then
 * submit it as a comment. Routing fills productId, storeName, orderNo and image before
 * initActivity shows the store title and picture. initListener wires up the star row, the photo
 * picker sheet and the submit button. A picked photo is turned into a Uri and uploaded through
 * OrderDetailViewModel, and the returned path is kept in mImagePath. Submit later sends that path
 * with the text, the ids and the star count, and closes the screen from the view model's callback.
 */
package com.brilano.order.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.common.utils.PictureUtils
import com.brilano.common.view.BottomView
import com.brilano.order.databinding.ActivityCommentBinding
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/shop_comment")
class CommentActivity : BaseActivity<ActivityCommentBinding>() {

    @Autowired(name = "productId")
    @JvmField
    var productId: String? = null

    @Autowired(name = "storeName")
    @JvmField
    var storeName: String? = null

    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = null

    @Autowired(name = "image")
    @JvmField
    var image: String? = null

    private val mViewModel by viewModel<OrderDetailViewModel>()

    //商品评价
    private var mCommentStarSum = 1

    /**
     * Holds the most recently opened picker sheet; showSelectImage builds a new one on every call.
     */
    private var mBottomView: BottomView? = null

    //上传后的商品照片
    private var mImagePath: String? = ""

    override fun getClassName(): String? {
        return CommentActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.run {
            tvShopTitle.text = StringUtils.getNotNullParam(storeName)
            GlideUtils.displayImage(ivShopImage,image)
            llBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            //设置评分
            for (index in 0 until llComment.childCount) {
                val childAt = llComment.getChildAt(index)
                // This runs for every child during setup, so after the loop the rating equals the
                // child count (5 for a row of five stars) until a star is tapped; with no children
                // it stays 1.
                mCommentStarSum = index + 1
                childAt.setOnClickListener {
                    // Tapping the child at index 2 sets the rating to 3, fills stars 0 to 2 and
                    // empties the rest; children that are not image views are counted in the
                    // rating but skipped when repainting.
                    mCommentStarSum = index + 1
                    for (starIndex in 0 until llComment.childCount) {
                        val star = llComment.getChildAt(starIndex)
                        if (star is AppCompatImageView) {
                            if (starIndex <= index) {
                                star.setImageResource(com.brilano.order.R.drawable.shop_star)
                            } else {
                                star.setImageResource(com.brilano.order.R.drawable.shop_un_star)
                            }
                        }
                    }
                }
            }
            llCamera.setOnClickListener {
                showSelectImage()
            }
            tvSubmit.setOnClickListener {
                // Only zero-length text is rejected; the photo is optional, and mImagePath stays
                // an empty string if nothing was uploaded.
                if (TextUtils.isEmpty(tvContent.text)) {
                    ToastUtils.toast("请输入内容")
                    return@setOnClickListener
                }
                // The star count sent is whatever the last tap, or the setup loop, left in
                // mCommentStarSum; the lambda shows the success toast and closes the screen.
                mViewModel.commentOrder(tvContent.text.toString(),mImagePath,productId,orderNo,mCommentStarSum){
                    ToastUtils.toast("评价成功")
                    finish()
                }
            }
        }

    }

    //展示图片选择
    private fun showSelectImage() {
        mBottomView = BottomView(this, com.brilano.order.R.style.BottomViewTheme_Default,com.brilano.order.R.layout.item_select)
        mBottomView?.setAnimation(com.brilano.order.R.style.bottomStyle)
        mBottomView?.dismissBottomView();
        mBottomView?.showBottomView(false)
        val tvCamera = mBottomView?.view?.findViewById<AppCompatTextView>(com.brilano.order.R.id.tv_camera)
        val tvImage = mBottomView?.view?.findViewById<AppCompatTextView>(com.brilano.order.R.id.tv_image)
        val tvExit = mBottomView?.view?.findViewById<AppCompatTextView>(com.brilano.order.R.id.tv_exit)
        tvCamera?.setOnClickListener {
            // Only the first returned item is uploaded; a null or empty result uploads nothing.
            PictureUtils.openCamera(this, false) {
                if (it != null && it.size > 0) {
                    val fileImage = it[0]
                    uploadImage(fileImage?.path)
                }
            }
            // The sheet is dismissed right after the camera is launched, without waiting for its
            // result.
            mBottomView?.dismissBottomView()
        }
        tvImage?.setOnClickListener {
            PictureUtils.createImageMin(this, null) {
                if (it != null && it.size > 0) {
                    val fileImage = it[0]
                    uploadImage(fileImage?.path)
                }
            }
            mBottomView?.dismissBottomView()
        }
        tvExit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }

    private fun uploadImage(path: String?) {
        try {
            var uri:Uri
            val isContent: Boolean = PictureMimeType.isContent(path)
            val isHttp: Boolean = PictureMimeType.isHasHttp(path)
            uri = if (SdkVersionUtils.isQ()) {
                if (isContent || isHttp) Uri.parse(path) else Uri.fromFile(
                    File(path)
                )
            } else if (SdkVersionUtils.isN()) {
                if (isContent || isHttp) {
                    Uri.parse(path)
                } else {
                    FileProvider.getUriForFile(
                        BaseApplication.instance,
                        BaseApplication.instance.packageName + ".luckProvider",
                        File(path)
                    )
                }
            } else {
                if (isContent || isHttp) Uri.parse(path) else Uri.fromFile(
                    File(path)
                )
            }
            // A later upload replaces both the shown image and the stored path, so only the last
            // photo is submitted.
            mViewModel.uploadImage(uri){ imagePath ->
                GlideUtils.displayImage(mBinding?.ivImage,imagePath)
                mImagePath = imagePath
            }
        } catch (e: IOException) {
            // On IOException the stack trace is printed and mImagePath keeps its previous value.
            e.printStackTrace()
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityCommentBinding {
        return ActivityCommentBinding.inflate(layoutInflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }
}
