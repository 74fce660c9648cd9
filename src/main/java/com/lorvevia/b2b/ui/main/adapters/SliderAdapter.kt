/*
 * Binds each SliderModel in mList to the slider layout, one cell per entry, and makes the
 * RecyclerView visible once attached.
 */
package com.lorvevia.b2b.ui.main.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.SliderModel
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.SliderManufacturer

class SliderAdapter : CentralRecyclerAdapter<SliderModel, SliderManufacturer>() {

    override fun getLayout(position: Int): Int {
        return R.layout.adapter_slider
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setVisible()
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        // All display comes from the layout's binding of the model, and no click handling is set.
        holder.manufacturer.setModel(mList[position])
    }

}
