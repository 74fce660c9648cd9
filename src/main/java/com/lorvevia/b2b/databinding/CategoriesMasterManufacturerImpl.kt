/*
 * Binds the category master screen to a CategoriesMasterController and hosts the included loading
 * layout as a nested binding. mDirtyFlags uses 0x1 for the controller, 0x2 for the loading layout
 * and 0x4 for invalidateAll. executeBindings takes and clears these bits under a lock, rebuilds
 * the back listener when 0x1 or 0x4 is set, and then always runs the nested binding.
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
import com.lorvevia.b2b.ui.categories.controller.CategoriesMasterController

/**
 * Slot 2 is the included layout_loading binding placed by sIncludes. The text view in slot 5 is
 * only looked up by id and is given no value by this binding.
 */
class CategoriesMasterManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CategoriesMasterManufacturer(bindingComponent, root, 2
, bindings[1] as AppCompatImageView
, bindings[2] as LayoutLoadingBinding
, bindings[6] as RecyclerView
, bindings[3] as FrameLayout
, bindings[5] as AppCompatTextView
, bindings[4] as RelativeLayout
) {
    var backClickListener: OnClickListenerImpl? = null
    /**
     * All bits are set until init's invalidateAll replaces the value with 0x4.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        backButton.setTag(null)
        // Links the nested binding to this one before the first invalidateAll, which invalidates
        // it too.
        setContainedBinding(loadingPage)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Also reports pending work in the nested loading binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        loadingPage.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the controller registered by setController, and slot 1 is the nested loading
     * binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeController(`object` as CategoriesMasterController?, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
        }
        return false
    }
    private fun onChangeController(Controller: CategoriesMasterController?, fieldId: Int): Boolean {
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
     * Bit 0x2 lies outside the 0x5 mask, so a loading-layout change only triggers a rebind pass
     * that ends in executeBindingsOn.
     */
    private fun onChangeLoadingLayout(LoadingLayout: LayoutLoadingBinding?, fieldId: Int): Boolean {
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

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.controller is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.controller -> {
                setController(variable as CategoriesMasterController?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Re-registers slot 0 on the new controller, marks 0x1 and schedules a rebind.
     */
    override fun setController(Controller: CategoriesMasterController?) {
        updateRegistration(0, Controller)
        this.mController = Controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val controller = mController
        var backListener: OnClickListenerImpl? = null
        // For example, flags of 0x2 alone give 0x2 and 0x5 = 0, so the back button is left
        // untouched. Under 0x1 with a null controller, the listener set below is null.
        if ((dirtyFlags and 0x5L) != 0L && controller != null) {
            backListener = backClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl()
                backClickListener = backListener
            }
            backListener.value = controller
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.backButton.setOnClickListener(backListener)
        }
        // Runs on every pass so the included layout applies its own pending bindings.
        executeBindingsOn(loadingPage)
    }
    /**
     * Reads the controller's activity property through value at click time, so it acts on the
     * controller set most recently.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: CategoriesMasterController? = null

        override fun onClick(arg0: View) {
            val controller = value!!
            controller.activity.onBackPressed()
        }
    }
    companion object {
        /**
         * One include inside the root: layout_loading goes to slot 2, and the id map assigns slots
         * 3 to 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0
                    , arrayOf<String>("layout_loading"), intArrayOf(2), intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.mMasterList, 6)
        }
    }
}
