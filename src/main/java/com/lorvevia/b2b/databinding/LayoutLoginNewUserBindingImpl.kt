/*
 * Connects a new-user sign-up form to a LoginController. The controller is stored and observed,
 * and changes to it set dirty bits. executeBindings turns those bits into click listeners on the
 * icon and the send button. The send listener checks name, family and phone, then builds a request
 * body through the controller's activity and calls requestNewUser. The icon listener hides the
 * layout. mDirtyFlags is shared by the setter, the change callback and executeBindings, so each
 * access to it is wrapped in synchronized(this).
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.getTrimmedText
import com.lorvevia.b2b.app.showError
import com.lorvevia.b2b.ui.login.controllers.LoginController

/**
 * The private constructor receives the mapped views array. Each slot is cast to the view type the
 * base class expects, so a layout whose view at a slot has another type fails here with a
 * ClassCastException.
 */
class LayoutLoginNewUserBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : LayoutLoginNewUserBinding(bindingComponent, root, 1,
        bindings[1] as AppCompatImageView?, bindings[4] as AppCompatTextView?, bindings[2] as MaterialButton?,
        bindings[3] as RelativeLayout?, bindings[12] as TextInputEditText?, bindings[10] as TextInputEditText?,
        bindings[13] as TextInputEditText?, bindings[6] as TextInputEditText?, bindings[5] as TextInputEditText?,
        bindings[7] as TextInputEditText?, bindings[11] as TextInputEditText?, bindings[9] as TextInputEditText?,
        bindings[8] as TextInputEditText?, bindings[0] as ConstraintLayout?) {

    // bit 0: loginController changed, bit 1: everything invalidated
    var mDirtyFlags: Long = -1
    /**
     * These are cached listener instances. They are created on the first bind that has a non-null
     * controller and then reused, with only their value swapped when the controller changes.
     */
    var loginControllerHideNewUserLayoutOnClickAndroidViewViewView: OnClickListenerImpl? = null
    var loginControllerRequestNewUserOnClickAndroidViewViewView: OnClickListenerImpl1? = null

    /**
     * Maps 14 view slots from root. The null includes argument means this layout has no included
     * bindings.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Clears the tags that mapBindings used to find these views and tags the root as bound.
     * invalidateAll then schedules the first full bind.
     */
    init {
        this.icon.setTag(null)
        this.sendButton.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces the flags with the invalidate bit 0x2 instead of OR-ing it in. This loses nothing,
     * because executeBindings reacts to 0x2 exactly as it does to a controller change.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only BR.loginController is accepted. Any other id returns false, telling the caller the
     * variable is not used by this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.loginController == variableId) {
            setLoginController(variable as LoginController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the controller at local field id 0, the slot that onFieldChange routes to
     * onChangeLoginController. It then marks bit 0x1 and requests a rebind so the listeners pick
     * up the new controller.
     */
    override fun setLoginController(loginController_: LoginController?) {
        updateRegistration(0, loginController_)
        this.mLoginController = loginController_
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.loginController)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoginController(`object` as LoginController?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object notification (field id 0) marks the controller dirty. Other property ids
     * return false and cause no rebind, since the listeners read no controller property.
     */
    private fun onChangeLoginController(loginController: LoginController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Copies and clears the flags in one synchronized step, so changes that arrive during the bind
     * stay set for the next pass. For example, after invalidateAll the flags are 0x2, and 0x2 and
     * 0x3 is nonzero, so both listeners are attached.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loginController: LoginController? = this.mLoginController
        var loginControllerHideNewUserLayoutOnClickAndroidViewViewView: OnClickListenerImpl? = null
        var loginControllerRequestNewUserOnClickAndroidViewViewView: OnClickListenerImpl1? = null

        // With a null controller this block is skipped and both locals stay null. The
        // setOnClickListener calls below then clear the listeners rather than keep the previous
        // controller.
        if ((dirtyFlags and 0x3L) != 0L && loginController != null) {
            // read loginController::hideNewUserLayout
            loginControllerHideNewUserLayoutOnClickAndroidViewViewView = this.loginControllerHideNewUserLayoutOnClickAndroidViewViewView
            if (loginControllerHideNewUserLayoutOnClickAndroidViewViewView == null) {
                loginControllerHideNewUserLayoutOnClickAndroidViewViewView = OnClickListenerImpl()
                this.loginControllerHideNewUserLayoutOnClickAndroidViewViewView = loginControllerHideNewUserLayoutOnClickAndroidViewViewView
            }
            loginControllerHideNewUserLayoutOnClickAndroidViewViewView.value = loginController
            // read loginController::requestNewUser
            loginControllerRequestNewUserOnClickAndroidViewViewView = this.loginControllerRequestNewUserOnClickAndroidViewViewView
            if (loginControllerRequestNewUserOnClickAndroidViewViewView == null) {
                loginControllerRequestNewUserOnClickAndroidViewViewView = OnClickListenerImpl1()
                this.loginControllerRequestNewUserOnClickAndroidViewViewView = loginControllerRequestNewUserOnClickAndroidViewViewView
            }
            loginControllerRequestNewUserOnClickAndroidViewViewView.value = loginController
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.icon.setOnClickListener(loginControllerHideNewUserLayoutOnClickAndroidViewViewView)
            this.sendButton.setOnClickListener(loginControllerRequestNewUserOnClickAndroidViewViewView)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl1(var value: LoginController? = null): View.OnClickListener {
        /**
         * Checks name, then family, then phone, and stops at the first failure, showing its error
         * on that input only. The other six fields are read only after all three pass, and they
         * are not checked. For example, name "Al" passes the two-character minimum, but family "B"
         * fails, so only familyInput shows an error and no request is made.
         */
        override fun onClick(arg0: View) {
            val controller = this.value!!
            val name = controller.mManufacturer.newUserLayout.nameInput.getTrimmedText()
            val family = controller.mManufacturer.newUserLayout.familyInput.getTrimmedText()
            val phone = controller.mManufacturer.newUserLayout.phoneInput.getTrimmedText()
            if (name != "" && name.length >= 2) {
                if (family != "" && family.length >= 2) {
                    // Phone must have at least 11 characters after trimming, so a 10-character
                    // entry lands in the else branch.
                    if (phone != "" && phone.length >= 11) {
                        val tell = controller.mManufacturer.newUserLayout.tellInput.getTrimmedText()
                        val state = controller.mManufacturer.newUserLayout.stateInput.getTrimmedText()
                        val city = controller.mManufacturer.newUserLayout.cityInput.getTrimmedText()
                        val postalCode = controller.mManufacturer.newUserLayout.postalCodeInput.getTrimmedText()
                        val address = controller.mManufacturer.newUserLayout.addressInput.getTrimmedText()
                        val desc = controller.mManufacturer.newUserLayout.descInput.getTrimmedText()
                        // All nine trimmed values are passed to the activity's mAPIBodyUtils in
                        // this order, and the resulting body goes to requestNewUser.
                        val body = controller.mActivity.mAPIBodyUtils.newUser(name, family, phone, tell,
                                state, city, postalCode, address, desc)
                        controller.requestNewUser(body)
                    } else {
                        showError(controller.mManufacturer.newUserLayout.phoneInput,
                                "\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f (11 \u0639\u062f\u062f)")
                    }
                } else {
                    showError(controller.mManufacturer.newUserLayout.familyInput,
                            "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f (\u0628\u06cc\u0634 \u0627\u0632 2 \u062d\u0631\u0641)")
                }
            } else {
                showError(controller.mManufacturer.newUserLayout.nameInput,
                        "\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f (\u0628\u06cc\u0634 \u0627\u0632 2 \u062d\u0631\u0641)")
            }
        }
    }
    /**
     * Dismisses the form through the controller. executeBindings sets value before it attaches
     * this listener to the icon.
     */
    class OnClickListenerImpl(var value: LoginController? = null): View.OnClickListener {
        override fun onClick(arg0: View) {
            this.value!!.hideNewUserLayout()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Places the header, authTxt1 and the nine inputs at slots 3 to 13 of the bindings array.
         * The constructor casts each of these slots by index, so changing a slot number here
         * requires moving the matching cast too.
         */
        init {
            sViewsWithIds.put(R.id.header, 3)
            sViewsWithIds.put(R.id.authTxt1, 4)
            sViewsWithIds.put(R.id.inName, 5)
            sViewsWithIds.put(R.id.inFamily, 6)
            sViewsWithIds.put(R.id.inPhone, 7)
            sViewsWithIds.put(R.id.inTell, 8)
            sViewsWithIds.put(R.id.inState, 9)
            sViewsWithIds.put(R.id.inCity, 10)
            sViewsWithIds.put(R.id.inPostalCode, 11)
            sViewsWithIds.put(R.id.inAddress, 12)
            sViewsWithIds.put(R.id.inDesc, 13)
        }
    }

}
