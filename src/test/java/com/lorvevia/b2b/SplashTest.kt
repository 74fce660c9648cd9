package com.lorvevia.b2b

import android.app.AlertDialog
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** J1: the start-up job, from the launcher activity against the backend replacement. */
class SplashTest : AppHost() {

    private fun signIn(customer: String, device: String) {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId(customer)
        user.setDeviceId(device)
        user.setLogin(true)
    }

    @Test
    fun notLoggedInOpensLogin() {
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        assertEquals(LoginActivity::class.java, follow(splash)!!.javaClass)
    }

    @Test
    fun loggedInOpensMain() {
        signIn("1234567890", "device-ok")
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        assertEquals(MainActivity::class.java, follow(splash)!!.javaClass)
    }

    @Test
    fun bannedDeviceShowsTheBannedDialog() {
        server.banDevice("device-banned")
        signIn("1234567890", "device-banned")
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        assertTrue(screenText(splash), screenText(splash).contains("دستگاه مسدود شد"))
    }

    @Test
    fun forcedUpdateHidesNotNow() {
        server.setAppVersion(9, 9)
        try {
            signIn("1234567890", "device-ok")
            val splash = launch(SplashActivity::class.java)
            pump(6000)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(android.view.View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).visibility)
        } finally {
            server.setAppVersion(5, 1)
        }
    }

    @Test
    fun noServerShowsMaintenance() {
        val url = System.getProperty("b2b.api.url")
        System.setProperty("b2b.api.url", "http://127.0.0.1:9/v1/api/")
        try {
            signIn("1234567890", "device-ok")
            val splash = launch(SplashActivity::class.java)
            pump(8000)
            assertTrue(screenText(splash), screenText(splash).contains("سرور برنامه درحال تعمیر"))
        } finally {
            System.setProperty("b2b.api.url", url)
        }
    }
}
