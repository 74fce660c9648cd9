package com.lorvevia.b2b

import android.content.Intent
import android.view.View
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.cheques.ChequesActivity
import com.lorvevia.b2b.ui.contact_us.ContactUsActivity
import com.lorvevia.b2b.ui.messages.MessageActivity
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J12-J16: purchase history, cheques, unsettled invoices, messages and contact us. */
class AccountTest : AppHost() {

    private fun signIn(customer: String) {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId(customer)
        user.setDeviceId("device-ok")
        user.setLogin(true)
        user.setAcceptedPrivacy(true)
    }

    @Test
    fun purchaseHistoryListsOrders() {
        signIn("1234567890")
        val a = launch(PurchaseHistoryActivity::class.java)
        pump(3000)
        screenshot(a, File("target/screens/purchase.png"))
        println("PURCHASE " + screenText(a))
    }

    @Test
    fun chequesListed() {
        signIn("1234567890")
        val a = launch(ChequesActivity::class.java)
        pump(3000)
        screenshot(a, File("target/screens/cheques.png"))
        println("CHEQUES " + screenText(a))
    }

    @Test
    fun unsettledInvoicesTable() {
        signIn("1234567890")
        val a = launch(UnsettledInvoicesActivity::class.java)
        pump(3000)
        screenshot(a, File("target/screens/unsettled.png"))
        println("UNSETTLED " + screenText(a))
    }

    @Test
    fun messagesStored() {
        signIn("1234567890")
        val a = launch(MessageActivity::class.java)
        pump(4000)
        screenshot(a, File("target/screens/messages.png"))
        println("MESSAGES " + screenText(a))
    }

    @Test
    fun contactUs() {
        signIn("1234567890")
        val a = launch(ContactUsActivity::class.java)
        pump(3000)
        screenshot(a, File("target/screens/contact.png"))
        println("CONTACT " + screenText(a))
    }
}
