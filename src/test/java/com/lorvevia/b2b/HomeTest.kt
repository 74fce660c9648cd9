/*
 * Checks the home screen, its side menu and its "more" panel, from a signed-in start. Tests either
 * go through the splash with openMain or launch MainActivity directly, then pump until the loading
 * layout is gone. Views are reached through the data binding of the content view's first child,
 * and section lists are the first RecyclerView inside each section layout. started reads the
 * shadow's queue of started intents, so each call consumes one intent and fails if there is none.
 * pickHostChanging rewrites server answers by path and pickDeadHost makes requests fail; both are
 * called before the screen is launched.
 */
package com.lorvevia.b2b

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.database.tables.MessageTB
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.CategoriesMasterActivity
import com.lorvevia.b2b.ui.cheques.ChequesActivity
import com.lorvevia.b2b.ui.contact_us.ContactUsActivity
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.messages.MessageActivity
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.our_companies.OurCompaniesActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import com.lorvevia.b2b.ui.profile.ProfileActivity
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.search.SearchActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J4 home page and J5 side menu / "more" panel, from a signed-in start against the backend replacement. */
class HomeTest : AppHost() {

    /**
     * A getter, so each access looks the controller up again in Koin's global context.
     */
    private val db get() = GlobalContext.get().get<DatabaseController>()
    private val user get() = GlobalContext.get().get<UserProvider>()

    /**
     * Also sets a customer name, which the side-menu test expects to see in the menu header.
     */
    override fun signIn(customer: String) {
        super.signIn(customer)
        user.setName("داروخانه نمونه")
    }

    /** Signed in, from the launcher to the home page, until its sections are shown. */
    private fun openMain(): MainActivity {
        signIn()
        val splash = launch(SplashActivity::class.java)
        // The longer 20 s limit covers the splash's own delay before it starts the next screen.
        assertTrue(pumpUntil(20000) { shadowOf(splash).peekNextStartedActivity() != null })
        val main = follow(splash) as MainActivity
        // The loading layout turning GONE marks the end of the home request; the extra 500 ms lets
        // the sections lay out their rows.
        assertTrue(pumpUntil { binding(main).mainLayout.loadingLayout.loadingRoot.visibility == View.GONE })
        pump(500)
        return main
    }

    /**
     * The !! fails if the content view was not inflated through data binding.
     */
    private fun binding(main: MainActivity): MainManufacturer =
        DataBindingUtil.getBinding(main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Throws NoSuchElementException if the section has no RecyclerView as a direct child.
     */
    private fun list(section: ViewGroup): RecyclerView =
        (0 until section.childCount).map { section.getChildAt(it) }.first { it is RecyclerView } as RecyclerView

    /** The item view at [position] of [list], scrolled into view. */
    private fun item(list: RecyclerView, position: Int): View {
        // Scrolling and pumping first lets the holder be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        pump(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * nextStartedActivity removes the intent it returns, so consecutive calls check consecutive
     * launches in order.
     */
    private fun started(main: MainActivity): Intent = shadowOf(main).nextStartedActivity!!

    /**
     * Read as a CharSequence, so a String extra matches too; a missing key gives null.
     */
    private fun extra(intent: Intent, key: String) = intent.getCharSequenceExtra(key)?.toString()

    @Test
    fun homeShowsTheSectionsOfTheServerAndOpensAProduct() {
        val main = openMain()
        val b = binding(main)
        val shown = texts(main)
        // Each section title is checked together with one item of that section, so a section with
        // its title but no rows still fails.
        for (text in listOf("شگفت انگیزها", "کرم مرطوب کننده", "پرفروش ترین ها", "استامینوفن ۵۰۰ میلی گرم",
            "جدیدترین ها", "ویتامین ث ۱۰۰۰", "دسته بندی ها", "دارویی"))
            assertTrue(text, shown.contains(text))
        // Three sliders are running today (the fourth has ended), three banners.
        assertEquals(3, b.mainLayout.sliderLayout.sliderPager.adapter!!.itemCount)
        assertEquals(3, b.mainLayout.sliderLayout.sliderIndicator.count)
        for (card in listOf(b.mainLayout.banner1Card, b.mainLayout.banner2Card, b.mainLayout.banner3Card))
            assertEquals(View.VISIBLE, card.visibility)
        // Three messages for this customer, none stored yet: the menu's messages row shows 3 (after
        // a reload, so that the local unread count, 0, which writes the same badge, came first).
        click(b.mainLayout.fabRefresh)
        assertTrue(pumpUntil { b.mainLayout.loadingLayout.loadingRoot.visibility == View.GONE })
        // Row 4 of the menu is the messages row; scrolling it into view puts its badge text among
        // the shown texts.
        val messagesRow = item(b.menuLayout.menuList, 4)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("پیام های سیستم", "3")))
        assertEquals(View.VISIBLE, messagesRow.findViewById<View>(R.id.badge)!!.visibility)
        // The largest discount comes first among the wonders.
        click(item(list(b.mainLayout.layoutWonders), 0).findViewById(R.id.mRoot)!!)
        val product = started(main)
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("10007", extra(product, "KalaNo"))
    }

