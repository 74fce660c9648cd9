/*
 * Drives the search screen against the backend replacement. openSearch stores a signed-in user and
 * launches the activity, and rows reads the product codes shown in the result list. The tests
 * cover an explicit search with the sort panel and opening a result, an empty query, a query with
 * no match, and the debounced search that runs on typing alone.
 */
package com.lorvevia.b2b

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.product.ProductActivity
import com.lorvevia.b2b.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J9: search with the client-side sort panel. */
class SearchTest : AppHost() {

    private fun openSearch(): SearchActivity {
        val user = GlobalContext.get().get<UserProvider>()
        user.setUserId("1234567890")
        user.setDeviceId("device-ok")
        user.setLogin(true)
        user.setAcceptedPrivacy(true)
        return launch(SearchActivity::class.java)
    }

    /** Product codes of the rows the list shows, top to bottom. */
    private fun rows(activity: Activity): List<String> {
        val list = find<RecyclerView>(activity, R.id.mSearchList)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rowNo)!!.text.toString() }
    }

    @Test
    fun searchSortAndOpenProduct() {
        val search = openSearch()
        type(find(search, R.id.searchView), "البرز")
        click(find(search, R.id.searchButton))
        // The explicit search returns three matches in this order.
        assertTrue(pumpUntil { rows(search).size == 3 })
        assertEquals(listOf("#10001", "#10002", "#10010"), rows(search))
        pump(2000) // the typing's own debounced search lands too, before the list is sorted

        click(find(search, R.id.tuneButton))
        pump(500)
        click(find(search, R.id.radioSortPrice))
        click(find(search, R.id.radioStartToEnd))
        click(find(search, R.id.applyFilter))
        pump(500)
        // Sorting by price from start to end turns the order round, so 10010 comes first.
        assertEquals(listOf("#10010", "#10002", "#10001"), rows(search))

        // Tapping the top row opens ProductActivity with that row's code in "KalaNo".
        click(find<RecyclerView>(search, R.id.mSearchList).getChildAt(0).findViewById(R.id.mRoot)!!)
        val product = follow(search)!!
        assertEquals(ProductActivity::class.java, product.javaClass)
        assertEquals("10010", product.intent.getStringExtra("KalaNo"))
    }

    @Test
    fun emptyQueryNoMatchesAndTypingDebounce() {
        val search = openSearch()
        val input = find<EditText>(search, R.id.searchView)
        // Searching with an empty field only sets an error on the field.
        click(find(search, R.id.searchButton))
        assertEquals("لطفا عبارت مورد نظر را وارد کنید", input.error?.toString())

        type(input, "ناموجود-در-فهرست")
        // Typing alone runs the search after the debounce. With no match, the empty layout shows
        // and the loader hides.
        pump(2500)
        assertEquals(View.VISIBLE, find<View>(search, R.id.layoutEmpty).visibility)
        assertEquals(View.GONE, find<View>(search, R.id.loaderPrg).visibility)
        assertTrue(screenText(search).contains("موردی یافت نشد"))

        type(input, "شامپو")
        // One second after new typing, the earlier results are gone and the new search has not yet
        // filled the list; within 3 s more it shows the single match.
        pump(1000)
        assertEquals(emptyList<String>(), rows(search))
        assertTrue(pumpUntil(3000) { rows(search) == listOf("#10006") })
    }
}
