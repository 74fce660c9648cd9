package com.lorvevia.b2b

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.CategoriesMasterActivity
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J6 category browsing (master list -> child detail) and J8 "more products" lists. */
class CategoriesTest : AppHost() {

    private fun signIn() {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setLogin(true)
        user.setAcceptedPrivacy(true)
    }

    @Test
    fun masterListOpensChildDetailThenProduct() {
        signIn()
        val master = launch(CategoriesMasterActivity::class.java)
        pumpUntil { screenText(master).contains("آنتی بیوتیک ها") }
        screenshot(master, File("target/screens/cat-master.png"))
        println(texts(master))
        val l = find<RecyclerView>(master, R.id.mMasterList)
        println("adapter=" + l.adapter + " count=" + l.adapter?.itemCount + " children=" + l.childCount + " vis=" + l.visibility + " h=" + l.height + " lm=" + l.layoutManager)
        val list = find<RecyclerView>(master, R.id.mMasterList)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = follow(master) as CategoriesChildDetailActivity
        assertTrue(pumpUntil { screenText(detail).contains("ایبوپروفن") })
        screenshot(detail, File("target/screens/cat-detail.png"))
        println(texts(detail))
    }

    @Test
    fun moreProducts() {
        signIn()
        val intent = Intent().putExtra("cateDs", "شگفت انگیز").putExtra("cateSn", "0")
        val more = launch(MoreProductActivity::class.java, intent)
        pump(3000)
        screenshot(more, File("target/screens/more.png"))
        println(texts(more))
    }
}
