package product

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.lorvevia.b2b.ui.product.controllers.ProductController
import com.lorvevia.b2b.ui.settings.SettingsActivity
import com.lorvevia.b2b.ui.settings.controllers.SettingsController

/**
 * Product page: mode 0 toggles the bookmark, any other mode only animates the button.
 * Settings page: stores the dark theme choice and reapplies the theme with the matching night mode.
 */
class SettingsCheckListener private constructor(
    val productController: ProductController?,
    val settingsController: SettingsController?,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    constructor(controller: ProductController, mode: Int) : this(controller, null, mode)

    constructor(controller: SettingsController) : this(null, controller, 0)

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        if (settingsController != null) {
            settingsController.mActivity.mUserProvider.setDarkTheme(checked)
            settingsController.mActivity.applyTheme(SettingsActivity::class.java, 400L, true,
                if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            return
        }
        when (mode) {
            0 -> productController!!.onBookmarkToggled(compoundButton, checked)
            else -> productController!!.onToggleAnimation(compoundButton, checked)
        }
    }
}
