/*
 * Wires the contact-us screen's back button to a ContactUsController and carries an included
 * loading layout along with it. setController and onFieldChange only OR bits into mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later takes a snapshot of the flags,
 * clears them, and reattaches the back button's listener when the controller bit or the
 * full-rebind bit is set. The loading layout's invalidation, pending state, lifecycle owner and
 * binding pass are each forwarded from the matching method here, so the two bindings update
 * together.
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
import com.lorvevia.b2b.ui.contact_us.controller.ContactUsController

/**
 * Argument 2 is the number of observed slots: slot 0 watches the controller and slot 1 the
 * included loading layout. The bindings indices follow the 7-entry map built in the companion object.
 */
class ContactUsManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ContactUsManufacturer(bindingComponent, root, 2, bindings[1] as AppCompatImageView, bindings[6] as RecyclerView, bindings[2] as LayoutLoadingBinding, bindings[3] as FrameLayout, bindings[5] as AppCompatTextView, bindings[4] as RelativeLayout) {
    /**
     * Created on the first bind that has a controller and kept after that; later binds only swap
     * its controller, so the button keeps the same listener object.
     */
    var mClickListener: OnClickListenerImpl? = null

    // bit 1: controller, bit 2: loading layout, bit 4: full rebind
    var mDirtyFlags: Long = -1

    init {
        backButton.setTag(null)
        setContainedBinding(loadingLayout)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // Replaces the initial -1 with 4, so the first executeBindings passes the 5L mask and sets
        // up the back button.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated tree into a 7-element array, putting the included loading
     * binding at index 2 and the id-mapped views at 3 to 6, as declared in the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    override fun setController(Controller: ContactUsController?) {
        // Registering in slot 0 makes later property changes on the controller arrive in
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, Controller)
        this.mController = Controller
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        this.notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val controller: ContactUsController? = this.mController
        var clickListener: OnClickListenerImpl? = null

        // 5L is the controller bit plus the full-rebind bit, so a change reported only by the
        // loading layout (flags 2) fails this test and leaves the button untouched.
        if ((dirtyFlags and 5L != 0L) && controller != null) {
            clickListener = mClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                mClickListener = clickListener
            }
            clickListener.controller = controller
        }

        // With a null controller, clickListener is still null here, so the button's listener is
        // removed.
        if (dirtyFlags and 5L != 0L) {
            backButton.setOnClickListener(clickListener)
        }
        // Runs on every pass, whatever the flags, so the included layout's own pending changes are
        // flushed together with this one.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (loadingLayout.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped, but bit 4 alone makes the next
            // pass redo the button.
            this.mDirtyFlags = 4L
        }

        loadingLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeController(`object` as ContactUsController?, fieldId)
            1 -> return this.onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            else -> return false
        }
    }

    private fun onChangeController(Controller: ContactUsController?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; any other
        // property id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }

            return true
        }
        return false
    }

    private fun onChangeLoadingLayout(LoadingLayout: LayoutLoadingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }

            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.controller is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.controller == variableId) {
            this.setController(variable as ContactUsController?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    class OnClickListenerImpl : View.OnClickListener {
        var controller: ContactUsController? = null

        override fun onClick(arg0: View) {
            this.controller!!.mActivity.onBackPressed()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            sIncludes.setIncludes(0, arrayOf<String>("layout_loading"), intArrayOf(2), intArrayOf(R.layout.layout_loading))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.contactList, 6)
        }
    }
}
