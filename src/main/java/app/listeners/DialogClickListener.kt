/*
 * Routes a dialog button click to a static handler on ProfileController or SplashController,
 * passing along the dialog, the button index and two objects stored at construction.
 */
package app.listeners

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.ui.profile.controller.ProfileController
import com.lorvevia.b2b.ui.splash.controller.SplashController
import kotlin.jvm.internal.Ref

class DialogClickListener : DialogInterface.OnClickListener {
  val target: Any
  val extra: Any

  // Selects which controller handles the click
  val kind: Int

  constructor(target: TextInputEditText, extra: ProfileController) {
    this.kind = 0
    this.target = target
    this.extra = extra
  }

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Each constructor sets kind together with its matching pair, so kind 0 always holds a
    // TextInputEditText and a ProfileController, and kind 1 a SplashController and a
    // Ref.ObjectRef, which keeps these casts valid.
    when (kind) {
      0 -> {
        ProfileController.onNegativeClick(target as TextInputEditText, extra as ProfileController, dialog, which)
      }else -> {
        SplashController.onUpdateDownloadClick(target as SplashController, extra as Ref.ObjectRef<*>, dialog, which)
      }
    }
  }

  constructor(target: SplashController, extra: Ref.ObjectRef<*>) {
    this.kind = 1
    this.target = target
    this.extra = extra
  }
}
