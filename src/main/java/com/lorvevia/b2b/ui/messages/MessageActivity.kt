/*
 * Hosts the message screen. Koin supplies the MessageController view model, which is handed the
 * activity and its binding once the view is attached and is told whenever the activity pauses.
 */
package com.lorvevia.b2b.ui.messages

import androidx.annotation.Keep
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.MessageManufacturer
import com.lorvevia.b2b.ui.messages.controller.MessageController
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class MessageActivity : CentralActivity<MessageManufacturer>() {

    private val mController: MessageController by viewModel()

    override fun layout() = R.layout.activity_message

    override fun viewAttached(manufacturer: MessageManufacturer) {
        // The controller gets its activity and binding before the binding gets the controller, so
        // its fields are set before bound handlers can call it.
        mController.setManufacturer(this, manufacturer)
        manufacturer.setMessageController(mController)
    }

    override fun onPause() {
        super.onPause()
        mController.onPause()
    }
}
