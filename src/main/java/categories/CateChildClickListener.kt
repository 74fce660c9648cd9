/*
 * Opens CategoriesChildDetailActivity for the child category at position, passing its categoryDs
 * and categorySn.
 */
package categories

import android.view.View
import com.lorvevia.b2b.api.model.ChildCategoryModel
import com.lorvevia.b2b.ui.categories.CategoriesChildDetailActivity
import com.lorvevia.b2b.ui.categories.adapters.CateChildAdapter

class CateChildClickListener(val adapter: CateChildAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.extras.apply {
            // The extras object belongs to the adapter, so clearing it drops keys put there by an
            // earlier click.
            clear()
            put("cateDs", (adapter.mList[position] as ChildCategoryModel).categoryDs)
            put("cateSn", (adapter.mList[position] as ChildCategoryModel).categorySn)
        }

        adapter.mActivity.startActivity(CategoriesChildDetailActivity::class.java, extras = adapter.extras)
    }
}
