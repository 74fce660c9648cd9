/*
 * Binds the category child-detail screen to a CategoriesChildDetailController and a header string,
 * and carries an included loading layout as a nested binding. mDirtyFlags uses four bits: 0x1 for
 * the controller, 0x2 for the loading layout, 0x4 for the header text and 0x8 set by
 * invalidateAll. executeBindings tests each view against a mask of the bits it depends on, then
 * always lets the nested loading binding apply its own pending work.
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
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.categories.controller.CategoriesChildDetailController

/**
 * Slot 3 holds the binding of the included layout_loading rather than a plain View; sIncludes
 * tells mapBindings to put it there.
 */
class CategoriesChildDetailManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CategoriesChildDetailManufacturer(bindingComponent, root, 2
, bindings[1] as AppCompatImageView
, bindings[3] as LayoutLoadingBinding
, bindings[6] as RecyclerView
, bindings[4] as FrameLayout
, bindings[2] as AppCompatTextView
, bindings[5] as RelativeLayout
) {
    var backClickListener: OnClickListenerImpl? = null
    var mDirtyFlags: Long = -1

    /**
     * Seven slots, matching IncludedLayouts(7): slot 3 comes from sIncludes and slots 4 to 6 from
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        backButton.setTag(null)
        // setContainedBinding links the included binding to this one before invalidateAll also
        // invalidates it.
        setContainedBinding(loadingPage)
        (bindings[0] as ConstraintLayout).setTag(null)
        title.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Pending work inside the nested loading binding counts as pending here too.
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

    /**
     * Invalidates the nested binding as well, so one full rebind refreshes both layouts.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        loadingPage.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the controller and slot 1 the loading layout; these are the two observed slots
     * announced by the 2 passed to the base constructor.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeController(`object` as CategoriesChildDetailController?, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
        }
        return false
    }
    private fun onChangeController(Controller: CategoriesChildDetailController?, fieldId: Int): Boolean {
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
     * Bit 0x2 is in neither mask in executeBindings. Its effect is to trigger a rebind pass, and
     * that pass reaches executeBindingsOn for the nested binding.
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
        loadingPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The layout variable BR.title is routed to setHeaderText.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.controller -> {
                setController(variable as CategoriesChildDetailController?)
            }
            BR.title -> {
                setHeaderText(variable as String?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setController(Controller: CategoriesChildDetailController?) {
        updateRegistration(0, Controller)
        this.mController = Controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }
    /**
     * The header text is a plain value with no observer registration, so this setter is the only
     * place that sets 0x4.
     */
    override fun setHeaderText(HeaderText: String?) {
        this.mHeaderText = HeaderText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.title)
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
        val headerText = mHeaderText
        // Mask 0x9 covers a controller change or a full invalidation. For example, after
        // setHeaderText alone the flags are 0x4, 0x4 and 0x9 is 0, and the back listener is left
        // as it is.
        if ((dirtyFlags and 0x9L) != 0L && controller != null) {
            backListener = backClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl()
                backClickListener = backListener
            }
            backListener.value = controller
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            this.backButton.setOnClickListener(backListener)
        }
        // Mask 0xc covers a header-text change or a full invalidation; with flags 0x1 alone the
        // title is not rewritten.
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.title, headerText)
        }
        // This runs last and on every pass, so the loading layout rebinds even when none of this
        // binding's masks matched.
        executeBindingsOn(loadingPage)
    }
    /**
     * Created once and re-pointed at each new controller; the activity is read through value when
     * the click happens.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: CategoriesChildDetailController? = null

        override fun onClick(arg0: View) {
            val controller = value!!
            controller.mActivity.onBackPressed()
        }
    }
    companion object {
        /**
         * Declares one include inside the root (slot 0): layout_loading goes to slot 3. The id map
         * then fills slots 4 to 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0
                    , arrayOf<String>("layout_loading"), intArrayOf(3), intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.mChildDetailList, 6)
        }
    }
}