    @Test
    fun moreCardsCategoriesCartAndSearchOpenTheirScreens() {
        val main = openMain()
        val b = binding(main)
        val lists = mapOf("0" to b.mainLayout.layoutWonders, "1" to b.mainLayout.layoutTops, "2" to b.mainLayout.layoutNewest)
        for ((sn, section) in lists) {
            // Position 5 of each section is its "more" card, and its intent must carry the
            // section's cateSn.
            click(item(list(section), 5).findViewById(R.id.mLayoutMore)!!)
            val intent = started(main)
            assertEquals(MoreProductActivity::class.java.name, intent.component!!.className)
            assertEquals(sn, extra(intent, "cateSn"))
        }
        val categories = list(b.mainLayout.layoutCategory)
        // The first category tile opens the child detail screen for that category, with its name
        // and serial number as extras.
        click(item(categories, 0).findViewById(R.id.mRoot)!!)
        val child = started(main)
        assertEquals(CategoriesChildDetailActivity::class.java.name, child.component!!.className)
        assertEquals("دارویی", extra(child, "cateDs"))
        assertEquals("1", extra(child, "cateSn"))
        // The last tile (masterSn -10000) opens the whole category list.
        click(item(categories, categories.adapter!!.itemCount - 1).findViewById(R.id.mRoot)!!)
        assertEquals(CategoriesMasterActivity::class.java.name, started(main).component!!.className)
        // Each tap is checked right away, since started consumes the intent before the next tap.
        click(b.cartButton)
        assertEquals(CartActivity::class.java.name, started(main).component!!.className)
        click(b.searchButton)
        assertEquals(SearchActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun homeSendsTheNewestStoredMessageAndRefusesARefreshWhilePending() {
        signIn()
        // A read message with uid 2 is stored before launch, so only server messages with a higher
        // uid count as new.
        runBlocking { db.insert(arrayOf(MessageTB(uid = 2, title = "t", message = "m", isRead = true))) }
        val main = launch(MainActivity::class.java)
        val b = binding(main)
        assertTrue(pumpUntil { b.mainLayout.loadingLayout.loadingRoot.visibility == View.GONE })
        // A second tap while the first reload is on its way is refused.
        b.mainLayout.fabRefresh.performClick()
        b.mainLayout.fabRefresh.performClick()
        assertEquals("لطفا منتظر بمانید...", ShadowToast.getTextOfLatestToast())
        assertTrue(pumpUntil { b.mainLayout.loadingLayout.loadingRoot.visibility == View.GONE })
        // Gives the refresh time to write the new-message count to the menu.
        pump(500)
        // Only message 3 is newer than the stored message 2.
        item(b.menuLayout.menuList, 4)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("پیام های سیستم", "1")))
    }

    @Test
    fun aSectionEmptyAtFirstShowsWhenARefreshBringsItsItems() {
        var homes = 0
        pickHostChanging { path, answer ->
            answer.apply { if (path == "home" && homes++ == 0) getAsJsonObject("extras").add("wonders", JsonArray()) }
        }
        signIn()
        val main = launch(MainActivity::class.java)
        val b = binding(main)
        assertTrue(pumpUntil { b.mainLayout.loadingLayout.loadingRoot.visibility == View.GONE })
        // An empty section is hidden at first, and the refresh must show it once the items arrive.
        assertEquals(View.GONE, b.mainLayout.layoutWonders.visibility)
        click(b.mainLayout.fabRefresh)
        assertTrue(pumpUntil { b.mainLayout.layoutWonders.visibility == View.VISIBLE })
        assertTrue(texts(main).contains("کرم مرطوب کننده"))
    }

    @Test
    fun homeShowsTheServersRefusal() {
        // The server refuses this customer code, so the home screen shows its toast and the
        // no-network layout.
        signIn("9999999999")
        val main = launch(MainActivity::class.java)
        assertTrue(pumpUntil { ShadowToast.getTextOfLatestToast() == "مشتری با این کد یافت نشد" })
        assertEquals(View.VISIBLE, binding(main).mainLayout.loadingLayout.layoutHaveNotNetwork.visibility)
    }

    @Test
    fun homeShowsANetworkFailure() {
        pickDeadHost()
        signIn()
        val main = launch(MainActivity::class.java)
        // The dead host needs the longer 30 s limit, because the failure comes only when the
        // request gives up.
        assertTrue(pumpUntil(30000) { ShadowToast.getTextOfLatestToast() == "Error Code: 1003" })
        assertEquals(View.VISIBLE, binding(main).mainLayout.loadingLayout.layoutHaveNotNetwork.visibility)
    }

