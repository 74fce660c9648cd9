/*
 * Binds the cart screen's layout to a CartController. Views are looked up once into an indexed
 * array, and the back and submit buttons get click listeners that are re-pointed at the controller
 * whenever it changes. Pending work is tracked in the bit set mDirtyFlags: setController and
 * observed controller changes set 0x1, invalidateAll sets 0x2, and executeBindings takes and
 * clears the bits under a lock before touching any view. The submit listener turns the stored cart
 * rows into a JSON array string and hands it to CartFinalActivity through the controller's extras
 * map.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.cart.controller.CartController
import com.lorvevia.b2b.ui.cart_final.CartFinalActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each argument is cast from a fixed slot of the bindings array. The slot numbers must agree with
 * sViewsWithIds, so changing a slot there without changing the matching cast here hands the base
 * class the wrong view or throws a ClassCastException.
 */
class CartManufacturerImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CartManufacturer(bindingComponent, root, 1
, bindings[20] as AppCompatImageView
, bindings[1] as AppCompatImageView
, bindings[13] as View
, bindings[19] as Guideline
, bindings[2] as MaterialButton
, bindings[6] as RecyclerView
, bindings[18] as ConstraintLayout
, bindings[21] as ConstraintLayout
, bindings[23] as MaterialButton
, bindings[22] as AppCompatTextView
, bindings[8] as MaterialCardView
, bindings[7] as RelativeLayout
, bindings[3] as FrameLayout
, bindings[9] as RelativeLayout
, bindings[12] as AppCompatTextView
, bindings[11] as AppCompatTextView
, bindings[10] as AppCompatTextView
, bindings[14] as RelativeLayout
, bindings[17] as AppCompatTextView
, bindings[16] as AppCompatTextView
, bindings[15] as AppCompatTextView
, bindings[5] as AppCompatTextView
, bindings[4] as RelativeLayout
) {
    /**
     * Cached so that repeated bindings reuse one listener object and only swap the controller it
     * points at.
     */
    var backClickListener: OnClickListenerImpl? = null
    var submitClickListener: OnClickListenerImpl1? = null
    /**
     * Starts with all bits set, but init then replaces the value with 0x2 through invalidateAll,
     * so the first executeBindings still runs every binding.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the root view into a 24-slot array and places each id listed in
     * sViewsWithIds at its mapped slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds))

    /**
     * The bound views' tags are cleared and the root is tagged before invalidateAll schedules the
     * first rebind.
     */
    init {
        backButton.setTag(null)
        basketSubmit.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reads the flags under the same lock that every writer uses.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This is an assignment, not an OR, so any pending bits are replaced by 0x2, which the 0x3
     * mask in executeBindings still treats as dirty.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the controller registered by setController; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeController(`object` as CartController?, fieldId)
            }
        }
        return false
    }
    /**
     * Only field id 0 marks bit 0x1; returning true lets the base class schedule a rebind.
     */
    private fun onChangeController(Controller: CartController?, fieldId: Int): Boolean {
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
     * Returns false for any id other than BR.controller, telling the caller the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.controller -> {
                setController(variable as CartController?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setController(Controller: CartController?) {
        // Moves the observer at slot 0 from the old controller to the new one, so later
        // notifications from it reach onFieldChange.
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
        var submitListener: OnClickListenerImpl1? = null
        // Listeners are built only when a controller is present. With a null controller both stay
        // null, and the block below then removes the buttons' click handlers.
        if ((dirtyFlags and 0x3L) != 0L && controller != null) {
            backListener = backClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl()
                backClickListener = backListener
            }
            // The cached listener is kept but re-pointed, so a swapped controller takes effect
            // without a new object.
            backListener.value = controller
            submitListener = submitClickListener
            if (submitListener == null) {
                submitListener = OnClickListenerImpl1()
                submitClickListener = submitListener
            }
            submitListener.value = controller
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.backButton.setOnClickListener(backListener)
            this.basketSubmit.setOnClickListener(submitListener)
        }
    }
    class OnClickListenerImpl : View.OnClickListener {
        var value: CartController? = null

        override fun onClick(arg0: View) {
            // value is assigned in executeBindings before this listener is ever attached.
            val controller = value!!
            controller.mActivity.onBackPressed()
        }
    }
    /**
     * Reads the cart rows from the activity's database controller at click time, so it sees the
     * rows as they are when the button is pressed.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: CartController? = null

        override fun onClick(arg0: View) {
            val controller = value!!
            // Each entry gets KalaNo and Tedad; for example, kalaCount 3 with minKala "12" gives
            // Tedad 36. If parseLong rejects minKala, it throws before the put calls, so no
            // partial object enters the array.
            val jsonArray = JSONArray()
            for (cart in controller.mActivity.mDBController.carts) {
                val jsonObject = JSONObject()
                try {
                    val kalaNo = cart.kalaNo
                    // ordered count times the minimum pack size
                    val count = cart.kalaCount * java.lang.Long.parseLong(cart.minKala)
                    jsonObject.put("KalaNo", kalaNo)
                    jsonObject.put("Tedad", count)
                    jsonArray.put(jsonObject)
                } catch (e: Exception) {
                    // the item is skipped
                }
            }
            // Clearing first drops entries left over from earlier clicks, so json is the only
            // extra passed on.
            controller.extras.clear()
            controller.extras["json"] = jsonArray.toString()
            // The whole array travels as one string; it is "[]" when the cart is empty or no row
            // parsed.
            controller.mActivity.startActivity(CartFinalActivity::class.java, extras = controller.extras)
        }
    }
    companion object {
        /**
         * Maps each layout view id to its slot in the bindings array; slots 3 to 23 here match the
         * casts in the constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.mStatusBar, 3)
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.mCartList, 6)
            sViewsWithIds.put(R.id.mRootLayout, 7)
            sViewsWithIds.put(R.id.mRootCalc, 8)
            sViewsWithIds.put(R.id.maxKalaLayout, 9)
            sViewsWithIds.put(R.id.maxKalaTitle, 10)
            sViewsWithIds.put(R.id.maxKalaPriceT, 11)
            sViewsWithIds.put(R.id.maxKalaPrice, 12)
            sViewsWithIds.put(R.id.dv1, 13)
            sViewsWithIds.put(R.id.paymentKalaLayout, 14)
            sViewsWithIds.put(R.id.paymentKalaTitle, 15)
            sViewsWithIds.put(R.id.paymentKalaPriceT, 16)
            sViewsWithIds.put(R.id.paymentKalaPrice, 17)
            sViewsWithIds.put(R.id.mEmpty, 18)
            sViewsWithIds.put(R.id.guideline2, 19)
            sViewsWithIds.put(R.id.appCompatImageView3, 20)
            sViewsWithIds.put(R.id.mErrorLayout, 21)
            sViewsWithIds.put(R.id.mErrorText, 22)
            sViewsWithIds.put(R.id.mErrorSend, 23)
        }
    }
}
