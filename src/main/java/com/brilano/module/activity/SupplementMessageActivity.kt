/*
 * Collects supplementary applicant details: employer, job title, city, a score screenshot upload
 * and a monthly day choice, gated by a protocol checkbox. Camera, photo and location actions each
 * check a runtime permission. When the permission is missing, they show a top hint dialog and
 * launch a permission request, and the result callback dismisses that dialog. Location results
 * fill the address field and mHomePositionAddress, which isGoExam reads to pick a route. On
 * submit, the form is validated, then user info is fetched, and its channelSwitch decides between
 * routing to a result page or calling applyMonth, whose callback chain ends this screen.
 */
package com.brilano.module.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import cn.addapp.pickers.util.SizeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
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
import com.brilano.module.databinding.ActivitySupplementMessageBinding
import com.brilano.module.utils.BDLocationUtil
import com.brilano.module.viewmodel.AuthViewModel
import com.brilano.module.viewmodel.ExamineViewModel
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.baidu.location.LocationClient
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.SpUtils

/**
 * 信息补充页
 */
@SuppressLint("SetTextI18n")
@Route(path = "/module_home/home_supplement_message")
class SupplementMessageActivity : BaseActivity<ActivitySupplementMessageBinding>() {

    /**
     * Filled from the location result in getLocationAddress and joined there into a province-city
     * string.
     */
    private var cityProvince: String? = null
    private var cityName: String? = null
    private var cityArea: String? = null

    /**
     * The image source sheet; showSelectImage dismisses and replaces it on every call, so at most
     * one is kept.
     */
    private var mBottomView: BottomView? = null

    /**
     * Permission hint dialog, built lazily by showAgreeTopHintDialog and set back to null by
     * dismissTopHintDialog so the next request builds a fresh one.
     */
    private var mTopHintDialog: Dialog? = null
    private var mTvTitle: AppCompatTextView? = null
    private var mTvContent: AppCompatTextView? = null

    /**
     * Set by the upload callback even when the returned URL is empty, so a failed upload clears an
     * earlier URL; submit refuses an empty value and applyMonth sends it.
     */
    private var mScoreImageUrl: String? = null
    private var mApilayImageUrl: String? = null

    private val mViewModel by viewModel<AuthViewModel>()

    private val examVM by viewModel<ExamineViewModel>()

    /**
     * Parallel lists indexed by the position of the tapped child in llMonth, so llMonth must not
     * have more children than these lists have entries.
     */
    private var mMonthDayList = listOf("5", "10")
    private var mMonthRecallList = listOf("1", "5")

    /**
     * Before any tap, the defaults are "5" for the month day and "1" for the bill day.
     */
    private var mSelectMonthDay: String = mMonthDayList[0] //默认第一个月还款日
    private var mSelectBillDay: String = mMonthRecallList[0] //默认第一个月回款日

    private var mIsApilay = true

    /**
     * Full location text from the last successful fix, empty until then; isGoExam and the
     * channelSwitch 0 routing both depend on it.
     */
    private var mHomePositionAddress: String? = ""

