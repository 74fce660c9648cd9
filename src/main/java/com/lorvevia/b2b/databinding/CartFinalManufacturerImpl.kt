/*
 * Binds the final cart screen layout to a CartFinalController. Views are found once into a 31-slot
 * array, and two included layouts, a loading page and a submit-success page, are adopted as child
 * bindings. The controller is observed, so its changes, like a call to setController, set bits in
 * dirtyFlags and request a rebind. executeBindings consumes those bits: it wires the back and
 * submit buttons to reusable click listeners that hold the current controller, passes the
 * controller to the success layout, then runs both included bindings. The submit listener lets the
 * order go ahead only when the invoice checkbox on the manufacturer view is ticked.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.evrencoskun.tableview.TableView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.custom.RectangleHorizontalImageView
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController

/**
 * Each cast picks the slot that sViewsWithIds or sIncludes assigned to that view, e.g.
 * acceptFactor is slot 23, hence the MaterialCheckBox argument. Slot 0 is the root. The 3 passed
 * to the superclass is the number of observed local fields: loading include, success include and
 * controller.
 */
class CartFinalManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CartFinalManufacturer(bindingComponent, root, 3, bindings[23] as MaterialCheckBox?, bindings[20] as AppCompatImageView?, bindings[1] as AppCompatImageView?, bindings[2] as MaterialButton?, bindings[15] as TableView?, bindings[14] as RelativeLayout?, bindings[19] as MaterialCardView?, bindings[24] as View?, bindings[10] as Guideline?, bindings[11] as Guideline?, bindings[13] as AppCompatTextView?, bindings[16] as AppCompatTextView?, bindings[18] as SwitchCompat?, bindings[17] as TextInputEditText?, bindings[30] as ContentLoadingProgressBar?, bindings[5] as LayoutLoadingBinding?,
        bindings[29] as ConstraintLayout?, bindings[0] as ConstraintLayout?, bindings[6] as FrameLayout?, bindings[21] as RelativeLayout?, bindings[22] as AppCompatTextView?, bindings[9] as NestedScrollView?, bindings[25] as RelativeLayout?, bindings[28] as AppCompatTextView?,
        bindings[27] as AppCompatTextView?, bindings[26] as AppCompatTextView?, bindings[12] as RectangleHorizontalImageView?, bindings[4] as LayoutBasketSubmitSuccessBinding?, bindings[3] as NestedScrollView?,
        bindings[8] as AppCompatTextView?, bindings[7] as RelativeLayout?) {
    /**
     * Bit 0x1 marks the loading include as changed, 0x2 the success include, 0x4 the controller,
     * and 0x8 a full invalidate. Starting at -1 has every bit set until invalidateAll narrows it
     * to 8.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the root view tree and fills 31 slots, using sIncludes for included
     * layouts and sViewsWithIds for plain views with ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds))

    /**
     * The tags are cleared on the views that carried binding markers. setContainedBinding makes
     * both includes children of this binding so they follow its lifecycle and rebinds.
     */
    init {
        this.backButton!!.tag = null
        this.submitButton!!.tag = null
        this.setContainedBinding(this.loadingPageBinding)
        this.drawerLayout!!.tag = null
        this.setContainedBinding(this.successBinding)
        this.stateScrollView!!.tag = null
        setRootTag(root)
        // Marks everything dirty so the first pass binds the listeners even before any controller
        // change.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding's own flags are non-zero, checked under the lock.
     * Otherwise it falls back to either included binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.successBinding.hasPendingBindings()) {
            return true
        }
        if (this.loadingPageBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting 8 hits the 0xc mask in executeBindings, so listeners and the success controller are
     * rebound even with no controller change. The included bindings are invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        this.successBinding.invalidateAll()
        this.loadingPageBinding.invalidateAll()
        requestRebind()
    }

    /**
     * The local field ids match the updateRegistration slots: 0 is the loading include, 1 the
     * success include and 2 the controller. Returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingPageBinding(`object` as LayoutLoadingBinding?, fieldId)
            }
            1 -> {
                return onChangeSuccessBinding(`object` as LayoutBasketSubmitSuccessBinding?, fieldId)
            }
            2 -> {
                return onChangeController(`object` as CartFinalController?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 marks the binding dirty; any other id is ignored and returns false.
     */
    private fun onChangeLoadingPageBinding(LoadingPageBinding: LayoutLoadingBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSuccessBinding(SuccessBinding: LayoutBasketSubmitSuccessBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeController(Controller: CartFinalController?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.successBinding.lifecycleOwner = lifecycleOwner
        this.loadingPageBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * BR.controller is the only variable accepted. For any other id nothing changes and false is
     * returned.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.controller == variableId) {
            setController(variable as CartFinalController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setController(Controller: CartFinalController?) {
        // Registers the controller as local field 2 so its later changes reach onChangeController;
        // passing null drops the old observation.
        updateRegistration(2, Controller)
        this.mController = Controller
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    /**
     * Example: after setController only bit 0x4 is set, 4 and 0xc is non-zero, so the listeners
     * are rewired. If only the loading include changed (0x1), 1 and 0xc is 0, so the listeners
     * stay as they are but the includes still execute.
     */
    public override fun executeBindings() {
        var controller: CartFinalController? = null
        var dirtyFlags: Long = 0
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var controllerBackClickListenerAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var controllerSubmitClickListenerAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        if (dirtyFlags and 0xcL != 0L) {
            controller = this.mController
            // controller != null
            if (controller != null) {
                // Listener objects are created once and reused; only their value is replaced with
                // the current controller.
                if (backClickListener == null) {
                    backClickListener = OnClickListenerImpl()
                    controllerBackClickListenerAndroidViewViewOnClickListener = backClickListener
                } else {
                    controllerBackClickListenerAndroidViewViewOnClickListener = backClickListener
                }
                controllerBackClickListenerAndroidViewViewOnClickListener!!.value = controller

                if (submitClickListener == null) {
                    submitClickListener = OnClickListenerImpl1()
                    controllerSubmitClickListenerAndroidViewViewOnClickListener = submitClickListener
                } else {
                    controllerSubmitClickListenerAndroidViewViewOnClickListener = submitClickListener
                }
                controllerSubmitClickListenerAndroidViewViewOnClickListener!!.value = controller
            }
        }
        // With a null controller the locals stay null, so both buttons lose their click listeners
        // and the success layout receives null.
        if (dirtyFlags and 0xcL != 0L) {
            this.backButton!!.setOnClickListener(controllerBackClickListenerAndroidViewViewOnClickListener)
            this.submitButton!!.setOnClickListener(controllerSubmitClickListenerAndroidViewViewOnClickListener)
            this.successBinding.setController(controller)
        }
        ViewDataBinding.executeBindingsOn(this.successBinding)
        ViewDataBinding.executeBindingsOn(this.loadingPageBinding)
    }

    /**
     * A back click forwards to the controller's activity. The listener is only attached while a
     * controller is set.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: CartFinalController? = null

        override fun onClick(arg0: View) {
            this.value!!.mActivity.onBackPressed()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: CartFinalController? = null

        /**
         * The checkbox state is read at click time through the controller's mManufacturer binding,
         * not captured when binding. An unticked box shows a short toast; a ticked box calls
         * showLoadingSubmitLayout.
         */
        override fun onClick(arg0: View) {
            // the invoice must be confirmed before the order can be submitted
            if (!this.value!!.mManufacturer.acceptFactorCheck!!.isChecked) {
                this.value!!.mActivity.showShortToastNullable("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u062a\u0627\u06cc\u06cc\u062f\u06cc\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0631\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f")
            } else {
                this.value!!.showLoadingSubmitLayout()
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Slot 0, the root, includes layout_loading at slot 5, and slot 3, the state scroll
            // view, includes layout_basket_submit_success at slot 4.
            val includes = ViewDataBinding.IncludedLayouts(31)
            includes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(5), intArrayOf(R.layout.layout_loading))
            includes.setIncludes(3, arrayOf("layout_basket_submit_success"), intArrayOf(4),
                    intArrayOf(R.layout.layout_basket_submit_success))
            sIncludes = includes
            // Ids map to slots 6 to 30; together with the include slots they fill all 31 slots
            // used by mapBindings.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.mStatusBar, 6)
            viewsWithIds.put(R.id.toolbar, 7)
            viewsWithIds.put(R.id.title, 8)
            viewsWithIds.put(R.id.nestedScrollView, 9)
            viewsWithIds.put(R.id.guideline6, 10)
            viewsWithIds.put(R.id.guideline7, 11)
            viewsWithIds.put(R.id.rectangleHorizontalImageView, 12)
            viewsWithIds.put(R.id.head, 13)
            viewsWithIds.put(R.id.contentContainerLayout, 14)
            viewsWithIds.put(R.id.contentContainer, 15)
            viewsWithIds.put(R.id.head1, 16)
            viewsWithIds.put(R.id.inDesc, 17)
            viewsWithIds.put(R.id.head2, 18)
            viewsWithIds.put(R.id.cvResponse, 19)
            viewsWithIds.put(R.id.appCompatImageView2, 20)
            viewsWithIds.put(R.id.maxKalaLayout, 21)
            viewsWithIds.put(R.id.maxKalaTitle, 22)
            viewsWithIds.put(R.id.acceptFactor, 23)
            viewsWithIds.put(R.id.dv1, 24)
            viewsWithIds.put(R.id.paymentKalaLayout, 25)
            viewsWithIds.put(R.id.paymentKalaTitle, 26)
            viewsWithIds.put(R.id.paymentKalaPriceT, 27)
            viewsWithIds.put(R.id.paymentKalaPrice, 28)
            viewsWithIds.put(R.id.mLayoutResponse, 29)
            viewsWithIds.put(R.id.loaderSubmit, 30)
            sViewsWithIds = viewsWithIds
        }
    }
    /**
     * Cached listeners, created on the first bind that has a controller and kept for later
     * rebinds.
     */
    var backClickListener: OnClickListenerImpl? = null
    var submitClickListener: OnClickListenerImpl1? = null
}
