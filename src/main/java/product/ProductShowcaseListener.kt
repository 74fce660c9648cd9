/*
 * Chains the product screen's showcase hints. Scrolling to the bottom starts the discount hint.
 * Each dismissal, by mode, marks a hint shown and may start the next, in the order discount,
 * product, remove.
 */
package product

import androidx.core.widget.NestedScrollView
import com.lorvevia.b2b.ui.product.controllers.ProductController
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class ProductShowcaseListener(val controller: ProductController, val mode: Int) : NestedScrollView.OnScrollChangeListener, MaterialShowcaseSequence.OnSequenceItemDismissedListener {

    // Shows the discount hint once the view is scrolled to the bottom
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // This fires only at the exact bottom: 1500 px of content in a 600 px view triggers at
        // scrollY 900.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            controller.showDiscountHint()
        }
    }

    override fun onDismiss(showcaseView: MaterialShowcaseView?, index: Int) {
        when(mode) {
            // Mode 1 moves on at any index, mode 2 waits for index 1, and other modes only mark
            // the remove hint.
            1 -> {
                controller.showProductHint()
                controller.isDiscountHintShown = true
            }
            2 -> if (index == 1) {
                controller.showRemoveHint()
                controller.isProductHintShown = true
            }
            else -> controller.isRemoveHintShown = true
        }
    }
}
