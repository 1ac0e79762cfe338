/*
 * Collects real-name authentication data and then runs a face check. The data are the ID card
 * front and back (uploaded for OCR, or name and ID number typed by hand), two contacts picked from
 * the phone book, and consent to the agreement. initActivity builds the contact rows, and
 * initListener wires every button. Image picks flow through showSelectImage into uploadImage,
 * whose view-model callback stores the image URLs and any recognised name and ID. The auth button
 * checks camera permission, then runs checkMessage, optionally authIdCard, then startFace,
 * authRealName, the ZIMFacade verify call and faceResult. State passes between steps: mIsFront is
 * set before a pick, and mAuthMessageView before a contact pick.
 */
package com.brilano.module.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.utils.DialogUtils
import com.brilano.common.utils.PictureUtils
import com.brilano.common.view.BottomView
import com.brilano.common.view.DiscolorationTextView
import com.brilano.module.R
import com.brilano.module.databinding.ActivityAuthMessageBinding
import com.brilano.module.view.AuthMessageView
import com.brilano.module.viewmodel.AuthViewModel
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.SdkVersionUtils

import java.io.File
import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers this screen with ARouter under this path, so other screens can open it by path rather
 * than by class.
 */
@Route(path = "/module_home/home_auth_message")
class AuthMessageActivity : BaseActivity<ActivityAuthMessageBinding>() {

    //联系人描述
    private var mContactNameListDesc = arrayListOf("联系人一", "联系人二")

    //数据加载
    private val mViewModel by viewModel<AuthViewModel>()

    //当前选择联系人的视图
    private var mAuthMessageView: AuthMessageView? = null

    //头部提示弹窗
    private var mTopHintDialog: Dialog? = null

    //选择图片底部弹窗
    private var mBottomView: BottomView? = null

    //头部弹窗标题
    private var mTvTitle: AppCompatTextView? = null

    //头部弹窗内容
    private var mTvContent: AppCompatTextView? = null

    //身份证正面OCR的URL
    private var mFrontImageUrl: String? = null

    //身份证反面OCR的URL
    private var mBackImageUrl: String? = null

    //上传的身份证正面背面标志
    private var mIsFront: Boolean = true

    //真实姓名（正面OCR回调或手动输入）
    private var mRealName: String? = null

    //身份证号（正面OCR回调或手动输入）
    private var mIdCard: String? = null

    override fun getClassName(): String = this::class.java.name

