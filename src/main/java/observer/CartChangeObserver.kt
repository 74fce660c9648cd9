package observer

import androidx.lifecycle.Observer
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.ui.cart.controller.CartController

/**
 * Redraws the cart screen with every change of the cart table.
 */
class CartChangeObserver(val controller: CartController) : Observer<List<CartTB>> {

    override fun onChanged(value: List<CartTB>) {
        controller.showCartItems(value)
    }
}
