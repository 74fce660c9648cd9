/*
 * Lists the product rows of a child category and opens the product screen for a chosen row.
 * onBindHolder passes the whole model to the binding, starts the title marquee and attaches an
 * ItemClickListener that carries the row position. onProductClick takes a position and either
 * shows a short toast or starts ProductActivity.
 */
package com.lorvevia.b2b.ui.categories.adapters

import android.text.TextUtils
import android.view.View
import categories.ItemClickListener
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.ChildDetailCategoryModel
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.CateChildDetailManufacturer
import com.lorvevia.b2b.ui.product.ProductActivity

class CateChildDetailAdapter : CentralRecyclerAdapter<ChildDetailCategoryModel, CateChildDetailManufacturer>() {

    override fun getLayout(position: Int): Int {
        return R.layout.adapter_categories_child_detail
    }

    fun onProductClick(position: Int, view: View) {
        // An empty productNO gives nothing to open, so the user sees a short toast and no activity
        // starts.
        if (mList[position].productNO.isEmpty())
            context.showShortToast("دیتا ناقص دریافت شده است")
        else {
            val productNO = mList[position].productNO
            extras.apply {
                // clear() removes any keys left from an earlier click, so only KalaNo goes to
                // ProductActivity.
                clear()
                put("KalaNo", productNO)
            }
            mActivity.startActivity(ProductActivity::class.java, extras = extras)
        }
    }

    override fun onBindHolder(
        holder: CentralRecyclerAdapter<ChildDetailCategoryModel, CateChildDetailManufacturer>.Holder,
        position: Int
    ) {
        with(holder.manufacturer) {
            setChildDetail(mList[position])

            with(rowTitle) {
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSingleLine = true
                isSelected = true
            }

            root.setOnClickListener(ItemClickListener(this@CateChildDetailAdapter, position))
        }
    }
}
