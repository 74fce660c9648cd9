/*
 * Binds each MoreProductModel row into adapter_more_product with a scrolling title. A card click
 * opens ProductActivity for that row's product number, or shows a short toast when the number is
 * empty. onBindHolder gives each card an ItemClickListener holding the adapter and position, the
 * same pair the static onItemClick takes.
 */
package com.lorvevia.b2b.ui.more.adapter

import android.text.TextUtils
import android.view.View
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.MoreProductModel
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.MoreProductAdapterManufacturer
import com.lorvevia.b2b.ui.product.ProductActivity
import categories.ItemClickListener

class MoreProductAdapter :
    CentralRecyclerAdapter<MoreProductModel, MoreProductAdapterManufacturer>() {


    override fun getLayout(position: Int): Int {
        return R.layout.adapter_more_product
    }

    override fun onBindHolder(holder: CentralRecyclerAdapter<MoreProductModel, MoreProductAdapterManufacturer>.Holder, position: Int) {
        val currentManufacturer = holder.binding

        currentManufacturer.setMoreProductModel(mList[position])

        // The marquee only scrolls while the TextView is single-line and selected, and a repeat
        // limit of -1 keeps it scrolling without end.
        currentManufacturer.rowTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        currentManufacturer.rowTitle.marqueeRepeatLimit = -1
        currentManufacturer.rowTitle.isSingleLine = true
        currentManufacturer.rowTitle.isSelected = true


        currentManufacturer.rootCard.setOnClickListener(ItemClickListener(this, position))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: MoreProductAdapter, position: Int, v: View?) {
            val productId = adapter.mList[position].productNO

            if (productId.isEmpty()) {
                adapter.context.showShortToast("\u062f\u06cc\u062a\u0627 \u0646\u0627\u0642\u0635 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0627\u0633\u062a")
            } else {
                // Clearing first keeps extras left from an earlier click out of this launch, so
                // ProductActivity receives only KalaNo.
                adapter.extras.clear()
                adapter.extras["KalaNo"] = productId
                adapter.mActivity.startActivity(ProductActivity::class.java, extras = adapter.extras)
            }
        }
    }
}
