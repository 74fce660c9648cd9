/*
 * Runs the cart screen. setManufacturer must come first, because it fills the lateinit activity,
 * binding and adapter fields and starts observing the live cart list. Each emission goes to
 * showCartItems, which switches between the empty, list and error layouts, sums the total and
 * shows a one-time showcase hint over the submit button. It then hands the rows to the adapter. If
 * formatting the total fails, showError shows the message with its stack trace and links a button
 * to sendErrorReport, which offers that text through a send chooser.
 */
package com.lorvevia.b2b.ui.cart.controller

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.databinding.ViewDataBinding

import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.formatThousandsOrZero
import com.lorvevia.b2b.app.getNumberFromString
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.databinding.CartManufacturer
import com.lorvevia.b2b.exception.ExceptionHandler
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.cart.adapter.CartAdapter

import java.io.PrintWriter
import java.io.StringWriter

import org.koin.android.ext.android.get

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class CartController : CentralController() {
    lateinit var mActivity: CartActivity
    lateinit var mManufacturer: CartManufacturer
    lateinit var mAdapter: CartAdapter
    /**
     * Set once the showcase has fired or been dismissed, so later emissions skip building a
     * sequence.
     */
    var hintShown = false


    override fun setManufacturer(activity: CentralActivity<out ViewDataBinding>, manufacturer: ViewDataBinding) {
        this.mActivity = activity as CartActivity
        this.mManufacturer = manufacturer as CartManufacturer

        // Koin supplies the adapter. Its mActivity has to be set before any row is bound, because
        // every click handler uses it for toasts, the database or navigation.
        mAdapter = mActivity.get()
        mAdapter.mActivity = this.mActivity
        this.mManufacturer.cartList.adapter = mAdapter


        //apply status bar size when supported.
        if (mActivity.isLollipop()) mActivity.setupStatusBarSize(
            mManufacturer.statusBar
        )
        else mManufacturer.statusBar.setGone()
        // The activity is the lifecycle owner, so the list is delivered whenever it changes. Each
        // update the adapter writes makes this method run again.
        this.mActivity.mDBController.cartsInLive.observe(this.mActivity) { showCartItems(it) }
    }


    fun showCartItems(carts: List<CartTB>) {
        // This is the number of rows, not the sum of their counts.
        val size = carts.size.toString()

        if (carts.isEmpty()) {
            mManufacturer.emptyLayout.setVisible()
            mManufacturer.cartList.visibility = View.GONE
            mManufacturer.rootCalc.visibility = View.GONE
            mManufacturer.errorLayout.visibility = View.GONE
            return
        }

        mManufacturer.emptyLayout.visibility = View.GONE
        mManufacturer.errorLayout.visibility = View.GONE
        mManufacturer.cartList.setVisible()
        mManufacturer.rootCalc.setVisible()

        var totalPrice = 0L
        carts.forEach { cart ->
            val unitPrice = cart.kalaPrice.getNumberFromString().toLong()
            // Each row adds count × unit price × minKala. For example, kalaCount 2, a price read
            // as 15000 and minKala 10 add 300000.
            totalPrice += cart.kalaCount * unitPrice * cart.minKala.toLong()
        }
        mManufacturer.maxKalaPrice.text = size
        // Only the formatting is guarded. After showError the method still goes on to the hint and
        // the adapter.
        try {
            mManufacturer.paymentKalaPrice.text = "$totalPrice".formatThousandsOrZero()
        } catch (e: Exception) {
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            showError(e.message, writer.toString())
        }


        if (!hintShown) {
            val sequence = MaterialShowcaseSequence(mActivity, "cartHint")
            // The sequence id cartHint lets the library report whether this hint already fired,
            // even in an earlier session.
            if (sequence.hasFired()) {
                hintShown = true
            } else {
                sequence.setConfig(mActivity.mShowcaseConfig)

                val builder = mManufacturer.basketSubmit.createShowcaseBuilder(
                    "برای محاسبه درصد تخفیف و فاکتور سبد خرید از این دکمه استفاده کنید\n\n* توجه: استفاده از این دکمه به منزله تایید و ارسال فاکتور نمیباشد."
                )
                builder.setGravity(Gravity.TOP)
                sequence.addSequenceItem(builder.build())
                // Until the item is dismissed, each new emission builds and starts the sequence
                // again.
                sequence.setOnItemDismissedListener { _, _ -> hintShown = true }
                sequence.start()
            }
        }



        // The adapter receives the whole current list on each emission.
        mAdapter.addValues(carts)

    }

    @SuppressLint("SetTextI18n")
    fun showError(errorMsg: String?, stackTrace: String) {
        // The other three layouts are hidden, so only the error panel stays visible.
        mManufacturer.emptyLayout.visibility = View.GONE
        mManufacturer.cartList.visibility = View.GONE
        mManufacturer.rootCalc.visibility = View.GONE
        mManufacturer.errorLayout.setVisible()

        // text lines start at column 0 so trimIndent keeps the stack trace layout
        mManufacturer.errorText.text = """
خطایی در سبد خرید رخ داده است لطفا اطلاعات را به پشتیبانی ارسال بفرمایید

------------------------
message: ${errorMsg ?: ""}
------------------------

stack trace: $stackTrace
        """.trimIndent()


        // The listener is set again on each error, so the send button always uses the current
        // controller.
        mManufacturer.errorSend.setOnClickListener { sendErrorReport(this, it) }
    }


    companion object {

        fun sendErrorReport(controller: CartController, view: View) {
            // The report body is exactly what the error view shows, so it holds the message and
            // the stack trace.
            val reportText = controller.mManufacturer.errorText.text.toString()

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(ExceptionHandler.emailAddress))
                putExtra(Intent.EXTRA_SUBJECT, "Cart Reporter: ${controller.mActivity.mUserProvider.getName()}")
                putExtra(Intent.EXTRA_TEXT, reportText)
                putExtra(Intent.EXTRA_TITLE, "ارسال علت خطا با استفاده از")
            }
            // If no app can take a text/plain ACTION_SEND, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            try {
                controller.mActivity.startActivity(Intent.createChooser(emailIntent, "ارسال علت خطا با استفاده از"))
            } catch (ex: ActivityNotFoundException) {
                controller.mActivity.showShortToastNullable("There are no email clients installed.")
            }
        }


    }
}
