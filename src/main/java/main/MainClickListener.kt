/*
 * Routes a click by mode: 0 passes the clicked view to onRefreshClick, and any other value calls
 * getHome.
 */
package main

import android.view.View
import com.lorvevia.b2b.ui.main.controllers.MainController

class MainClickListener(val controller: MainController, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode) {
            0 -> MainController.onRefreshClick(controller, view)
            else -> controller.getHome()
        }
    }
}
