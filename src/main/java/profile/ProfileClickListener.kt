package profile

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.ui.main.controllers.MoreController
import com.lorvevia.b2b.ui.profile.controller.ProfileController
import kotlin.jvm.internal.Ref

class ProfileClickListener : View.OnClickListener {

    /**
     * Each constructor fixes mode to match its target and owner types. Mode 0 is a menu model
     * with MenuAdapter, 1 an IntRef with MoreController, and 2 a text field with
     * ProfileController. onClick casts by mode.
     */
    val mode: Int
    val target: Any
    val owner: Any

    constructor(nationalCodeField: TextInputEditText, controller: ProfileController) {
        mode = 2
        target = nationalCodeField
        owner = controller
    }

    constructor(menuModel: MenuAdapter.MenuModel, adapter: MenuAdapter) {
        mode = 0
        target = menuModel
        owner = adapter
    }

    constructor(selectedTheme: Ref.IntRef, controller: MoreController) {
        mode = 1
        target = selectedTheme
        owner = controller
    }

    override fun onClick(v: View?) {
        when(mode) {
            0 -> MenuAdapter.onMenuItemClick(target as MenuAdapter.MenuModel, owner as MenuAdapter, v )
            1 -> MoreController.onThemeSaveClick(target as Ref.IntRef, owner as MoreController, v)
            else -> ProfileController.onConfirmClick(target as TextInputEditText, owner as ProfileController, v!!)
        }
    }

}
