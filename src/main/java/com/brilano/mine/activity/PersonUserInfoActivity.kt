/*
 * Lets the user view and edit their nickname and avatar. On start the name field and avatar are
 * filled from UserProvider. Tapping the avatar opens a bottom sheet offering camera, gallery or
 * cancel; each source checks its runtime permission first and, if it is missing, shows a top hint
 * dialog while asking through an activity-result launcher. The path returned by the picker is
 * turned into a Uri by uploadImage and sent through MineViewModel.uploadImage, and the returned
 * value is shown, cached as userAvatar and passed to updateUserInfo.
 */
package com.brilano.mine.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.common.utils.DialogUtils
import com.brilano.common.utils.PictureUtils
import com.brilano.common.view.BottomView
import com.brilano.mine.R
import com.brilano.mine.databinding.ActivityUserInfoBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.luck.picture.lib.utils.SdkVersionUtils

/**
 * Registered under this ARouter path so other modules can open the screen by string instead of by
 * class reference.
 */
@Route(path = "/module_mine/person_user_info_activity")
class PersonUserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Supplied by Koin; both the avatar upload and the nickname update go through this view model.
     */
    private val mViewModel: MineViewModel by viewModel()

    /**
     * Built by showAgreeTopHintDialog and cleared by dismissTopHintDialog, so at most one hint
     * dialog is held; mTvTitle and mTvContent point into its layout.
     */
    private var mTopHintDialog: Dialog? = null
    private var mTvTitle: AppCompatTextView? = null
    private var mTvContent: AppCompatTextView? = null

    // 动态权限
    private val requestCameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            dismissTopHintDialog()
            // The hint dialog shown before the request is dismissed whatever the answer; on grant,
            // the same camera flow as the already-granted branch in showSelectImage runs.
            if (isGranted) {
                PictureUtils.openCamera(this, false) { result ->
                    if (result != null && result.isNotEmpty()) {
                        var imagePath: String?
                        val media = result[0]
                        // Only the first picked item is used; isCompressed() decides whether its
                        // compressPath or path value is uploaded.
                        imagePath = if (media != null && media.isCompressed()) {
                            media.compressPath
                        } else {
                            media?.path
                        }
                        uploadImage(imagePath)
                    }
                }
            } else {
                // On denial only a toast is shown, pointing the user to system settings for the
                // camera permission; no new request is made.
                ToastUtils.toast("权限已拒绝，请前往设置打开相机权限")
            }
        }

    /**
     * Same pattern as the camera launcher, but for the gallery picker; the permission it is
     * launched with depends on the API level chosen in showSelectImage.
     */
    private val requestPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            dismissTopHintDialog()
            if (isGranted) {
                // Result handling mirrors the camera case: only result[0] is used, and its
                // compressPath is preferred when isCompressed() is true.
                PictureUtils.createImageMin(this, null) { result ->
                    if (result != null && result.isNotEmpty()) {
                        var imagePath: String?
                        val media = result[0]
                        imagePath = if (media != null && media.isCompressed()) {
                            media.compressPath
                        } else {
                            media?.path
                        }
                        uploadImage(imagePath)
                    }
                }
            } else {
                ToastUtils.toast("权限已拒绝，请前往设置打开存储权限")
            }
        }

    /**
     * Dropping the reference as well as dismissing lets the next showAgreeTopHintDialog call build
     * a new dialog with new text.
     */
    private fun dismissTopHintDialog() {
        if (mTopHintDialog != null) {
            mTopHintDialog!!.dismiss()
            mTopHintDialog = null
        }
    }

    private fun showAgreeTopHintDialog(title: String?, content: String?) {
        // Text is set only when the dialog is built; if one is still held, this call does nothing
        // and the earlier title and content stay. Null arguments go through getNotNullParam.
        if (mTopHintDialog == null) {
            val layout = View.inflate(this, R.layout.dialog_agreement_hint, null)
            mTvTitle = layout.findViewById(R.id.tv_title)
            mTvContent = layout.findViewById(R.id.tv_content)
            mTopHintDialog = DialogUtils.initTopDialog(this, layout)
            mTvTitle?.text = StringUtils.getNotNullParam(title)
            mTvContent?.text = StringUtils.getNotNullParam(content)
        }
    }

    override fun getClassName(): String? {
        return PersonUserInfoActivity::class.java.name
    }

    /**
     * Fills the name field and avatar from the current UserProvider state.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        updateUser()
    }

    override fun initListener() {
        // If mBinding is null, no listeners are attached at all.
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener {
                finish()
            }
            // 点击头像
            binding.ivAvatar.setOnClickListener {
                // A user who is not logged in is routed to the login screen instead of getting the
                // image picker.
                if (UserProvider.getInstance()
                        ?.isLogin() == false
                ) {
                    KRouter.push("/module_login/union_login_activity")
                    return@setOnClickListener
                }
                showSelectImage()
            }
            // 设置名称
            binding.tvConfig.setOnClickListener {
                if (UserProvider.getInstance()
                        ?.isLogin() == false
                ) {
                    KRouter.push("/module_login/union_login_activity")
                    return@setOnClickListener
                }
                // An empty name closes the screen without saving; otherwise the screen closes only
                // when the view model invokes the updateUserInfo callback.
                if (!StringUtils.isEmpty(binding.etvName.text)) {
                    mViewModel.updateUserInfo(nickname = binding.etvName.text.toString()) {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Holds the current sheet so showSelectImage can dismiss an earlier one before building
     * another, and so the option handlers can close it.
     */
    private var mBottomView: BottomView? = null
    private fun showSelectImage() {

        mBottomView?.dismissBottomView()
        mBottomView = BottomView(
            this, R.style.BottomViewTheme_Default, R.layout.item_select_user
        )
        mBottomView?.setAnimation(R.style.bottomStyle)
        mBottomView?.showBottomView(false)

        // The option views are looked up after the sheet is shown; if getView() returns null, no
        // handlers are attached.
        val tv_camera = mBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_camera)
        val tv_image = mBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_image)
        val tv_exit = mBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_exit)
        tv_camera?.setOnClickListener {
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            // While the system permission prompt is up, the hint dialog explains the request; the
            // launcher callback dismisses it.
            if (!hasCameraPermission) {
                // 提示用户
                showAgreeTopHintDialog(
                    getString(R.string.camera_hint_title), getString(R.string.camera_hint)
                )
                requestCameraLauncher.launch(Manifest.permission.CAMERA)
            } else {
                PictureUtils.openCamera(this, false) { result ->
                    if (result != null && result.isNotEmpty()) {
                        var imagePath: String?
                        val media = result[0]
                        imagePath = if (media != null && media.isCompressed()) {
                            media.compressPath
                        } else {
                            media?.path
                        }
                        uploadImage(imagePath)
                    }
                }
            }
            // The sheet closes right after the tap in both branches, before any camera or
            // permission result arrives.
            mBottomView?.dismissBottomView()
        }
        tv_image?.setOnClickListener {
            // From API 33 (TIRAMISU) onward READ_MEDIA_IMAGES is checked, and below that
            // WRITE_EXTERNAL_STORAGE; e.g. a device on API 30 checks WRITE_EXTERNAL_STORAGE.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.WRITE_EXTERNAL_STORAGE

            val hasPermission = ContextCompat.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_GRANTED

            if (!hasPermission) {
                showAgreeTopHintDialog(getString(R.string.photo_hint_title), getString(R.string.photo_hint))
                // Requests the same permission that was just checked, so the launcher callback
                // answers for the right one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requestPhotoLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                else requestPhotoLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // 直接调用选择图片逻辑
                PictureUtils.createImageMin(this, null) { result ->
                    if (result != null && result.isNotEmpty()) {
                        var imagePath: String?
                        val media = result[0]
                        imagePath = if (media != null && media.isCompressed()) {
                            media.compressPath
                        } else {
                            media?.path
                        }
                        uploadImage(imagePath)
                    }
                }
            }
            mBottomView?.dismissBottomView()
        }
        tv_exit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }

    /**
     * When logged in, the nickname goes into the name field, with getNotNullParam guarding null;
     * otherwise the app_login string is shown there. The avatar is loaded only when userAvatar is
     * not empty, so the layout's own image stays otherwise.
     */
    private fun updateUser() {
        mBinding?.let { bind ->
            if (UserProvider.getInstance()
                    ?.isLogin() == true
            ) {
                bind.etvName.setText(StringUtils.getNotNullParam(UserProvider.getInstance()?.nickName))
            } else {
                bind.etvName.setText(getString(R.string.app_login))
            }
            if (!StringUtils.isEmpty(UserProvider.getInstance()
                    ?.userAvatar)
            ) GlideUtils.displayImage(
                bind.ivAvatar, UserProvider.getInstance()
                    ?.userAvatar
            )
        }
    }

    private fun uploadImage(imagePath: String?) {
        try {
            // isHttp is true for content URIs as well as http ones; those are parsed as they
            // stand, while every other path is treated as a local file.
            val isHttp = PictureMimeType.isContent(imagePath) || PictureMimeType.isHasHttp(imagePath)
            val uri: Uri
            // Local paths become file URIs in the isQ() branch and when neither isQ() nor isN()
            // holds; only under isN() do they go through FileProvider.
            if (SdkVersionUtils.isQ()) {
                uri = if (isHttp) Uri.parse(imagePath) else Uri.fromFile(File(imagePath))
            } else {
                uri = if (SdkVersionUtils.isN()) {
                    if (isHttp) {
                        Uri.parse(imagePath)
                    } else {
                        // The authority is the package name plus ".luckProvider". It must match a
                        // FileProvider declared under that name, and the file must lie under that
                        // provider's configured paths, or getUriForFile throws
                        // IllegalArgumentException.
                        FileProvider.getUriForFile(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance().packageName + ".luckProvider",
                            File(imagePath)
                        )
                    }
                } else {
                    if (isHttp) Uri.parse(imagePath) else Uri.fromFile(File(imagePath))
                }
            }
            // When the upload callback delivers its value, the avatar view shows it, UserProvider
            // caches it as userAvatar, and updateUserInfo receives it with an empty callback, so
            // the screen stays open here, unlike after saving the name.
            mViewModel.uploadImage(uri) {
                // 更新头像
                GlideUtils.displayImage(mBinding?.ivAvatar, it)
                UserProvider.getInstance()?.userAvatar = it
                mViewModel.updateUserInfo(it) { }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both permission launchers when the activity is destroyed.
        requestCameraLauncher.unregister()
        requestPhotoLauncher.unregister()
    }

    override fun translucentStatusBar(): Boolean = true

    /**
     * Supplies the view binding for the activity's layout.
     */
    override fun createView(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(inflater)
    }

}
