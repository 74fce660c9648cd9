package com.lorvevia.b2b

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.databinding.ProductManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J7 (product page) with J19's counter dialog, against the backend replacement. */
class ProductTest : AppHost() {

    private fun db() = GlobalContext.get().get<DatabaseController>()

    private fun openProduct(kalaNo: String): ProductActivity {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setAcceptedPrivacy(true)
        user.setLogin(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java).putExtra("KalaNo", kalaNo)
        val product = launch(ProductActivity::class.java, intent)
        pumpUntil { screenText(product).contains("تخفیف ها") || ShadowToast.getTextOfLatestToast() != null }
        pump(500)
        return product
    }

    private fun ui(product: ProductActivity) =
        DataBindingUtil.getBinding<ProductManufacturer>(product.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** Opens the counter dialog from the product's counter, types [count] and presses OK. */
    private fun chooseCount(product: ProductActivity, count: String): DialogActivity {
        click(ui(product).kalaCounter)
        val dialog = follow(product) as DialogActivity
        type(dialog.findViewById<TextInputEditText>(R.id.kalaCounter)!!, count)
        click(dialog.findViewById<MaterialButton>(R.id.btnAccept)!!)
        pump(300)
        return dialog
    }

    @Test
    fun openProductChooseCountAddThenDelete() {
        val product = openProduct("10001")
        val m = ui(product)
        val text = screenText(product)
        assertTrue(text, text.contains("استامینوفن ۵۰۰ میلی گرم") && text.contains("45,000 ت") && text.contains("پرفروش"))
        // the discount table: one row per bracket of the product
        assertEquals(2, m.tableView.adapter!!.rowCount)
        assertTrue(text, text.contains("10") && text.contains("49") && text.contains("درصدی"))
        screenshot(product, File("target/screens/product.png"))

        val dialog = chooseCount(product, "12")
        assertTrue(dialog.isFinishing)
        assertEquals("12", m.kalaCounter.getNumber())

        click(m.addToCart)
        pump(500)
        val row = db().carts.single()
        assertEquals("10001", row.kalaNo)
        assertEquals(12L, row.kalaCount)
        assertEquals("45000", row.kalaPrice)
        assertEquals("1", row.minKala)
        assertEquals("بروزرسانی سبد خرید", m.addToCart.text.toString())
        assertEquals(View.VISIBLE, m.deleteCartButton.visibility)
        assertEquals(View.VISIBLE, m.cartBadge.visibility)

        click(m.deleteCartButton)
        pump(500)
        assertTrue(db().carts.isEmpty())
        assertEquals("0", m.kalaCounter.getNumber())
        assertEquals(View.GONE, m.cartBadge.visibility)
    }
}
