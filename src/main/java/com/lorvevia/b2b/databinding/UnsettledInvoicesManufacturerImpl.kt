/*
 * Binds the unsettled-invoices screen to an UnsettledInvoicesController and keeps an included
 * loading layout as a child binding. Views are cast into fixed slots and passed to the
 * UnsettledInvoicesManufacturer base. Controller changes and whole-object changes to the loading
 * layout set separate bits in mDirtyFlags. executeBindings clears the bits under the lock, rewires
 * the back button only for controller or full-invalidation bits, and binds the child on every
 * pass.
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
import com.evrencoskun.tableview.TableView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.unsettled_invoices.controller.UnsettledInvoicesController

class UnsettledInvoicesManufacturerImpl
// The views are mapped once before the super call and handed over through this constructor.
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        UnsettledInvoicesManufacturer(bindingComponent, root, 2, bindings[1] as AppCompatImageView,
                bindings[6] as TableView, bindings[2] as LayoutLoadingBinding, bindings[3] as FrameLayout,
                bindings[5] as AppCompatTextView, bindings[4] as RelativeLayout) {
    // One listener is reused across passes; only its controller field is updated.
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    // Bit 1 marks a controller change, bit 2 a loading-layout change and bit 4 a full
    // invalidation. The value -1 sets every bit until init calls invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        backButton.setTag(null)
        // Ties the loading layout's binding to this one so that it is invalidated, bound and
        // checked for pending work along with it.
        setContainedBinding(loadingLayout)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // Local field 0 is the controller and 1 is the loading layout, matching the ids used with
    // updateRegistration and the flag bits 1 and 2.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeController(`object` as UnsettledInvoicesController, fieldId)
            }
            1 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding, fieldId)
            }
        }
        return false
    }

    private fun onChangeLoadingLayout(LoadingLayout: LayoutLoadingBinding, fieldId: Int): Boolean {
        // Only a whole-object notification marks the loading layout dirty; other property changes
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2

            }

            return true
        }
        return false
    }

    private fun onChangeController(Controller: UnsettledInvoicesController, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1

            }

            return true
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val controller = mController
        var backClickListener: OnClickListenerImpl? = null
        // Mask 5 covers the controller and full-invalidation bits but not bit 2. So a
        // loading-layout change alone (flags 2, and 2 and 5 = 0) leaves the listener as it was and
        // only rebinds the child below.
        if ((dirtyFlags and 5L) != 0L) {
            if (controller != null) {
                backClickListener = clickListener
                if (backClickListener == null) {
                    backClickListener = OnClickListenerImpl()
                    clickListener = backClickListener
                }
                backClickListener.controller = controller
            }
        }
        if ((dirtyFlags and 5L) != 0L) {
            // With a null controller the listener is still null here, so the button's click
            // handler is removed.
            backButton.setOnClickListener( backClickListener)
        }
        // The loading layout is bound on every pass, whatever bits were set.
        executeBindingsOn(loadingLayout)
    }

    // Reports pending work if this binding has flags set or if the loading layout still has its
    // own.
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

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone passes the mask in executeBindings, and the child is invalidated
            // separately on the next line.
            mDirtyFlags = 4L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    // Forwarded so that the loading layout observes the same lifecycle.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handleVariable = false
        if (BR.controller == variableId) {
            setController(variable as UnsettledInvoicesController?)
            handleVariable = true
        }
        return handleVariable
    }

    override fun setController(controller: UnsettledInvoicesController?) {
        // Registers the controller as local field 0 and sets bit 1, which passes mask 5 on the
        // next pass.
        updateRegistration(0, controller)
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var controller: UnsettledInvoicesController? = null

        override fun onClick(argument: View) {
            // Clicking before a controller is bound throws NullPointerException at the !!.
            val controller = this.controller!!
            controller.mActivity.onBackPressed()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The root at slot 0 contains the layout_loading include, whose binding is placed in
            // slot 2 and cast to LayoutLoadingBinding; the ids that follow fill slots 3 to 6.
            sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(2), intArrayOf(R.layout.layout_loading))
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.contentContainer, 6)
        }
    }
}
