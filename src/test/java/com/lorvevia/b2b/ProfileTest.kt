/*
 * Tests the profile screen and the national-code edit request against the backend replacement.
 * signIn picks the customer, the activity loads that customer's profile, and the tests read the
 * screen text, the map view and the data-bound header views. An edit goes through an AlertDialog
 * whose positive button either sets an error on the field or sends a request.
 * server.editRequests() lists what the backend recorded, so refused edits can be checked to have
 * written nothing. Toasts are checked through screenText, whose output includes them after a
 * "toast: " prefix.
 */
package com.lorvevia.b2b

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorvevia.b2b.databinding.ProfileManufacturer
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.host.AppHost
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.profile.ProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J17: the profile page (information, map) and the national-code edit request. */
class ProfileTest : AppHost() {

    /**
     * Gets the data binding from the first child of the content frame.
     */
    private fun binding(profile: ProfileActivity) =
        DataBindingUtil.getBinding<ProfileManufacturer>(find<ViewGroup>(profile, android.R.id.content).getChildAt(0))!!

    private fun openProfile(customer: String): ProfileActivity {
        signIn(customer)
        val profile = launch(ProfileActivity::class.java)
        // Ready when the edit label is on screen and the loading layer is gone. Asserting the
        // result makes a timeout fail the test.
        assertTrue(pumpUntil { screenText(profile).contains("ویرایش کد ملی") && binding(profile).loadingLayout.loadingRoot.visibility == View.GONE })
        return profile
    }

    private fun editDialog(profile: ProfileActivity): AlertDialog {
        click(find<View>(profile, R.id.editMelli))
        // The latest dialog is the one the edit click just opened.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Pumps 1.5 s for the request round trip, then returns the field's error text, or an empty
     * string when there is none. The dialog object stays valid, so callers can check isShowing on
     * it afterwards.
     */
    private fun confirm(dialog: AlertDialog, code: String): String {
        type(dialog.findViewById<TextInputEditText>(R.id.input)!!, code)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        pump(1500)
        return dialog.findViewById<TextInputEditText>(R.id.input)!!.error?.toString().orEmpty()
    }

    @Test
    fun profileFromTheMenuShowsTheCustomerAndRecordsAnEdit() {
        signIn("1234567890")
        val main = launch(MainActivity::class.java)
        pump(3000)
        val menu = find<RecyclerView>(main, R.id.menuList)
        // The profile is reached from the first entry of the main menu list.
        click(menu.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mRoot)!!)
        val profile = follow(main) as ProfileActivity
        assertTrue(pumpUntil { screenText(profile).contains("داروخانه دکتر نمونه") })
        pump(1000)
        screenshot(profile, File("target/screens/profile.png"))
        val text = screenText(profile)
        listOf("1234567890", "تهران، خیابان آزادی، پلاک ۱۲", "حساب کاربری دارویی", "فعال", "شخصی", "ثبت نشده است")
            .forEach { assertTrue(it + "\n" + text, text.contains(it)) }
        // The amount is matched by pattern, digits and commas before the currency word, rather
        // than by a fixed value.
        assertTrue(text, Regex("[0-9,]+ تومان").containsMatchIn(text))
        assertEquals(View.VISIBLE, find<View>(profile, R.id.mMap).visibility)

        val dialog = editDialog(profile)
        // This code is refused on the field itself, and no request reaches the server.
        assertEquals("شماره ملی معتبر نمیباشد", confirm(dialog, "1234567890"))
        assertTrue(server.editRequests().isEmpty())

        confirm(dialog, "1234567891")
        // The accepted code is recorded with lastValue "-1" and the new code, a toast confirms it
        // and the dialog closes.
        assertEquals("-1", server.editRequests().single().get("lastValue").asString)
        assertEquals("1234567891", server.editRequests().single().get("newValue").asString)
        assertTrue(screenText(profile).contains("toast: ویرایش ثبت شد"))
        assertTrue(!dialog.isShowing)

        val again = editDialog(profile)
        // A second request is answered with an "already exists" toast: the dialog stays open and
        // the server still holds one request.
        confirm(again, "0012345679")
        assertTrue(screenText(profile).contains("toast: این درخواست از قبل وجود دارد"))
        assertTrue(again.isShowing)
        assertEquals(1, server.editRequests().size)
    }

    @Test
    fun foodCustomerWithoutCoordinatesOrEditRight() {
        val profile = openProfile("2345678901")
        val text = screenText(profile)
        listOf("فروشگاه مواد غذایی آفتاب", "حساب کاربری غذایی", "0499370899", "ثبت نشده است", "اجاره ای")
            .forEach { assertTrue(it + "\n" + text, text.contains(it)) }
        // This customer has no coordinates, so the map is hidden.
        assertEquals(View.GONE, find<View>(profile, R.id.mMap).visibility)

        // Scrolling drives the header animation: the photo background fades out.
        binding(profile).scrollView.scrollTo(0, 5000)
        pump(200)
        // Scrolling far down drives the header animation until the photo background is fully
        // transparent.
        assertEquals(0f, binding(profile).photoBackground.alpha)
        click(binding(profile).photoProfile)
        assertTrue(screenText(profile).contains("toast: انتخاب عکس از گالری (به زودی)"))

        val dialog = editDialog(profile)
        // This customer may not edit: a refusal toast, the dialog stays open and no request is
        // stored under this customer.
        confirm(dialog, "1234567891")
        assertTrue(screenText(profile).contains("toast: شما مجاز به ویرایش نمی باشید"))
        assertTrue(dialog.isShowing)
        assertTrue(server.editRequests().none { it.get("customer").asString == "2345678901" })
    }

    @Test
    fun unreachableServerShowsRetry() {
        // pickDeadHost sends the calls to a host with nothing behind it, so the page ends on its
        // retry layout with the refresh button shown.
        pickDeadHost()
        signIn("1234567890")
        val profile = launch(ProfileActivity::class.java)
        val retry = find<View>(profile, R.id.btnRefresh)
        assertTrue(pumpUntil { find<View>(profile, R.id.layoutHaveNotNetwork).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, retry.visibility)
    }
}
