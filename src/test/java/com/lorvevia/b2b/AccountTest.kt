/*
 * Runs the account screens on Robolectric against the backend reached through server, checking
 * that what the app shows matches what that backend holds or records. Orders are first placed
 * through the real final-check screen, and purchase history and unsettled invoices must then show
 * the same factor number and totals. Helpers launch a screen and wait before reading it, walk the
 * view tree to find shown text views, and rebuild money strings in the app's format. Other tests
 * cover cheques, messages with their menu badge, empty and refused lists, and the contact actions.
 */
package com.lorvevia.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.ui.cart_final.CartFinalActivity
import com.lorvevia.b2b.ui.cheques.ChequesActivity
import com.lorvevia.b2b.ui.contact_us.ContactUsActivity
import com.lorvevia.b2b.ui.messages.MessageActivity
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import com.lorvevia.b2b.ui.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.DecimalFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.lorvevia.b2b.database.DatabaseController

/** J12-J16: purchase history, cheques, unsettled invoices, messages and contact us. */
class AccountTest : AppHost() {

    /**
     * Every test calls this first, so each one starts with no stored messages, whatever an earlier
     * test left behind.
     */
    override fun signIn(customer: String) {
        super.signIn(customer)
        // The Room database outlives the app between tests: start from an empty message table.
        GlobalContext.get().get<DatabaseController>().nukeTableMessage()
    }

    /**
     * The scroll comes first because a RecyclerView only binds holders for rows on screen. Without
     * it, findViewHolderForAdapterPosition returns null for an off-screen row and the !! throws.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        pump(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Pumps 2500 after the launch so the screen's first load has had time to answer before the
     * caller reads its text.
     */
    private fun <T : Activity> open(cls: Class<T>): T {
        val a = launch(cls)
        pump(2500)
        return a
    }

    /** Submits a basket through the final-check screen; returns the order the server recorded. */
    private fun submitOrder(json: String): JsonObject {
        // Counting the orders beforehand lets the wait below tell this submission apart from any
        // orders already on the server.
        val before = server.orders().size
        val cart = launch(CartFinalActivity::class.java,
            Intent(GlobalContext.get().get<android.app.Application>(), CartFinalActivity::class.java).putExtra("json", json))
        pump(2500)
        // The acceptance box has to be ticked, or the submit is refused with a toast, as CartTest
        // checks.
        cart.controller.mManufacturer.acceptFactorCheck.isChecked = true
        click(cart.controller.mManufacturer.submitButton)
        // The screen text is the failure message, so a submit that stalls shows what the page
        // displayed.
        assertTrue(screenText(cart), pumpUntil { server.orders().size > before })
        // The newest order is taken as this one, because the count has just grown past the one
        // taken before.
        return server.orders().last()
    }

    /** An order's total of [field] over its items, as the app shows amounts. */
    private fun money(order: JsonObject, field: String) =
        DecimalFormat("###,###,###").format(order.getAsJsonArray("items").sumOf { it.asJsonObject[field].asLong }) + " تومان"

    /**
     * Collects the view and all of its descendants depth first, parent before children, into one
     * shared list.
     */
    private fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /**
     * Picks the last match in tree order among shown TextViews. trim lets a padded text match its
     * bare label.
     */
    private fun textView(a: Activity, text: String) =
        views(a.window.decorView).last { it is TextView && it.isShown && it.text.toString().trim() == text } as TextView

    /**
     * A screen counts as offline when its text includes the no-connection notice. The refusal test
     * expects refused accounts to end on that layout too.
     */
    private fun offline(a: Activity) = texts(a).contains("اتصال به اینترنت برقرار نیست")

