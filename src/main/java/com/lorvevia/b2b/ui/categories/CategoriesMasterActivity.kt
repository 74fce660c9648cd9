/*
 * Shows the list of master categories. It takes an adapter from Koin, gives it to the controller,
 * hands it the activity and attaches it to the list. It then sizes or hides the status bar, wires
 * the retry button and calls loadCategoryMasters. No intent extras are read, so every launch loads
 * the same master list.
 */
package com.lorvevia.b2b.ui.categories

import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.CategoriesMasterManufacturer
import com.lorvevia.b2b.ui.categories.adapters.CateMasterAdapter
import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController
import listeners.RetryClickListener
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesMasterActivity : CentralActivity<ViewDataBinding>() {

    /**
     * Unlike the two other screens, this controller is private to the activity.
     */
    private val controller: CategoriesMasterController by viewModel()

    override fun layout(): Int {
        return R.layout.activity_categories_master
    }

    override fun viewAttached(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as CategoriesMasterManufacturer
        controller.activity = this
        controller.manufacturer = binding

        // Adapter
        val adapter: CateMasterAdapter = this.getKoin().get()
        controller.adapter = adapter
        adapter.setActivity(this@CategoriesMasterActivity)
        // No layout manager is set in this code, unlike the child detail screen.
        binding.masterList.adapter = adapter

        if (isLollipop())
            setupStatusBarSize(binding.statusBar)
        else {
            binding.statusBar.setGone()
        }

        // The loading page's retry button reloads through the controller.
        binding.loadingPage.btnRefresh.setOnClickListener(RetryClickListener(controller))
        // Loading starts before binding.setController, so the binding gets the controller only
        // after the request has begun.
        controller.loadCategoryMasters()
        binding.setController(controller)
    }
}
