package com.lorvevia.b2b.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvevia.b2b.api.security.SecurityEncryption
import com.sun.net.httpserver.HttpServer
import com.lorvevia.b2b.database.DatabaseHolder
import com.lorvevia.b2b.utility.StaticObjects
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The app's host under Robolectric: starts the backend replacement (stubs/backend), points the app's
 * settings at it, creates the activities the app asks for, runs the main looper while the network
 * answers, and reads or saves what a screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppHost {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // As on a device: Retrofit then delivers its callbacks on the main thread.
            System.setProperty("java.vm.name", "Dalvik")
            server = BackendServer.start(0)
            System.setProperty("b2b.hosts.url", server.hostsUrl())
            // The profile map's tiles: the replacement has none (404), so the map shows without tiles.
            System.setProperty("b2b.tiles.url", server.hostsUrl() + "tiles/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val controllers = mutableListOf<ActivityController<*>>()
    private val proxies = mutableListOf<HttpServer>()

    /** The API and image host, as the start-up screen leaves them when it picks the replacement. */
    @Before
    fun pickHost() {
        StaticObjects.apiHostUrl = server.hostsUrl()
        StaticObjects.uploadHostUrl = server.hostsUrl()
    }

    /** As if the start-up screen had picked a host where nothing listens. */
    fun pickDeadHost() {
        StaticObjects.apiHostUrl = "http://127.0.0.1:9/"
    }

    /**
     * As if the start-up screen had picked a host that passes each API call on to the replacement and answers with
     * [change] of its decrypted answer (given the call's path, e.g. "product"); null answers with no body (HTTP 204).
     */
    fun pickHostChanging(change: (String, JsonObject) -> JsonObject?) {
        val crypto = SecurityEncryption(BackendServer.DEFAULT_KEY, BackendServer.DEFAULT_BITS, BackendServer.DEFAULT_IV)
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        proxy.createContext("/") { ex ->
            val call = URL(server.hostsUrl() + ex.requestURI.path.drop(1)).openConnection() as HttpURLConnection
            call.doOutput = true
            call.outputStream.use { it.write(ex.requestBody.readBytes()) }
            val answer = JsonParser.parseString(crypto.decrypt(call.inputStream.use { String(it.readBytes()) })).asJsonObject
            val out = change(ex.requestURI.path.removePrefix("/v1/api/"), answer)?.let { crypto.encrypt(it.toString()).toByteArray() }
            ex.sendResponseHeaders(if (out == null) 204 else 200, out?.size?.toLong() ?: -1)
            out?.let { ex.responseBody.write(it) }
            ex.close()
        }
        proxy.start()
        proxies += proxy
        StaticObjects.apiHostUrl = "http://127.0.0.1:${proxy.address.port}/"
    }

    /** The activity created again from [activity]'s state, as after a rotation (its view models stay). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        controllers.first { it.get() === activity }.recreate().get() as T

    /**
     * Ends the test's activities (so that a night-mode change of a later test recreates none of them), empties the
     * app's database (one instance lives on from test to test), then ends the app.
     */
    @After
    fun stopApp() {
        controllers.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        controllers.clear()
        proxies.forEach { it.stop(0) }
        proxies.clear()
        runCatching { GlobalContext.get().get<DatabaseHolder>().clearAllTables() }
        stopKoin()
    }

    /** Signs [customer] in as the login screen leaves it: customer code, device, privacy accepted, logged in. */
    open fun signIn(customer: String = "1234567890") {
        val user = GlobalContext.get().get<com.lorvevia.b2b.provider.UserProvider>()
        user.setUserId(customer)
        user.setDeviceId("device-ok")
        user.setLogin(true)
        user.setAcceptedPrivacy(true)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** Runs [ms] of the app's time on the main looper, giving the network threads real time too. */
    fun pump(ms: Long) {
        var t = 0L
        while (t < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            t += 50
        }
    }

    /** Pumps until [done] holds or [ms] of app time have passed; returns whether it holds. */
    fun pumpUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        var t = 0L
        while (t < ms) {
            if (done()) return true
            pump(100)
            t += 100
        }
        return done()
    }

    /** The activity [from] asked the system to start, created as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val name = intent.component?.className ?: return null
        return launch(Class.forName(name) as Class<Activity>, intent)
    }

    fun click(view: View) {
        view.performClick()
        pump(300)
    }

    fun type(view: EditText, text: String) {
        view.setText(text)
        pump(100)
    }

    /** The texts a person sees: visible text views of the activity, then of a showing dialog, then the last toast. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.window?.decorView?.let { collect(it, out) }
        ShadowToast.getTextOfLatestToast()?.let { out += "toast: $it" }
        return out
    }

    fun screenText(activity: Activity) = texts(activity).joinToString("\n")

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) out += text
            else if (view is EditText && !view.hint.isNullOrEmpty()) out += "[${view.hint}]"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(activity: Activity, id: Int): T = activity.findViewById<View>(id) as T
}
