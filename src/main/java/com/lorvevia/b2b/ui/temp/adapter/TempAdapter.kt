/*
 * Binds each TempModel in the adapter's list to the temp_adapter layout, always marking the row as
 * selected and handing the whole model to data binding.
 */
package com.lorvevia.b2b.ui.temp.adapter

import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.TempModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.TempAdapterManufacturer

class TempAdapter : CentralRecyclerAdapter<TempModel, TempAdapterManufacturer>() {

    override fun getLayout(position: Int): Int {
        return R.layout.temp_adapter
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        val mData: TempModel = mList[position]

        holder.binding.setSelected(true)

        holder.binding.setModel(mData)
    }
}
