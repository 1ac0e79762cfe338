/*
 * Runs the home module's credit application end to end under Robolectric. It covers the real-name
 * check with ID-card photos, the face check and emergency contacts, the supplement form that
 * applies for credit, the result and fail screens with partner products, form refusals and the
 * protocol lists. Phone-side actors are played by test code: PhoneBook answers contact queries,
 * cameraTakes and contactPicked answer the capture and pick intents, and ShadowFaceCheck makes
 * face verification ask the backend. open turns a KRouter push into a launched activity, and after
 * each flow the tests read the backend's stored state. The @Before and @After hooks reset static
 * state that lives across tests.
 */
package com.brilano.module

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.face.api.ZIMCallback
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.module.activity.ExamineNoProductFailActivity
import com.brilano.module.activity.ExamineingActivity
import com.brilano.module.activity.ProductWebActivity
import com.brilano.module.activity.SupplementMessageActivity
import com.brilano.module.adapter.ExamineProductAdapter
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.xiaoxlh.MainActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import com.bridavan.standin.BackendStandIn
import com.bridavan.standin.ModuleData
import com.bridavan.standin.Png
import com.bridavan.standin.text
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class CreditApplicationTest : AppTest() {


    /**
     * Both lookups resolve a name through id(name) and fail with a NullPointerException when the
     * view is absent, so a wrong name fails the test at the call.
     */
    private fun Activity.view(name: String): View = findViewById(id(name))!!

    private fun View.child(name: String): View = findViewById(id(name))!!

    /** Routes as the app does and starts the screen it asked for. */
    private fun <T : Activity> open(path: String, params: Map<String, Any?> = emptyMap()): T {
        // The router only records the start, so the started intent is taken and launched here; the
        // cast to T is unchecked.
        KRouter.push(path, params)
        return launch(awaitStarted())
    }

    /** The phone's user: granted permissions, a camera app, two people in the phone book. */
    private fun userOfThePhone() {
        // The camera and contacts permissions are granted up front; location is left out and is
        // denied by hand in fillIn.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // The camera activity is registered with a filter for the capture action in the default
        // category, so the app can resolve its capture intent.
        shadowOf(app.packageManager).addIntentFilterForActivity(
            camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        )
        // PhoneBook is installed under the contacts authority, so the app's queries for a picked
        // contact reach it.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
    }

    /** Taps a view in the dialog on top (the bottom sheets). */
    private fun tapInSheet(name: String) = ShadowDialog.getLatestDialog().findViewById<View>(id(name))!!.performClick()

    /** The camera app takes [photo] for the picture request [activity] made. */
    private fun cameraTakes(activity: Activity, photo: ByteArray) {
        // The capture request is waited for because it is started after the sheet tap, not during
        // it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        nextStarted()
        // The photo bytes are served at the EXTRA_OUTPUT uri the app chose. The result intent is
        // then empty, so the app must read the picture from that uri.
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(output) { photo.inputStream() }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent())
    }

    /** The contacts app returns the picked person of [PhoneBook]. */
    private fun contactPicked(activity: Activity, row: Long) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        nextStarted()
        assertEquals(Intent.ACTION_PICK, request.action)
        // The result data is the request's data uri with the row appended; for row 1 that gives
        // ".../1", which PhoneBook reads back as its last path segment.
        shadowOf(activity).receiveResult(
            request, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(request.data, row.toString()))
        )
    }

    /**
     * Robolectric restarts the clock for each test but keeps static state: PictureSelector's
     * double-click guard would take the first tap of a test for a repeat of the last test's.
     */
    @Before
    fun noEarlierTapOnThePicker() {
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -600L)
    }

    @After
    fun nobodyInFrontOfTheCamera() {
        // Clearing the person returns later tests to the SDK's own builder.
        ShadowFaceCheck.person = null
    }

    @Test
    fun realNameCheckReadsTheCardPassesTheFaceCheckAndOpensTheSupplementForm() {
        val token = loggedInUser()
        // registerCitizen returns the card number that the OCR result and the stored user are
        // compared with.
        val cardNo = backend.registerCitizen("王小明", "110105199203041237", "北京市朝阳区光华路5号")
        userOfThePhone()
        // From here on, face verification asks this backend whether the person passed.
        ShadowFaceCheck.person = backend
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // The month tab's config button starts the real-name screen, which is launched from the
        // started intent.
        main.view("navigation_month").performClick()
        idleFor(1)
        main.view("view_config").performClick()
        val auth = launch<Activity>(awaitStarted())

        auth.view("iv_front").performClick()
        tapInSheet("tv_camera")
        cameraTakes(auth, backend.idCardPhoto(cardNo, front = true))
        // The card details only appear after the front photo has been read.
        waitUntil { auth.view("ll_id_card_message").visibility == View.VISIBLE }
        assertEquals("真实姓名：王小明", (auth.view("tv_real_name") as TextView).text.toString())
        assertEquals("身份证号：$cardNo", (auth.view("tv_id_card") as TextView).text.toString())
        idleFor(1)
        auth.view("iv_back").performClick()
        tapInSheet("tv_camera")
        cameraTakes(auth, backend.idCardPhoto(cardNo, front = false))
        waitUntil { auth.view("iv_back_camera").visibility == View.GONE }

        val rows = auth.view("ll_content") as ViewGroup
        // Row 0 picks contact 1 with the first relation and row 1 picks contact 2 with the fifth,
        // so each row gets a different person.
        for ((i, relation) in listOf("tv_relation_one", "tv_relation_five").withIndex()) {
            val row = rows.getChildAt(i)
            row.child("ll_contact").performClick()
            contactPicked(auth, i + 1L)
            row.child("tv_relation").performClick()
            tapInSheet(relation)
        }
        // PhoneBook stores the number with spaces; the form shows it with them removed.
        assertEquals("13800138001", (rows.getChildAt(0).child("tv_phone") as EditText).text.toString())
        auth.view("iv_un_select").performClick()
        auth.view("view_auth").performClick()

        assertEquals(SupplementMessageActivity::class.java.name, awaitStarted().component!!.className)
        // Success shows a toast and sets the local authentication flag as well as the backend one.
        assertTrue(ShadowToast.showedToast("认证成功") && UserProvider.instance!!.hasAuthentication)
        backend.withState {
            val user = userByToken(token)!!
            assertTrue(user.hasAuthentication)
            assertEquals("王小明" to cardNo, user.realName to user.cardNo)
        }
    }

    /** An authenticated user (born 1992) on the supplement form. */
    private fun supplementForm(): Pair<String, Activity> {
        val token = loggedInUser()
        val cardNo = backend.registerCitizen("王小明", "110105199203041237", "北京市朝阳区光华路5号")
        // The backend and UserProvider are both marked authenticated, so the supplement form opens
        // for a user who has passed the real-name check.
        backend.updateUser(token) { hasAuthentication = true; realName = "王小明"; this.cardNo = cardNo }
        UserProvider.instance!!.hasAuthentication = true
        userOfThePhone()
        return token to open("/module_home/home_supplement_message")
    }

    /** Everything but the agreement: screenshot, company, job, the city typed, repayment day 10. */
    private fun fillIn(form: Activity) {
        form.view("iv_score_image").performClick()
        tapInSheet("tv_camera")
        cameraTakes(form, Png.solid(60, 120, 0x1677FF))
        // An accepted screenshot hides the placeholder.
        waitUntil { form.view("iv_score").visibility == View.GONE }
        (form.view("tv_company") as EditText).setText("示例科技有限公司")
        (form.view("tv_job") as EditText).setText("工程师")
        form.view("iv_address").performClick()
        // The address button asks for a permission. The request intent is taken off the started
        // list and answered with a denial, so the city has to be typed instead.
        val asked = shadowOf(form).lastRequestedPermission
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted()!!.action)
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleFor(1)
        (form.view("tv_address") as EditText).setText("深圳市南山区")
        (form.view("ll_month") as ViewGroup).getChildAt(1).performClick()
    }

    @Test
    fun supplementFormAppliesForCreditAndOpensTheExaminingScreen() {
        val (token, form) = supplementForm()
        fillIn(form)
        assertEquals("每月5号", (form.view("tv_recall_day") as TextView).text.toString())
        form.view("iv_un_select").performClick()
        form.view("view_config").performClick()

        val examining = launch<Activity>(awaitStarted())
        assertEquals(ExamineingActivity::class.java.name, examining.javaClass.name)
        backend.withState {
            val credit = userByToken(token)!!.credit
            // The application leaves the backend with status 2, an 8000.00 amount and repayment
            // day 10, and the local user status follows with 2.
            assertEquals(Triple(2, "8000.00", 10), Triple(credit.status, credit.creditAmount.text(), credit.repaymentDay))
        }
        assertEquals(2, UserProvider.instance!!.userStatus)
        examining.view("tv_back").performClick()
        val main = awaitStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Leaving the examining screen goes back to MainActivity with tab position 3.
        assertEquals(3, main.getIntExtra("tabPos", -1))
    }

    @Test
    fun switchedOffUsersGetTheFailScreenAndNoApplication() {
        val (token, form) = supplementForm()
        // With channelSwitch 0 the same filled form leads to the fail screen, and the credit
        // status stays 0.
        backend.updateUser(token) { channelSwitch = 0 }
        fillIn(form)
        form.view("iv_un_select").performClick()
        form.view("view_config").performClick()

        assertEquals(ExamineNoProductFailActivity::class.java.name, awaitStarted().component!!.className)
        backend.withState { assertEquals(0, userByToken(token)!!.credit.status) }
    }

    @Test
    fun reviewScreensShowTheAmountAndThePartnerProductsWhoseAppDownloads() {
        val result = open<Activity>("/module_home/home_examine_result_activity", mapOf("creditMoney" to "8000.00"))
        assertEquals("8000.00", (result.view("tv_credit_money") as TextView).text.toString())
        result.view("rl_root").performClick()
        // Tapping the result routes to the limit page; the started intent is only discarded.
        assertEquals("/module_mine/mine_limit_money_activity", KRouter.mCurrentPagePath)
        nextStarted()

        val token = loggedInUser()
        // Credit state 3 with a next-apply date gives the fail screen its date text; the extra's
        // key is spelled as the screen reads it.
        backend.setCreditState(token, 3, nextApplyTime = "2099-01-01")
        backend.updateUser(token) { channelSwitch = 0 }
        val fail = open<Activity>("/module_home/home_examine_fail_activity", mapOf("nextApplyTIme" to "2099-01-01"))
        val list = fail.view("recycler_view") as RecyclerView
        // Reads the product names from the adapter's data, and gives an empty list while no
        // adapter is set.
        fun shown() = (list.adapter as ExamineProductAdapter?)?.dataList.orEmpty().map { it.productname }
        waitUntil { shown().size == 2 }
        assertEquals("请于2099-01-01后再申请", (fail.view("tv_content") as TextView).text.toString())
        assertEquals(listOf("极速贷", "安心借"), shown())
        assertEquals("极速贷", (list.getChildAt(0).child("tv_product_name") as TextView).text.toString())
        // Two products are listed at first; setting statustype to 1 on the last one makes a
        // refresh list three.
        backend.withState { area { ModuleData() }.products.last().statustype = 1 }
        (fail.view("refreshLayout") as SmartRefreshLayout).autoRefresh()
        waitUntil { shown().size == 3 }

        list.getChildAt(0).performClick()
        val web = launch<ProductWebActivity>(awaitStarted())
        val page = shadowOf(web.view("web_view") as WebView).lastLoadedUrl
        // Tapping the first product opens its page, and the backend counts one click and one visit
        // for it.
        assertTrue(page, page.endsWith("/businesspro/page/1"))
        backend.withState { assertEquals(1 to 1, area { ModuleData() }.products.first().let { it.clicks to it.visits }) }
        // The package url is built on the same host as the page, so the backend serves it.
        val apk = page.substringBefore("/businesspro/") + "/businesspro/app/partner-1.apk"
        shadowOf(web.view("web_view") as WebView).downloadListener
            .onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0)
        val opened = awaitStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // After the download the progress dialog stands at 100, and the app opens the saved file
        // with a view intent.
        assertEquals(100, web.progressDialog!!.progress)
        // The bytes fetched straight from the server must equal what the app stored behind the
        // opened uri.
        val served = OkHttpClient().newCall(Request.Builder().url(apk).build()).execute().body!!.bytes()
        assertTrue(served.contentEquals(app.contentResolver.openInputStream(opened.data!!)!!.readBytes()))
    }

    @Test
    fun missingOrWrongFieldsAreRefusedWithTheirMessage() {
        val token = loggedInUser()
        val cardNo = backend.registerCitizen("王小明", "110105199203041237", "北京市朝阳区光华路5号")
        userOfThePhone()
        val auth = open<Activity>("/module_home/home_auth_message")
        auth.view("view_auth").performClick()
        // An empty form is refused first, before any field is checked.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast())

        auth.view("iv_front").performClick()
        tapInSheet("tv_camera")
        // A plain generated image is not read as a card, which brings up the switch to typing the
        // name and number by hand.
        cameraTakes(auth, Png.solid(60, 120, 0x1677FF))
        waitUntil { auth.view("tv_switch").visibility == View.VISIBLE }
        auth.view("tv_switch").performClick()
        (auth.view("etv_real_name") as EditText).setText("王小明")
        (auth.view("etv_id_card") as EditText).setText("110105198801011236")
        // With the fields typed, the unticked agreement is refused before the number is checked.
        auth.view("view_auth").performClick()
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        auth.view("iv_un_select").performClick()
        auth.view("view_auth").performClick()
        // A number the backend does not know is refused once the agreement is ticked.
        waitUntil { ShadowToast.showedToast("身份证号不存在") }
        (auth.view("etv_id_card") as EditText).setText(cardNo)
        auth.view("view_auth").performClick()
        // With a known number, the form next asks for both emergency contacts, and the user stays
        // unauthenticated.
        waitUntil { ShadowToast.showedToast("请完善两位紧急联系人的姓名、电话和关系") }
        backend.withState { assertFalse(userByToken(token)!!.hasAuthentication) }

        backend.updateUser(token) { hasAuthentication = true; realName = "王小明"; this.cardNo = cardNo }
        val form = open<Activity>("/module_home/home_supplement_message")
        form.view("view_config").performClick()
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        form.view("iv_un_select").performClick()
        form.view("view_config").performClick()
        // On the supplement form the agreement is checked first and the screenshot next.
        assertEquals("请上传芝麻分截图", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun protocolListsOpenEachDocumentInTheWebPage() {
        // Opens a protocol list, checks its row count, taps the last row and checks that the
        // started intent's title is that row's only text.
        fun openLast(path: String, expected: Int): Intent {
            val list = open<Activity>(path).view("recycler_view") as RecyclerView
            idleFor(1)
            assertEquals(expected, list.childCount)
            val title = texts(list.getChildAt(expected - 1)).single()
            list.getChildAt(expected - 1).performClick()
            return awaitStarted().also { assertEquals(title, it.getStringExtra("title")) }
        }

        val face = openLast("/module_home/home_auth_protocol", 2)
        assertEquals(CommonWebViewActivity::class.java.name, face.component!!.className)
        assertEquals("人脸信息授权书", face.getStringExtra("title"))
        assertTrue(face.getStringExtra("url")!!.endsWith("/htscrlxxsqs.html"))

        val credit = openLast("/module_home/home_supplement_auth_protocol", 6)
        assertEquals("个人征信授权书", credit.getStringExtra("title"))
        assertTrue(credit.getStringExtra("url")!!.endsWith("/htscgrzxsqs.html"))
    }
}

/** The phone's contacts: two people, found by their row in the phone numbers table. */
class PhoneBook : ContentProvider() {
    private val people = mapOf(1L to ("李雷" to "138 0013 8001"), 2L to ("韩梅梅" to "139 0013 9002"))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val cursor = MatrixCursor(columns)
        // An unknown or non-numeric last segment matches nobody and gives an empty cursor with the
        // requested columns.
        people[uri.lastPathSegment?.toLongOrNull()]?.let { (name, number) ->
            cursor.addRow(columns.map { if (it == ContactsContract.CommonDataKinds.Phone.NUMBER) number else name })
        }
        return cursor
    }

    /**
     * The provider is read-only: writes change nothing and getType has no answer.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * The face check on the device (robolectric.properties). While a test puts the registered person
 * in front of the camera, the verification service is told the person checked for the certifyId
 * is the one registered, and the answer is whether it knew that verification (passed, code 1000)
 * or not (not passed, 2006); with nobody there it is the SDK's stand-in.
 */
@Implements(ZIMFacadeBuilder::class)
class ShadowFaceCheck {
    companion object {
        /** The verification service that knows the registered person, while they are in front of the camera. */
        var person: BackendStandIn? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): ZIMFacade {
            // With nobody set, the call goes through to the SDK's own create.
            val server = person ?: return Shadow.directlyOn(
                ZIMFacadeBuilder::class.java, "create", ClassParameter.from(Context::class.java, context)
            )
            return object : ZIMFacade() {
                override fun verify(certifyId: String?, useMsgBox: Boolean, extParams: MutableMap<String, String>?, callback: ZIMCallback) {
                    val response = ZIMResponse().apply { code = if (server.passFaceCheck(certifyId)) 1000 else 2006 }
                    // The answer is posted to the main looper, so the callback runs only after
                    // verify has returned and the looper is idled.
                    Handler(Looper.getMainLooper()).post { callback.response(response) }
                }
            }
        }
    }
}
