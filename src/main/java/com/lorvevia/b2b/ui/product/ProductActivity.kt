/*
 * Sets up the product detail screen from the product code passed in the launching intent.
 * viewAttached fills the shared controller with the activity, the binding, the code, the discount
 * adapter and seven column headers. It then attaches click, check and scroll listeners and two
 * LiveData observers, each built from the controller and an integer, before the product is loaded.
 */
package com.lorvevia.b2b.ui.product

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.ProductManufacturer
import com.lorvevia.b2b.ui.product.adapter.DiscountTableViewAdapter
import com.lorvevia.b2b.ui.product.controllers.ProductController
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.CartObserver
import product.ProductClickListener
import product.ProductShowcaseListener
import product.SettingsCheckListener
import helper.ColumnLabelHelper

class ProductActivity : CentralActivity<ViewDataBinding>() {

    private val controller: ProductController by viewModel()
    lateinit var kalaNo: String

    override fun layout(): Int = R.layout.activity_product

    override fun viewAttached(binding: ViewDataBinding) {
        val manufacturer = binding as ProductManufacturer

        controller.activity = this
        controller.manufacturer = manufacturer

        // The KalaNo extra is required: if it is missing, the !! operator throws
        // NullPointerException.
        kalaNo = intent.getStringExtra("KalaNo")!!.trim()
        // Puts a space between every character
        val formattedProductCode = "#${kalaNo}".replace("", " ")

        // This must be set before the hasBookmark query below, which passes it.
        controller.productCode = kalaNo
        manufacturer.marquee = true
        // titleBar receives the spaced product code.
        manufacturer.titleBar = formattedProductCode

        val mAdapter = DiscountTableViewAdapter()
        controller.discountAdapter = mAdapter

        //Adapter
        manufacturer.tableView.adapter = mAdapter

        //Observe Scroll Changes
        manufacturer.scrollView.setOnScrollChangeListener(ProductShowcaseListener(controller, 0))

        //Show hint if the Page is Scrollable
        if (!manufacturer.scrollView.canScrollVertically(1)) {
            // Together with the else branch, this shows the hint when the view can scroll in
            // either direction; only a page that fits without scrolling skips it.
            if (manufacturer.scrollView.canScrollVertically(-1))
                controller.showDiscountHint()
        } else
            controller.showDiscountHint()

        // Seven padded labels go into controller.columnHeaders through ColumnLabelHelper, one call
        // each, in this order.
        ColumnLabelHelper.addTo("   حداقل   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   حداکثر   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   تخفیف   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   نوع تخفیف   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   ضریب جایزه   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   مقدار جایزه   ", controller.columnHeaders)
        ColumnLabelHelper.addTo("   نوع قالب   ", controller.columnHeaders)

        // The activity is the lifecycle owner, so LiveData stops delivering when it is destroyed;
        // the integer is the only difference between the two CartObserver instances.
        controller.activity.mDBController.cartsInLive.observe(controller.activity, CartObserver(controller, 1))

        manufacturer.cartButton.setOnClickListener(ProductClickListener(controller, 1))

        if (controller.activity.isLollipop())
            controller.activity.setupStatusBarSize(manufacturer.statusBar)
        else
            manufacturer.statusBar.setGone()

        // The checked state is set before bookmarkButton's change listener is attached below, so
        // this initial value does not fire SettingsCheckListener.
        manufacturer.bookmarkButton.isChecked = controller.activity.mDBController.hasBookmark(controller.productCode)

        // The ProductClickListener instances differ only in their integer, from 0 through 6 across
        // these buttons.
        manufacturer.backButton.setOnClickListener(ProductClickListener(controller, 2))

        manufacturer.kalaCounter.setOnClickListener(ProductClickListener(controller, 3))

        manufacturer.loadingPage.btnRefresh.setOnClickListener(ProductClickListener(controller, 4))

        manufacturer.bookmarkButton.setOnCheckedChangeListener(SettingsCheckListener(controller, 0))

        manufacturer.payListButton.setOnCheckedChangeListener(SettingsCheckListener(controller, 1))

        manufacturer.commentButton.setOnClickListener(ProductClickListener(controller, 5))

        manufacturer.addToCart.setOnClickListener(ProductClickListener(controller, 6))

        manufacturer.deleteCartButton.setOnClickListener(ProductClickListener(controller, 0))

        controller.activity.mLiveDataProvider.mCartCounter.observe(controller.activity, CartObserver(controller, 0))

        // This runs last, once productCode, the adapter and the listeners are in place.
        controller.loadProduct()

    }
}
