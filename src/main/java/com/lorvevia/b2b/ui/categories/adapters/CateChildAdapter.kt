/*
 * Binds each child category in mList to a row with a scrolling marquee title, an image loaded from
 * a URL built from the category serial, and a click listener that gets this adapter and the row
 * position.
 */
package com.lorvevia.b2b.ui.categories.adapters

import android.text.TextUtils
import categories.CateChildClickListener
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.ChildCategoryModel
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.CategoryChildAdapterManufacturer
import com.lorvevia.b2b.utility.StaticObjects

class CateChildAdapter : CentralRecyclerAdapter<ChildCategoryModel, CategoryChildAdapterManufacturer>() {

    override fun getLayout(position: Int): Int = R.layout.adapter_categories_child

    override fun getItemCount(): Int = mList.size

    override fun onBindHolder(
        holder: CentralRecyclerAdapter<ChildCategoryModel, CategoryChildAdapterManufacturer>.Holder,
        position: Int
    ) {
        with(holder.manufacturer) {

            with(title) {
                // The marquee only scrolls while isSelected is true; marqueeRepeatLimit -1 makes
                // it repeat without end, and isSingleLine keeps the text on one line.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSingleLine = true
                isSelected = true
            }

            // With categorySn "12" this gives uploadHostUrl + "upload/category/12.jpg".
            val imageUrl = StaticObjects.uploadHostUrl + "upload/category/" + mList[position].categorySn + ".jpg"
            photo.loadImage(imageUrl)
            title.text = mList[position].categoryDs
            // The listener is given the position at bind time and does not look it up again when
            // the row is clicked.
            root.setOnClickListener(
                    CateChildClickListener(
                            this@CateChildAdapter,
                            position
                    )
            )
        }
    }
}
