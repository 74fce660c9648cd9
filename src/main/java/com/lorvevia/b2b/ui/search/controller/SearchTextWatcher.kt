package com.lorvevia.b2b.ui.search.controller

import android.text.Editable
import android.text.TextWatcher

/**
 * Debounce of the search field: each edit cancels the pending search, and a non-empty field
 * schedules it again, so a search runs 1500 ms after the last keystroke.
 */
class SearchTextWatcher(val controller: SearchController) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (controller.manufacturer.searchLayout.searchInput.text.toString() != "") {
            controller.handler.postDelayed(controller.searchRunnable, 1500)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        controller.handler.removeCallbacks(controller.searchRunnable)
    }
}
