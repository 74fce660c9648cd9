package listeners

import android.view.View
import com.lorvevia.b2b.ui.search.controller.SearchController

/**
 * Search button of the search screen: searches the text the field holds now.
 */
class SearchClickListener(val controller: SearchController) : View.OnClickListener {

    override fun onClick(v: View) {
        controller.onSearchClick(v)
    }
}
