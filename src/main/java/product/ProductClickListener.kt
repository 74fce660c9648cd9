/*
 * Sends a click to one ProductController action chosen by mode. Modes 0 to 5 map to fixed actions,
 * and any other value adds to the cart.
 */
package product

import android.view.View
import com.lorvevia.b2b.ui.product.controllers.ProductController

class ProductClickListener(val controller: ProductController, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode) {
            0 -> controller.deleteFromCart(view)
            1 -> controller.openCart(view)
            2 -> controller.goBack(view)
            3 -> controller.openCounterDialog(view)
            // loadProduct is the only action here that does not receive the clicked view.
            4 -> controller.loadProduct()
            5 -> controller.showNotAvailableInNewVersions(view)
            else -> controller.addToCart(view)
        }
    }
}
