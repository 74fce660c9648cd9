/*
 * Builds the final cart screen, whose table has six header columns. It creates a table adapter and
 * fills the column headers, then sizes or hides the status bar and records whether the scroll view
 * can scroll. Last, it gives the controller the JSON array from the intent and starts loadBasket.
 * The controller is a Koin view model that holds the activity, binding, adapter, headers and JSON,
 * and all of these are assigned before loadBasket is called.
 */
package com.lorvevia.b2b.ui.cart_final

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.CartFinalManufacturer
import com.lorvevia.b2b.ui.cart_final.adapter.CartTableViewAdapter
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController
import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel
import cart2.CartFinalListener
import listeners.RetryClickListener
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartFinalActivity : CentralActivity<ViewDataBinding>() {

    val controller: CartFinalController by viewModel()

    override fun layout(): Int {
        return R.layout.activity_cart_final
    }

    override fun viewAttached(viewDataBinding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout's generated binding is not
        // CartFinalManufacturer.
        val binding = viewDataBinding as CartFinalManufacturer
        controller.mActivity = this
        controller.mManufacturer = binding

        // A new adapter is made on every attach and replaces any adapter the controller kept from
        // an earlier activity instance.
        controller.mAdapter = CartTableViewAdapter()
        binding.contentTable.adapter = controller.mAdapter

        // Headers are appended in this order, which is the column order of the table. The list is
        // cleared first, since the controller keeps it when the activity is created again.
        controller.columnHeaders.clear()
        controller.columnHeaders.add(ColumnHeaderModel("   کد محصول   "))
        controller.columnHeaders.add(ColumnHeaderModel("   نام محصول   "))
        controller.columnHeaders.add(ColumnHeaderModel("   قیمت محصول   "))
        controller.columnHeaders.add(ColumnHeaderModel("   تخفیف محصول   "))
        controller.columnHeaders.add(ColumnHeaderModel("   قابل پرداخت   "))
        controller.columnHeaders.add(ColumnHeaderModel("   اطلاعات بیشتر   "))


        // The status bar view is sized when isLollipop holds and hidden otherwise.
        if (isLollipop())
            setupStatusBarSize(binding.statusBar)
        else {
            binding.statusBar.setGone()
        }

        binding.scrollView.setOnScrollChangeListener(CartFinalListener(controller, 0))
        // The table counts as scrollable if the scroll view can move in either direction
        if (!binding.scrollView.canScrollVertically(1)) {
            if (binding.scrollView.canScrollVertically(-1)) {
                // scrollable is only ever set to true here, so if neither direction can scroll, it
                // keeps whatever value the controller already had.
                controller.scrollable = true
            }
        } else
            controller.scrollable = true


        binding.loadingPageBinding.btnRefresh.setOnClickListener(RetryClickListener(controller))
        binding.setController(controller)
        // A missing extra becomes "[]", which gives an empty JSONArray; a malformed string makes
        // the JSONArray constructor throw JSONException.
        val jsonStr = intent.getStringExtra("json") ?: "[]"
        controller.mJson = JSONArray(jsonStr)
        // This is called last, so mJson, the adapter and the headers are already in place when the
        // basket loads.
        controller.loadBasket()
    }
}
