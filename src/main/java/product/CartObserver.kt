package product

import androidx.lifecycle.Observer
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.ui.product.controllers.ProductController

/**
 * Mode 0 receives the counter dialog's choice, any other mode receives the cart table content.
 */
class CartObserver(val controller: ProductController, val mode: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> controller.onCartCounterChanged(value as LiveDataProvider.CartCounterLiveModel)
            else -> controller.updateCartState(value as List<CartTB>)
        }
    }
}
