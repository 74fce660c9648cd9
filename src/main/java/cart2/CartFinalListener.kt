/*
 * Updates the step flags on CartFinalController when showcase items are dismissed or the cart view
 * is scrolled, and asks it for the step-two hints; mode picks what a dismissal does.
 */
package cart2

import androidx.core.widget.NestedScrollView
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class CartFinalListener(val controller: CartFinalController, val mode: Int) : MaterialShowcaseSequence.OnSequenceItemDismissedListener, NestedScrollView.OnScrollChangeListener {

    override fun onDismiss(showcaseView: MaterialShowcaseView?, index: Int) {
        // Mode 0 marks step one and shows step two only if the content can scroll; other modes
        // record step two at index 3.
        when(mode) {
            0 -> {
                controller.step1Shown = true
                if (controller.scrollable) controller.showStep2Hints()
            }
            else -> if (index == 3) controller.step2Shown = true
        }
    }

    // Shows the next hints once the view is scrolled to the bottom
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // This fires only at the exact bottom: a 2000 px child in an 800 px view triggers at
        // scrollY 1200.
        if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
            controller.showStep2Hints()
        }
    }
}
