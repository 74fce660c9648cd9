/*
 * Runs the launcher activity against the backend replacement and checks where start-up leads. A
 * signed-out user goes to login and a signed-in one goes to the home screen. Other cases end in a
 * repair message or retry offer when hosts fail, a banned-device dialog, and an update dialog
 * without its "not now" button. Tests that change the server's host pings or version, or the
 * hosts-list system property, put them back in finally so later tests start from the defaults.
 */
package com.lorvevia.b2b

import android.app.AlertDialog
import com.lorvevia.b2b.host.AppHost
import java.net.InetAddress
import java.net.ServerSocket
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

    /**
     * Takes the device id so the banned-device test can sign in as a particular device. Unlike the
     * other files' helpers, it does not set privacy acceptance.
     */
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
    fun loggedInOpensMainThroughThePickedHost() {
        signIn("1234567890", "device-ok")
        // The best host of the list is a port where nothing listens: the calls go there and fail.
        server.setHostPing("127.0.0.1:9", 1.0)
        try {
            val splash = launch(SplashActivity::class.java)
            pump(8000)
            assertTrue(screenText(splash), screenText(splash).contains("سرور برنامه درحال تعمیر"))
        } finally {
            server.setHostPing("127.0.0.1:9", null)
        }
        // The replacement is the best host again: the app reaches the home screen through it.
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        assertEquals(MainActivity::class.java, follow(splash)!!.javaClass)
    }

    @Test
    fun aHostListThatNeverAnswersOffersARetry() {
        // a server that takes the connection and never answers
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val hosts = System.getProperty("b2b.hosts.url")
            System.setProperty("b2b.hosts.url", "http://127.0.0.1:${silent.localPort}/")
            try {
                val splash = launch(SplashActivity::class.java)
                // The 60 s limit leaves room for the client's timeouts to run out before the
                // no-connection message appears.
                assertTrue(pumpUntil(60000) { screenText(splash).contains("عدم برقراری ارتباط با اینترنت") })
                assertTrue(screenText(splash).contains("تلاش مجدد"))
            } finally {
                System.setProperty("b2b.hosts.url", hosts)
            }
        }
    }

    @Test
    fun bannedDeviceShowsTheBannedDialog() {
        // The server marks this device as banned before the app's start-up call.
        server.banDevice("device-banned")
        signIn("1234567890", "device-banned")
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        assertTrue(screenText(splash), screenText(splash).contains("دستگاه مسدود شد"))
    }

    @Test
    fun forcedUpdateHidesNotNow() {
        // The server is given a version pair that makes the update dialog appear with its neutral
        // button hidden. The finally block restores 5, 1.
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
}
