package com.lorvevia.b2b

import android.content.Intent
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.product.ProductActivity
import java.io.File
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** J7 (product page) with J19's counter dialog, against the backend replacement. */
class ProductTest : AppHost() {

    private fun signIn() {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setAcceptedPrivacy(true)
        user.setLogin(true)
    }

    private fun openProduct(kalaNo: String): ProductActivity {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java).putExtra("KalaNo", kalaNo)
        val product = launch(ProductActivity::class.java, intent)
        pump(3000)
        return product
    }

    @Test
    fun explore() {
        val product = openProduct("10001")
        println(screenText(product))
        screenshot(product, File("target/screens/product.png"))
    }
}
