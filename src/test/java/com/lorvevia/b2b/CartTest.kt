/*
 * Drives the cart and final-check screens against a local backend. Cart rows are written straight
 * into the app's database, the screens are launched, and their data-bound views are read to check
 * counts, totals, limits and the submitted order. bindingOf fetches a launched activity's binding,
 * rowOf finds a cart row by its shown number, and openFinal waits until the basket check has
 * finished loading. Later tests make the server refuse, stop, or alter answers, so the error,
 * empty and retry layouts can be checked.
 */
package com.lorvevia.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonNull
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.databinding.CartAdapterManufacturer
import com.lorvevia.b2b.databinding.CartFinalManufacturer
import com.lorvevia.b2b.databinding.CartManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.cart_final.CartFinalActivity
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J10 (cart) and J11 (basket check and submit), against the backend replacement. */
class CartTest : AppHost() {

    /**
     * Fetched from Koin on each call, so it is the same DatabaseController the app resolves.
     */
    private fun db() = GlobalContext.get().get<DatabaseController>()

    /** The app's database object outlives a test in this host: each test starts with an empty cart. */
    @Before
    fun emptyCart() = db().nukeTableCart()

    /** A cart row as the product page stores it: shown unit price, the product's minimum and maximum. */
    private fun putInCart(no: String, price: String, min: String, max: String, count: Long) =
        db().insert(CartTB(kalaNo = no, kalaDs = "کالای $no", kalaPrice = price, minKala = min, maxKala = max, kalaCount = count))

    /**
     * The layout root is the first child of android.R.id.content, and DataBindingUtil.getBinding
     * returns the binding attached to it. The cast to T is unchecked, so a wrong type fails where
     * the result is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bindingOf(activity: Activity): T =
        DataBindingUtil.getBinding<ViewDataBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as T

    /** The shown cart row of product [no]. */
    private fun rowOf(list: RecyclerView, no: String): CartAdapterManufacturer {
        // Only laid-out children are searched, so the row must be on screen. A missing row fails
        // the test with its number.
        for (i in 0 until list.childCount) {
            val row = DataBindingUtil.getBinding<CartAdapterManufacturer>(list.getChildAt(i))!!
            // Rows show their number as # followed by KalaNo.
            if (row.rowNoText.text.toString() == "#$no") return row
        }
        throw AssertionError("no row for $no")
    }

    private fun openCart(): Pair<CartActivity, CartManufacturer> {
        val cart = launch(CartActivity::class.java)
        // Pumps 1000 so the cart list and its totals are bound before the binding is read.
        pump(1000)
        return cart to bindingOf(cart)
    }

    private fun openFinal(json: String): Pair<CartFinalActivity, CartFinalManufacturer> {
        // The basket goes in as the json extra, the same extra the cart's submit button sends in
        // the first test.
        val intent = Intent(RuntimeEnvironment.getApplication(), CartFinalActivity::class.java).putExtra("json", json)
        val final = launch(CartFinalActivity::class.java, intent)
        val m = bindingOf<CartFinalManufacturer>(final)
        // Either condition ends the wait, because an error can leave the loading page up with only
        // the spinner hidden, as the later tests expect.
        pumpUntil { m.loadingPageBinding.loaderPrg.visibility != View.VISIBLE || m.loadingPageBinding.loadingRoot.visibility != View.VISIBLE }
        // The extra 500 gives the table and any toast time to settle after loading ends.
        pump(500)
        return final to m
    }

    @Test
    fun cartCountsTotalAndCheckBasket() {
        signIn()
        // Arguments are price 45000, minimum 1, maximum 50 and count 2.
        putInCart("10001", "45000", "1", "50", 2)
        putInCart("10007", "95000", "3", "30", 1)
        val (cart, m) = openCart()
        screenshot(cart, File("target/screens/cart.png"))
        // 2 x 45,000 x 1 + 1 x 95,000 x 3, over 2 rows
        assertEquals("375,000", m.paymentKalaPrice.text.toString())
        // maxKalaPrice shows the number of rows here, not a price.
        assertEquals("2", m.maxKalaPrice.text.toString())

        // One more of 10001 adds 45,000: 3 × 45,000 + 285,000 = 420,000. The stored count must
        // follow to 3.
        click(rowOf(m.cartList, "10001").plusImage)
        pump(500)
        assertEquals("420,000", m.paymentKalaPrice.text.toString())
        assertEquals("3", rowOf(m.cartList, "10001").countText.text.toString())
        assertEquals(3L, db().getKala("10001").kalaCount)

        click(m.basketSubmit)
        val next = shadowOf(cart).nextStartedActivity
        assertEquals(CartFinalActivity::class.java.name, next.component!!.className)
        // Each line sends count times minimum: 10001 has count 3 and minimum 1, and 10007 has
        // count 1 and minimum 3, so both send Tedad 3.
        val lines = JSONArray(next.getStringExtra("json"))
        val tedad = (0 until lines.length()).associate { lines.getJSONObject(it).getString("KalaNo") to lines.getJSONObject(it).getLong("Tedad") }
        assertEquals(mapOf("10001" to 3L, "10007" to 3L), tedad)
    }

