/*
 * Binds the company screen to an OurCompaniesController; the back button is its only bound view.
 * Setting the controller, or a change it reports, raises 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When the controller or full-rebind
 * bit is set, it points a reused listener at the controller and attaches it to backButton. The
 * guidelines, cards and toolbar views are only located by id and passed to the parent, with no
 * bound values.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.our_companies.controller.OurCompaniesController

/**
 * 1 is the single observed field, the controller at id 0. Arguments follow the parent's parameter
 * order rather than slot order: the first guideline is slot 13 and the second card is slot 23.
 */
class OurCompaniesManufacturerImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OurCompaniesManufacturer(
    bindingComponent, root, 1,
    bindings[1] as AppCompatImageView?,
    bindings[13] as Guideline?,
    bindings[5] as Guideline?, bindings[6] as Guideline?, bindings[7] as Guideline?, bindings[8] as Guideline?,
    bindings[9] as Guideline?, bindings[10] as Guideline?, bindings[11] as Guideline?, bindings[12] as Guideline?,
    bindings[14] as MaterialCardView?, bindings[23] as MaterialCardView?, bindings[15] as MaterialCardView?,
    bindings[16] as MaterialCardView?, bindings[17] as MaterialCardView?, bindings[18] as MaterialCardView?,
    bindings[19] as MaterialCardView?, bindings[20] as MaterialCardView?, bindings[21] as MaterialCardView?,
    bindings[22] as MaterialCardView?, bindings[2] as FrameLayout?, bindings[4] as AppCompatTextView?,
    bindings[3] as RelativeLayout?
) {
    /**
     * Created on the first bind that has a controller and reused afterwards, with only its
     * controller reassigned.
     */
    private var clickListener: OnClickListenerImpl? = null

    // bit 1: controller, bit 2: full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * 24 slots and no included layouts, so null is passed for the includes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 24,
            null, sViewsWithIds
        )
    )

    /**
     * Clears the tags on the back button and root, then calls invalidateAll so the first bind
     * attaches the listener.
     */
    init {
        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Registers the controller as local field 0 and raises 0x1 under the lock before requesting a
     * rebind.
     */
    override fun setController(Controller: OurCompaniesController?) {
        updateRegistration(0, Controller)
        controller = Controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var backClick: OnClickListenerImpl? = null
        val controller: OurCompaniesController? = this.controller
        // Mask 3 covers the controller bit 0x1 and the full-rebind bit 0x2. After invalidateAll
        // the flags are 0x2, so the first pass attaches the listener, or clears it when no
        // controller is set.
        val controllerDirty: Long = dirtyFlags and 3L
        if (controllerDirty != 0L && controller != null) {
            backClick = clickListener
            if (backClick == null) {
                backClick = OnClickListenerImpl()
                clickListener = backClick
            }
            backClick.controller = controller
        }
        if (controllerDirty != 0L) {
            backButton.setOnClickListener(backClick)
        }
    }

    /**
     * With no included layouts, only this binding's own flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x2 is the full-rebind bit, and it replaces any pending bits.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeController(`object` as OurCompaniesController?, fieldId)
        }
        return false
    }

    /**
     * Only field id 0 marks the controller dirty; other ids return false and cause no rebind.
     */
    private fun onChangeController(Controller: OurCompaniesController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Only BR.controller is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.controller == variableId) {
            setController(variable as OurCompaniesController?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    class OnClickListenerImpl : View.OnClickListener {
        var controller: OurCompaniesController? = null

        override fun onClick(view: View) {
            // Requires the controller set in executeBindings and hands the click to mActivity's
            // back handling.
            val controller = this.controller!!
            controller.mActivity.onBackPressed()
        }
    }

    /**
     * Maps ids to slots 2 to 23: toolbar views at 2 to 4, guidelines at 5 to 13 and cards at 14 to
     * 23.
     */
    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mStatusBar, 2)
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.title, 4)
            sViewsWithIds.put(R.id.guideline11, 5)
            sViewsWithIds.put(R.id.guideline3, 6)
            sViewsWithIds.put(R.id.guideline4, 7)
            sViewsWithIds.put(R.id.guideline5, 8)
            sViewsWithIds.put(R.id.guideline6, 9)
            sViewsWithIds.put(R.id.guideline7, 10)
            sViewsWithIds.put(R.id.guideline8, 11)
            sViewsWithIds.put(R.id.guideline9, 12)
            sViewsWithIds.put(R.id.guideline10, 13)
            sViewsWithIds.put(R.id.imageView, 14)
            sViewsWithIds.put(R.id.imageView2, 15)
            sViewsWithIds.put(R.id.imageView3, 16)
            sViewsWithIds.put(R.id.imageView4, 17)
            sViewsWithIds.put(R.id.imageView5, 18)
            sViewsWithIds.put(R.id.imageView6, 19)
            sViewsWithIds.put(R.id.imageView7, 20)
            sViewsWithIds.put(R.id.imageView8, 21)
            sViewsWithIds.put(R.id.imageView9, 22)
            sViewsWithIds.put(R.id.imageView10, 23)
        }
    }
}
