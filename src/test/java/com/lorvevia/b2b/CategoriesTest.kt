/*
 * Drives the category screens and the "more products" list through Robolectric against the host
 * that AppHost sets up. Each test signs in, launches a screen, pumps until its data or a failure
 * shows, and then checks row codes, toasts and the activity started next. The private helpers read
 * RecyclerView rows by view id: codes lists only the rows that are attached, and card returns the
 * clickable mRoot of a bound row. Screens launched by intent carry the extras cateDs and cateSn,
 * and cateSn picks which category or list the screen asks the server for.
 */
package com.lorvevia.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.CategoriesMasterActivity
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J6 category browsing (master list -> child detail) and J8 "more products" lists. */
class CategoriesTest : AppHost() {

    private fun list(activity: Activity, id: Int) = find<RecyclerView>(activity, id)

    /** Product codes the list's rows show, top to bottom. */
    private fun codes(list: RecyclerView, codeId: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(codeId)!!.text.toString() }

    /**
     * The !! throws if no view holder is bound at that position, so the row must already be laid
     * out, as the first rows of a freshly loaded list are.
     */
    private fun card(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.mRoot)!!

    private fun moreList(sn: String): MoreProductActivity {
        // cateSn picks the list: "0" for wonders, "1" for top sells and "2" for newest in these
        // tests; cateDs is the title the screen shows.
        val more = launch(MoreProductActivity::class.java, Intent().putExtra("cateDs", "کالاهای ویژه").putExtra("cateSn", sn))
        // The wait ends on either a first row or any toast, so a failing list returns as well; the
        // result is not asserted here, and callers check the outcome themselves.
        pumpUntil { list(more, R.id.mMoreList).childCount > 0 || ShadowToast.getTextOfLatestToast() != null }
        return more
    }

    /**
     * Both conditions are needed: the no-network layout must be VISIBLE, and isShown also requires
     * every ancestor of the retry button to be visible.
     */
    private fun failed(activity: Activity) =
        find<View>(activity, R.id.layoutHaveNotNetwork).visibility == View.VISIBLE &&
            find<View>(activity, R.id.btnRefresh).isShown

    @Test
    fun aRowReboundToACategoryWithoutChildrenDropsTheOldOnes() {
        signIn()
        // Only the "category/master" answer is changed: its last category gets an empty
        // masterChild array, so the list ends with a category that has no children.
        pickHostChanging { path, answer ->
            answer.apply { if (path == "category/master") getAsJsonArray("extras").last().asJsonObject.add("masterChild", JsonArray()) }
        }
        val master = launch(CategoriesMasterActivity::class.java)
        assertTrue(pumpUntil { screenText(master).contains("آنتی بیوتیک ها") })
        // the first row, recycled for the last category
        val rows = list(master, R.id.mMasterList)
        // Row 0's holder is reused for the last position, as recycling would do; its child list
        // still holds the adapter from the first category.
        val row = rows.findViewHolderForAdapterPosition(0)!!
        // The cast is needed because bindViewHolder takes the adapter's own holder type, which is
        // unknown here.
        @Suppress("UNCHECKED_CAST")
        (rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, rows.adapter!!.itemCount - 1)
        // A null child adapter shows that rebinding a category without children clears the list
        // instead of keeping the earlier category's children.
        assertEquals(null, row.itemView.findViewById<RecyclerView>(R.id.mChildList)!!.adapter)
    }

    @Test
    fun childCategoryListsItsProductsAndOpensOne() {
        signIn()
        val master = launch(CategoriesMasterActivity::class.java)
        assertTrue(pumpUntil { screenText(master).contains("آنتی بیوتیک ها") })
        // The children of the first master category are a nested RecyclerView inside that master
        // row.
        val children = list(master, R.id.mMasterList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.mChildList)!!
        // Position 1 is the second child category, whose detail list must show exactly the two
        // products checked below.
        click(card(children, 1))

        val detail = follow(master) as CategoriesChildDetailActivity
        val rows = list(detail, R.id.mChildDetailList)
        assertTrue(pumpUntil { rows.childCount == 2 })
        assertTrue(screenText(detail).contains("آنتی بیوتیک ها"))
        assertEquals(listOf("#10003", "#10004"), codes(rows, R.id.rowNo))
        click(card(rows, 0))
        val product = follow(detail)!!
        assertEquals(ProductActivity::class.java, product.javaClass)
        assertEquals("10003", product.intent.getStringExtra("KalaNo"))
    }

    @Test
    fun masterRowListsAllItsChildrenAndRefusalsShowRetry() {
        signIn()
        val master = launch(CategoriesMasterActivity::class.java)
        assertTrue(pumpUntil { screenText(master).contains("دارویی") })
        // Tapping the master card itself, not one of its children, opens a detail screen that
        // lists the products of every child.
        click(card(list(master, R.id.mMasterList), 0))
        val detail = follow(master)!!
        val rows = list(detail, R.id.mChildDetailList)
        // The wait is on the adapter's itemCount, not on childCount, because only the first rows
        // are attached; all five items are checked through mList below.
        assertTrue(pumpUntil { rows.adapter!!.itemCount == 5 })
        assertEquals(listOf("#10001", "#10002", "#10003"), codes(rows, R.id.rowNo).take(3))
        assertEquals(listOf("10001", "10002", "10003", "10004", "10010"),
            (rows.adapter as CateChildDetailAdapter).mList.map { it.productNO })

        // cateSn "99" names no category, so the detail screen must fail with its retry layout and
        // the server's toast.
        val unknown = launch(CategoriesChildDetailActivity::class.java, Intent().putExtra("cateDs", "x").putExtra("cateSn", "99"))
        assertTrue(pumpUntil { failed(unknown) })
        assertEquals("دسته بندی یافت نشد", ShadowToast.getTextOfLatestToast())

        // This customer code is refused by the server, so even the master list fails and shows the
        // retry layout.
        signIn("9999999999")
        val refused = launch(CategoriesMasterActivity::class.java)
        assertTrue(pumpUntil { failed(refused) })
        assertEquals("مشتری با این کد یافت نشد", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wondersListOpensAProduct() {
        signIn()
        val more = moreList("0")
        val rows = list(more, R.id.mMoreList)
        assertTrue(screenText(more).contains("کالاهای ویژه"))
        // Discounted products, the largest discount first, as the home page's wonders.
        assertEquals(listOf("#10007", "#10002", "#10005"), codes(rows, R.id.rowNumber).take(3))
        click(card(rows, 1))
        val product = follow(more)!!
        assertEquals(ProductActivity::class.java, product.javaClass)
        assertEquals("10002", product.intent.getStringExtra("KalaNo"))
    }

    @Test
    fun topSellsAndNewestFollowTheDataAndUnknownListFails() {
        signIn()
        // Quantities over the stored orders, most first (10001 and 10008 both 30).
        assertEquals(listOf("#10001", "#10008", "#10002"), codes(list(moreList("1"), R.id.mMoreList), R.id.rowNumber).take(3))
        // Newest by creation date.
        assertEquals(listOf("#10010", "#10009", "#10008"), codes(list(moreList("2"), R.id.mMoreList), R.id.rowNumber).take(3))

        // cateSn "7" names no list, and moreList returns as soon as the failure toast appears.
        val unknown = moreList("7")
        assertTrue(pumpUntil { failed(unknown) })
        assertEquals("فهرست درخواستی وجود ندارد", ShadowToast.getTextOfLatestToast())
    }
}
