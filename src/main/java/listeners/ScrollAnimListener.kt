package listeners

import androidx.core.widget.NestedScrollView
import com.lorvevia.b2b.ui.main.controllers.MainController

/**
 * The home page's scroll listener: closes open panels, sets the toolbar shadow and hides the
 * refresh button while scrolling down (MainController.OnMainScroll).
 */
class ScrollAnimListener(val controller: MainController) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        controller.OnMainScroll().onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
