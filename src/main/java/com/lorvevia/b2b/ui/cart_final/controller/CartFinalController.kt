/*
 * Runs the final cart screen: it shows the basket as a table, reports load state, shows one-time
 * hint sequences and plays the submit overlay in and out. setManufacturer must run first, since it
 * sets the lateinit activity, binding and adapter, adds the six column titles and wires scrolling
 * and the refresh button. loadBasket posts mJson for checking and, on success, fills rowHeaders,
 * cells, the total text, basketSn and totalPrice. The submit step in ShowLoadingSubmitEnded and
 * SubmitBasketResponse reads basketSn and totalPrice back from this controller. showStatus
 * switches the loading page among its layouts.
 */
package com.lorvevia.b2b.ui.cart_final.controller

import android.view.Gravity
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.BasketCheckModel
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.formatThousands
import com.lorvevia.b2b.app.loadAnimation
import com.lorvevia.b2b.app.logD
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.CartFinalManufacturer
import com.lorvevia.b2b.ui.cart_final.CartFinalActivity
import com.lorvevia.b2b.ui.cart_final.adapter.CartTableViewAdapter
import com.lorvevia.b2b.ui.cart_final.model.CellModel
import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel
import com.lorvevia.b2b.ui.cart_final.model.RowHeaderModel
import com.lorvevia.b2b.ui.main.MainActivity
import androidx.databinding.ViewDataBinding
import org.json.JSONArray
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class CartFinalController : CentralController() {
    /**
     * mActivity, mManufacturer and mAdapter are set only in setManufacturer; reading any of them
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: CartFinalActivity
    lateinit var mManufacturer: CartFinalManufacturer
    lateinit var mAdapter: CartTableViewAdapter
    /**
     * Never assigned in this class, so it must be set before loadBasket runs, including a run
     * started by the refresh button.
     */
    lateinit var mJson: JSONArray
    /**
     * Taken from the check reply and sent by ShowLoadingSubmitEnded; it stays 0.0 until a reply
     * carries one, and it is kept even when that same reply then fails with CF3.
     */
    var basketSn: Double = 0.0
    /**
     * step1Shown and step2Shown turn true once an item of their hint sequence is dismissed, and
     * nothing here resets them.
     */
    var step1Shown = false
    var step2Shown = false
    /**
     * Seeded by the canScrollVertically check in setManufacturer, then toggled by the scroll
     * listener along with the title elevation.
     */
    var scrollable = false
    /**
     * Total payable with the currency suffix, set on each successful check and shown as the amount
     * on the success card by SubmitBasketResponse.
     */
    var totalPrice = ""
    /**
     * rowHeaders and cells are rebuilt on each successful check, with one row header and one
     * six-cell row per basket item.
     */
    val rowHeaders: MutableList<RowHeaderModel> = ArrayList()
    val columnHeaders: MutableList<ColumnHeaderModel> = ArrayList()
    /**
     * Starts with one empty row, which the clear in loadBasket drops before the first fill.
     */
    val cells: MutableList<MutableList<CellModel>> = mutableListOf(mutableListOf())

    override fun setManufacturer(activity: CentralActivity<*>,
                                 manufacturer: ViewDataBinding) {
        // The as casts throw ClassCastException if the activity or binding is of another type.
        this.mActivity = activity as CartFinalActivity
        this.mManufacturer = manufacturer as CartFinalManufacturer
        // The table stays empty until loadBasket hands the lists to this adapter through
        // setAllItems.
        this.mAdapter = CartTableViewAdapter()
        this.mManufacturer.contentTable.setAdapter(mAdapter)

        // Titles are added here only and never cleared, so their order must match the six cell
        // texts built per row in loadBasket, and a second setManufacturer call appends a second
        // set of six.
        columnHeaders.add(ColumnHeaderModel("   کد محصول   "))
        columnHeaders.add(ColumnHeaderModel("   نام محصول   "))
        columnHeaders.add(ColumnHeaderModel("   قیمت محصول   "))
        columnHeaders.add(ColumnHeaderModel("   تخفیف محصول   "))
        columnHeaders.add(ColumnHeaderModel("   قابل پرداخت   "))
        columnHeaders.add(ColumnHeaderModel("   اطلاعات بیشتر   "))

        if (this.mActivity.isLollipop())
            this.mActivity.setupStatusBarSize(this.mManufacturer.statusBar)
        else
            this.mManufacturer.statusBar.setGone()

        // Past 20 pixels with scrollable true, the flag turns false and the title gets elevation
        // 10; at 20 or less with the flag false, it turns true and elevation 0. For example,
        // scrollY 25 then 10 gives elevation 10 then 0, and further events on the same side change
        // nothing.
        this.mManufacturer.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 20) {
                if (scrollable) {
                    scrollable = false
                    mManufacturer.titleLayout.elevation = 10f
                }
            } else {
                if (!scrollable) {
                    scrollable = true
                    mManufacturer.titleLayout.elevation = 0F
                }
            }
        }

        // the content counts as scrollable when it can move in either direction
        if (!this.mManufacturer.scrollView.canScrollVertically(1)) {
            if (this.mManufacturer.scrollView.canScrollVertically(-1))
                scrollable = true
        } else
            scrollable = true

        // Retry runs loadBasket again with the same mJson.
        this.mManufacturer.loadingPageBinding.btnRefresh.setOnClickListener {
            loadBasket()
        }
    }

    /**
     * Shows the loader, then reports through showStatus: IS_SUCCESS only for a success reply with
     * extras, no message, a basketSn and a basket; IS_EMPTY when basketSn is missing; IS_FAILED
     * for every other outcome.
     */
    fun loadBasket() {
        showStatus(APIResponseStatus.IS_LOADING)
        val body = mActivity.mAPIBodyUtils.basketCheck(mJson)
        // Logs the source JSON, not the built body.
        logD("> body: $mJson")
        // The first lambda handles a request error, logging its message and toasting CF001; the
        // second handles the reply.
        mActivity.mAPIService.postBasketCheck(body, {
            logD("> ${it.message}")
            showStatus(APIResponseStatus.IS_FAILED)
            mActivity.showShortToastNullable("Error code: CF001")
        }, {
            // A null response shows the failed state, with no toast.
            if (it != null) {
                if (it.isSuccess) {
                    val basketCheckModel: BasketCheckModel? = it.extras
                    if (basketCheckModel == null) {
                        showStatus(APIResponseStatus.IS_FAILED)
                        mActivity.showShortToastNullable("Error code: CF1")
                    } else {
                        // A message in the extras counts as a failure even on a success reply; a
                        // message starting with "An" is replaced by the CF4 code, and any other is
                        // shown as it is.
                        if (basketCheckModel.message != null) {
                            showStatus(APIResponseStatus.IS_FAILED)
                            mActivity.showShortToastNullable(
                                if (basketCheckModel.message!!.startsWith("An"))
                                    "Error code: CF4" else basketCheckModel.message!!)
                        } else {
                            // basketSn is checked before basket, so a reply without it shows the
                            // empty layout rather than the failed one.
                            if (basketCheckModel.basketSn != null) {
                                basketSn = basketCheckModel.basketSn!!
                                logD("> basketSn: $basketSn")
                                if (basketCheckModel.basket == null) {
                                    showStatus(APIResponseStatus.IS_FAILED)
                                    mActivity.showShortToastNullable("Error code: CF3")
                                } else {
                                    // Both lists are cleared first so a reload replaces the
                                    // earlier rows instead of appending to them.
                                    rowHeaders.clear()
                                    cells.clear()
                                    var totalPayable = 0L
                                    // Row headers number the items from 1, so three items get " 1
                                    // ", " 2 " and " 3 ".
                                    basketCheckModel.basket!!.forEachIndexed { index, basketCheckListModel ->
                                        val productNo =
                                            if (basketCheckListModel.productNo == null) "-"
                                            else basketCheckListModel.productNo!!
                                        val productDs = if (basketCheckListModel
                                                .productDs == null) "-" else
                                            basketCheckListModel.productDs!!
                                        // A missing price, discount or payable is formatted as 0,
                                        // while a missing text field becomes "-".
                                        val price = (basketCheckListModel.price ?: 0)
                                            .formatThousands() + " تومان"
                                        val discount = (basketCheckListModel.discount ?: 0)
                                            .formatThousands() + " تومان"
                                        val payable = (basketCheckListModel.payable ?: 0)
                                            .formatThousands() + " تومان"
                                        val moreInfo = if (basketCheckListModel
                                                .moreInfo == null) "-" else
                                            basketCheckListModel.moreInfo!!
                                        // The sum is kept as a Long, with a null payable counted
                                        // as 0; payables 1500, null and 2500 give 4000.
                                        totalPayable += (basketCheckListModel.payable ?: 0).toLong()
                                        rowHeaders.add(RowHeaderModel(" ${index + 1} "))
                                        // The order of these six texts must match the six column
                                        // titles added in setManufacturer.
                                        val cellTexts = arrayOf(
                                            "   $productNo   ",
                                            "   $productDs   ",
                                            "   $price   ",
                                            "   $discount   ",
                                            "   $payable   ", "   $moreInfo   ")
                                        // One CellModel per text, giving a row of six cells.
                                        cells.add(
                                            MutableList(cellTexts.size) { i -> CellModel(cellTexts[i]) })
                                    }
                                    mAdapter.setAllItems(
                                        columnHeaders,
                                        rowHeaders,
                                        cells)
                                    // The on-screen total has no currency suffix, while totalPrice
                                    // carries one for the success card.
                                    mManufacturer.paymentKalaPriceText.text =
                                        totalPayable.formatThousands()
                                    totalPrice = totalPayable.formatThousands() + " تومان"
                                    showStatus(APIResponseStatus.IS_SUCCESS)
                                }
                            } else {
                                showStatus(APIResponseStatus.IS_EMPTY)
                                mActivity.showShortToastNullable("Error code: CF2")
                            }
                        }
                    }
                } else {
                    // A reply that is not a success toasts its message, then shows the failed
                    // state.
                    mActivity.showShortToastNullable(it.message)
                    showStatus(APIResponseStatus.IS_FAILED)
                }
            } else showStatus(APIResponseStatus.IS_FAILED)
        })
    }

    /**
     * Shows the response layout with the show animation; once it has run, the submit loader
     * appears and the basket is submitted.
     */
    fun showLoadingSubmitLayout() {
        // Both callbacks get this controller and read its binding, basketSn and description input
        // from it.
        val animation = mActivity.loadAnimation(R.anim.animation_show,
            started = ShowLoadingSubmitStarted(this), ended = ShowLoadingSubmitEnded(this))
        // The layout is made visible before startAnimation, since a gone view is not drawn.
        mManufacturer.responseLayout.setVisible()
        mManufacturer.responseLayout.startAnimation(animation)
    }

    /**
     * Plays the hide animation on the response layout; the block given to loadAnimation hides the
     * overlay, the loader and the state scroll view, and opens MainActivity with finish and task
     * clearing only when goToMain is true. SubmitBasketFailure and SubmitBasketResponse both pass
     * false.
     */
    fun hideLoadingSubmitLayout(goToMain: Boolean) {
        val animation = mActivity.loadAnimation(R.anim.animation_hide) {
            mManufacturer.responseLayout.setGone()
            mManufacturer.submitLoader.setGone()
            mManufacturer.stateScrollView.setGone()
            if (goToMain) {
                mActivity.startActivity(MainActivity::class.java, 1000L,
                    withFinish = true, clearTask = true)
            }
        }
        mManufacturer.responseLayout.startAnimation(animation)
    }

    /**
     * IS_FAILED leaves loadingRoot as it was, so that layout shows only if IS_LOADING made it
     * visible. Any other status does nothing.
     */
    fun showStatus(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                mManufacturer.loadingPageBinding.loadingRoot.setVisible()
                mManufacturer.loadingPageBinding.loaderPrg.setVisible()
                mManufacturer.loadingPageBinding.layoutEmpty.setGone()
                mManufacturer.loadingPageBinding.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                mManufacturer.loadingPageBinding.loadingRoot.setGone()
                // The hint runs after a delay of 400; it is skipped if step1Shown is true at that
                // moment or if the library reports the cartFinalStep1Hint sequence as already
                // fired.
                postDelayedRunnable(delay = 400L) {
                    if (step1Shown)
                        return@postDelayedRunnable
                    val sequence = MaterialShowcaseSequence(mActivity, "cartFinalStep1Hint")
                    // hasFired is true once a sequence with this id has been shown, and the
                    // library keeps that record across launches, so this hint appears at most once
                    // per id.
                    if (sequence.hasFired())
                        return@postDelayedRunnable
                    sequence.setConfig(mActivity.mShowcaseConfig)
                    val builder = mManufacturer.contentContainerLayout.createShowcaseBuilder(
                        "اطلاعات مربوط به فاکتور ارسالی شما در این کادر آمده است. " +
                            "با دقت بررسی و تایید نمایید.")
                    builder.setGravity(Gravity.TOP)
                    sequence.addSequenceItem(builder.build())
                    sequence.setOnItemDismissedListener { _, _ ->
                        step1Shown = true
                    }
                    sequence.start()
                }
            }
            APIResponseStatus.IS_FAILED -> {
                mManufacturer.loadingPageBinding.loaderPrg.setGone()
                mManufacturer.loadingPageBinding.layoutEmpty.setGone()
                mManufacturer.loadingPageBinding.layoutHaveNotNetwork.setVisible()
            }
            // Unlike IS_FAILED, this makes loadingRoot visible itself.
            APIResponseStatus.IS_EMPTY -> {
                mManufacturer.loadingPageBinding.loadingRoot.setVisible()
                mManufacturer.loadingPageBinding.loaderPrg.setGone()
                mManufacturer.loadingPageBinding.layoutHaveNotNetwork.setGone()
                mManufacturer.loadingPageBinding.layoutEmpty.setVisible()
            }
            else -> {
            }
        }
    }

    /**
     * Shows four hints in order, on descInput, headSwitch, acceptFactorCheck and submitButton,
     * unless step2Shown is set or the cartFinalStep2Hint sequence has already fired.
     */
    fun showStep2Hints() {
        if (step2Shown)
            return
        val sequence = MaterialShowcaseSequence(mActivity, "cartFinalStep2Hint")
        if (sequence.hasFired())
            return
        sequence.setConfig(mActivity.mShowcaseConfig)
        var builder = mManufacturer.descInput.createShowcaseBuilder(
            "اگر توضیحی در خصوص ارسال سفارش دارید میتوانید در این قسمت بنویسید")
        builder.setGravity(Gravity.TOP)
        sequence.addSequenceItem(builder.build())
        builder = mManufacturer.headSwitch.createShowcaseBuilder(
            "شما با استفاده از این قسمت میتوانید نوع خرید خود را بین چکی یا نقد تغییر دهید" +
                "\n\n* توجه: در حال حاضر تنها خرید نقدی معتبر و فعال میباشد")
        builder.setGravity(Gravity.TOP)
        sequence.addSequenceItem(builder.build())
        builder = mManufacturer.acceptFactorCheck.createShowcaseBuilder(
            "این گزینه برای اطمینان از صحت ثبت درخواست شما میباشد" +
                "\n\n* علت: در نسخه قبل اگر به صورت اتفاقی روی دکمه ثبت ضربه زده میشد فاکتور ثبت میشد")
        builder.setGravity(Gravity.CENTER)
        // Only this item calls withCircleShape.
        builder.withCircleShape()
        sequence.addSequenceItem(builder.build())
        builder = mManufacturer.submitButton.createShowcaseBuilder(
            "بعد از تایید فاکتور برای ثبت درخواست از این دکمه استفاده نمایید" +
                "\n\n" +
                " توجه: ثبت درخواست به منزله ارسال فاکتور نمیباشد. کارشناسان ما بعد از بررسی در صورت نیاز (تایید - رد) شدن درخواست را به اطلاع شما میرسانند.")
        builder.setGravity(Gravity.CENTER)

        sequence.addSequenceItem(builder.build())
        // The flag turns true after the first item is dismissed, so a later call returns early
        // even if the other three were never dismissed.
        sequence.setOnItemDismissedListener { _, _ ->
            step2Shown = true
        }
        sequence.start()
    }
}