    /**
     * ZIMFacade.install runs here, before startFace calls getMetaInfos and verify. One
     * AuthMessageView row is added per entry of mContactNameListDesc, so two rows exist from the
     * start.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            ZIMFacade.install(this@AuthMessageActivity)
            //初始化联系人描述（写死）
            mContactNameListDesc.forEach {
                val authMessageView = AuthMessageView(this@AuthMessageActivity)
                authMessageView.setNameDesc(it)
                // Remembers which row was tapped, so onActivityResult writes the picked contact
                // into that row. Without READ_CONTACTS permission, a hint dialog is shown and the
                // permission is requested; requestContactLauncher then opens the same picker if it
                // is granted.
                authMessageView.onContactClick = {
                    mAuthMessageView = authMessageView
                    if (ContextCompat.checkSelfPermission(this@AuthMessageActivity,
                            Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showAgreeTopHintDialog(getString(R.string.contact_hint_title),
                            getString(R.string.contact_hint))
                        requestContactLauncher.launch(Manifest.permission.READ_CONTACTS)
                    } else {
                        // Picking from Phone.CONTENT_URI returns a URI to one phone row, so
                        // onActivityResult can read DISPLAY_NAME and NUMBER from it directly.
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
                    }
                }
                llContent.addView(authMessageView)
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            //返回按钮
            llBack.setOnClickListener {
                finish()
            }
            //添加联系人（限制联系人个数）
            viewAdd.setOnClickListener {
                // Caps the rows at mContactNameListDesc.size, which is 2. initActivity already
                // adds two rows, so childCount is 2 on the first tap; the else branch then runs
                // and simply hides the button.
                if (llContent.childCount < mContactNameListDesc.size) {
                    val authMessageView = AuthMessageView(this@AuthMessageActivity)
                    llContent.addView(authMessageView)
                    if (llContent.childCount >= mContactNameListDesc.size) {
                        viewAdd.hasGone()
                    }
                } else {
                    viewAdd.hasGone()
                }
            }
            //协议选中点击
            ivSelect.setOnClickListener {
                // ivSelect and ivUnSelect act as one checkbox: a visible ivSelect means agreed.
                // The auth click reads that visibility, and updateUI mirrors the state on the
                // button.
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
                viewAuth.updateUI(false)
            }
            //协议未选中点击
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
                viewAuth.updateUI(true)
            }
            //立即认证按钮
            viewAuth.setOnClickListener {
                // Manual entry is required only while either OCR image URL is missing, and the
                // typed values then replace mRealName and mIdCard. Example: front uploaded but
                // back not, so both text fields must be non-empty. With both URLs present, the
                // name and ID recognised in uploadImage are kept.
                if (StringUtils.isEmpty(mFrontImageUrl) || StringUtils.isEmpty(mBackImageUrl)) {
                    if (StringUtils.isEmpty(etvRealName.text.toString()) || StringUtils.isEmpty(
                            etvIdCard.text.toString())
                    ) {
                        ToastUtils.toast("请完善信息")
                        return@setOnClickListener
                    } else {
                        mRealName = etvRealName.text.toString()
                        mIdCard = etvIdCard.text.toString()
                    }
                }
                if (!ivSelect.isVisibility()) {
                    ToastUtils.toast("请勾选协议")
                    return@setOnClickListener
                } else {
                    // Camera permission is needed for the face step. Users whose UserProvider flag
                    // already marks them as authenticated skip the check and go straight to the
                    // supplement screen.
                    if (ContextCompat.checkSelfPermission(this@AuthMessageActivity,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showAgreeTopHintDialog(getString(R.string.face_hint_title),
                            getString(R.string.face_hint))
                        requestFaceLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        if (UserProvider.instance?.hasAuthentication == true) {
                            KRouter.push("/module_home/home_supplement_message")
                        } else {
                            checkMessage()
                        }
                    }
                }
            }
            //协议点击
            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_home/home_auth_protocol")
                }

                override fun onClickView2() {

                }
            })
            ivFront.setOnClickListener {
                showSelectImage(true)
            }
            ivBack.setOnClickListener {
                showSelectImage(false)
            }
            //切换智能识别和手动输入
            tvSwitch.setOnClickListener {
                // Toggles between the smart-recognition block (llIdCard) and the manual block
                // (llIdHand). The button text names the mode the user can switch to next.
                if (llIdCard.isVisibility()) {
                    llIdCard.hasGone()
                    llIdHand.hasVisibility()
                    tvSwitch.text = getString(R.string.switch_smart_input)
                } else {
                    llIdCard.hasVisibility()
                    llIdHand.hasGone()
                    tvSwitch.text = getString(R.string.switch_hand_input)
                }
            }
        }
    }

    /**
     * Only a successful contact pick is handled. The picked URI is queried for name and number,
     * the first row is read into the remembered row view, and the finally block closes the cursor
     * even if reading throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contactName: String?
        val contactMobile: String?
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER)
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(contactData!!, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    contactName = cursor.getString(nameIndex)
                    contactMobile = cursor.getString(phoneIndex)
                    mAuthMessageView?.setContactContent(contactName, contactMobile)
                }
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Releases the camera and photo permission launchers and drops the row reference, so no
     * callback writes into a destroyed screen's view.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestCameraLauncher.unregister()
        requestPhotoLauncher.unregister()
        mAuthMessageView = null
    }


    //拍照和选图弹窗
    private fun showSelectImage(isFront: Boolean) {
        // mIsFront is stored so uploadImage knows which side the chosen picture belongs to. Any
        // sheet already open is dismissed before a new one is built, so only one is showing at a
        // time.
        mIsFront = isFront
        mBottomView?.dismissBottomView()
        mBottomView = BottomView(this, R.style.BottomViewTheme_Default, R.layout.item_select_image)
        mBottomView?.setAnimation(R.style.bottomStyle)
        mBottomView?.showBottomView(false)
        val tvCamera = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_camera)
        val tvImage = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_image)
        val tvExit = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_exit)
        tvCamera?.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                showAgreeTopHintDialog(getString(R.string.camera_hint_title),
                    getString(R.string.camera_hint))
                requestCameraLauncher.launch(Manifest.permission.CAMERA)
            } else {
                // The first result is used, preferring sandboxPath when isToSandboxPath is true
                // and falling back to path. An empty result shows tvSwitch so the user can move to
                // manual entry.
                PictureUtils.openCamera(this@AuthMessageActivity, false) { result ->
                    var path: String? = null
                    if (result != null && result.size > 0) {
                        path = if (result[0]?.isToSandboxPath == true) {
                            result[0]?.sandboxPath
                        } else {
                            result[0]?.path
                        }
                        uploadImage(path)
                    } else {
                        mBinding?.tvSwitch.hasVisibility()
                    }
                }
            }
            // The sheet closes right after the tap, whether the camera opened or a permission
            // request started.
            mBottomView?.dismissBottomView()
        }

        tvImage?.setOnClickListener {
            //Android 13及以上读取相册使用READ_MEDIA_IMAGES权限，以下使用WRITE_EXTERNAL_STORAGE权限
            val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android13
                ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
            if (!isGranted) {
                showAgreeTopHintDialog(getString(R.string.photo_hint_title),
                    getString(R.string.photo_hint))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android13
                    // One launcher serves both permissions, because its callback only receives a
                    // granted or denied flag and then opens the picker the same way.
                    requestPhotoLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPhotoLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // Uses the same first-result and sandbox-path rule as the camera branch. An empty
                // result here does not reveal tvSwitch.
                PictureUtils.createImageMin(this@AuthMessageActivity, null) { result ->
                    if (result != null && result.size > 0) {
                        val path: String? = if (result[0]?.isToSandboxPath == true) {
                            result[0]?.sandboxPath
                        } else {
                            result[0]?.path
                        }
                        uploadImage(path)
                    }
                }
            }
            mBottomView?.dismissBottomView()
        }

        tvExit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }

    //开启人脸
    private fun startFace() {
        //人脸认证前获取设备信息
        val metaInfos = ZIMFacade.getMetaInfos(this)
        // Device meta info is collected before the request. The contact rows at positions 0 and 1
        // supply name, phone and relation. authRealName also receives both image URLs, the ID
        // number, the meta info and the real name, with null in the unused slots. Its callback
        // value becomes the first argument of verify.
        mBinding?.apply {
            val firstContactView = llContent.getChildAt(0) as AuthMessageView
            val secondContactView = llContent.getChildAt(1) as AuthMessageView
            //实名认证
            mViewModel.authRealName(null,
                mFrontImageUrl,
                mIdCard,
                mBackImageUrl,
                firstContactView.name,
                secondContactView.name,
                null,
                firstContactView.phone,
                secondContactView.phone,
                null,
                firstContactView.relation,
                secondContactView.relation,
                null,
                metaInfos,
                mRealName) {
                // The ext_params_key_use_video entry set to false configures the face check
                // without video recording. A response code of 1000 counts as success; any other
                // code, or a null response, counts as failure.
                val bundle = HashMap<String, String>()
                //人脸配置信息，不需要视频录制就配置false
                bundle["ext_params_key_use_video"] = "false"
                //开启人脸验证
                ZIMFacadeBuilder.create(this@AuthMessageActivity).verify(it, true, bundle) { response ->
                    //人脸结果处理
                    if (response != null && 1000 == response.code) {
                        //验证成功，请求后台人脸验证结果
                        mViewModel.faceResult {
                            // Runs only after faceResult reports back. It marks the user as
                            // authenticated, so later auth taps skip straight ahead, opens the
                            // supplement screen and closes this one.
                            ToastUtils.toast("认证成功")
                            UserProvider.instance?.hasAuthentication = true
                            KRouter.push("/module_home/home_supplement_message")
                            finish()
                        }
                    } else {
                        // When response is null, the template prints "null" as the reason.
                        ToastUtils.toast("认证失败：${response?.reason}")
                    }
                    true
                }
            }
        }
    }

    //开启人脸前的校验
    private fun checkMessage() {
        // && binds tighter than ||, so this reads as (both URLs set) || name empty || ID empty.
        // Example: both URLs set means startFace runs directly. With URLs missing but name and ID
        // filled, authIdCard runs first, and startFace follows only when it returns true.
        if (!StringUtils.isEmpty(mFrontImageUrl) && !StringUtils.isEmpty(mBackImageUrl) ||
            StringUtils.isEmpty(mRealName) || StringUtils.isEmpty(mIdCard)) {
            startFace()
        } else {
            //校验姓名和身份证号
            mViewModel.authIdCard(mRealName, mIdCard) {
                if (it == true) {
                    startFace()
                }
            }
        }
    }

    //相机权限回调
    private val requestCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Each permission launcher is created as a property initializer, so it is registered
        // before the activity starts, as the Activity Result API requires. Each callback first
        // dismisses the hint dialog, then repeats the action that needed the permission, or shows
        // a toast pointing to settings.
        dismissTopHintDialog()
        if (it) {//已授权，重新调用拍照
            PictureUtils.openCamera(this@AuthMessageActivity, false) { result ->
                var path: String? = null
                if (result != null && result.size > 0) {
                    path = if (result[0]?.isToSandboxPath == true) {
                        result[0]?.sandboxPath
                    } else {
                        result[0]?.path
                    }
                    uploadImage(path)
                }
            }
        } else {
            ToastUtils.toast("权限已拒绝，请前往设置打开相机权限")
        }
    }

    //相册权限回调
    private val requestPhotoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        dismissTopHintDialog()
        if (it) {
            PictureUtils.createImageMin(this@AuthMessageActivity, null) { result ->
                if (result != null && result.size > 0) {
                    val path: String? = if (result[0]?.isToSandboxPath == true) {
                        result[0]?.sandboxPath
                    } else {
                        result[0]?.path
                    }
                    uploadImage(path)
                }
            }
        } else {
            ToastUtils.toast("权限已拒绝，请前往设置打开存储权限")
        }
    }

    //人脸认证相机权限回调
    private val requestFaceLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Repeats the auth button's branch once camera permission arrives: authenticated users go
        // to the supplement screen, and others go through checkMessage.
        dismissTopHintDialog()
        if (it) {
            if (UserProvider.instance?.hasAuthentication == true) {
                KRouter.push("/module_home/home_supplement_message")
            } else {
                checkMessage()
            }
        } else {
            ToastUtils.toast("权限已拒绝，请前往设置打开相机权限")
        }
    }

    //通讯录权限回调
    private val requestContactLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // mAuthMessageView was set by the row tap before the request, so the picked contact still
        // reaches the right row.
        dismissTopHintDialog()
        if (it) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
        } else {
            ToastUtils.toast("权限已拒绝，请前往设置打开通讯录权限")
        }
    }

    //隐藏提示弹窗
    private fun dismissTopHintDialog() {
        mTopHintDialog?.dismiss()
        // Clearing the field lets the next showAgreeTopHintDialog build a fresh dialog with new
        // text.
        mTopHintDialog = null
    }

    //判断是否有联系人信息为空
    private fun isEmptyMessage(): Boolean {
        // Returns true if any AuthMessageView row reports isEmpty, and ignores children of other
        // types. With no binding, the loop runs zero times and the result is false.
        var isEmpty = false
        for (i in 0 until (mBinding?.llContent?.childCount ?: 0)) {
            val child = mBinding?.llContent?.getChildAt(i)
            if (child is AuthMessageView) {
                if (child.isEmpty()) {
                    isEmpty = true
                }
            }
        }
        return isEmpty
    }

    //请求权限头部弹窗
    private fun showAgreeTopHintDialog(title: String?, content: String?) {
        // A dialog is built only when none is held, and title and content are set only at
        // creation. A second call made before dismissTopHintDialog keeps the earlier dialog and
        // its text.
        if (mTopHintDialog == null) {
            val view = View.inflate(this, R.layout.dialog_agreement_hint, null)
            mTvTitle = view.findViewById(R.id.tv_title)
            mTvContent = view.findViewById(R.id.tv_content)

            mTopHintDialog = DialogUtils.initTopDialog(this, view)
            mTvTitle?.text = StringUtils.getNotNullParam(title)
            mTvContent?.text = StringUtils.getNotNullParam(content)
        }
    }

    //上传图片
    private fun uploadImage(filePath: String?) {
        // A null path shows a toast and reveals tvSwitch, so the user can fall back to manual
        // entry instead of uploading.
        if (filePath == null) {
            ToastUtils.toast("图片地址为空")
            mBinding?.tvSwitch.hasVisibility()
            return
        }
        try {
            var inputUri: Uri? = null
            val isHttp = PictureMimeType.isContent(filePath) || PictureMimeType.isHasHttp(filePath)
            if (SdkVersionUtils.isQ()) {
                inputUri = if (isHttp) Uri.parse(filePath) else Uri.fromFile(File(filePath))
            } else if (SdkVersionUtils.isN()) {
                inputUri = if (isHttp) Uri.parse(filePath) else FileProvider.getUriForFile(
                    BaseApplication.instance,
                    BaseApplication.instance.packageName + ".luckProvider",
                    File(filePath)
                )
            } else {
                inputUri = if (isHttp) Uri.parse(filePath) else Uri.fromFile(File(filePath))
            }
            //激活上传图片
            val isFront = mIsFront
            mViewModel.uploadIdCardImage(inputUri, isFront) { imageUrl, realName, idCard ->
                if (isFront) {
                    // An empty returned URL leaves the stored URL unchanged and reveals tvSwitch
                    // to offer manual entry.
                    if (!StringUtils.isEmpty(imageUrl)) {
                        mFrontImageUrl = imageUrl
                        GlideUtils.displayImage(mBinding?.ivFront, imageUrl)
                        mBinding?.ivFrontCamera?.hasGone()
                    } else {
                        mBinding?.tvSwitch?.hasVisibility()
                    }
                } else {
                    if (!StringUtils.isEmpty(imageUrl)) {
                        mBackImageUrl = imageUrl
                        GlideUtils.displayImage(mBinding?.ivBack, imageUrl)
                        mBinding?.ivBackCamera?.hasGone()
                    } else {
                        mBinding?.tvSwitch?.hasVisibility()
                    }
                }
                // If either the name or the ID comes back non-empty, both overwrite mRealName and
                // mIdCard, even when one of them is null, and are shown in llIdCardMessage. A
                // result with both empty keeps the earlier values.
                if (!StringUtils.isEmpty(realName) || !StringUtils.isEmpty(idCard)) {
                    mBinding?.llIdCardMessage?.hasVisibility()
                    mRealName = realName
                    mIdCard = idCard
                    mBinding?.tvRealName?.text =
                        StringUtils.getStringBuilder().append("真实姓名：").append(StringUtils.getNotNullParam(realName)).toString()
                    mBinding?.tvIdCard?.text =
                        StringUtils.getStringBuilder().append("身份证号：").append(StringUtils.getNotNullParam(idCard)).toString()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun createView(inflater: LayoutInflater): ActivityAuthMessageBinding =
        ActivityAuthMessageBinding.inflate(inflater)

    override fun translucentStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the contact-picker result started from a row
         * tap or from requestContactLauncher.
         */
        const val REQUEST_CODE_PICK_CONTACT = 98
    }
}
