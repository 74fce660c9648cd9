/*
 * Binds a purchase history screen whose only bound behaviour is the back button, which sends a
 * back press to the PurchaseHistoryController's activity. Views come from a 7-slot array filled by
 * mapBindings and are addressed through the IDX_ constants. setController and the controller
 * observer set bit 0x1, the loading layout observer sets 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under a lock and rewires the back listener when mask
 * 0x5 matches.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.purchase_history.controller.PurchaseHistoryController

/**
 * Adds the dirty bits and a cached back listener to the superclass. The views and mController are
 * set through the superclass.
 */
class PurchaseHistoryManufacturerImpl : PurchaseHistoryManufacturer {
    /**
     * Starts with every bit set, so pending work is reported from the start; the constructor's
     * invalidateAll then overwrites it with 0x4.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Created on the first pass that has a controller, then reused with only its controller
     * replaced.
     */
    var backListener: PurchaseHistoryManufacturerImpl.BackClickListener? = null

    /**
     * mapBindings fills a 7-slot array: 0 is the root, 1 the back button, 2 the included loading
     * layout given by sIncludes, and 3–6 the ids in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    /**
     * Each IDX_ constant names the slot cast for one superclass property and must agree with
     * sIncludes and sViewsWithIds; for example, contentContainer is put at 6 and read as the
     * RecyclerView. The 2 is the number of observed local fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 2
            , bindings[PurchaseHistoryManufacturerImpl.IDX_IMAGE_BACK_BUTTON] as AppCompatImageView
            , bindings[PurchaseHistoryManufacturerImpl.IDX_CONTENT_CONTAINER] as RecyclerView
            , bindings[PurchaseHistoryManufacturerImpl.IDX_LOADING_LAYOUT] as LayoutLoadingBinding?
            , bindings[PurchaseHistoryManufacturerImpl.IDX_M_STATUS_BAR] as FrameLayout
            , bindings[PurchaseHistoryManufacturerImpl.IDX_TITLE] as AppCompatTextView
            , bindings[PurchaseHistoryManufacturerImpl.IDX_TOOLBAR] as RelativeLayout) {
        // Clears the tags on the back button and on the root once they have been placed.
        this.backButton.tag = null
        // Routes rebind requests from the loading layout's binding through this binding.
        this.setContainedBinding(this.loadingLayout)
        (bindings[PurchaseHistoryManufacturerImpl.IDX_MAIN_CONTAINER] as ConstraintLayout).tag = null
        this.setRootTag(root)
        invalidateAll()
    }

    /**
     * 0x4 is the full-invalidate bit. It lies inside mask 0x5, so the next pass rewires the back
     * button.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's bits first, then the loading layout's, without holding the lock for
     * the child.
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

    /**
     * Only BR.controller is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.controller == variableId) {
            setController(variable as PurchaseHistoryController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override 
    /**
     * Registers the controller as local field 0 and marks 0x1. Example: from a clean state, 0x1
     * and 0x5 is nonzero, so the back listener is rebound.
     */
    fun setController(controller: PurchaseHistoryController?) {
        updateRegistration(0, controller)
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Here local id 0 is the controller and 1 the loading layout, matching the id passed to
     * updateRegistration in setController.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeController(`object` as PurchaseHistoryController?, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
        }
        return false
    }
    /**
     * Only a whole-object change (fieldId 0, BR._all) marks 0x1 and asks for a rebind.
     */
    private fun onChangeController( Controller: PurchaseHistoryController?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Marks 0x2, which lies outside mask 0x5, so on its own it leads only to the loading layout's
     * bindings running.
     */
    private fun onChangeLoadingLayout( LoadingLayout: LayoutLoadingBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits are copied and cleared in one locked step, so changes made during the pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val controller = mController
        var backClickListener: BackClickListener? = null
        // 0x5 is the controller bit (0x1) or the full-invalidate bit (0x4). With no controller the
        // listener stays null, and the back button's click handler is cleared below.
        if ((dirtyFlags and 0x5L) != 0L && controller != null) {
            backClickListener = backListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                backListener = backClickListener
            }
            backClickListener.controller = controller
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.backButton.setOnClickListener(backClickListener)
        }
        // The included layout binds at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }
    // Listener Stub Implementations

    class BackClickListener : View.OnClickListener {
        /**
         * Must be non-null when the button is tapped, since onClick dereferences it with !!.
         */
        var controller: PurchaseHistoryController? = null

        override fun onClick(arg0: View) {
            // Passes the tap to the controller's activity as a back press.
            this.controller!!.mActivity.onBackPressed()
        }
    }
    companion object {
        /**
         * Records that the root (slot 0) includes layout_loading, whose binding goes into slot 2.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()


        init {
            sIncludes.setIncludes(0,
                arrayOf("layout_loading"),
                intArrayOf(2),
                intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.contentContainer, 6)
        }
        /**
         * Slot indices read by the private constructor; slots 2 through 6 must match the numbers
         * set in the init block above.
         */
        private val IDX_CONTENT_CONTAINER = 6
        private val IDX_IMAGE_BACK_BUTTON = 1
        private val IDX_LOADING_LAYOUT = 2
        private val IDX_M_STATUS_BAR = 3
        private val IDX_MAIN_CONTAINER = 0
        private val IDX_TITLE = 5
        private val IDX_TOOLBAR = 4
    }

}
