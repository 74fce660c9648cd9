package adapterlisteners

import android.view.View
import com.lorvevia.b2b.ui.contact_us.adapter.ContactUsAdapter

/**
 * Confirm action of the contact snackbars: (phone, adapter) opens the dialer, (adapter, email)
 * opens the mail chooser.
 */
class CallSnackbarActionListener : View.OnClickListener {

    val adapter: ContactUsAdapter
    val phone: String?
    val email: String?

    constructor(phone: String, adapter: ContactUsAdapter) {
        this.adapter = adapter
        this.phone = phone
        this.email = null
    }

    constructor(adapter: ContactUsAdapter, email: String) {
        this.adapter = adapter
        this.phone = null
        this.email = email
    }

    override fun onClick(v: View) {
        if (phone != null) {
            ContactUsAdapter.tellIntent(phone, adapter, v)
        } else {
            ContactUsAdapter.mailIntent(adapter, email!!, v)
        }
    }
}
