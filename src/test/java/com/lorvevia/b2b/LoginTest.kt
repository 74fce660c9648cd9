/*
 * Exercises the login screen against the backend replacement: the privacy dialog, the customer
 * code and phone form, the SMS-code sheet with its countdown, and the new-user request sheet.
 * Tests count the server's outbox, devices and signups before an action, so they can prove that a
 * rejected form sent nothing. The local signIn overloads the inherited one: it only types the code
 * and phone and taps the button. Sheets are checked through the controller's shown flags and
 * rootLayout.translationY, which is 0 when a sheet is open and hiddenOffset when it is closed.
 */
package com.lorvevia.b2b

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2, J3 and the privacy part of J19: the login screen against the backend replacement. */
class LoginTest : AppHost() {

    /**
     * A function, so the provider is resolved from Koin on each call.
     */
    private fun user() = GlobalContext.get().get<UserProvider>()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun error(field: EditText) = field.error?.toString()

    /** The login screen with the privacy policy already accepted. */
    private fun loginScreen(): LoginActivity {
        // Accepting the privacy policy before launch keeps the privacy dialog from being started
        // over the login screen.
        user().setAcceptedPrivacy(true)
        val login = launch(LoginActivity::class.java)
        pump(700)
        return login
    }

    /** Types the customer code and phone and asks for the SMS code. */
    private fun signIn(login: LoginActivity, code: String, phone: String) {
        val m = login.controller.mManufacturer
        type(m.userIdInput, code)
        type(m.phoneInput, phone)
        click(m.signUpButton)
    }

    @Test
    fun privacyThenLoginWithSmsCode() {
        // Launched without prior acceptance, so the login screen starts the privacy dialog, which
        // follow returns.
        val login = launch(LoginActivity::class.java)
        pump(700)
        val dialog = follow(login) as DialogActivity
        assertTrue(screenText(dialog), screenText(dialog).contains("حریم خصوصی و شرایط استفاده این برنامه"))
        // Back is refused while the policy is unaccepted, and so is Accept until the checkbox is
        // ticked.
        dialog.onBackPressed()
        assertEquals("لطفا ابتدا درخواست های انجام شده را انجام دهید", toast())
        click(find(dialog, R.id.btnAccept))
        assertEquals("لطفا متن را مطالعه و تایید نمایید", toast())
        assertFalse(dialog.isFinishing)
        find<AppCompatCheckBox>(dialog, R.id.cbAccept).isChecked = true
        click(find(dialog, R.id.btnAccept))
        assertTrue(dialog.isFinishing)
        assertTrue(user().getAcceptedPrivacy())

        signIn(login, "1234567890", "09121234567")
        val sheet = login.controller.mManufacturer.authCodeLayout
        assertTrue(pumpUntil { login.controller.authLayoutShown })
        pump(800)
        // A translationY of 0 means the sheet has slid fully into view after the 800 ms pump.
        assertEquals(0f, sheet.rootLayout.translationY)
        assertTrue(screenText(login), screenText(login).contains("کد تایید به شماره 09121234567 ارسال شد"))
        // The code the server sent for this customer code and phone pair, used to type first a
        // wrong code and then the right one.
        val sms = server.lastCodeFor("1234567890", "09121234567")

        // Picks a six-digit code that surely differs from the one sent.
        type(sheet.authCodeInput, if (sms == "000000") "111111" else "000000")
        click(sheet.authCodeButton)
        assertTrue(pumpUntil { toast() == "کد وارد شده صحیح نیست" })
        // A wrong code must not start a session.
        assertFalse(user().isLogin())

        type(sheet.authCodeInput, sms)
        type(sheet.inviterInput, "777")
        click(sheet.authCodeButton)
        assertTrue(pumpUntil { user().isLogin() })
        pump(800)
        assertEquals("داروخانه دکتر نمونه خوش آمدید.", toast())
        assertEquals("1234567890", user().getUserId())
        // The inviter code typed on the sheet travels with the device record sent at login.
        assertEquals("777", server.devices().last().get("inviter").asString)
        assertTrue(login.isFinishing)
        val splash = follow(login) as SplashActivity
        // The six seconds cover the splash's delay before it opens the home screen.
        pump(6000)
        assertEquals(MainActivity::class.java, follow(splash)!!.javaClass)
    }

    @Test
    fun signInChecksEachFieldThenTheServer() {
        val login = loginScreen()
        val m = login.controller.mManufacturer
        val sent = server.outbox().size
        assertTrue(screenText(login), screenText(login).contains("شماره 10 رقمی مربوط به حساب شما"))
        click(m.signUpButton)
        assertEquals("کد مشتری را پر کنید", error(m.userIdInput))
        type(m.userIdInput, "12345")
        // The input pads the typed digits with '#' up to ten places, so a short code stays visibly
        // incomplete.
        assertEquals("12345#####", m.userIdInput.text.toString())
        click(m.signUpButton)
        assertEquals("کد مشتری را کامل پر کنید", error(m.userIdInput))
        type(m.userIdInput, "1234567890")
        click(m.signUpButton)
        assertEquals("شماره همراه را وارد کنید", error(m.phoneInput))
        type(m.phoneInput, "0912")
        click(m.signUpButton)
        assertEquals("شماره همراه صحیح نیست", error(m.phoneInput))
        assertEquals(sent, server.outbox().size)

        // A well-formed phone that does not belong to this customer passes the local checks but is
        // refused by the server.
        type(m.phoneInput, "09121234568")
        click(m.signUpButton)
        assertTrue(pumpUntil { toast() == "کد مشتری یا شماره همراه صحیح نیست" })
        assertFalse(login.controller.authLayoutShown)
    }

