/*
 * Hosts the search screen: it hands the activity and its binding to the SearchController view
 * model, then wires the result list, the input field, the search button and the two radio groups
 * of the filter panel to listener objects that each receive the controller. The filter panel
 * starts pushed off screen. The back key closes that panel while the controller reports it
 * visible, and only otherwise leaves the screen.
 */
package com.lorvevia.b2b.ui.search

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.getScreenHeight
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.databinding.SearchManufacturer
import com.lorvevia.b2b.ui.search.adapter.SearchAdapter
import com.lorvevia.b2b.ui.search.controller.SearchController
import com.lorvevia.b2b.ui.search.controller.SearchEditorActionListener
import com.lorvevia.b2b.ui.search.controller.SearchInitRunnable
import com.lorvevia.b2b.ui.search.controller.SearchTextWatcher
import listeners.SearchClickListener
import app.search.listeners.SearchRadioListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : CentralActivity<ViewDataBinding>() {

    /**
     * View model of this screen, resolved through Koin.
     */
    val controller: SearchController by viewModel()

    /**
     * If the filter panel is showing, back only closes it; a second press then finishes the screen
     * normally.
     */
    override fun onBackPressed() {
        if (controller.filterVisible) {
            controller.hideFilterLayout()
        } else {
            super.onBackPressed()
        }
    }

    override fun layout(): Int {
        return R.layout.activity_search
    }

    override fun viewAttached(binding: ViewDataBinding) {
        val manufacturer = binding as SearchManufacturer

        with(controller) {
            // Both fields must be set first, because every later step in this block and each
            // listener reach the views through the controller.
            this.activity = this@SearchActivity
            this.manufacturer = manufacturer
            adapter = get<SearchAdapter>().apply {
                this.mActivity = controller.activity
            }
            // Keeps up to 600 row views cached instead of rebinding them while scrolling.
            controller.manufacturer.searchLayout.searchList.setItemViewCacheSize(600)
            controller.manufacturer.searchLayout.searchList.setHasFixedSize(false)
            controller.manufacturer.searchLayout.searchList.adapter = controller.adapter
            if (controller.activity.isLollipop()) controller.activity.setupStatusBarSize(
                controller.manufacturer.searchLayout.statusBar
            )
            else controller.manufacturer.searchLayout.statusBar.setGone()
            // Scheduled with a 500 ms delay, so it runs after the rest of this block has finished
            // wiring the views.
            postDelayedRunnable(delay = 500L, runnable = SearchInitRunnable(this)::run)
            controller.manufacturer.searchLayout.searchInput.addTextChangedListener(SearchTextWatcher(this))
            controller.manufacturer.searchLayout.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
            controller.manufacturer.searchLayout.searchButtonLayout.searchButton.setOnClickListener(
                SearchClickListener(this)
            )
            // Both groups use the same listener type; the second argument, SORT or DIRECTION, tells
            // them apart.
            controller.manufacturer.sortGroup.setOnCheckedChangeListener(
                SearchRadioListener(this, SearchController.SORT)
            )
            controller.manufacturer.directionGroup.setOnCheckedChangeListener(
                SearchRadioListener(this, SearchController.DIRECTION)
            )
            // Shifting the panel down by the full screen height puts it below the visible area, so
            // it starts out of view.
            controller.manufacturer.filterOptionLayout.translationY = getScreenHeight(controller.activity).toFloat()
            controller.manufacturer.searchLayout.searchInput.requestFocus()
        }
        // Bound last, so the layout sees a controller whose activity, binding and adapter are
        // already set.
        manufacturer.setController(controller)
    }

}
