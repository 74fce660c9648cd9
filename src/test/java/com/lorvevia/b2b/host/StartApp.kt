package com.lorvevia.b2b.host

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test

/**
 * README's start command: runs the app from its launcher activity (or -Dstart.activity with
 * -Dstart.extras=key=value,...) against the backend replacement, follows the app's own navigation,
 * and for each screen prints the activity and its texts and saves a PNG under target/screens.
 * -Dstart.login=CODE,PHONE signs that customer in first, as the login screen would leave it.
 */
class StartApp : AppHost() {

    @Test
    fun start() {
        val name = System.getProperty("start.activity") ?: "com.lorvevia.b2b.ui.splash.SplashActivity"
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        System.getProperty("start.extras")?.split(",")?.filter { it.contains("=") }?.forEach {
            val (k, v) = it.split("=", limit = 2)
            intent.putExtra(k, v)
        }
        System.getProperty("start.login")?.split(",")?.let { (code, phone) ->
            val user = org.koin.core.context.GlobalContext.get().get<com.lorvevia.b2b.provider.UserProvider>()
            user.setUserId(code)
            user.setPhone(phone)
            user.setAcceptedPrivacy(true)
            user.setLogin(true)
        }
        var activity: Activity? = launch(cls, intent)
        var step = 0
        val seconds = (System.getProperty("start.seconds") ?: "8").toLong()
        while (activity != null && step < 10) {
            pump(seconds * 1000)
            step++
            println("=== screen $step: ${activity.javaClass.name}")
            texts(activity).forEach { println("  $it") }
            val png = File("target/screens/$step-${activity.javaClass.simpleName}.png")
            screenshot(activity, png)
            println("  (saved ${png.path})")
            activity = follow(activity)
        }
    }
}