    @Test
    fun authCodeChecksAndTheCountdownClosesTheSheet() {
        val login = loginScreen()
        // The phone is typed with spaces and is still accepted.
        signIn(login, "1234567890", "0912 123 4567")
        assertTrue(pumpUntil { login.controller.authLayoutShown })
        val sheet = login.controller.mManufacturer.authCodeLayout
        val devices = server.devices().size
        click(sheet.authCodeButton)
        assertEquals("کد را وارد کنید", error(sheet.authCodeInput))
        type(sheet.authCodeInput, "123")
        click(sheet.authCodeButton)
        assertEquals("کد کامل را وارد کنید", error(sheet.authCodeInput))
        assertEquals(devices, server.devices().size)

        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the main looper drives the countdown; after 60 s the sheet is still open and
        // the progress bar is near 60.
        looper.idleFor(Duration.ofSeconds(60))
        assertTrue(login.controller.authLayoutShown)
        assertEquals(60.0, sheet.loadingBar.progress.toDouble(), 5.0)
        // A further 61 s runs the countdown out, closing the sheet with the timeout toast.
        looper.idleFor(Duration.ofSeconds(61))
        pump(500)
        assertFalse(login.controller.authLayoutShown)
        assertEquals(login.controller.hiddenOffset.toFloat(), sheet.rootLayout.translationY)
        assertEquals("مدت زمان وارد کردن کد تایید به اتمام رسیده است.", toast())
    }

    @Test
    fun noServerShowsTheNetworkError() {
        // The host is made dead before the screen launches, so the code request fails with the
        // network toast and no sheet opens.
        pickDeadHost()
        val login = loginScreen()
        signIn(login, "1234567890", "09121234567")
        assertTrue(pumpUntil { toast() == "خطا در اتصال به شبکه" })
        assertFalse(login.controller.authLayoutShown)
    }

    @Test
    fun newUserRequestIsRecorded() {
        val login = loginScreen()
        val sheet = login.controller.mManufacturer.newUserLayout
        click(login.controller.mManufacturer.newUserButton)
        pump(800)
        assertEquals(0f, sheet.rootLayout.translationY)
        type(sheet.familyInput, "Rahimi")
        type(sheet.phoneInput, "09130001111")
        click(sheet.sendButton)
        // With the family name and phone filled, the empty name is the field flagged first.
        assertTrue(error(sheet.nameInput)!!.startsWith("نام خود را وارد کنید"))
        type(sheet.nameInput, "Ali")
        type(sheet.cityInput, "Yazd")
        click(sheet.sendButton)
        // Waits for the request to be recorded by phone, then checks the other fields of that same
        // signup.
        assertTrue(pumpUntil { server.signups().any { it.get("phone").asString == "09130001111" } })
        pump(800)
        val s = server.signups().last()
        assertEquals("Ali", s.get("name").asString)
        assertEquals("Yazd", s.get("city").asString)
        assertEquals("اطلاعات شما ثبت شد. منتظر تماس کارشناسان ما باشید.", toast())
        // After a successful send the sheet closes and slides back to hiddenOffset.
        assertFalse(login.controller.newUserLayoutShown)
        assertEquals(login.controller.hiddenOffset.toFloat(), sheet.rootLayout.translationY)
    }

    @Test
    fun newUserChecksFamilyAndPhoneThenTheServer() {
        val login = loginScreen()
        val sheet = login.controller.mManufacturer.newUserLayout
        val signups = server.signups().size
        click(login.controller.mManufacturer.newUserButton)
        type(sheet.nameInput, "Sara")
        // A family name of one letter surrounded by spaces is rejected.
        type(sheet.familyInput, " K ")
        click(sheet.sendButton)
        assertTrue(error(sheet.familyInput)!!.startsWith("نام خانوادگی خود را وارد کنید"))
        type(sheet.familyInput, "Karimi")
        // Ten digits are one short of a full mobile number, so the phone field is rejected.
        type(sheet.phoneInput, "0913000111")
        click(sheet.sendButton)
        assertTrue(error(sheet.phoneInput)!!.startsWith("شماره همراه خود را وارد کنید"))
        assertEquals(signups, server.signups().size)

        // The demo customer's mobile is already registered: the server refuses it.
        type(sheet.phoneInput, "09121234567")
        click(sheet.sendButton)
        assertTrue(pumpUntil { toast() == "این شماره همراه قبلا ثبت شده است" })
        // After the server refuses the number the sheet stays open, and no signup is recorded.
        assertTrue(login.controller.newUserLayoutShown)
        assertEquals(signups, server.signups().size)
    }
}
