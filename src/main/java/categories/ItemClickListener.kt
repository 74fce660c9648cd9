package categories

import android.view.View
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import com.lorvevia.b2b.ui.categories.adapters.CateMasterAdapter
import com.lorvevia.b2b.ui.more.adapter.MoreProductAdapter
import com.lorvevia.b2b.ui.search.adapter.SearchAdapter

/**
 * Row click of the product and category lists: hands the bound position to the adapter's own
 * click handler.
 */
class ItemClickListener(val adapter: CentralRecyclerAdapter<*, *>, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (adapter) {
            is CateMasterAdapter -> adapter.onCategoryClick(position, v)
            is CateChildDetailAdapter -> adapter.onProductClick(position, v)
            is MoreProductAdapter -> MoreProductAdapter.onItemClick(adapter, position, v)
            is SearchAdapter -> SearchAdapter.onItemClick(adapter, position, v)
        }
    }
}
