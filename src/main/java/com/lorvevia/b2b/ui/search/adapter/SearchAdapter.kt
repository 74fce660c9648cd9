/*
 * Shows search results as cards in a list and opens the product screen for the card that is
 * tapped. Each bound row gets a click listener holding its position, and onItemClick reads that
 * row's product number, refusing rows that have none.
 */
package com.lorvevia.b2b.ui.search.adapter

import android.text.TextUtils
import android.view.View
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.databinding.SearchAdapterManufacturer
import com.lorvevia.b2b.ui.product.ProductActivity
import categories.ItemClickListener

class SearchAdapter : CentralRecyclerAdapter<SearchModel, SearchAdapterManufacturer>() {

    override fun getLayout(viewType: Int): Int {
        return R.layout.adapter_search
    }

    override fun onBindHolder(
        holder: Holder,
        position: Int
    ) {
        holder.binding.setModel(mList[position])
        // A marquee scrolls only while the view is single-line and selected; a repeat limit of -1
        // makes it loop forever.
        holder.binding.rowTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.binding.rowTitle.marqueeRepeatLimit = -1
        holder.binding.rowTitle.isSingleLine = true
        holder.binding.rowTitle.isSelected = true
        holder.binding.rootCard.setOnClickListener(ItemClickListener(this, position))
    }

    companion object {
        fun onItemClick(adpt: SearchAdapter, position: Int, view: View) {
            val id = adpt.mList[position].productNO
            // A null or empty product number shows a short toast instead of navigating.
            if (id.isNullOrEmpty()) {
                adpt.context.showShortToast("دیتا ناقص دریافت شده است")
            } else {
                val productNo = adpt.mList[position].productNO ?: "0-----"
                // extras belongs to the adapter and is reused across taps, so it is cleared to
                // keep keys from an earlier tap out of this launch.
                adpt.extras.clear()
                adpt.extras["KalaNo"] = productNo
                adpt.mActivity.startActivity(ProductActivity::class.java, extras = adpt.extras)
            }
        }
    }

}
