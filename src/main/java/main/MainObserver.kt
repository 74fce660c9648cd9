package main

import androidx.lifecycle.Observer
import com.lorvevia.b2b.ui.main.controllers.MainController

/**
 * Mode 0 observes the cart list (cart badge), mode 1 the unread messages count (menu badge).
 */
class MainObserver(val controller: MainController, val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> controller.updateCartBadge(value as List<*>)
            else -> controller.updateMenuBadge(value as Int)
        }
    }
}
