package product

import android.view.View
import com.lorvevia.b2b.ui.product.controllers.ProductController

class ProductClickListener(val controller: ProductController, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Modes 0 to 5 map to fixed actions. Any other value, including negatives, falls through
        // to addToCart.
        when(mode) {
            0 -> ProductController.deleteFromCart(controller, view)
            1 -> ProductController.openCart(controller, view)
            2 -> ProductController.goBack(controller, view)
            3 -> ProductController.openCounterDialog(controller, view)
            4 -> controller.star()
            5 -> ProductController.showNotAvailableInNewVersions(controller, view)
            else -> ProductController.addToCart(controller, view)
        }
    }
}
