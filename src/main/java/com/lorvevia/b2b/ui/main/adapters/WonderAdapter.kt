/*
 * Shows a row of at most six cards built from a WondersModel list on CentralRecyclerAdapter. List
 * entries bind as product cards, and any position past the end of the list binds as a "more" card.
 * Tapping a product card puts its productNO into the adapter's shared extras and opens
 * ProductActivity. Tapping the more card fills the same extras with a category label and code and
 * opens MoreProductActivity. Both listeners clear extras first, so values from an earlier tap
 * never carry over.
 */
package com.lorvevia.b2b.ui.main.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.WondersModel
import com.lorvevia.b2b.app.setInvisible
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.WonderManufacturer
import com.lorvevia.b2b.ui.more.MoreProductActivity
import com.lorvevia.b2b.ui.product.ProductActivity

class WonderAdapter : CentralRecyclerAdapter<WondersModel,WonderManufacturer>(){
    override fun getLayout(position: Int): Int {
        return R.layout.adapter_wonders;
    }

    // Fewer than 5 items shows nothing; otherwise 6 cells, the extra one being the "more" card
    override fun getItemCount(): Int {
        // With exactly 5 items, positions 0–4 are data and position 5 is the more card. With 7
        // items, positions 0–5 are all below mList.size, so six data cards show and no more card
        // appears.
        if (mList.size<5)
            return 0
        return 6
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Runs on attach whatever the item count, so the view is shown even when getItemCount
        // returns 0.
        recyclerView.setVisible()
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        if (position<mList.size) {
            holder.manufacturer.layoutMore.setInvisible()
            holder.manufacturer.layoutData.setVisible()
            holder.manufacturer.setSelected(true)
            holder.manufacturer.setWonder(mList.get(position))
            // The listener keeps the bind-time position and reads mList again at click time.
            holder.manufacturer.rootCard.setOnClickListener(ItemClickListener(this,position))
        }
        else{
            // Reached only when position is at least mList.size, which with a count of 6 means a
            // list of exactly 5.
            holder.manufacturer.layoutData.setInvisible()
            holder.manufacturer.layoutMore.setVisible()
            holder.manufacturer.layoutMore.setOnClickListener(MoreClickListener(this))
        }


    }

    private class MoreClickListener(val adapter: WonderAdapter) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.extras.clear()
            adapter.extras.put("cateDs","کالاهای ویژه")
            // The category code is passed as the string "0", not as a number.
            adapter.extras.put("cateSn","0")
            adapter.mActivity.startActivity(
                MoreProductActivity::class.java, extras = adapter.extras
            )
        }
    }

    private class ItemClickListener(val adapter: WonderAdapter, val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            val productNO = adapter.mList.get(position).productNO
            // A null or empty productNO shows a toast and opens nothing, and the !! below depends
            // on this check.
            if (productNO.isNullOrEmpty())
                adapter.context.showShortToast("دیتا ناقص دریافت شده است")
            else{
                adapter.extras.clear()
                adapter.extras.put("KalaNo",productNO!!)

                adapter.mActivity.startActivity(
                    ProductActivity::class.java, extras = adapter.extras
                )
            }
        }
    }
}
