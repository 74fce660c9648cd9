/*
 * Binds the cheques screen to a ChequesController and manages an included loading layout as a
 * nested binding. The back button gets a listener that calls onBackPressed on the controller's
 * activity. The dirty bits are 0x1 for controller changes, 0x2 for loading-layout changes and 0x4
 * from invalidateAll, and executeBindings reads and clears them together under a lock.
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
import com.lorvevia.b2b.ui.cheques.controller.ChequesController

/**
 * Argument order is not slot order: the loading binding from slot 2 is passed between the views
 * from slots 6 and 3, and each cast names its own slot.
 */
class ChequesManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ChequesManufacturer(bindingComponent, root, 2
, bindings[1] as AppCompatImageView
, bindings[6] as RecyclerView
, bindings[2] as LayoutLoadingBinding
, bindings[3] as FrameLayout
, bindings[5] as AppCompatTextView
, bindings[4] as RelativeLayout
) {
    var backClickListener: OnClickListenerImpl? = null
    /**
     * All bits are set at first; init's invalidateAll narrows this to 0x4.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        backButton.setTag(null)
        // Links the included binding to this one so the calls below reach both.
        setContainedBinding(loadingLayout)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True if either this binding or the nested loading binding has work left.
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
     * Both this binding and the nested one are marked dirty before a single rebind request.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the controller and slot 1 the loading layout; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeController(`object` as ChequesController?, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
        }
        return false
    }
    private fun onChangeController(Controller: ChequesController?, fieldId: Int): Boolean {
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
     * Sets 0x2 only so that a rebind pass runs; the back button's 0x5 mask ignores this bit.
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

    /**
     * Both bindings share one lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.controller -> {
                setController(variable as ChequesController?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * updateRegistration stops observing the previous controller at slot 0 and starts observing
     * the new one.
     */
    override fun setController(Controller: ChequesController?) {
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
        // Rebuilding needs 0x1 or 0x4. For example, flags of 0x3 give 0x3 and 0x5 = 0x1, so the
        // listener is re-pointed; flags of 0x2 give 0.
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
        // Always runs, regardless of which bits were set.
        executeBindingsOn(loadingLayout)
    }
    /**
     * Reused across rebinds and re-pointed at the current controller each time.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: ChequesController? = null

        override fun onClick(arg0: View) {
            val controller = value!!
            controller.mActivity.onBackPressed()
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // layout_loading is included in the root at slot 2, and the ids that follow take slots
            // 3 to 6.
            sIncludes.setIncludes(0
                    , arrayOf<String>("layout_loading"), intArrayOf(2), intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.chequesList, 6)
        }
    }
}
