/*
 * Drives the product screen under Robolectric against the backend replacement held by AppHost.
 * Each test marks a user as signed in through UserProvider, launches ProductActivity with a
 * product code in the "KalaNo" extra and waits for the loading layer to clear. It then acts on the
 * data-bound views and checks screen text, toasts, and the cart and bookmark tables of the shared
 * DatabaseController. The cart is emptied before every test, so the single() row checks start from
 * nothing. A count only reaches the page after the separate counter dialog accepts it and
 * finishes, which is why chooseCount goes through that dialog.
 */
package com.lorvevia.b2b

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import backend.BackendServer
import com.google.gson.JsonArray
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.databinding.ProductManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J7 (product page) with J19's counter dialog, against the backend replacement. */
class ProductTest : AppHost() {

    /**
     * Looks up the DatabaseController in the Koin global context on every call, so the test reads
     * the same instance the app writes to.
     */
    private fun db() = GlobalContext.get().get<DatabaseController>()

    /** The app's database object outlives a test in this host: each test starts with an empty cart. */
    @Before
    fun emptyCart() = db().nukeTableCart()

    /**
     * The user flags are stored before the launch because the activity reads them when it starts.
     */
    private fun openProduct(kalaNo: String): ProductActivity {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setAcceptedPrivacy(true)
        user.setLogin(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java).putExtra("KalaNo", kalaNo)
        val product = launch(ProductActivity::class.java, intent)
        val loading = ui(product).loadingPage
        // Stops waiting when either the whole loading root or only its progress bar is gone. The
        // second condition lets the helper also return in the failure cases below, where the layer
        // stays up showing its retry layout.
        pumpUntil { loading.loadingRoot.visibility == View.GONE || loading.loaderPrg.visibility == View.GONE }
        // Extra time for the bound views to take the loaded values.
        pump(500)
        return product
    }