    @Test
    fun purchaseHistoryShowsSubmittedOrder() {
        signIn("1234567890")
        val order = submitOrder("""[{"KalaNo":"10001","Tedad":20}]""")
        val s = screenText(open(PurchaseHistoryActivity::class.java))
        // Each expected text is checked on its own and printed with the whole screen on failure.
        // money sums the field over the items and groups digits in threes, so 1234567 becomes
        // 1,234,567 followed by the currency word.
        for (text in listOf(order["factorNo"].asString, money(order, "payable"), money(order, "discount"), "در انتظار تایید"))
            assertTrue(text + "\n" + s, s.contains(text))
    }

    @Test
    fun chequesShowCardsInTheirBankColour() {
        signIn("1234567890")
        val a = open(ChequesActivity::class.java)
        val s = screenText(a)
        // The cheque number, amount and status must all be on screen together.
        assertTrue(s, s.contains("654321") && s.contains("8,500,000 تومان") && s.contains("در انتظار وصول"))
        // toInt keeps the ARGB bits of the Long literal, which is the form currentTextColor
        // reports. The label is found by its bank-name text.
        assertEquals(0xffd81736.toInt(), textView(a, "بانک ملت").currentTextColor)
    }

    @Test
    @Config(qualifiers = "w1600dp-h600dp")
    fun unsettledInvoicesShowSubmittedOrderDebt() {
        signIn("1234567890")
        val order = submitOrder("""[{"KalaNo":"10002","Tedad":5}]""")
        // The table is wide: nine columns on a wide screen.
        val s = screenText(open(UnsettledInvoicesActivity::class.java))
        // Only the factor number, the payable total and the unsettled status are expected here.
        // Discount is not checked on this table.
        for (text in listOf(order["factorNo"].asString, money(order, "payable"), "تسویه نشده"))
            assertTrue(text + "\n" + s, s.contains(text))
    }

    @Test
    fun messagesAreStoredUnreadAndReadAfterLeaving() {
        signIn("1234567890")
        // Two messages are queued here, yet five rows are expected below, so the other three are
        // not added by this test.
        server.addMessage("1234567890", "جشنواره زمستانه", "تخفیف ویژه محصولات بهداشتی")
        server.addMessage("1234567890", "موجودی جدید", "محصولات جدید به انبار رسید")
        // The home page is launched first so its menu badge can be watched while the messages
        // screen runs.
        val main = launch(MainActivity::class.java)
        pump(1000)
        // Built through Robolectric's controller instead of launch, so the test can drive pause,
        // stop and destroy itself later.
        val c = Robolectric.buildActivity(MessageActivity::class.java).setup()
        val db = c.get().mDBController
        val list = c.get().findViewById<RecyclerView>(R.id.messagesList)!!
        // Allows up to 30000 because the rows arrive over the network. On failure, both the row
        // count and the stored count are printed.
        assertTrue("rows: " + list.adapter!!.itemCount + ", stored: " + db.allMessages.size, pumpUntil(30000) { list.adapter!!.itemCount == 5 })
        pump(500)
        assertEquals(5, db.allMessages.size)
        assertEquals(5, list.adapter!!.itemCount)
        // Scrolling binds the last row, so both titles can appear in the screen text.
        item(list, 4)
        val s = screenText(c.get())
        assertTrue(s, s.contains("جشنواره زمستانه") && s.contains("موجودی جدید"))
        // Being listed and shown must not mark any message as read.
        assertTrue(db.allMessages.none { it.isRead })
        // The home page's menu counts the unread messages.
        val menu = main.menuController.mManufacturer.menuLayout.menuList
        // A lambda, so each poll looks up the row and its badge again instead of keeping one view.
        val badge = { item(menu, 4).findViewById<View>(R.id.badge)!! }
        // The badge must be visible and read 5, one for each unread message.
        assertTrue(texts(main).toString(), pumpUntil { badge().visibility == View.VISIBLE && texts(main).contains("5") })
        // Leaving the messages marks them read, and the badge drops.
        c.pause().stop().destroy()
        // Checked right after destroy, with no pump in between.
        assertTrue(db.allMessages.all { it.isRead })
        assertTrue(pumpUntil { badge().visibility == View.GONE })
        // The next visit shows the stored messages at once.
        assertTrue(screenText(launch(MessageActivity::class.java)).contains("موجودی جدید"))
    }

