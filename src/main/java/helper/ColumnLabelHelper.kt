package helper

import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel

/**
 * Adds one column header with the given label to a table's header list.
 */
object ColumnLabelHelper {

    @JvmStatic
    fun addTo(label: String, list: MutableList<ColumnHeaderModel>) {
        list.add(ColumnHeaderModel(label))
    }
}