    @Test
    fun aPushedUrlIsOpened() {
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("me.cheshmak.data", "{\"url\":\"https://shop.example/offer\"}")
        val main = launch(MainActivity::class.java, intent)
        val view = started(main)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://shop.example/offer", view.dataString)
    }

    @Test
    fun sideMenuShowsTheCustomerAndOpensItsScreens() {
        val main = openMain()
        val b = binding(main)
        click(b.menuButton)
        pump(1000)
        assertTrue(main.menuController.menuOpen)
        assertTrue(texts(main).contains("داروخانه نمونه"))
        val screens = listOf(ProfileActivity::class.java, UnsettledInvoicesActivity::class.java, ChequesActivity::class.java,
            PurchaseHistoryActivity::class.java, MessageActivity::class.java)
        // Menu rows 0 to 4 map, in order, to the five screens in the list above.
        screens.forEachIndexed { row, screen ->
            click(item(b.menuLayout.menuList, row).findViewById(R.id.mRoot)!!)
            assertEquals(screen.name, started(main).component!!.className)
        }
        // Back first closes the open menu; the activity must not finish.
        main.onBackPressed()
        pump(1000)
        assertFalse(main.menuController.menuOpen)
        assertFalse(main.isFinishing)
    }

    @Test
    fun morePanelOpensWebsiteShareCompaniesAndContact() {
        val main = openMain()
        val b = binding(main)
        click(b.settingsImage)
        pump(1000)
        assertTrue(main.moreController.isMoreMenuOpen)
        assertTrue(texts(main).containsAll(listOf("تماس با ما", "وب سایت", "خروج از حساب")))

        click(main.findViewById(R.id.websiteLayout)!!)
        assertEquals("https://shop.example", started(main).dataString)
        click(b.shareLinkLayout)
        // The share tap starts a chooser, and the ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        val share = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://b2b.shop.example/download"))
        click(main.findViewById(R.id.companiesLayout)!!)
        assertEquals(OurCompaniesActivity::class.java.name, started(main).component!!.className)
        click(main.findViewById(R.id.contactLayout)!!)
        assertEquals(ContactUsActivity::class.java.name, started(main).component!!.className)
        click(main.findViewById(R.id.futureVersionLayout)!!)
        assertEquals("در نسخه بعدی", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        main.onBackPressed()
        pump(1000)
        assertFalse(main.moreController.isMoreMenuOpen)
        // Closing the panel leaves its back layout INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, b.backMenuLayout.visibility)
    }

    @Test
    fun logoutNeedsTwoTapsWithinASecondAndEndsTheSession() {
        val main = openMain()
        val b = binding(main)
        click(b.settingsImage)
        pump(1000)
        click(b.exitAccountLayout)
        // Pumping 1200 ms between the taps lets the one-second window lapse, so the second tap
        // starts a new attempt.
        pump(1200)
        click(b.exitAccountLayout)
        pump(1200)
        // Taps a second apart only repeat the hint.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(user.isLogin())
        // Two taps with no pumping between them fall within the window and log out.
        click(b.exitAccountLayout)
        click(b.exitAccountLayout)
        pump(1200)
        val intent = started(main)
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // CLEAR_TASK must be set so the splash starts a fresh task with the home screen gone.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
        assertFalse(user.isLogin())
        assertEquals("", user.getUserId())
        // The same intent relaunches the splash, which, with the session cleared, must lead to the
        // login screen.
        val splash = launch(SplashActivity::class.java, intent)
        assertTrue(pumpUntil(20000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java, follow(splash)!!.javaClass)
    }

    @Test
    fun cartBadgeFollowsTheCartAndTheClearIconEmptiesIt() {
        val main = openMain()
        val b = binding(main)
        assertEquals(View.GONE, b.cartBadge.visibility)
        // The badge reacts to a row written straight to the database, with no action on the
        // screen; 500 ms of pumping lets it update.
        db.insert(CartTB(kalaNo = "10001", kalaDs = "استامینوفن", kalaPrice = "45000", minKala = "1", maxKala = "10", kalaCount = 2))
        pump(500)
        assertEquals(View.VISIBLE, b.cartBadge.visibility)
        val clear = main.findViewById<View>(R.id.clearCartIcon)!!
        assertEquals(View.VISIBLE, clear.visibility)
        // The clear icon must remove every cart row and hide the badge again.
        click(clear)
        pump(500)
        assertEquals("سبد خرید حذف شد", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.cartBadge.visibility)
        assertTrue(db.carts.isEmpty())
    }
}
