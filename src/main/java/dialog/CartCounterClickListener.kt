/*
 * Confirms a quantity from the counter dialog. When the validity flag is set, it posts kalaNo and
 * the field text to the cart counter in LiveDataProvider and closes the dialog. Otherwise it shows
 * a toast.
 */
package dialog

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.ui.dialog.DialogActivity
import kotlin.jvm.internal.Ref

class CartCounterClickListener(val kalaCounterIsValid: Ref.BooleanRef, val dialog: DialogActivity, val kalaNo: String,
        val kalaCounter: TextInputEditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is a Ref, so this reads its current value, which other code can change after
        // this listener is built.
        if (!kalaCounterIsValid.element) {
            dialog.showShortToast("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a")
        } else {
            (dialog.liveDataProvider.value as LiveDataProvider).mCartCounter.postValue(LiveDataProvider.CartCounterLiveModel(kalaNo, kalaCounter.text.toString()))
            dialog.canGoBack = true
            dialog.onBackPressed()
        }
    }
}
