package com.lorvevia.b2b

import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class HomeTest : AppHost() {

    private fun openMain(): MainActivity {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setLogin(true)
        user.setAcceptedPrivacy(true)
        val splash = launch(SplashActivity::class.java)
        pump(6000)
        val main = follow(splash) as MainActivity
        pump(3000)
        return main
    }

    @Test
    fun explore() {
        val main = openMain()
        println("TEXTS: " + texts(main))
        screenshot(main, File("target/screens/home.png"))
    }
}
