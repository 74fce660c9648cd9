/*
 * Binds a settings screen to a SettingsController, and its only bound behaviour is the back
 * button's click handler. Thirteen mapped views are cast into the SettingsManufacturer base.
 * setController and whole-object controller changes set bits in mDirtyFlags. executeBindings
 * clears those bits under the lock and attaches a reused listener that sends a back press to the
 * controller's activity.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.settings.controllers.SettingsController

class SettingsManufacturerImpl
// The views are mapped once before the super call and handed over through this constructor.
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SettingsManufacturer(
        bindingComponent, root, 1, bindings[1] as AppCompatImageView, bindings[7] as LinearLayout,
        bindings[12] as LinearLayout, bindings[9] as SwitchMaterial, bindings[3] as ConstraintLayout,
        bindings[10] as SwitchMaterial, bindings[11] as AppCompatTextView, bindings[0] as ConstraintLayout,
        bindings[4] as FrameLayout, bindings[8] as SwitchMaterial, bindings[2] as AppCompatImageView,
        bindings[6] as AppCompatTextView, bindings[5] as RelativeLayout) {
    // Kept between passes, so a rebind only changes which controller the listener points at.
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    // Bit 1 marks a controller change and bit 2 a full invalidation. The value -1 sets every bit
    // until invalidateAll in init narrows it to 2.
    @JvmField
    var mDirtyFlags: Long = -1

    // The layout has no includes, so null is passed in their place. Slots 0 and 1 hold the root
    // and the back button, and sViewsWithIds places the rest.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    init {
        // These tags were only needed to locate the views during mapping.
        backButton.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // Only local field 0, the controller, is observed; any other id reports no change.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeController(`object` as SettingsController, fieldId)
            }
        }
        return false
    }

    private fun onChangeController(Controller: SettingsController, fieldId: Int): Boolean {
        // Only a whole-object notification marks the binding dirty; a change to a single property
        // returns false.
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
        // Mask 3 covers both bits, so either a new controller or a full invalidation rebinds the
        // button. For example, setController sets flags 1, and 1 and 3 = 1.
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
            // With no controller, backClickListener is still null here, so the button's click
            // handler is removed.
            backButton.setOnClickListener( backClickListener)
        }
    }

    // Only this binding's own flags are checked, because it has no child binding.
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
            // Sets only bit 2, which executeBindings handles the same way as a controller change.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handleVariable = false
        // The key is BR.settingsController, not BR.controller; any other id returns false.
        if (BR.settingsController == variableId) {
            setController(variable as SettingsController?)
            handleVariable = true
        }
        return handleVariable
    }

    override fun setController(controller: SettingsController?) {
        // Registers the controller as local field 0 so that its later changes are routed through
        // onFieldChange.
        updateRegistration(0, controller)
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.settingsController)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var controller: SettingsController? = null

        override fun onClick(argument: View) {
            // Clicking before a controller is bound throws NullPointerException at the !!.
            val controller = this.controller!!
            controller.mActivity.onBackPressed()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Ids fill slots 2 to 12 of the 13 passed to mapBindings.
            sViewsWithIds.put(R.id.mThemeHolder, 2)
            sViewsWithIds.put(R.id.mContainer, 3)
            sViewsWithIds.put(R.id.mStatusBar, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.baseLayout, 7)
            sViewsWithIds.put(R.id.mThemeChanger, 8)
            sViewsWithIds.put(R.id.mAdminMessage, 9)
            sViewsWithIds.put(R.id.mDiscount, 10)
            sViewsWithIds.put(R.id.mEmail, 11)
            sViewsWithIds.put(R.id.linearLayout, 12)
        }
    }
}
