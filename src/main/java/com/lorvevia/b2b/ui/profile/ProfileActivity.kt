package com.lorvevia.b2b.ui.profile

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.ProfileManufacturer
import com.lorvevia.b2b.ui.profile.controller.ProfileController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The profile page: the controller loads the user's information and drives the map, the scroll
 * animation and the national-code edit dialog.
 */
class ProfileActivity : CentralActivity<ProfileManufacturer>() {

    private val mController: ProfileController by viewModel()

    override fun layout() = R.layout.activity_profile

    override fun viewAttached(manufacturer: ProfileManufacturer) {
        mController.setManufacturer(this, manufacturer)
        manufacturer.setProfileController(mController)
    }

    // The map view follows the activity's lifecycle through the controller.
    override fun onResume() {
        super.onResume()
        mController.onResume()
    }

    override fun onPause() {
        super.onPause()
        mController.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mController.onDetach()
    }
}
