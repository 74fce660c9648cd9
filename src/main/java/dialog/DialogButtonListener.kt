/*
 * Serves two screens with one listener: each constructor stores a mode and target, and onClick
 * casts the target back, going back on DialogActivity or showing a short toast on
 * ExceptionActivity.
 */
package dialog

import android.view.View
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.exception.ExceptionActivity

class DialogButtonListener : View.OnClickListener {

    /**
     * Each constructor sets mode and target as a pair, so the cast chosen by mode always matches
     * the stored type.
     */
    val mode: Int
    val target: Any

    constructor(dialogActivity: DialogActivity) {
        mode = MODE_DIALOG
        target = dialogActivity
    }

    constructor(exceptionActivity: ExceptionActivity) {
        mode = MODE_EXCEPTION
        target = exceptionActivity
    }

    override fun onClick(v: View?) {
        when(mode) {
            MODE_DIALOG -> (target as DialogActivity).onBackPressed()
            else -> (target as ExceptionActivity).showShortToastNullable("")
        }
    }

    companion object {

        private val MODE_DIALOG = 0x0
        private val MODE_EXCEPTION = 0x1
    }

}
