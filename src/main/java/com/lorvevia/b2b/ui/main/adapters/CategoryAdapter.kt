/*
 * Shows master categories as a picture grid, loading each picture from a URL built from the
 * entry's masterSn. Binding branches on masterSn. Two fixed values show only the picture and open
 * CategoriesMasterActivity. Any other entry shows its masterDs and opens
 * CategoriesChildDetailActivity, passing cateDs and cateSn through the shared extras map. Entries
 * live in mList of CentralRecyclerAdapter, and the RecyclerView is made visible when this adapter
 * attaches to it.
 */
package com.lorvevia.b2b.ui.main.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.MasterCategoryModel
import com.lorvevia.b2b.app.setInvisible
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.CategoryManufacturer
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.CategoriesMasterActivity
import com.lorvevia.b2b.utility.StaticObjects

class CategoryAdapter : CentralRecyclerAdapter<MasterCategoryModel, CategoryManufacturer>() {

    override fun getLayout(position: Int): Int = R.layout.adapter_category

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Because the list is made visible here, it appears only once an adapter has been set on
        // it.
        recyclerView.setVisible()
    }

    override fun getItemCount(): Int {
        // Every loaded entry gets one cell, so an empty list shows nothing.
        return mList.size
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        // The image path comes from masterSn. For example, masterSn "12" gives
        // "upload/category/12.jpg" after the uploadHostUrl prefix.
        val url = "${StaticObjects.uploadHostUrl}upload/category/${mList[position].masterSn}.jpg"
        holder.manufacturer.photo.loadImage(url)
        when (mList[position].masterSn) {
            // These special entries show only the picture and open the full category list
            "-10000", "-20000" -> {
                holder.manufacturer.title.setInvisible()
                holder.manufacturer.back.setInvisible()
                holder.manufacturer.root.setOnClickListener {
                    mActivity.startActivity(CategoriesMasterActivity::class.java)
                }
            }
            else -> {
                // Title and back are made visible explicitly because a recycled holder may have
                // been hidden by the special-entry branch.
                holder.manufacturer.title.setVisible()
                holder.manufacturer.back.setVisible()
                holder.manufacturer.title.text = mList[position].masterDs
                holder.manufacturer.root.setOnClickListener {
                    // extras is shared across clicks, so it is cleared first to stop keys from an
                    // earlier tap travelling with this one.
                    extras.clear()
                    extras["cateDs"] = mList[position].masterDs
                    extras["cateSn"] = mList[position].masterSn
                    mActivity.startActivity(CategoriesChildDetailActivity::class.java, extras = extras)
                }
            }
        }
    }
}
