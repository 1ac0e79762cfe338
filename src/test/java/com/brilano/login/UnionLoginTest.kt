package com.brilano.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brilano.base.ActivityStackManager
import com.brilano.login.activity.UnionLoginActivity
import com.brilano.mine.activity.CommonWebViewActivity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.xiaoxlh.MainActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import com.bridavan.standin.LoginData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnionLoginTest : AppTest() {


    /** The login screen as every login check opens it. */
    private fun openLogin(): UnionLoginActivity {
        KRouter.pushUnionLogin()
        return launch(awaitStarted())
    }

    /**
     * Each input is an included layout whose EditText has the same id, so the field is looked up
     * inside the named container.
     */
    private fun UnionLoginActivity.field(name: String) =
        findViewById<View>(id(name))!!.findViewById<EditText>(id("tv_content"))!!

    private fun UnionLoginActivity.sendCodeLabel() =
        findViewById<View>(id("etv_code"))!!.findViewById<TextView>(id("tv_send_code"))!!

    private fun UnionLoginActivity.tap(name: String) = findViewById<View>(id(name))!!.performClick()

    /** Types the phone, taps "send code" and returns the code the server issued (the SMS). */
    private fun UnionLoginActivity.requestCode(phone: String): String {
        field("etv_phone").setText(phone)
        sendCodeLabel().performClick()
        // The code request is asynchronous, so this waits until the backend has stored a code for
        // the phone.
        waitUntil { backend.smsCode(phone) != null }
        return backend.smsCode(phone)!!
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun sendCodeGetsACodeForThePhoneAndCountsDownSixtySeconds() {
        val login = openLogin()
        login.requestCode("13900139000")

        // Once the code is sent, the label counts down. After 61 simulated seconds it is back to
        // its idle text.
        waitUntil { login.sendCodeLabel().text.endsWith("s后重新获取") }
        idleFor(61)
        assertEquals("获取验证码", login.sendCodeLabel().text.toString())
    }

    @Test
    fun emptyOrInvalidPhoneIsRefusedAndNoCodeIsSent() {
        val login = openLogin()
        // With no phone typed, the tap is refused with a toast.
        login.sendCodeLabel().performClick()
        assertEquals("请输入手机号", toast())

        // An 11-digit number is still refused by the format check.
        login.field("etv_phone").setText("12345678901")
        login.sendCodeLabel().performClick()
        assertEquals("请输入正确格式的手机号", toast())

        idleFor(2)
        // Two seconds later the backend holds no codes and the label never began counting down.
        assertTrue(backend.withState { area { LoginData() }.codes.isEmpty() })
        assertEquals("获取验证码", login.sendCodeLabel().text.toString())
    }

    @Test
    fun firstLoginWithTheIssuedCodeCreatesTheUserLoadsCreditAndReturnsToTheMainScreen() {
        val phone = "13700137000"
        // Nobody is logged in: the main screen's requests come back 401 and open login screens.
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // With nobody logged in, each failing request on the main screen starts a login screen.
        // Every started intent is launched, and the last one is used.
        val logins = mutableListOf(launch<UnionLoginActivity>(awaitStarted()))
        idleFor(1)
        generateSequence { nextStarted() }.forEach { logins += launch<UnionLoginActivity>(it) }
        val login = logins.last()
        // The code is typed only after the request returns it.
        login.field("etv_code").setText(login.requestCode(phone))
        login.tap("iv_un_select")
        login.tap("view_login")

        // Login returns to the very same MainActivity instance. Every login screen is destroyed,
        // leaving only the main screen on the stack.
        assertSame(main, launch<MainActivity>(awaitStarted()))
        assertTrue(logins.all { it.isDestroyed })
        assertEquals(listOf(main), ActivityStackManager.getActivityStack().toList())
        main.findViewById<View>(id("navigation_mine"))!!.performClick()
        // The mine tab shows the phone masked in its middle four digits.
        waitUntil { texts(main.window.decorView).contains("137****7000") }
        val serverToken = backend.withState { userByPhone(phone)!!.token }
        assertEquals(serverToken, UserProvider.instance!!.userToken)
        assertEquals(phone, UserProvider.instance!!.phone)
        // A newly created user has userStatus 0.
        assertEquals(0, UserProvider.instance!!.userStatus)
        // A successful login uses up the code on the server.
        assertNull(backend.smsCode(phone))
        // The OAID report after login is a later request: the server knows its user by the token.
        waitUntil { backend.withState { userByPhone(phone)!!.oaid } != null }
    }

    @Test
    fun untickedAgreementAndWrongCodeLogNobodyInThenTheRightCodeLogsInTheSameUser() {
        val phone = "13600136000"
        // An existing user with credit status 1, so the test can check that login keeps this
        // account rather than making a new one.
        val oldToken = backend.createUser(phone, "老用户")
        backend.setCreditState(oldToken, status = 1)
        val uid = backend.withState { userByPhone(phone)!!.uid }
        val login = openLogin()
        val code = login.requestCode(phone)

        login.field("etv_code").setText(code)
        login.tap("view_login")
        assertEquals("请勾选同意协议", toast())
        idleFor(2)
        // The refused login leaves the issued code valid.
        assertEquals(code, backend.smsCode(phone))

        login.tap("iv_un_select")
        // A code with its first digit replaced must fail with the server's message, start no
        // screen and log nobody in.
        login.field("etv_code").setText("0" + code.drop(1))
        login.tap("view_login")
        waitUntil { toast() == "验证码错误" }
        assertFalse(UserProvider.instance!!.isLogin)
        assertNull(nextStarted())

        login.field("etv_code").setText(code)
        login.tap("view_login")
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        // The right code logs in the same user: no second row for the phone, the same uid, a new
        // token and status 1 kept.
        assertEquals(1, backend.withState { users.count { it.phone == phone } })
        assertEquals(uid.toString(), UserProvider.instance!!.uid)
        assertNotEquals(oldToken, UserProvider.instance!!.userToken)
        assertEquals(1, UserProvider.instance!!.userStatus)
    }

    @Test
    fun agreementLinksOpenTheWebPageWithTheirUrlAndTitle() {
        val login = openLogin()
        val protocol = login.findViewById<TextView>(id("tv_protocol"))!!
        // The protocol text holds exactly two clickable spans; the first opens the user agreement.
        val links = (protocol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)

        links[0].onClick(protocol)
        val page = awaitStarted()
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app.example/user-agreement.html", page.getStringExtra("url"))
        val web = launch<CommonWebViewActivity>(page)
        assertEquals("用户协议", web.findViewById<TextView>(id("tv_title"))!!.text.toString())
    }

    @Test
    fun tokenTheServerNoLongerKnowsSendsTheMainScreenToLogin() {
        loggedInUser()
        // Dropping every server user leaves the stored token unknown, so the main screen's first
        // request sends it to login.
        backend.withState { users.clear() }
        launch<MainActivity>(Intent(app, MainActivity::class.java))

        assertEquals(UnionLoginActivity::class.java.name, awaitStarted().component!!.className)
        assertFalse(UserProvider.instance!!.isLogin)
    }
}
