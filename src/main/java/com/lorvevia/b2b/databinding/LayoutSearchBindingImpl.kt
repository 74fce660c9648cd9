/*
 * Binds a search screen to a SearchController and to an included loading layout. The controller
 * supplies the back and filter click listeners. The loading binding is held as a child whose
 * invalidation, pending check, lifecycle owner and bind pass follow this binding's. Dirty bits
 * record a controller change (0x1), a loading layout change (0x2) and full invalidation (0x4), and
 * executeBindings reads them to decide whether the listeners must be reattached.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.search.controller.SearchController

/**
 * The bindings array holds 9 entries. Index 0 is the root, 1 and 2 are the tagged back and tune
 * buttons, 3 is the included loading layout, and 4 to 8 come from sViewsWithIds.
 */
class LayoutSearchBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : LayoutSearchBinding(bindingComponent, root, 2,
        bindings[1] as AppCompatImageView?, bindings[3] as LayoutLoadingBinding?, bindings[7] as RecyclerView?,
        bindings[4] as FrameLayout?, LayoutSearchButtonBinding.bind(bindings[8] as View),
        bindings[6] as AppCompatEditText?, bindings[5] as RelativeLayout?,
        bindings[2] as AppCompatImageView?) {

    // bit 0: searchController changed, bit 1: loadingLayout changed, bit 2: everything invalidated
    var mDirtyFlags: Long = -1
    var searchControllerOpenFilterLayoutOnClickAndroidViewViewView: OnClickListenerImpl? = null
    var searchControllerBackOnClickAndroidViewViewView: OnClickListenerImpl1? = null

    /**
     * Fills 9 slots. sIncludes creates the loading binding at slot 3, and sViewsWithIds places
     * views at slots 4 to 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    init {
        this.backButton.setTag(null)
        // Links the loading binding to this binding as its container, so both are treated as one
        // binding tree.
        setContainedBinding(this.loadingLayout)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.tuneButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Invalidates the child too, so a full rebind also refreshes the loading layout.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if either this binding or the loading binding has any. The lock is
     * released before the child is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.controller == variableId) {
            setSearchController(variable as SearchController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSearchController(searchController_: SearchController?) {
        updateRegistration(0, searchController_)
        this.mSearchController = searchController_
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    /**
     * Forwards the owner so the included loading layout observes with the same lifecycle as this
     * one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Slot 0 is the controller registered in setSearchController, and slot 1 is the loading
     * binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSearchController(`object` as SearchController?, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeSearchController(searchController: SearchController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, which the 0x5 mask in executeBindings ignores. The child instead refreshes
     * itself through executeBindingsOn.
     */
    private fun onChangeLoadingLayout(loadingLayout: LayoutLoadingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The 0x5 mask covers a controller change and invalidation. For example, a loading layout
     * change alone leaves the flags at 0x2, and 0x2 and 0x5 is 0, so the listeners are left
     * untouched and only the child binding runs.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val searchController: SearchController? = this.mSearchController
        var searchControllerOpenFilterLayoutOnClickAndroidViewViewView: OnClickListenerImpl? = null
        var searchControllerBackOnClickAndroidViewViewView: OnClickListenerImpl1? = null

        // A null controller skips this block, so both buttons get null listeners below.
        if ((dirtyFlags and 0x5L) != 0L && searchController != null) {
            // read searchController::openFilterLayout
            searchControllerOpenFilterLayoutOnClickAndroidViewViewView = this.searchControllerOpenFilterLayoutOnClickAndroidViewViewView
            if (searchControllerOpenFilterLayoutOnClickAndroidViewViewView == null) {
                searchControllerOpenFilterLayoutOnClickAndroidViewViewView = OnClickListenerImpl()
                this.searchControllerOpenFilterLayoutOnClickAndroidViewViewView = searchControllerOpenFilterLayoutOnClickAndroidViewViewView
            }
            searchControllerOpenFilterLayoutOnClickAndroidViewViewView.value = searchController
            // read searchController::back
            searchControllerBackOnClickAndroidViewViewView = this.searchControllerBackOnClickAndroidViewViewView
            if (searchControllerBackOnClickAndroidViewViewView == null) {
                searchControllerBackOnClickAndroidViewViewView = OnClickListenerImpl1()
                this.searchControllerBackOnClickAndroidViewViewView = searchControllerBackOnClickAndroidViewViewView
            }
            searchControllerBackOnClickAndroidViewViewView.value = searchController
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.backButton.setOnClickListener(searchControllerBackOnClickAndroidViewViewView)
            this.tuneButton.setOnClickListener(searchControllerOpenFilterLayoutOnClickAndroidViewViewView)
        }
        // Runs the loading binding's pending work on every pass, whatever this binding's own flags
        // were.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    // Listener Stub Implementations
    class OnClickListenerImpl1(var value: SearchController? = null): View.OnClickListener {
        override fun onClick(arg0: View) {
            // Delegates to onBackPressed of the controller's activity rather than to a method on
            // the controller.
            this.value!!.activity.onBackPressed()
        }
    }
    class OnClickListenerImpl(var value: SearchController? = null): View.OnClickListener {
        override fun onClick(arg0: View) {
            // Passes the clicked tune button view on to openFilterLayout.
            this.value!!.openFilterLayout(arg0)
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts = IncludedLayouts(9)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * The include entry at slot 0 (the root) places layout_loading at bindings index 3.
         * bindings[8] is cast to a non-null View for LayoutSearchButtonBinding.bind, so
         * searchButtonLayout must exist in the layout.
         */
        init {
            sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(3), intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.searchView, 6)
            sViewsWithIds.put(R.id.mSearchList, 7)
            sViewsWithIds.put(R.id.searchButtonLayout, 8)
        }
    }

}
