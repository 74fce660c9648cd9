/*
 * Shows the detail list for one child category. It takes an adapter from Koin, hands it the
 * activity and puts it in a vertical RecyclerView. It then copies the category serial from the
 * intent into the controller and starts fetchChildDetail. The controller, a Koin view model,
 * receives the activity, binding and adapter before the fetch starts, and the header text comes
 * straight from the intent.
 */
package com.lorvevia.b2b.ui.categories

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.CategoriesChildDetailManufacturer
import com.lorvevia.b2b.ui.categories.adapters.CateChildDetailAdapter
import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController
import listeners.RetryClickListener
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesChildDetailActivity : CentralActivity<ViewDataBinding>() {

    val controller: CategoriesChildDetailController by viewModel()

    override fun layout(): Int {
        return R.layout.activity_categories_child_detail
    }

    override fun viewAttached(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as CategoriesChildDetailManufacturer
        controller.mActivity = this
        controller.mManufacturer = binding

        // The controller keeps this same adapter, so results from the fetch reach the list that is
        // attached below.
        val adapter: CateChildDetailAdapter = this.getKoin().get()
        controller.mCateChildDetailAdapter = adapter
        adapter.setActivity(this)
        binding.childDetailList.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.childDetailList.adapter = adapter

        if (isLollipop())
            setupStatusBarSize(binding.statusBar)
        else {
            binding.statusBar.setGone()
        }

        // The retry button on the loading page hands the controller to RetryClickListener so it
        // can reload.
        binding.loadingPage.btnRefresh.setOnClickListener(RetryClickListener(controller))

        // Missing extras become empty strings, which leaves the header blank and sends an empty
        // categorySn to the fetch.
        val cateDs = intent.getStringExtra("cateDs") ?: ""
        controller.categorySn = intent.getStringExtra("cateSn") ?: ""
        // categorySn is assigned just before this call because the fetch starts immediately.
        controller.fetchChildDetail()
        binding.setController(controller)
        binding.setHeaderText(cateDs)
    }
}
