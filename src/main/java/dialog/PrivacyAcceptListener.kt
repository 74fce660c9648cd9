/*
 * Accepts the privacy text only when the checkbox is ticked. It then stores acceptance through
 * UserProvider and closes the dialog. Otherwise it shows a toast and leaves the dialog open.
 */
package dialog

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity

class PrivacyAcceptListener(val checkBox: AppCompatCheckBox, val dialog: DialogActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The checkbox is read at click time, so ticking it and clicking again succeeds.
        if (!checkBox.isChecked) {
            dialog.showShortToast("\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u0631\u0627 \u0645\u0637\u0627\u0644\u0639\u0647 \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f")
        } else {
            (dialog.userProvider.value as UserProvider).setAcceptedPrivacy(true)
            dialog.canGoBack = true
            dialog.onBackPressed()
        }
    }
}
