/*
 * Turns a click on a contact row's button into a confirmation request on ContactUsAdapter, passing
 * the adapter, the row's holder, value and the clicked view through unchanged.
 */
package adapterlisteners

import android.view.View
import com.lorvevia.b2b.api.model.ContactUsModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.ContactUsAdapterManufacturer
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter

/**
 * Call (kind 0) and e-mail (kind 1) buttons of a contact row: first ask for confirmation.
 */
class ContactUsAdapterClickListener(
    val adapter: ContactUsAdapter,
    val holder: CentralRecyclerAdapter<ContactUsModel, ContactUsAdapterManufacturer>.Holder,
    val value: String,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 selects the call confirmation; any other kind goes to the mail confirmation.
        if (kind == 0) {
            ContactUsAdapter.showCallConfirmation(adapter, holder, value, v)
        } else {
            ContactUsAdapter.showMailConfirmation(adapter, holder, value, v)
        }
    }
}
