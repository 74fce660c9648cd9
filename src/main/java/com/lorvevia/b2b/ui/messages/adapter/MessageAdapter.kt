/*
 * Recycler adapter that shows MessageTB rows. Every position uses the same adapter_message layout,
 * so all rows share one view type.
 */
package com.lorvevia.b2b.ui.messages.adapter

import androidx.annotation.Keep
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.database.tables.MessageTB
import com.lorvevia.b2b.databinding.MessageAdapterManufacturer

@Keep
class MessageAdapter : CentralRecyclerAdapter<MessageTB, MessageAdapterManufacturer>() {

    override fun getLayout(position: Int) = R.layout.adapter_message

    /**
     * Each row binds the MessageTB at its position.
     */
    override fun onBindHolder(holder: CentralRecyclerAdapter<MessageTB, MessageAdapterManufacturer>.Holder, position: Int) {
        val item = mList.get(position)
        holder.binding.setMessage(item)
    }

}
