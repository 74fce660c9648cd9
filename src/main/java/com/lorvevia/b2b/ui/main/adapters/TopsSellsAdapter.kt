/*
 * Shows the top-selling products strip the same way NewestAdapter shows new ones. Once five or
 * more products are loaded, six cells are shown. Product positions open ProductActivity with
 * "KalaNo", or show a toast when productNO is null or empty. A position beyond the list shows a
 * "more" cell that opens MoreProductActivity with category serial "1".
 */
package com.lorvevia.b2b.ui.main.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.TopSellsModel
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.TopSellsManufacturer
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.product.ProductActivity

class TopsSellsAdapter : CentralRecyclerAdapter<TopSellsModel, TopSellsManufacturer>() {

    override fun getLayout(position: Int): Int = R.layout.adapter_top_sells

    override fun getItemCount(): Int {
        // Nothing is shown until at least five items are loaded; then always six cells
        if (mList.size < 5) return 0
        return 6
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setVisible()
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        // For example, 5 products fill positions 0 to 4 and position 5 becomes "more". With 6 or
        // more products, no "more" cell is shown.
        if (position < mList.size) {
            // Both layouts are set on each bind because a recycled holder may come from the other
            // kind of cell.
            holder.manufacturer.layoutMore.setGone()
            holder.manufacturer.layoutData.setVisible()
            holder.manufacturer.setMarquee(true)
            holder.manufacturer.setModel(mList[position])
            holder.manufacturer.rootCard.setOnClickListener {
                // productNO is read when tapped, using the position captured at bind time.
                val productNO = mList[position].productNO
                if (productNO.isNullOrEmpty()) {
                    context.showShortToast("دیتا ناقص دریافت شده است")
                } else {
                    extras.clear()
                    extras["KalaNo"] = productNO
                    mActivity.startActivity(ProductActivity::class.java, extras = extras)
                }
            }
        } else {
            holder.manufacturer.layoutData.setGone()
            holder.manufacturer.layoutMore.setVisible()
            holder.manufacturer.layoutMore.setOnClickListener {
                // The shared extras map is cleared so keys from a previous tap don't reach
                // MoreProductActivity.
                extras.clear()
                extras["cateDs"] = "کالاهای پرفروش"
                extras["cateSn"] = "1"
                mActivity.startActivity(MoreProductActivity::class.java, extras = extras)
            }

        }
    }
}
