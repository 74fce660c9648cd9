/*
 * Drives the product details screen: it loads one product from the API, fills the bound views,
 * keeps the cart and bookmark tables in sync with what the user picks, and shows one-time hints.
 * setManufacturer must run first, and productCode must be set before any other call, because all
 * methods use the lateinit activity, binding and code. loadProduct writes product,
 * productDescription and the discount table data, which addToCart and openCounterDialog later
 * read; until it succeeds, those two return early. Cart changes go through activity.mDBController,
 * and updateCartState and onCartCounterChanged copy the stored counts back into the counter view.
 * The three hint methods form a chain: discount, then product, then remove.
 */
package com.lorvevia.b2b.ui.product.controllers

import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import cart2.ErrorUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.ProductModel
import com.lorvevia.b2b.app.getAppTypeface
import com.lorvevia.b2b.app.captureViewBitmap
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.getNumberFromString
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.database.tables.BookmarkTB
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.databinding.ProductManufacturer
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.product.ProductActivity
import com.lorvevia.b2b.ui.product.adapter.DiscountTableViewAdapter
import com.lorvevia.b2b.ui.cart_final.model.CellModel
import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel
import com.lorvevia.b2b.ui.cart_final.model.RowHeaderModel
import java.io.ByteArrayOutputStream
import product.ProductShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class ProductController : CentralController() {

    /**
     * Both are lateinit and are assigned only in setManufacturer, so any method called before it
     * throws.
     */
    lateinit var activity: ProductActivity
    lateinit var manufacturer: ProductManufacturer

    /**
     * Key used for the API request, the bookmark row and the cart row, so all three refer to the
     * same product.
     */
    lateinit var productCode: String
    lateinit var productDescription: String

    /**
     * Stays null until a successful loadProduct stores the first returned model.
     */
    var product: ProductModel? = null

    // adapter of the discount table
    lateinit var discountAdapter: DiscountTableViewAdapter

    /**
     * Set when the library reports that a hint sequence already fired, so later calls skip
     * straight to the next hint in the chain.
     */
    var isDiscountHintShown = false
    var isProductHintShown = false
    var isRemoveHintShown = false

    fun openCart(view: View) {
        activity.startActivity(CartActivity::class.java)
    }
    fun goBack(view: View) {
        activity.onBackPressed()
    }

    /**
     * Plays the toggle animation, then adds or deletes the bookmark row for productCode according
     * to the new checked state.
     */
    fun onBookmarkToggled(compoundButton: CompoundButton, checked: Boolean) {
        compoundButton.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.animation_toggle
            )
        )

        if (checked) {
            // The row stores the current productDescription, which is the normalised title once
            // loadProduct has run.
            activity.mDBController.addBookmark(
                BookmarkTB(
                    kalaNo = productCode,
                    kalaDs = productDescription
                )
            )
            activity.showShortToast("به نشانک ها افزوده شد")
        } else {
            activity.mDBController.deleteBookmark(productCode)
            activity.showShortToast("از نشانک ها حذف شد")
        }
    }
    fun onToggleAnimation(compoundButton: CompoundButton, checked: Boolean) {
        compoundButton.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.animation_toggle
            )
        )
    }

    fun showNotAvailableInNewVersions(view: View) {
        activity.showShortToast("در نسخه های آینده")
    }

    /**
     * Opens the counter dialog over a screenshot of the product page and passes it the current
     * count and the product's maximum.
     */
    fun openCounterDialog(view: View) {
        // No product was loaded, so there is no maximum to pass on.
        if (product == null) return

        // getting the current view as Bitmap object
        val bitmap = manufacturer.productRoot.captureViewBitmap(manufacturer.productRoot.measuredWidth, manufacturer.productRoot.measuredHeight)
        // Converting it to a byte array
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; if the capture returned null,
        // nothing is written and an empty array is sent as the screenshot.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()

        // starting dialog activity and passing the screen shot
        // to the dialog as a byte array
        val intent = Intent(activity, DialogActivity::class.java)
            .putExtra("action", "counter")
            .putExtra("kalaNo", productCode)
            .putExtra("screen", byteArray)
            .putExtra("current", manufacturer.kalaCounter.getNumber())
            .putExtra("max", product!!.maximumCount)

        activity.startActivity(intent)
        // Must follow startActivity to replace the default transition with a fade.
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * @return nothing
     * Delete the current showing kala from cart
     */
    fun deleteFromCart(view: View) {
        // Looks up the stored cart row by productCode and deletes that row.
        val kala = activity.mDBController.getKala(productCode)
        activity.mDBController.deleteCart(kala)

        activity.showShortToastNullable("از سبد خرید حذف شد")
    }

    /**
     * @param list Current cart database content
     * @return nothing
     * Updates the UI of the cart button and the delete button with changes on cart database
     */
    fun updateCartState(list: List<CartTB>) {

        // The badge depends only on whether the cart as a whole has any row, not on this product.
        if (list.isNotEmpty()) {
            manufacturer.cartBadge.visibility = View.VISIBLE
        } else {
            manufacturer.cartBadge.visibility = View.GONE
        }

        // When this product is in the cart, the counter shows its stored count, the delete button
        // appears and the add button takes its update label; otherwise the counter resets to "0"
        // and the delete button is hidden.
        if (activity.mDBController.hasInCart(productCode)) {

            val kala = activity.mDBController.getKala(productCode)

            manufacturer.kalaCounter.setNumber(kala.kalaCount.toString())

            manufacturer.deleteCartButton.setVisible()

            manufacturer.addToCart.text = "بروزرسانی سبد خرید"
        } else {
            manufacturer.kalaCounter.setNumber("0")
            manufacturer.addToCart.text = "افزودن به سبد خرید"

            manufacturer.deleteCartButton.setGone()
        }
    }

    /**
     * Receives every counter change, so it ignores changes for any other kalaNo.
     */
    fun onCartCounterChanged(model: LiveDataProvider.CartCounterLiveModel) {
        if (model.kalaNo == productCode)
            manufacturer.kalaCounter.setNumber(model.count)
    }

    /**
     * @return nothing
     *
     * Adds the current product to the cart, or updates its count if it is already there
     */
    fun addToCart(view: View) {
        if (product == null) return
        product!!.run {
            // Only an explicit false blocks the add; a null isAvailable is let through.
            if (isAvailable == false) {
                activity.showShortToastNullable("این کالا موجودی ثبت درخواست را ندارد")
                return
            }
        }

        val kalaCount = manufacturer.kalaCounter.getNumber()
        // Parses the price from the text shown in sellsPrice, so it depends on the formatting of
        // that view.
        val price = manufacturer.sellsPrice.text.toString().getNumberFromString()

        // The count is compared as a string, so the exact text "0" from the counter means nothing
        // was chosen.
        if (kalaCount == "0") {
            activity.showShortToast("تعداد را وارد کنید")
        } else {

            // An existing row only gets its kalaCount replaced; its price and limits are left as
            // they were first inserted.
            if (activity.mDBController.hasInCart(productCode)) {

                val kala = activity.mDBController.getKala(productCode)

                // toLong throws if the counter text is not a plain whole number.
                kala.kalaCount = kalaCount.toLong()

                activity.mDBController.update(kala)
                activity.showShortToastNullable("کالا در سبد بروز شد")
            } else {

                // creating a kala object
                activity.mDBController.insert(
                    CartTB(
                        kalaNo = productCode,
                        kalaDs = productDescription,
                        kalaPrice = price,
                        minKala = product!!.minimumCount,
                        maxKala = product!!.maximumCount,
                        kalaCount = kalaCount.toLong(),
                        inPackage = product!!.inPackage ?: "1"
                    )
                )

                activity.showShortToastNullable("کالا به سبد خرید اضافه شد")
            }
        }
    }

    /**
     * Shows the loader, posts the product request and, on success, fills the title, tags and
     * discount table before hiding the loader.
     */
    fun loadProduct() {

        showLoadingState(APIResponseStatus.IS_LOADING)

        // getting json body
        val body = activity.mAPIBodyUtils.product(productCode)

        // The first callback handles a request error and shows the failed state; the second
        // receives the parsed response, and when that response is null nothing in it runs and the
        // loading view is left unchanged.
        activity.mAPIService.postProduct(body, {
            ErrorUtils.checkExceptionMessage(it, "it", "> ")
            showLoadingState(APIResponseStatus.IS_FAILED)
        }, { apiResponse ->

            apiResponse?.run {

                // A response with isSuccess but empty or null extras still ends in the success
                // state with nothing filled in.
                if (isSuccess) {

                    extras.apply {
                        if (this?.isNotEmpty() == true) {

                            // getting the first product
                            val model = (extras as List<ProductModel>)[0]
                            // using default maximum and minimum counts if they are missing
                            val maximumCount = model.maximumCount.ifEmpty { "100" }
                            // Empty limits fall back to defaults: a maximumCount of "" becomes
                            // "100", so the counter range is 0 to 100; a minimumCount of ""
                            // becomes "1".
                            val minimumCount = model.minimumCount.ifEmpty { "1" }

                            // The defaults are written back into the model so that addToCart and
                            // openCounterDialog read the same values later.
                            model.maximumCount = maximumCount
                            model.minimumCount = minimumCount

                            // a counter view with range
                            manufacturer.kalaCounter.setRange(0, maximumCount.toInt())

                            // showing the title of the product
                            productDescription = model.productDS?.trim()?.replace(Regex("\\s+"), " ") ?: "-"
                            // The title is trimmed and each run of whitespace becomes one space,
                            // for example "  Pen   Blue " becomes "Pen Blue"; a null title becomes
                            // "-".
                            manufacturer.productName = productDescription

                            manufacturer.product = model
                            // Stored last, after the defaults and the title are set, so readers of
                            // product see the adjusted limits.
                            product = model

                            // parsing the tags into the tags view
                            model.tags.apply {
                                // Null tags hide the whole tags card; each tag otherwise becomes a
                                // choice-style Chip using the app typeface.
                                if (this == null)
                                    manufacturer.tagsCard.setGone()
                                else {

                                    forEach {

                                        // creating a chip dynamically
                                        val chip = Chip(activity)
                                        chip.setChipDrawable(ChipDrawable.createFromAttributes(
                                            activity, null, 0, R.style.Widget_MaterialComponents_Chip_Choice))
                                        chip.text = it
                                        chip.typeface = getAppTypeface(activity)

                                        manufacturer.tagsGroup.addView(chip)
                                    }
                                }
                            }

                                    // adding the discounts if exists, with or without tags
                                    model.discounts.apply {

                                        // Null discounts hide the discount card; otherwise every
                                        // entry becomes one numbered row of seven cells.
                                        if (this == null)
                                            manufacturer.discountCard.setGone()
                                        else {

                                            // a reload replaces the rows instead of appending
                                            rowHeaders.clear()
                                            cells.clear()
                                            // i is increased before use, so row headers start at "
                                            // 1 ", then " 2 ", and so on.
                                            var i = 0
                                            forEach {
                                                i += 1
                                                // Any missing field is shown as "-", so each row
                                                // always has all seven columns.
                                                val atLeast = it.atLeast ?: "-"
                                                val atMost = it.atMost ?: "-"
                                                val discount = it.discount ?: "-"
                                                val discountType = it.discountType ?: "-"
                                                val prizeCoefficient = it.prizeCoefficient ?: "-"
                                                val prizeAmount = it.prizeAmount ?: "-"
                                                val templateType = it.templateType ?: "-"

                                                // add a new row
                                                rowHeaders.add(RowHeaderModel(" $i "))

                                                // Each value is padded with three spaces on both
                                                // sides, for example "5" becomes "   5   ", before
                                                // being wrapped in a CellModel.
                                                cells.add(arrayOf("   $atLeast   ", "   $atMost   ", "   $discount   ", "   $discountType   ", "   $prizeCoefficient   ",
                                                    "   $prizeAmount   ", "   $templateType   ").mapTo(ArrayList<CellModel>()) { cell -> CellModel(cell) })
                                            }

                                            // Hands the adapter the same list objects held in this
                                            // controller, after they are filled.
                                            discountAdapter.setAllItems(columnHeaders, rowHeaders, cells)
                                        }
                                    }
                        }
                    }

                    showLoadingState(APIResponseStatus.IS_SUCCESS)
                } else {
                    activity.showShortToastNullable(message)

                    showLoadingState(APIResponseStatus.IS_FAILED)
                }
            }
        })
    }

    /**
     * The three states switch between the spinner, the no-network layout and no loading overlay;
     * any other status leaves the views unchanged.
     */
    fun showLoadingState(status: APIResponseStatus) {

        when (status) {
            APIResponseStatus.IS_LOADING -> {
                manufacturer.loadingPage.layoutHaveNotNetwork.setGone()
                manufacturer.loadingPage.loadingRoot.setVisible()
                manufacturer.loadingPage.loaderPrg.setVisible()
            }
            APIResponseStatus.IS_SUCCESS -> {
                manufacturer.loadingPage.loadingRoot.setGone()
            }
            APIResponseStatus.IS_FAILED -> {
                manufacturer.loadingPage.loadingRoot.setVisible()
                manufacturer.loadingPage.loaderPrg.setGone()
                manufacturer.loadingPage.layoutHaveNotNetwork.setVisible()
            }
            else -> {
            }
        }
    }

    // data of the table view that represents discounts
    val columnHeaders: MutableList<ColumnHeaderModel> = ArrayList()
    val rowHeaders: MutableList<RowHeaderModel> = ArrayList()
    /**
     * Starts with one empty inner list; loadProduct clears it before it adds rows.
     */
    val cells = mutableListOf<MutableList<CellModel>>(mutableListOf())

    /**
     * First link of the hint chain: if this hint was already seen, it moves straight on to the
     * product hint.
     */
    fun showDiscountHint() {

        if (isDiscountHintShown) {
            showProductHint()
            return
        }

        // The id is the key under which the library records whether this sequence already fired.
        val sequence = MaterialShowcaseSequence(activity, DISCOUNT_HINT)

        when {

            // Checked before visibility, so a hint that already fired moves the chain on even when
            // the discount card is hidden.
            sequence.hasFired() -> {
                showProductHint()
                isDiscountHintShown = true
            }
            // A hidden discount card with an unseen hint ends the chain here, and the later hints
            // are not shown on this call.
            manufacturer.discountCard.visibility != View.VISIBLE -> {
                return
            }
            else -> {
                sequence.setConfig(activity.mShowcaseConfig)
                sequence.addSequenceItem(
                    manufacturer.discountCard.createShowcaseBuilder("تمام تخفیفات مربوط به محصولات در این قسمت موجود میباشد")
                        .setGravity(Gravity.TOP)
                        .build()
                )
                // The listener is given this controller and the step number 1 of the chain.
                sequence.setOnItemDismissedListener(
                    ProductShowcaseListener(
                        this,
                        1
                    )
                )

                sequence.start()
            }
        }
    }

    /**
     * Second link: it shows the counter hint and the add-to-cart hint as one sequence, or moves on
     * to the remove hint if they were already seen.
     */
    fun showProductHint() {

        if (isProductHintShown) {
            showRemoveHint()
            return
        }

        val sequence = MaterialShowcaseSequence(activity, PRODUCT_HINT)

        when {

            // The next hint is started before the flag is set; both happen on the same path, so
            // the order changes nothing here.
            sequence.hasFired() -> {
                showRemoveHint()
                isProductHintShown = true
            }
            else -> {
                sequence.setConfig(activity.mShowcaseConfig)

                sequence.addSequenceItem(
                    manufacturer.kalaCounter.createShowcaseBuilder("تعداد محصولات انتخاب شما\nدر نظر داشته باشید که مثلا: اگر محصولات در بسته 48 عدد است و شما یک بسته نیاز دارید باید عدد (1) را ارسال نمایید.")
                        .setGravity(Gravity.TOP)
                        .build()
                )

                sequence.addSequenceItem(
                    manufacturer.addToCart.createShowcaseBuilder("بعد از هربار تغییر در تعداد محصولات با استفاده از این دکمه سبد خرید خود را بروزرسانی نمایید")
                        .setGravity(Gravity.TOP)
                        .withRectangleShape()
                        .build()
                )

                sequence.setOnItemDismissedListener(
                    ProductShowcaseListener(
                        this,
                        2
                    )
                )

                sequence.start()
            }
        }
    }

    /**
     * Last link: it shows only when the delete button is visible, which updateCartState allows
     * only for a product already in the cart.
     */
    fun showRemoveHint() {

        if (isRemoveHintShown) return

        val sequence = MaterialShowcaseSequence(activity, REMOVE_HINT)

        when {

            sequence.hasFired() -> {
                isRemoveHintShown = true
            }
            // Returns without setting the flag, so a later call can still show the hint once the
            // button appears.
            manufacturer.deleteCartButton.visibility != View.VISIBLE -> return
            else -> {
                sequence.setConfig(activity.mShowcaseConfig)
                sequence.addSequenceItem(
                    manufacturer.deleteCartButton.createShowcaseBuilder("با این دکمه میتوانید محصول را از سبد حذف نمایید")
                        .setGravity(Gravity.TOP)
                        .withCircleShape()
                        .build()
                )
                sequence.setOnItemDismissedListener(
                    ProductShowcaseListener(
                        this,
                        3
                    )
                )

                sequence.start()
            }
        }
    }

    /**
     * Both casts throw ClassCastException if the controller is given any other activity or binding
     * type.
     */
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        this.activity = activity as ProductActivity
        this.manufacturer = manufacturer as ProductManufacturer
    }
}

/**
 * Changing any of these ids gives the hints a new key, so hints already seen would show again.
 */
private const val DISCOUNT_HINT = "productDiscountHint"
private const val PRODUCT_HINT = "productHint"
private const val REMOVE_HINT = "productRemoveHint"
