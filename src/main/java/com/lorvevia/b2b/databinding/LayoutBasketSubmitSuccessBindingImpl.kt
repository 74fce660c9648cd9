/*
 * Binds the basket-submit success layout so that its floating action button reports back to a
 * CartFinalController. Only the button is bound; every other view is just located and handed to
 * the constructor casts. setController and onFieldChange set dirty bits under the object lock and
 * request a rebind, and executeBindings snapshots and clears those bits before attaching a reused
 * click listener. A click shows a short toast through the controller's activity and then calls
 * hideLoadingSubmitLayout(true) on the controller.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.widget.RelativeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController
import com.vipulasri.ticketview.TicketView
import de.hdodenhof.circleimageview.CircleImageView

class LayoutBasketSubmitSuccessBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LayoutBasketSubmitSuccessBinding(bindingComponent, root, 1, bindings[1] as FloatingActionButton, bindings[4] as Guideline, bindings[5] as Guideline, bindings[6] as Guideline, bindings[7] as Guideline, bindings[16] as AppCompatImageView, bindings[0] as ConstraintLayout, bindings[20] as RelativeLayout, bindings[3] as ConstraintLayout, bindings[23] as CircleImageView, bindings[19] as AppCompatTextView, bindings[2] as TicketView, bindings[8] as AppCompatTextView, bindings[9] as AppCompatTextView, bindings[18] as AppCompatTextView, bindings[12] as AppCompatTextView, bindings[21] as AppCompatTextView, bindings[13] as AppCompatTextView, bindings[17] as AppCompatTextView, bindings[10] as AppCompatTextView, bindings[11] as AppCompatTextView, bindings[14] as AppCompatTextView, bindings[15] as AppCompatTextView, bindings[22] as AppCompatTextView) {
    /**
     * Made once, when a controller is first present, and reused across rebinds; only its
     * controller field is replaced.
     */
    var mClickListener: OnClickListenerImpl? = null

    // bit 1: controller, bit 2: full rebind
    var mDirtyFlags: Long = -1

    init {
        fab.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        // Sets the flags to 2, which meets the 3L mask on the first executeBindings, so the button
        // gets its listener.
        invalidateAll()
    }

    /**
     * Uses 24 slots and no included layouts. Indices 2 to 23 come from the id map below, while 0
     * and 1, the root and the button, are found by their binding tags, which init then clears.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds))

    override fun setController(Controller: CartFinalController?) {
        // Registers the controller in slot 0 so its property changes reach onFieldChange.
        this.updateRegistration(0, Controller)
        this.mController = Controller
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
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

        val controller: CartFinalController? = this.mController
        var clickListener: OnClickListenerImpl? = null

        // 3L covers both the controller bit and the full-rebind bit, so either a new controller or
        // invalidateAll rebuilds the listener.
        if ((dirtyFlags and 3L != 0L) && controller != null) {
            clickListener = mClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                mClickListener = clickListener
            }
            clickListener.controller = controller
        }

        // Runs even when controller is null, passing a null listener so the button stops reacting
        // to clicks.
        if (dirtyFlags and 3L != 0L) {
            fab.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // There are no included bindings, so only this object's flags decide.
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending controller bit; bit 2 alone still reaches the same 3L branch,
            // so nothing is lost.
            this.mDirtyFlags = 2L
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> this.onChangeController(`object` as CartFinalController?, fieldId)
            else -> false
        }
    }

    private fun onChangeController(Controller: CartFinalController?, fieldId: Int): Boolean {
        // Only fieldId 0, a whole-object change, counts; other property ids return false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }

            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // This is the only variable this layout takes; any other id returns false.
        if (BR.controller == variableId) {
            this.setController(variable as CartFinalController?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    class OnClickListenerImpl : View.OnClickListener {
        var controller: CartFinalController? = null

        override fun onClick(arg0: View) {
            // controller is assigned before this listener is attached in executeBindings, so the
            // non-null assertions read the controller from the latest bind. The toast comes first,
            // then the submit layout is told to hide with true.
            this.controller!!.mActivity.showShortToastNullable("منتظر بمانید...")
            controller!!.hideLoadingSubmitLayout(true)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Binding indices 2 to 23 line up with the positions cast in the constructor; for
            // example, ticketView at 2 becomes the TicketView argument.
            sViewsWithIds.put(R.id.ticketView, 2)
            sViewsWithIds.put(R.id.statusDataLayout, 3)
            sViewsWithIds.put(R.id.guideline1, 4)
            sViewsWithIds.put(R.id.guideline2, 5)
            sViewsWithIds.put(R.id.guideline3, 6)
            sViewsWithIds.put(R.id.guideline4, 7)
            sViewsWithIds.put(R.id.txt1, 8)
            sViewsWithIds.put(R.id.txt2, 9)
            sViewsWithIds.put(R.id.txtTitleDate, 10)
            sViewsWithIds.put(R.id.txtTitleTime, 11)
            sViewsWithIds.put(R.id.txtDate, 12)
            sViewsWithIds.put(R.id.txtTime, 13)
            sViewsWithIds.put(R.id.txtTitleTo, 14)
            sViewsWithIds.put(R.id.txtTo, 15)
            sViewsWithIds.put(R.id.imageView13, 16)
            sViewsWithIds.put(R.id.txtTitleAmount, 17)
            sViewsWithIds.put(R.id.txtAmount, 18)
            sViewsWithIds.put(R.id.textView28, 19)
            sViewsWithIds.put(R.id.relativeLayout, 20)
            sViewsWithIds.put(R.id.txtPeygiri, 21)
            sViewsWithIds.put(R.id.txtTraceCode, 22)
            sViewsWithIds.put(R.id.successIcon, 23)
        }
    }
}
