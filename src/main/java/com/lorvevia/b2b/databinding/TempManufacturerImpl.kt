/*
 * Binds a small screen to a TempController, and its only bound behaviour is the back button. The
 * five mapped views go to the TempManufacturer base. setController and whole-object controller
 * changes set bits in mDirtyFlags. executeBindings clears them under the lock and gives the button
 * a reused listener whose click calls onBackPressed on the controller's activity.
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
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.temp.controller.TempController

class TempManufacturerImpl
// The views are mapped once before the super call and handed over through this constructor.
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : TempManufacturer(
        bindingComponent, root, 1, bindings[1] as AppCompatImageView, bindings[2] as FrameLayout,
        bindings[4] as AppCompatTextView, bindings[3] as RelativeLayout) {
    // One listener is reused; each pass only updates its controller.
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    // Bit 1 marks a controller change and bit 2 a full invalidation. The value -1 sets every bit
    // until init calls invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    init {
        // These tags were only needed to locate the views during mapping, so they are cleared
        // here.
        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeController(`object` as TempController, fieldId)
            }
        }
        return false
    }

    private fun onChangeController(Controller: TempController, fieldId: Int): Boolean {
        // Only a whole-object notification sets bit 1; a change to a single property returns
        // false.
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
        // Mask 3 covers both bits. For example, after setController the flags are 1, and 1 and 3
        // is nonzero, so the listener is rebound. With a null controller the listener stays null
        // and the click handler is cleared.
        if ((dirtyFlags and 3L) != 0L) {
            if (controller != null) {
                backClickListener = clickListener
                if (backClickListener == null) {
                    backClickListener = OnClickListenerImpl()
                    clickListener = backClickListener
                }
                backClickListener.controller = controller
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            backButton.setOnClickListener( backClickListener)
        }
    }

    // There is no child binding, so only this object's flags decide whether work is pending.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-invalidation bit and schedules a pass.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handleVariable = false
        // Only BR.controller is accepted; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.controller == variableId) {
            setController(variable as TempController?)
            handleVariable = true
        }
        return handleVariable
    }

    override fun setController(controller: TempController?) {
        // Local field 0 matches the branch in onFieldChange that handles controller changes.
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
        var controller: TempController? = null

        override fun onClick(argument: View) {
            // A controller must be bound before a click; otherwise the !! throws
            // NullPointerException.
            val controller = this.controller!!
            controller.mActivity.onBackPressed()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Ids fill slots 2 to 4; slot 0 is the root and slot 1 is the back button.
            sViewsWithIds.put(R.id.mStatusBar, 2)
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.title, 4)
        }
    }
}
