package com.lorvevia.b2b

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2, J3 and the privacy part of J19: the login screen against the backend replacement. */
class LoginTest : AppHost() {

    private fun user() = GlobalContext.get().get<UserProvider>()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun loginScreen(): LoginActivity {
        val login = launch(LoginActivity::class.java)
        user().setAcceptedPrivacy(true)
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
        val login = launch(LoginActivity::class.java)
        pump(700)
        val dialog = follow(login) as DialogActivity
        assertTrue(screenText(dialog), screenText(dialog).contains("قوانین"))
        dialog.onBackPressed()
        assertFalse(dialog.isFinishing)
        click(find(dialog, R.id.btnAccept))
        assertFalse(dialog.isFinishing)
        find<AppCompatCheckBox>(dialog, R.id.cbAccept).isChecked = true
        click(find(dialog, R.id.btnAccept))
        assertTrue(dialog.isFinishing)
        assertTrue(user().getAcceptedPrivacy())

        signIn(login, "1234567890", "09121234567")
        val m = login.controller.mManufacturer
        assertTrue(pumpUntil { login.controller.authLayoutShown })
        pump(800)
        assertEquals(0f, m.authCodeLayout.rootLayout.translationY)
        assertTrue(screenText(login), screenText(login).contains("09121234567"))
        val sms = server.lastCodeFor("1234567890", "09121234567")

        type(m.authCodeLayout.authCodeInput, if (sms == "000000") "111111" else "000000")
        click(m.authCodeLayout.authCodeButton)
        assertTrue(pumpUntil { toast() == "کد وارد شده صحیح نیست" })
        assertFalse(user().isLogin())

        type(m.authCodeLayout.authCodeInput, sms)
        type(m.authCodeLayout.inviterInput, "777")
        click(m.authCodeLayout.authCodeButton)
        assertTrue(pumpUntil { user().isLogin() })
        pump(800)
        assertTrue(toast()!!, toast()!!.contains("خوش آمدید"))
        assertEquals("1234567890", user().getUserId())
        assertEquals("777", server.devices().last().get("inviter").asString)
        assertEquals(SplashActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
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
        assertTrue(sheet.nameInput.error != null)
        type(sheet.nameInput, "Ali")
        type(sheet.cityInput, "Yazd")
        click(sheet.sendButton)
        assertTrue(pumpUntil { server.signups().isNotEmpty() })
        pump(800)
        val s = server.signups().last()
        assertEquals("Yazd", s.get("city").asString)
        assertTrue(toast()!!, toast()!!.contains("اطلاعات شما ثبت شد"))
        assertEquals(login.controller.hiddenOffset.toFloat(), sheet.rootLayout.translationY)
    }
}
