/*
 * Shows the master categories, each row with an image, a title and, when the category has
 * children, a nested list run by its own CateChildAdapter. onCategoryClick sends the row's
 * masterDs and masterSn as cateDs and cateSn to CategoriesChildDetailActivity. The RecyclerView is
 * made visible once this adapter is attached to it.
 */
package com.lorvevia.b2b.ui.categories.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import categories.ItemClickListener
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.MasterCategoryModel
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.CategoryMasterAdapterManufacturer
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.utility.StaticObjects
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

class CateMasterAdapter : CentralRecyclerAdapter<MasterCategoryModel, CategoryMasterAdapterManufacturer>() {

    override fun getLayout(position: Int): Int = R.layout.adapter_categories_master

    fun onCategoryClick(position: Int, view: View) {
        extras.apply {
            clear()
            put("cateDs", mList[position].masterDs)
            put("cateSn", mList[position].masterSn)
        }
        mActivity.startActivity(CategoriesChildDetailActivity::class.java, extras = extras)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The list is shown as soon as this adapter is attached, before any row is bound.
        recyclerView.setVisible()
    }

    override fun onBindHolder(
        holder: CentralRecyclerAdapter<MasterCategoryModel, CategoryMasterAdapterManufacturer>.Holder,
        position: Int
    ) {
        with(holder.manufacturer) {
            // Master images are built from uploadHostUrl, like child images.
            photo.loadImage(StaticObjects.uploadHostUrl + "upload/category/" + mList[position].masterSn + ".jpg")
            title.text = mList[position].masterDs
            // childCount is null when masterChild is null, so both a null list and an empty list
            // go to the else branch.
            val childCount = mList[position].masterChild?.size
            root.setOnClickListener(ItemClickListener(this@CateMasterAdapter, position))
            if (childCount != null && childCount > 0) {
                // Each bind makes a new CateChildAdapter, so a recycled row never keeps the
                // children of its earlier category.
                val mChildAdapter = CateChildAdapter()
                with(childList) {
                    itemAnimator = SlideInLeftAnimator()
                    // Nested scrolling is off so the inner list does not take scroll gestures away
                    // from the outer list.
                    isNestedScrollingEnabled = false
                    setItemViewCacheSize(6)
                    setHasFixedSize(true)
                    adapter = mChildAdapter
                    mChildAdapter.let {
                        it.mActivity = mActivity
                        it.addValues(mList[position].masterChild)
                    }
                }
            } else {
                // A recycled row drops the child list of the category it showed before.
                childList.adapter = null
            }
        }
    }
}