    @Test
    fun cartRowLimitsRemovalAndOpening() {
        signIn()
        // The count already equals maxKala 3, so + must be refused.
        putInCart("10001", "45000", "1", "3", 3)
        putInCart("10002", "68000", "1", "40", 1)
        val (cart, m) = openCart()

        // + above maxKala is refused
        click(rowOf(m.cartList, "10001").plusImage)
        // Read without a pump, so the refusal toast has to be shown as part of the click itself.
        assertEquals("بیش از حد مجاز", ShadowToast.getTextOfLatestToast())
        assertEquals(3L, db().getKala("10001").kalaCount)

        // tapping a row opens its product
        click(rowOf(m.cartList, "10001").rootCard)
        val product = shadowOf(cart).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("10001", product.getStringExtra("KalaNo"))

        // - down to 0 removes the row; the delete icon removes the other; then the empty view
        click(rowOf(m.cartList, "10002").minusImage)
        pump(500)
        // 10002 had count 1, so one minus reaches 0 and the row is deleted instead of kept at
        // zero.
        assertTrue(!db().hasInCart("10002"))
        // One row is left, so the row count drops to 1.
        assertEquals("1", m.maxKalaPrice.text.toString())
        click(rowOf(m.cartList, "10001").rowDeleteImage)
        pump(500)
        assertTrue(db().carts.isEmpty())
        // With no rows left, the empty layout replaces the totals block.
        assertEquals(View.VISIBLE, m.emptyLayout.visibility)
        assertEquals(View.GONE, m.rootCalc.visibility)
    }

    @Test
    fun checkAndSubmitBasketThenSeeTheOrder() {
        signIn()
        putInCart("10001", "45000", "1", "50", 12)
        // 12 of 10001 fall in its 10..49 bracket (5 %), on top of its 10 % discount; 3 of 10007 (20 %)
        val (final, m) = openFinal("""[{"KalaNo":"10001","Tedad":12},{"KalaNo":"10007","Tedad":3}]""")
        screenshot(final, File("target/screens/cart-final.png"))
        val table = m.contentTable.adapter!!
        assertEquals(2, table.rowCount)
        // Cells are padded with three spaces on each side. Column 2 is 12 × 45,000 = 540,000, and
        // column 3 is its 15 % discount, 81,000. Column 4 is 540,000 − 81,000 = 459,000 for 10001,
        // and 3 × 95,000 less 20 % = 228,000 for 10007.
        assertEquals("   540,000 تومان   ", cell(table, 2, 0))
        assertEquals("   81,000 تومان   ", cell(table, 3, 0))
        assertEquals("   459,000 تومان   ", cell(table, 4, 0))
        assertEquals("   228,000 تومان   ", cell(table, 4, 1))
        // The payable total is the sum of column 4: 459,000 + 228,000 = 687,000.
        assertEquals("687,000", m.paymentKalaPriceText.text.toString())

        // the invoice must be confirmed first
        click(m.submitButton)
        assertEquals("لطفا ابتدا تاییدیه فاکتور را انجام دهید", ShadowToast.getTextOfLatestToast())
        // The refused submit must not reach the server at all.
        assertTrue(server.orders().isEmpty())

        // The typed description must come back unchanged in the recorded order.
        type(m.descInput, "تحویل صبح")
        m.acceptFactorCheck.isChecked = true
        click(m.submitButton)
        // Waits until the receipt shows a tracking code starting with TRK-.
        assertTrue(pumpUntil { m.successBinding.traceCodeText.text.startsWith("TRK-") })
        // Gives the receipt's staged show animations time to run before its views are read.
        pump(3000)
        // (the fade-in of the receipt layer is still attached; drawn outside a frame it would be clear)
        m.responseLayout.clearAnimation()
        screenshot(final, File("target/screens/cart-final-receipt.png"))
        val order = server.orders().single()
        assertEquals("تحویل صبح", order.get("description").asString)
        assertEquals(order.get("trackingCode").asString, m.successBinding.traceCodeText.text.toString())
        assertEquals("687,000 تومان", m.successBinding.amountText.text.toString())
        // The date is checked by shape only: digits, a word, and a four-digit number starting with
        // 14.
        assertTrue(m.successBinding.dateText.text.matches(Regex("\\d+ \\S+ 14\\d\\d")))
        // A successful submit empties the local cart.
        assertTrue(db().carts.isEmpty())

        // the same basket again (a second tap) is refused by the server
        click(m.submitButton)
        // Only the server's refusal toast is expected, and the order count below stays at one.
        assertTrue(pumpUntil { ShadowToast.getTextOfLatestToast() == "این سبد خرید قبلا ثبت شده است" })
        assertEquals(1, server.orders().size)

        // the order shows in purchase history and unsettled invoices
        val factorNo = order.get("factorNo").asString
        // Opened while the receipt screen is still alive; each list must show the new factor
        // number once its load answers.
        val history = launch(PurchaseHistoryActivity::class.java)
        assertTrue(pumpUntil { screenText(history).contains(factorNo) })
        val invoices = launch(UnsettledInvoicesActivity::class.java)
        assertTrue(pumpUntil { screenText(invoices).contains(factorNo) })

        click(m.successBinding.fab)
        pump(2000)
        // The fab opens the home page and finishes the receipt screen.
        assertEquals(MainActivity::class.java.name, shadowOf(final).nextStartedActivity.component!!.className)
        assertTrue(final.isFinishing)
    }

