package com.brilano.mine

import android.Manifest
import com.bridavan.standin.ModuleData
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brilano.mine.activity.AboutMineActivity
import com.brilano.mine.activity.AccountSafeActivity
import com.brilano.mine.activity.AccountSafeDetailActivity
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.mine.activity.MineWalletActivity
import com.brilano.mine.activity.PersonUserInfoActivity
import com.brilano.mine.activity.SystemSettingActivity
import com.brilano.provider.UserProvider
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTabTest : MineAppTest() {

    @Test
    fun mineTabShowsTheUserTheCreditAndTwoPagesOfProductsAndOpensItsEntries() {
        val token = loggedInUser(nickname = "小蓝")
        backend.grantCredit(token, "5000", repaymentDay = 15, usedAmount = "800")
        backend.setLastBill(token, "2024-05", "800")
        routed("/module_order/order_list", "/module_chat/chat_service_activity", "/module_login/union_login_activity")
        // Sets the flag the splash screen would have stored, as the tab reads it from there.
        UserProvider.instance!!.isOpenMonthPay = true // as the splash screen stored it
        val main = openMineTab()
        val tab = main.mineTab()

        val hot = backend.hotList()
        // The first page shows products up to index 11 but not index 12. Loading more brings in
        // index 12, so a page holds 12 products.
        waitUntil { tab.shows("小蓝") && tab.shows("15日") && tab.shows(hot[11].storeName) }
        // The masked phone, the credit limit and the used amount all appear on the tab.
        assertTrue(tab.shows("138****8000") && tab.shows("5000") && tab.shows("800"))
        assertFalse(tab.shows(hot[12].storeName))
        tab.view<SmartRefreshLayout>("refresh_layout").autoLoadMore()
        waitUntil { tab.shows(hot[12].storeName) }

        // The third order entry opens the order list with currentPage 3.
        tab.view<ViewGroup>("ll_order").getChildAt(2).performClick()
        assertEquals(3, awaitStarted().getIntExtra("currentPage", 0))
        tab.tap("ll_wallet")
        assertEquals(MineWalletActivity::class.java.name, awaitStarted().component!!.className)
        tab.tap("ll_service")
        assertEquals("/module_chat/chat_service_activity", pushed())

        // Once the user is cleared, each of these entries pushes the login route instead. Settings
        // still opens without a login.
        UserProvider.instance!!.clearUserDate()
        for (entry in listOf("ll_wallet", "ll_user_info", "ll_shop_car", "ll_service")) {
            tab.tap(entry)
            assertEquals(entry, "/module_login/union_login_activity", pushed())
        }
        tab.tap("ll_setting")
        assertEquals(SystemSettingActivity::class.java.name, awaitStarted().component!!.className)
    }

    @Test
    fun profileUploadsThePickedAvatarAndSavesTheNewNickname() {
        val token = loggedInUser(nickname = "小蓝")
        val main = openMineTab()
        main.mineTab().tap("ll_user_info")
        val profile = follow<PersonUserInfoActivity>()
        assertEquals("小蓝", profile.view<EditText>("etv_name").text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // As in a fresh process: PictureSelector's double-tap guard keeps its last tap time in a
        // static field, which outlives a test, while the test clock starts again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        idleFor(1)
        profile.tap("iv_avatar")
        dialog()!!.tap("tv_image")
        assertEquals(PictureSelectorSupporterActivity::class.java.name, awaitStarted().component!!.className)
        // The user picks a picture in PictureSelector's gallery.
        val picture = File(app.cacheDir, "picked.png").apply {
            writeBytes(ByteArrayOutputStream().also {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray())
        }
        // Calls the selector's result listener directly, as its gallery would on a pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = picture.absolutePath; mimeType = "image/png" }))

        // The upload is stored under the path the avatar names, byte for byte the picked file, and
        // the app stores the same path.
        waitUntil { userOf(token)!!.avatar.startsWith("/uploads/") }
        val avatar = userOf(token)!!.avatar
        assertArrayEquals(picture.readBytes(), backend.withState { area { ModuleData() }.uploads[avatar.removePrefix("/uploads/")]!!.bytes })
        assertEquals(avatar, UserProvider.instance!!.userAvatar)

        profile.type("etv_name", "蓝色星球")
        profile.tap("tv_config")
        waitUntil { profile.isFinishing }
        assertEquals("蓝色星球", userOf(token)!!.nickname)
        // Switching tabs away and back must reload the card with the saved nickname.
        main.tap("navigation_home")
        main.tap("navigation_mine")
        waitUntil { main.mineTab().shows("蓝色星球") }
    }

    @Test
    fun settingsRowsOpenTheirPagesAndLogOutEndsTheSession() {
        val token = loggedInUser()
        routed("/module_login/union_login_activity")
        openMineTab().mineTab().tap("ll_setting")
        val settings = follow<SystemSettingActivity>()
        val rows = settings.view<RecyclerView>("recycler_content")

        // The positions tapped are those of the settings list's rows under test.
        rows.tapRow(2)
        assertEquals(AccountSafeActivity::class.java.name, awaitStarted().component!!.className)
        rows.tapRow(4)
        val page = awaitStarted()
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("注册协议", page.getStringExtra("title"))
        rows.tapRow(8)
        // The sharing page's URL is kept so that the collection list can be shown to use a
        // different one.
        val sharing = awaitStarted().getStringExtra("url")
        rows.tapRow(10)
        val collection = awaitStarted()
        assertEquals("个人隐私收集清单", collection.getStringExtra("title"))
        assertTrue(collection.getStringExtra("url")!!.startsWith("https://"))
        assertNotEquals(sharing, collection.getStringExtra("url"))
        rows.tapRow(12)
        val about = follow<AboutMineActivity>()
        about.tap("tv_desc")
        assertEquals("https://beian.miit.gov.cn", awaitStarted().getStringExtra("url"))

        // This row logs out. Settings finishes, login is pushed and the server drops the session
        // token.
        rows.tapRow(14)
        waitUntil { settings.isFinishing }
        assertEquals("/module_login/union_login_activity", pushed())
        assertNull(userOf(token))
        assertFalse(UserProvider.instance!!.isLogin)
        // The account for loggedInUser's phone remains; only its session ends.
        assertTrue(backend.withState { users.any { it.phone == "13800138000" } })
    }

    @Test
    fun cancellingTheAccountIsRefusedWithoutTheConsentTickAndDeletesItWithIt() {
        val token = loggedInUser()
        routed("/module_login/union_login_activity")
        launch<AccountSafeActivity>(Intent(app, AccountSafeActivity::class.java)).tap("ll_account")
        val cancel = follow<AccountSafeDetailActivity>()

        cancel.tap("tv_submit")
        idleFor(1)
        // Without the consent tick the submit is refused, and the token still belongs to the user
        // on the server.
        assertEquals("请勾选同意协议", toast())
        assertEquals(token, userOf(token)!!.token)

        cancel.tap("iv_un_select")
        cancel.tap("tv_submit")
        waitUntil { cancel.isFinishing }
        assertEquals("/module_login/union_login_activity", pushed())
        // With the tick, the account is deleted on the server, the app logs out and pushes login.
        assertTrue(backend.withState { users.none { it.phone == "13800138000" } })
        assertFalse(UserProvider.instance!!.isLogin)
    }
}