    @Test
    fun noMessagesStoredAndNoneReceivedShowsTheNotice() {
        // signIn has emptied the message table, so this toast depends only on no messages arriving
        // from the host picked here.
        pickDeadHost()
        signIn("1234567890")
        launch(MessageActivity::class.java)
        assertTrue(pumpUntil { ShadowToast.getTextOfLatestToast() == "پیامی برای نمایش وجود ندارد" })
    }

    @Test
    fun emptyListsAndRefusalsShowTheirLayouts() {
        // This customer has no cheques: the empty layout must take the list's place, with its
        // spinner stopped.
        signIn("2345678901")
        val cheques = open(ChequesActivity::class.java)
        assertTrue(texts(cheques).contains("موردی یافت نشد"))
        assertEquals(View.GONE, cheques.findViewById<View>(R.id.loaderPrg)!!.visibility)
        // This customer is refused on every account screen. Each one must show the offline layout
        // and, as a toast, the server's blocked-account message.
        signIn("3456789012")
        for (screen in listOf(PurchaseHistoryActivity::class.java, ChequesActivity::class.java,
                UnsettledInvoicesActivity::class.java, ContactUsActivity::class.java)) {
            // The reset stops a toast left by the previous screen from satisfying the check.
            ShadowToast.reset()
            val a = open(screen)
            assertTrue(screen.simpleName + texts(a), offline(a) && texts(a).contains("toast: حساب کاربری شما مسدود شده است"))
        }
        // no orders, no invoices: the empty layout, its spinner stopped
        signIn("1234567890")
        // Gson's add replaces extras in every answer with an empty array, so these lists load with
        // no rows.
        pickHostChanging { _, answer -> answer.apply { add("extras", JsonArray()) } }
        for (screen in listOf(PurchaseHistoryActivity::class.java, UnsettledInvoicesActivity::class.java)) {
            val a = open(screen)
            assertTrue(screen.simpleName + texts(a), texts(a).contains("موردی یافت نشد"))
            assertEquals(screen.simpleName, View.GONE, a.findViewById<View>(R.id.loaderPrg)!!.visibility)
        }
    }

    @Test
    fun contactUsCallsAndMails() {
        signIn("1234567890")
        val a = open(ContactUsActivity::class.java)
        val s = screenText(a)
        assertTrue(s, s.contains("واحد فروش") && s.contains("خانم احمدی"))
        val list = a.findViewById<RecyclerView>(R.id.contactList)!!
        val row = item(list, 0)
        // Tapping call only shows a confirmation snackbar; no activity is started yet, which the
        // null check below proves.
        click(row.findViewById(R.id.mCall)!!)
        pump(500)
        // The call is only made once the snackbar's action confirms it.
        assertTrue(texts(a).contains("آیا از تماس با شماره 02100000001 اطمینان دارید؟"))
        assertNull(shadowOf(a).nextStartedActivity)
        // Confirming through the snackbar's action starts ACTION_DIAL, with the row's number as a
        // tel: URI.
        click(textView(a, "تماس"))
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02100000001", dial.dataString)
        // Email goes through the same confirm step. The started intent wraps the send intent in
        // EXTRA_INTENT, and the addresses are read from that inner intent.
        click(row.findViewById(R.id.mEmail)!!)
        pump(500)
        click(textView(a, "ارسال"))
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("sales@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("app.dev@company.example", mail.getStringArrayExtra(Intent.EXTRA_CC)!![0])
        // The third row must keep email enabled while its call button is disabled.
        val support = item(list, 2)
        assertFalse(support.findViewById<View>(R.id.mCall)!!.isEnabled)
        assertTrue(support.findViewById<View>(R.id.mEmail)!!.isEnabled)
    }
}