    @Test
    fun basketCheckRefusalAndNetworkFailureThenRetry() {
        signIn()
        // a refusal from the server shows its message
        val (_, refused) = openFinal("""[{"KalaNo":"10004","Tedad":1}]""")
        // The server's refusal text is shown as a toast, and the no-network layout is shown for it
        // too.
        assertEquals("کالای «سفکسیم ۴۰۰» موجود نیست", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, refused.loadingPageBinding.layoutHaveNotNetwork.visibility)

        // no server: CF001; the server back: retry shows the table
        val port = server.port()
        // The port is kept so the restarted server answers at the address the app already uses.
        server.stop()
        val (final, m) = openFinal("""[{"KalaNo":"10002","Tedad":20}]""")
        assertEquals("Error code: CF001", ShadowToast.getTextOfLatestToast())
        server = backend.BackendServer.start(port)
        click(m.loadingPageBinding.btnRefresh)
        // After the retry the total reads 1,360,000 − 204,000 − 20 × 3,000 = 1,096,000.
        assertTrue(pumpUntil { m.loadingPageBinding.loadingRoot.visibility == View.GONE })
        // 20 x 68,000 less 15 % and the 3,000-per-item bracket
        assertEquals("1,096,000", m.paymentKalaPriceText.text.toString())

        // created again (a rotation): the same six columns
        val again = bindingOf<CartFinalManufacturer>(recreate(final))
        // Recreating runs the check again from the same intent before the column count is read.
        assertTrue(pumpUntil { again.loadingPageBinding.loadingRoot.visibility == View.GONE })
        assertEquals(6, again.contentTable.adapter!!.columnCount)
    }

    @Test
    fun checkWithoutASerialAndAnEmptySubmitAnswer() {
        signIn()
        // a check that names no basket serial: the empty layout, its spinner stopped
        pickHostChanging { path, answer ->
            answer.apply { if (path == "basket/check") getAsJsonObject("extras").add("basketSn", JsonNull.INSTANCE) }
        }
        val (_, empty) = openFinal("""[{"KalaNo":"10002","Tedad":20}]""")
        // A null basketSn gives the CF2 toast and the empty layout, not the table.
        assertEquals("Error code: CF2", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, empty.loadingPageBinding.layoutEmpty.visibility)
        assertEquals(View.GONE, empty.loadingPageBinding.loaderPrg.visibility)

        // a submit answered with no body fails: a toast, and the invoice is shown again
        pickHostChanging { path, answer -> if (path == "basket/submit") null else answer }
        // Only the submit answer is replaced with null; the check is answered as usual, so the
        // invoice loads.
        val (_, m) = openFinal("""[{"KalaNo":"10002","Tedad":20}]""")
        m.acceptFactorCheck.isChecked = true
        click(m.submitButton)
        assertTrue(pumpUntil { ShadowToast.getTextOfLatestToast() == "خطا در اتصال به شبکه" })
        // After the failed submit the receipt layer is hidden, so the invoice is back in view.
        assertTrue(pumpUntil { m.responseLayout.visibility == View.GONE })
    }

    /**
     * Reads a cell by column then row, the order getCellItem takes them in, and keeps the padding
     * in the returned text.
     */
    private fun cell(table: com.evrencoskun.tableview.adapter.AbstractTableAdapter, col: Int, row: Int) =
        (table.getCellItem(col, row) as com.lorvevia.b2b.ui.cart_final.model.CellModel).data.toString()
}
