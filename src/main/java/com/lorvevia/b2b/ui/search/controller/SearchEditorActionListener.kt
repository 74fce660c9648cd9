package com.lorvevia.b2b.ui.search.controller

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's search key runs the query at once (dropping the debounced one); an empty field
 * gets an error instead. The event is never consumed.
 */
class SearchEditorActionListener(val controller: SearchController) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val input = controller.manufacturer.searchLayout.searchInput
            if (input.text.toString() == "") {
                input.error = "لطفا عبارت مورد نظر را وارد کنید"
                input.requestFocus()
                return false
            }
            controller.handler.removeCallbacks(controller.searchRunnable)
            controller.performSearch(input.text.toString())
        }
        return false
    }
}