    /**
     * Reaches the binding through the first child of the content frame. The !! makes a page
     * without a binding fail the test at once.
     */
    private fun ui(product: ProductActivity) =
        DataBindingUtil.getBinding<ProductManufacturer>(product.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** Opens the counter dialog from the product's counter, types [count] and presses OK. */
    private fun chooseCount(product: ProductActivity, count: String): DialogActivity {
        // follow is expected to return the activity this click started, which must be the counter
        // dialog. The 300 ms pump after OK lets the chosen count reach the product page.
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
        // Name, price with a thousands separator and currency suffix, and the badge text must all
        // be on screen.
        assertTrue(text, text.contains("استامینوفن ۵۰۰ میلی گرم") && text.contains("45,000 ت") && text.contains("پرفروش"))
        // the discount table: one row per bracket of the product
        assertEquals(2, m.tableView.adapter!!.rowCount)
        // The discount rows' numbers and their percent label must appear in the screen text as
        // well.
        assertTrue(text, text.contains("10") && text.contains("49") && text.contains("درصدی"))
        screenshot(product, File("target/screens/product.png"))

        val dialog = chooseCount(product, "12")
        // Accepting finishes the dialog and hands 12 to the counter widget.
        assertTrue(dialog.isFinishing)
        assertEquals("12", m.kalaCounter.getNumber())

        click(m.addToCart)
        pump(500)
        // single() fails on zero rows or on more than one, so this proves adding wrote exactly one
        // cart row.
        val row = db().carts.single()
        assertEquals("10001", row.kalaNo)
        assertEquals(12L, row.kalaCount)
        // The price is stored as plain digits, without the separator shown on screen.
        assertEquals("45000", row.kalaPrice)
        assertEquals("1", row.minKala)
        // Once the product is in the cart, the add button switches to its update wording and the
        // delete button and cart badge show.
        assertEquals("بروزرسانی سبد خرید", m.addToCart.text.toString())
        assertEquals(View.VISIBLE, m.deleteCartButton.visibility)
        assertEquals(View.VISIBLE, m.cartBadge.visibility)

        // Deleting removes the row, resets the counter to 0 and hides the badge.
        click(m.deleteCartButton)
        pump(500)
        assertTrue(db().carts.isEmpty())
        assertEquals("0", m.kalaCounter.getNumber())
        assertEquals(View.GONE, m.cartBadge.visibility)
    }

    @Test
    fun counterDialogRejectsBadCounts() {
        // Validation runs as the text is typed: each bad value puts its own error on the field
        // before OK is pressed.
        val product = openProduct("10001")
        click(ui(product).kalaCounter)
        val dialog = follow(product) as DialogActivity
        val input = dialog.findViewById<TextInputEditText>(R.id.kalaCounter)!!
        val ok = dialog.findViewById<MaterialButton>(R.id.btnAccept)!!
        // leading 0, empty, above the product's maximum (50): an error on the field, OK refuses
        for ((count, error) in listOf("05" to "لطفا 0 را از ابتدای تعداد بردارید", "" to "تعداد نمیتواند خالی باشد",
                "51" to "تعداد کالا بیش از حد مجاز است. حد نهایی انتخاب برای شما 50 میباشد",
                "12345678901" to "تعداد کالا بیش از حد مجاز است. حد نهایی انتخاب برای شما 50 میباشد")) {
            // The eleven-digit value is reported as over the limit of 50, the same as 51, rather
            // than failing some other way.
            type(input, count)
            assertEquals(error, input.error.toString())
            // OK on an invalid field only shows a general toast and leaves the dialog open.
            click(ok)
            assertEquals("اطلاعات وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast())
            assertTrue(!dialog.isFinishing)
        }
        // 50 is the boundary value: it is accepted, closes the dialog and shows on the page.
        type(input, "50")
        click(ok)
        assertTrue(dialog.isFinishing)
        assertEquals("50", ui(product).kalaCounter.getNumber())
    }

    @Test
    fun addToCartRefusalsAndUpdate() {
        // an unavailable product is refused
        val unavailable = openProduct("10004")
        // Product 10004 is marked unavailable on its page, and adding it is refused with a toast
        // and no cart row.
        assertEquals(View.VISIBLE, unavailable.findViewById<View>(R.id.unavailable)!!.visibility)
        click(ui(unavailable).addToCart)
        assertEquals("این کالا موجودی ثبت درخواست را ندارد", ShadowToast.getTextOfLatestToast())
        assertTrue(db().carts.isEmpty())

        // no count chosen is refused; a product without discounts has no discount card
        val product = openProduct("10003")
        val m = ui(product)
        // Product 10003 has no discount brackets, so its discount card is hidden.
        assertEquals(View.GONE, m.discountCard.visibility)
        // With the counter still at 0, adding is refused.
        click(m.addToCart)
        assertEquals("تعداد را وارد کنید", ShadowToast.getTextOfLatestToast())
        assertTrue(db().carts.isEmpty())

        // in the cart already: the count is updated, no second row
        chooseCount(product, "2")
        // The first add stores 2. The second add, with 5, rewrites that same row, so single()
        // still finds exactly one.
        click(m.addToCart)
        chooseCount(product, "5")
        click(m.addToCart)
        pump(500)
        assertEquals("کالا در سبد بروز شد", ShadowToast.getTextOfLatestToast())
        assertEquals(5L, db().carts.single().kalaCount)
        // After the update, minKala for this product reads 2.
        assertEquals("2", db().carts.single().minKala)
        // reopened, the page shows the stored count
        val again = openProduct("10003")
        assertEquals("5", ui(again).kalaCounter.getNumber())
        assertEquals("بروزرسانی سبد خرید", ui(again).addToCart.text.toString())
    }

    @Test
    fun aMissingPriceShowsZeroAndAnEmptyAnswerLeavesTheCounter() {
        // pickHostChanging rewrites the backend's JSON answer before the app gets it. Here the
        // first product of "extras" gets an empty sellsPrice, which the page shows as a zero
        // price.
        pickHostChanging { _, answer -> answer.apply { getAsJsonArray("extras")[0].asJsonObject.addProperty("sellsPrice", "") } }
        val product = openProduct("10001")
        assertTrue(screenText(product).contains("استامینوفن ۵۰۰ میلی گرم"))
        assertEquals("0 ت", ui(product).sellsPrice.text.toString())

        // a successful answer that lists no product: the counter opens nothing
        pickHostChanging { _, answer -> answer.apply { add("extras", JsonArray()) } }
        val none = openProduct("10001")
        click(ui(none).kalaCounter)
        assertEquals(null, follow(none))
    }

    @Test
    fun bookmarkToggles() {
        // Each click on the bookmark button flips the stored bookmark for code 10002.
        val product = openProduct("10002")
        val bookmark = ui(product).bookmarkButton
        click(bookmark)
        assertTrue(db().hasBookmark("10002"))
        click(bookmark)
        assertTrue(!db().hasBookmark("10002"))
    }

    @Test
    fun unknownProductAndRetryAfterNetworkFailure() {
        // Code 99999 is unknown to the backend: the page shows a not-found toast and the retry
        // layout.
        val unknown = openProduct("99999")
        assertEquals("کالا یافت نشد", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, ui(unknown).loadingPage.layoutHaveNotNetwork.visibility)

        // The port is kept so the restarted server listens where the app's calls already go.
        val port = server.port()
        server.stop()
        val product = openProduct("10001")
        val m = ui(product)
        assertEquals(View.VISIBLE, m.loadingPage.layoutHaveNotNetwork.visibility)
        server = BackendServer.start(port)
        click(m.loadingPage.btnRefresh)
        // Refresh reloads the page. Asserting the pumpUntil result makes a timeout fail the test,
        // and the reload brings back both discount rows.
        assertTrue(pumpUntil { m.loadingPage.loadingRoot.visibility == View.GONE })
        assertEquals(2, m.tableView.adapter!!.rowCount)
        assertTrue(screenText(product).contains("استامینوفن ۵۰۰ میلی گرم"))
    }
}
