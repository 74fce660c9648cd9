package com.lorvevia.b2b

import android.view.View
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppHost() {

    private fun openMain(): MainActivity {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setName("داروخانه نمونه")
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
        val b = androidx.databinding.DataBindingUtil.getBinding<MainManufacturer>(main.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
        click(b.menuButton); pump(2000)
        println("MENU: " + texts(main))
        screenshot(main, File("target/screens/menu.png"))
        val row = b.menuLayout.menuList.findViewHolderForAdapterPosition(4)
        println("ROW4: " + row)
        click(b.menuButton); pump(2000)
        click(b.settingsImage); pump(2000)
        println("MORE: " + texts(main))
        screenshot(main, File("target/screens/more.png"))
        click(b.settingsBtn); pump(1000)
        println("DIALOG: " + texts(main))
        screenshot(main, File("target/screens/dialog.png"))
    }
}
