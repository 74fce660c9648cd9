/*
 * Renders purchase history entries as rows, each built from the same layout whatever the view
 * type, and binds each row from the adapter's list by position with marquee turned on.
 */
package com.lorvevia.b2b.ui.purchase_history.adapter

import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.PurchaseHistoryModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.PurchaseHistoryAdapterManufacturer

class PurchaseHistoryAdapter :
    CentralRecyclerAdapter<PurchaseHistoryModel, PurchaseHistoryAdapterManufacturer>() {

    override fun getLayout(viewType: Int) = R.layout.adapter_purchase_history

    override fun onBindHolder(holder: Holder, position: Int) {
        val obj = mList[position]
        holder.binding.setMarquee(true)
        holder.binding.setPurchaseHistory(obj)
    }
}
