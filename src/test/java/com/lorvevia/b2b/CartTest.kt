package com.lorvevia.b2b

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.databinding.CartAdapterManufacturer
import com.lorvevia.b2b.databinding.CartFinalManufacturer
import com.lorvevia.b2b.databinding.CartManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.cart_final.CartFinalActivity
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J10 (cart) and J11 (basket check and submit), against the backend replacement. */
class CartTest : AppHost() {

    private fun db() = GlobalContext.get().get<DatabaseController>()

    private fun signIn() {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setAcceptedPrivacy(true)
        user.setLogin(true)
    }

    /** What the product page stores: the shown unit price, minimum and maximum of the product. */
    private fun putInCart(no: String, name: String, price: String, min: String, max: String, count: Long) =
        db().insert(CartTB(kalaNo = no, kalaDs = name, kalaPrice = price, minKala = min, maxKala = max, kalaCount = count))

    private fun <T> bindingOf(activity: android.app.Activity): T =
        DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!! as T

    private fun row(list: RecyclerView, i: Int): CartAdapterManufacturer {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
    }

    @Test
    fun cartCountsTotalAndCheckBasket() {
        signIn()
        putInCart("10001", "استامینوفن ۵۰۰ میلی گرم", "45000", "1", "50", 2)
        putInCart("10007", "کرم مرطوب کننده", "95000", "3", "30", 1)
        val cart = launch(CartActivity::class.java)
        pump(1000)
        val m = bindingOf<CartManufacturer>(cart)
        println(screenText(cart))
        screenshot(cart, File("target/screens/cart.png"))
        // 2 x 45,000 x 1 + 1 x 95,000 x 3
        assertEquals("375,000", m.paymentKalaPrice.text.toString())
        assertEquals("2", m.maxKalaPrice.text.toString())

        click(row(m.cartList, 0).plusImage)
        pump(500)
        assertEquals("420,000", m.paymentKalaPrice.text.toString())
        assertEquals(3L, db().getKala("10001").kalaCount)

        click(m.basketSubmit)
        val next = shadowOf(cart).nextStartedActivity
        assertEquals(CartFinalActivity::class.java.name, next.component!!.className)
        val json = JSONArray(next.getStringExtra("json"))
        assertEquals("""[{"KalaNo":"10001","Tedad":3},{"KalaNo":"10007","Tedad":3}]""", json.toString())
    }

    private fun shadowOf(a: android.app.Activity) = org.robolectric.Shadows.shadowOf(a)
}