    /**
     * Matched as substrings of mHomePositionAddress in isGoExam.
     */
    private val locationStrArray = listOf("东莞", "南京", "深圳", "杭州", "北京")

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val requestLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            dismissTopHintDialog()
            // A grant goes straight to the location lookup; a denial switches to typing the
            // address by hand.
            if (result) {
                getLocationAddress()
            } else {
                //权限被拒绝，设置地址可输入
                mBinding?.tvAddress?.also { view ->
                    view.visibility = View.VISIBLE
                    view.requestFocus()
                    AppUtils.showKeyboard(this, view)
                }
                mBinding?.ivAddress?.also { view ->
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = SizeUtils.dp2px(this, 18f)
                    view.layoutParams = layoutParams
                }

                ToastUtils.toast("权限已拒绝，请前往设置打开定位权限")

            }
        }

    private val requestCameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            dismissTopHintDialog()

            if (granted) {
                // After a late grant the camera result is uploaded from path alone, while the
                // already-granted branch in showSelectImage prefers sandboxPath.
                PictureUtils.openCamera(this, false) { result ->
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        uploadImage(localMedia?.path)
                    }
                }
            } else {
                ToastUtils.toast("权限已拒绝，请前往设置打开相机权限")
            }
        }

    private val requestPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            dismissTopHintDialog()

            if (granted) {
                // The gallery result here likewise uploads path alone, unlike the already-granted
                // branch, which checks isToSandboxPath first.
                PictureUtils.createImageMin(this, null) { result ->
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        uploadImage(localMedia?.path)
                    }
                }
            } else {
                ToastUtils.toast("权限已拒绝，请前往设置打开存储权限")
            }
        }

    override fun getClassName(): String {
        return javaClass.name
    }

    /**
     * 是否沉浸式状态栏
     */
    override fun translucentStatusBar() = true

    /**
     * 创建ViewBinding
     */
    override fun createView(inflater: LayoutInflater): ActivitySupplementMessageBinding =
        ActivitySupplementMessageBinding.inflate(inflater)

    /**
     * 初始化活动布局
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        // Set at startup so any later location request in getLocationAddress runs after the
        // privacy agreement flag has been passed to the location client.
        LocationClient.setAgreePrivacy(true)
    }

    /**
     * 初始化Listener
     */
    override fun initListener() {
        mBinding?.apply {

            llBack.setOnClickListener {
                finish()
            }

            //选择协议
            ivSelect.setOnClickListener {
                // ivSelect and ivUnSelect act as one checkbox by swapping visibility; submit
                // treats a visible ivSelect as agreement.
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }

            //用户授权-使用协议
            tvProtocol.setOnViewClickListener(object :
                DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_home/home_supplement_auth_protocol")
                }

                override fun onClickView2() {
                }
            })

            //用户授权按钮
            viewConfig.setOnClickListener {
                // Checks run in a fixed order and stop at the first failure: protocol, screenshot,
                // company, job, then address, each with its own toast.
                if (!ivSelect.isVisibility()) {
                    ToastUtils.toast("请勾选协议")
                    return@setOnClickListener
                }

                // Empty view text becomes "" so the later checks and applyMonth always get a
                // non-null string.
                val company = if (StringUtils.isEmpty(tvCompany.text)) "" else tvCompany.text.toString()
                val job = if (StringUtils.isEmpty(tvJob.text)) "" else tvJob.text.toString()
                val address =
                    if (StringUtils.isEmpty(tvAddress.text)) "" else tvAddress.text.toString()


                // The company check sits in the else branch, so it only runs once a screenshot URL
                // exists.
                if (StringUtils.isEmpty(mScoreImageUrl)) {
                    ToastUtils.toast("请上传芝麻分截图")
                    return@setOnClickListener
                } else {
                    if (StringUtils.isEmpty(company)) {
                        ToastUtils.toast("请填写工作单位")
                        return@setOnClickListener
                    }
                }

                if (StringUtils.isEmpty(job)) {
                    ToastUtils.toast("请填写工作职位")
                    return@setOnClickListener
                }

                if (StringUtils.isEmpty(address)) {
                    ToastUtils.toast("请填写所在城市")
                    return@setOnClickListener
                }

                // Nothing is submitted here: a channelSwitch of 0 only routes to a page, 1 calls
                // applyMonth, and a null user or any other value does nothing.
                mViewModel.userInfo {
                    if (it?.channelSwitch == 0) {
                        // With a located address such as one containing 南京, isGoExam is false and
                        // the no-product page opens; an address that contains none of the listed
                        // cities opens the product page.
                        if (!StringUtils.isEmpty(mHomePositionAddress)) {
                            if (isGoExam()) {
                                KRouter.push("/module_home/home_examine_fail_product_activity")
                            } else {
                                KRouter.push("/module_home/home_examine_fail_no_product_activity")
                            }
                        } else {
                            KRouter.push("/module_home/home_examine_fail_no_product_activity")
                        }
                    } else if (it?.channelSwitch == 1) {
                        applyMonth(company, job, address, mSelectMonthDay, mSelectBillDay, mHomePositionAddress)
                    }
                }
            }

            ivAddress.setOnClickListener {//获取当前地址
                startLocation()
            }

            //芝麻截图
            ivScoreImage.setOnClickListener {
                mIsApilay = false
                showSelectImage()
            }

            //月结日期
            val monthDayCount = llMonth.childCount
            // Each listener captures its own index i and then repaints every child, so exactly one
            // label shows the selected color and background.
            for (i in 0 until monthDayCount) {
                llMonth.getChildAt(i).setOnClickListener {
                    val count = llMonth.childCount
                    for (j in 0 until count) {
                        // The cast requires every child of llMonth to be an AppCompatTextView.
                        val view = llMonth.getChildAt(j) as AppCompatTextView
                        if (i == j) {
                            // Tapping the second label (i = 1) sets the month day to "10" and the
                            // bill day to "5", and tvRecallDay reads 每月5号.
                            mSelectMonthDay = mMonthDayList[j]
                            mSelectBillDay = mMonthRecallList[j]
                            view.setTextColor(ContextCompat.getColor(this@SupplementMessageActivity, R.color.color_FF3530))
                            tvRecallDay.text = StringUtils.getStringBuilder().append("每月")
                                .append(mSelectBillDay).append("号").toString()
                            view.setBackgroundResource(R.drawable.auth_select_label)
                        } else {
                            view.setTextColor(ContextCompat.getColor(this@SupplementMessageActivity, R.color.color_cccccc))
                            view.setBackgroundResource(R.drawable.auth_un_select_label)
                        }
                    }
                }
            }

        }
    }

    /**
     * 上传图片
     * @param filePath - 文件路径
     */
    private fun uploadImage(filePath: String?) {
        try {
            // Content and http paths are parsed directly; any other path is treated as a local
            // file and wrapped by the branch that matches the SDK level.
            val isUriPath = PictureMimeType.isContent(filePath) || PictureMimeType.isHasHttp(filePath) //可直接解析为 Uri 的路径
            val uri: Uri
            when {
                // isQ is checked first, so the FileProvider branch only covers levels from N up to
                // below Q; there the authority is the app package name plus ".luckProvider".
                SdkVersionUtils.isQ() -> {
                    uri =
                        if (isUriPath) Uri.parse(filePath) else Uri.fromFile(File(filePath))
                }
                SdkVersionUtils.isN() -> {
                    uri =
                        if (isUriPath) Uri.parse(filePath) else FileProvider.getUriForFile(BaseApplication.instance, BaseApplication.instance.packageName + ".luckProvider", File(filePath))
                }
                else -> {
                    uri =
                        if (isUriPath) Uri.parse(filePath) else Uri.fromFile(File(filePath))
                }
            }

            // Only a non-empty URL loads the image into ivScoreImage and hides the ivScore
            // placeholder.
            mViewModel.uploadImage(uri) { imageUrl ->
                mScoreImageUrl = imageUrl
                if (!StringUtils.isEmpty(imageUrl)) {
                    GlideUtils.displayImage(mBinding?.ivScoreImage, imageUrl)
                    mBinding?.ivScore?.hasGone()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭弹窗
     */
    private fun dismissTopHintDialog() {
        // Clearing the reference matters because showAgreeTopHintDialog only builds a dialog while
        // this field is null.
        if (mTopHintDialog != null) {
            mTopHintDialog?.dismiss()
            mTopHintDialog = null
        }
    }

    /**
     * 获取位置地址
     */
    private fun getLocationAddress() {
        // GPS must be on before a fix is requested; otherwise a non-cancelable dialog makes the
        // user choose between system settings and manual entry.
        if (BDLocationUtil.isOpenGPS(this)) {
            BDLocationUtil.getLocation(object : BDLocationUtil.BDLocationInterface {
                override fun locationData(success: String?, locationDetails: String, location: BDLocation) {

                    // A fix counts as successful only when success is non-null and non-empty;
                    // anything else shows the failure toast.
                    if (success != null && success != "") {
                         cityProvince = location.province
                        cityName = location.city
                        cityArea = location.district

                        var addressName = ""

                        if (!TextUtils.isEmpty(cityProvince)) {
                            addressName += cityProvince
                        }

                        // For example, province 广东省 and city 深圳市 give 广东省-深圳市; with no province
                        // the city stands alone.
                        if (!TextUtils.isEmpty(cityName)) {
                            addressName += if (!TextUtils.isEmpty(addressName)) {
                                "-$cityName"
                            } else {
                                cityName
                            }
                        }

                        if (!TextUtils.isEmpty(cityArea)) {
                            if (!TextUtils.isEmpty(addressName)) {
                            }
                        }

                        // The full detail string is stored for routing and submission, while the
                        // field shows a trimmed form.
                        mHomePositionAddress = locationDetails

                        mBinding?.tvAddress?.visibility = View.VISIBLE
                        mBinding?.tvAddress?.apply {
                            // The text is cut after the first 区: 广东省深圳市南山区科技园 shows 广东省深圳市南山区.
                            // With no 区, the whole string is shown with 区 appended.
                            setText(locationDetails.split("区")[0] + "区")
                        }
                        mBinding?.ivAddress?.apply {
                            val layoutParams = layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = SizeUtils.dp2px(this@SupplementMessageActivity, 18f)
                            this.layoutParams = layoutParams
                        }
                        mViewModel.phoneLogin(locationDetails)
                        // Only a true value is written under the key isGoExam; this code never
                        // writes false to it.
                        if(isGoExam()){
                            SpUtils.putBoolean(this@SupplementMessageActivity, "isGoExam",true)
                        }
                    } else {
                        ToastUtils.toast("定位失败：无法获取定位数据")
                    }
                }

                // Errors are shown only when the message is non-empty, so a null or blank error
                // passes silently.
                override fun locationOnError(error: String?) {
                    if (!StringUtils.isEmpty(error)) {
                        ToastUtils.toast("定位失败$error")
                    }
                }
            })
        } else {
            // The positive button opens the system location settings with request code 110; the
            // negative button falls back to manual entry like a denied permission.
            AlertDialog.Builder(this).setTitle("您的定位权限还没打开").setMessage("打开定位服务来获取好的信用服务").setPositiveButton("确定") { dialog, which ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 110)
            }.setNegativeButton("取消") { dialog, which ->
                //打开位置失败，设置地址可输入
                mBinding?.tvAddress?.also {
                    it.visibility = View.VISIBLE
                    it.requestFocus()
                    AppUtils.showKeyboard(this, it)
                }
                mBinding?.ivAddress?.also {
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = SizeUtils.dp2px(this, 18f)
                    it.layoutParams = layoutParams
                }
            }.setCancelable(false).show()
        }
    }

    /**
     * 显示允许提示框
     * @param title - 标题
     * @param content - 内容
     */
    private fun showAgreeTopHintDialog(title: String?, content: String?) {
        // Title and content are only applied when a new dialog is built, so a call made while one
        // already exists keeps the old text.
        if (mTopHintDialog == null) {
            val view = View.inflate(this, R.layout.dialog_agreement_hint, null)
            mTvTitle = view.findViewById(R.id.tv_title)
            mTvContent = view.findViewById(R.id.tv_content)
            mTopHintDialog = DialogUtils.initTopDialog(this, view)
            mTvTitle?.text = StringUtils.getNotNullParam(title)
            mTvContent?.text = StringUtils.getNotNullParam(content)
        }
    }

    /**
     * 创建BottomView
     */
    private fun showSelectImage() {
        // The previous sheet is dismissed before a new one is built, so sheets never stack.
        if (mBottomView != null) {
            mBottomView?.dismissBottomView()
            mBottomView = null
        }

        mBottomView = BottomView(
            this,
            R.style.BottomViewTheme_Default,
            R.layout.item_select_image
        ).apply {
            setAnimation(R.style.bottomStyle)
        }

        mBottomView?.showBottomView(false)

        val viewCamera = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_camera)
        val viewImage = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_image)
        val viewExit = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_exit)

        viewCamera?.setOnClickListener {
            // Without camera permission the hint is shown and the request is launched; the outcome
            // continues in requestCameraLauncher.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //提前引导
                showAgreeTopHintDialog(getString(R.string.camera_hint_title), getString(R.string.camera_hint))
                requestCameraLauncher.launch(Manifest.permission.CAMERA)
            } else {
                PictureUtils.openCamera(
                    this,
                    false
                ) { result ->
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]

                        // Prefers the sandbox copy when the picker produced one, otherwise uses
                        // the original path.
                        val path = if (localMedia != null && localMedia.isToSandboxPath) {
                            // 是否开启了 Android Q 特性，是则返回
                            localMedia.sandboxPath
                        } else {
                            // 原图
                            localMedia?.path
                        }

                        uploadImage(path)
                    }
                }
            }

            // The sheet closes right after the tap in both branches, before the camera or
            // permission result arrives.
            mBottomView?.dismissBottomView()
        }

        viewImage?.setOnClickListener {
            val hasPermission: Boolean
            // From API 33 the check and the request both use READ_MEDIA_IMAGES; below that both
            // use WRITE_EXTERNAL_STORAGE, so the permission checked always matches the one
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                hasPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (!hasPermission) {
                //提前引导
                showAgreeTopHintDialog(getString(R.string.photo_hint_title), getString(R.string.photo_hint))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPhotoLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPhotoLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // Same sandbox-first path choice as the camera branch before uploading.
                PictureUtils.createImageMin(this, null) { result ->
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        val path = if (localMedia != null && localMedia.isToSandboxPath) {
                            // 是否开启了 Android Q 特性，是则返回
                            localMedia.sandboxPath
                        } else {
                            // 原图
                            localMedia?.path
                        }

                        uploadImage(path)
                    }
                }
            }

            mBottomView?.dismissBottomView()
        }

        // Exit only closes the sheet; no picker or permission request runs.
        viewExit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }

    /**
     * 打开定位
     */
    private fun startLocation() {
        // Only fine location is checked; when it is missing the hint is shown and
        // requestLocationLauncher resumes the flow with the result.
        if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        ) {
            //提前引导
            showAgreeTopHintDialog(getString(R.string.location_hint_title), getString(R.string.location_hint))
            requestLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            getLocationAddress()
        }
    }

    /**
     * 定位地址非空且不包含 locationStrArray 中任一城市时返回 true
     * @return Boolean
     */
    internal fun isGoExam(): Boolean {
        // A null or empty address returns false. 浙江省杭州市西湖区 matches 杭州 and returns false, and an
        // address matching none of the five returns true.
        if (mHomePositionAddress.isNullOrEmpty()) return false
        for (locationStr in locationStrArray) {
            if (mHomePositionAddress?.contains(locationStr) == true) {
                return false
            }
        }
        return true
    }

    /**
     * Called only from the submit handler when channelSwitch is 1, with the day pair from the
     * current label selection.
     */
    internal fun applyMonth(
        company: String?,
        job: String?,
        address: String?,
        monthDay: String?,
        billDay: String?,
        positionAddress: String?,
    ) {
        // The same literal fills every slot that has no form value.
        val placeholder = "default"
        // Arguments are positional, so their order must follow monthApply's parameters. The same
        // "default" value fills three slots, and address receives whatever the caller passed
        // third, which from the submit button is the address text.
        mViewModel.monthApply(
            placeholder,
            mScoreImageUrl,
            billDay,
            company,
            placeholder,
            job,
            monthDay,
            address,
            placeholder,
            positionAddress,
            block = {
                mViewModel.userCreditDetail(true) {
                    // After the credit detail callback, the examining page opens and this activity
                    // finishes, so back navigation does not return to the form.
                    KRouter.push("/module_home/home_examineing_activity")
                    finish()
                }
            },
        )
    }

    /**
     * Unregisters all three launchers so no pending permission result is delivered to this
     * destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestCameraLauncher.unregister()
        requestPhotoLauncher.unregister()
        requestLocationLauncher.unregister()
    }

}
