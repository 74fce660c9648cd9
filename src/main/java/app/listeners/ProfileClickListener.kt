/*
 * Forwards a view click to ProfileController: kind 0 runs the photo handler with the clicked view,
 * and any other kind reloads information.
 */
package app.listeners

import android.view.View
import com.lorvevia.b2b.ui.profile.controller.ProfileController

class ProfileClickListener(val controller: ProfileController, val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        ProfileController.onPhotoClick(controller, view)
      }else -> {
        controller.loadInformation()
      }
    }
  }
}
