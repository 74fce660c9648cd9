/*
 * Binds the login screen's views to a LoginController and keeps them in step. Setting the
 * controller, or a change reported by it, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, copies the controller's phone
 * and userId into the two inputs, points the reused click listeners at the controller, and passes
 * the controller to the two included layouts before running their bindings. Edits in the inputs
 * flow back into the controller through the inverse listeners. The sign-in listener validates both
 * fields before posting, and the new-user listener slides the new-user layout into view.
 */
package com.lorvevia.b2b.databinding

import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.security.SecurityRequestBody
import com.lorvevia.b2b.app.loadAnimation
import com.lorvevia.b2b.app.normalizePhone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showError
import com.lorvevia.b2b.custom.MaskedEditText
import com.lorvevia.b2b.ui.login.controllers.LoginController

/**
 * The 3 passed to the parent is the number of observed local fields, ids 0 to 2, as dispatched in
 * onFieldChange. Each slot is cast to the type the parent expects, so a slot whose object has the
 * wrong type fails the cast.
 */
class LoginManufacturerImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LoginManufacturer(
    bindingComponent, root, 3,
    bindings[12] as AppCompatTextView?, bindings[13] as AppCompatTextView?, bindings[14] as AppCompatTextView?,
    bindings[5] as MaterialButton?, bindings[4] as MaterialButton?, bindings[3] as MaskedEditText?,
    bindings[2] as MaskedEditText?, bindings[15] as Guideline?, bindings[7] as LayoutLoginAuthCodeBinding?,
    bindings[6] as LayoutLoginNewUserBinding?, bindings[1] as ConstraintLayout?, bindings[8] as FrameLayout?,
    bindings[11] as ProgressBar?, bindings[16] as FrameLayout?, bindings[10] as AppCompatTextView?,
    bindings[9] as RelativeLayout?
) {
    /**
     * Both listeners are created on the first bind that has a controller and then reused; later
     * binds only reassign their controller field.
     */
    private var showNewUserListener: OnClickListenerImpl? = null
    private var signInClickListener: OnClickListenerImpl1? = null

    /**
     * Writes the phone field's text back to the controller.
     */
    private val phoneTextListener: InverseBindingListener = InverseBindingListener {
        // Attached as the after-change watcher on a full rebind, so it runs on every edit of
        // phoneInput; with no controller set, the text is read and dropped.
        val phoneInputTextValue: String = TextViewBindingAdapter.getTextString(phoneInput)
        val loginController: LoginController? = mLoginController
        if (loginController != null) {
            loginController.phone = phoneInputTextValue
        }
    }

    /**
     * Writes the customer code field's text back to the controller.
     */
    private val userIdTextListener: InverseBindingListener = InverseBindingListener {
        val userIdInputTextValue: String = TextViewBindingAdapter.getTextString(userIdInput)
        val loginController: LoginController? = mLoginController
        if (loginController != null) {
            loginController.userId = userIdInputTextValue
        }
    }

    // bit 1: auth code layout, bit 2: controller, bit 4: new user layout, bit 8: full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills 17 slots: 0 to 5 are the views whose tags init clears, 6 and 7 the
     * included layouts from sIncludes, and 8 to 16 the views mapped by id in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 17,
            sIncludes, sViewsWithIds
        )
    )

    /**
     * Links both included bindings as children of this one, then ends with invalidateAll so the
     * first executeBindings sees the full-rebind bit.
     */
    init {
        newUserButton.setTag(null)
        signUpButton.setTag(null)
        phoneInput.setTag(null)
        userIdInput.setTag(null)
        setContainedBinding(authCodeLayout)
        setContainedBinding(newUserLayout)
        loginPageRoot.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Registers the controller as local field 1, so its notifications reach
     * onChangeLoginController, then raises 0x2 under the lock. Passing null makes the next bind
     * set null text and null click listeners.
     */
    override fun setLoginController(LoginController: LoginController?) {
        updateRegistration(1, LoginController)
        mLoginController = LoginController
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.loginController)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // bind raises a fresh bit for another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val loginController: LoginController? = mLoginController
        // 0xa is the controller bit 0x2 plus the full-rebind bit 0x8. For example, after
        // invalidateAll the flags are 0x8, and 0x8 and 0xa gives 8, so every controller-driven
        // value below is pushed.
        val controllerDirty: Long = dirtyFlags and 0xaL
        var loginControllerPhone: String? = null
        var showNewUser: OnClickListenerImpl? = null
        var loginControllerUserId: String? = null
        var signIn: OnClickListenerImpl1? = null
        // Values are read only when a controller exists; otherwise they stay null while the next
        // block still runs and clears the text and click listeners.
        if (controllerDirty != 0L && loginController != null) {
            loginControllerPhone = loginController.phone
            showNewUser = showNewUserListener
            if (showNewUser == null) {
                showNewUser = OnClickListenerImpl()
                showNewUserListener = showNewUser
            }
            showNewUser.controller = loginController
            loginControllerUserId = loginController.userId
            signIn = signInClickListener
            if (signIn == null) {
                signIn = OnClickListenerImpl1()
                signInClickListener = signIn
            }
            signIn.controller = loginController
        }
        if (controllerDirty != 0L) {
            newUserButton.setOnClickListener(showNewUser)
            signUpButton.setOnClickListener(signIn)
            TextViewBindingAdapter.setText(phoneInput, loginControllerPhone)
            TextViewBindingAdapter.setText(userIdInput, loginControllerUserId)
            authCodeLayout.setController(loginController)
            newUserLayout.setLoginController(loginController)
        }
        // The watchers are attached only on a full rebind, which init triggers once; they read
        // mLoginController when they fire, so a later controller change needs no new watcher.
        if ((dirtyFlags and 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                phoneInput, null,
                null, null, phoneTextListener
            )
            TextViewBindingAdapter.setTextWatcher(
                userIdInput, null,
                null, null, userIdTextListener
            )
        }
        // Runs after the included layouts received the controller above, so they bind against the
        // current one.
        ViewDataBinding.executeBindingsOn(newUserLayout)
        ViewDataBinding.executeBindingsOn(authCodeLayout)
    }

    /**
     * Pending work exists if this binding has dirty bits or either included layout does; the
     * included layouts are checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (newUserLayout.hasPendingBindings()) {
            return true
        }
        return if (authCodeLayout.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Replaces any bits with 0x8, which passes the masks in executeBindings, and invalidates both
     * included layouts so all three rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        newUserLayout.invalidateAll()
        authCodeLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * localFieldId 1 is the controller registered in setLoginController; 0 and 2 are the included
     * layouts. A true return asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeAuthCodeLayout(`object` as LayoutLoginAuthCodeBinding?, fieldId)
            1 -> return onChangeLoginController(`object` as LoginController?, fieldId)
            2 -> return onChangeNewUserLayout(`object` as LayoutLoginNewUserBinding?, fieldId)
        }
        return false
    }

    private fun onChangeAuthCodeLayout(
        authCodeLayout: LayoutLoginAuthCodeBinding?, fieldId: Int
    ): Boolean {
        // Only field id 0 raises a bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeLoginController(LoginController: LoginController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeNewUserLayout(
        newUserLayout: LayoutLoginNewUserBinding?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        newUserLayout.setLifecycleOwner(lifecycleOwner)
        authCodeLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.loginController is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.loginController == variableId) {
            setLoginController(variable as LoginController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slides in the new user layout.
     */
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached; onClick assumes it is
         * non-null.
         */
        var controller: LoginController? = null

        /**
         * Makes the new-user root and the shadow clickable, then fades the shadow in with
         * animation_show over 400 ms. It slides the root after a 150 ms delay, so the slide begins
         * while the fade is running. newUserLayoutShown is set as soon as the animator starts.
         */
        override fun onClick(view: View) {
            val controller = this.controller!!
            controller.mManufacturer.newUserLayout.rootLayout.setClickable(true)
            controller.mManufacturer.shadowLayout.setClickable(true)
            controller.mManufacturer.shadowLayout.startAnimation(
                controller.mActivity.loadAnimation(
                    R.anim.animation_show,
                    400L,
                    started = LoginController.NewUserLayoutShowHandler(controller)
                )
            )
            controller.mManufacturer.newUserLayout.rootLayout.requestFocus()
            // With one value, ofFloat animates from the current translationY to 0, so the slide is
            // visible only if the layout starts offset.
            val slideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                controller.mManufacturer.newUserLayout.rootLayout, "translationY",
                0f
            )
            slideAnimator.setDuration(400L)
            slideAnimator.setInterpolator(FastOutSlowInInterpolator())
            slideAnimator.setStartDelay(150L)
            slideAnimator.addListener(LoginController.NewUserHintListener(controller))
            slideAnimator.start()
            controller.newUserLayoutShown = true
        }
    }

    /**
     * Validates the customer code and phone number, then sends the sign-in request.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var controller: LoginController? = null

        /**
         * Checks run in order and stop at the first failure, showing the error on the input
         * concerned: empty userId, userId containing '#', empty phone, phone containing '#'. For
         * example, userId "12#4" shows an error on userIdInput and the phone is never checked.
         */
        override fun onClick(view: View) {
            val controller = this.controller!!
            if (controller.userId == "") {
                showError(
                    controller.mManufacturer.userIdInput, "کد مشتری را پر کنید"
                )
            } else { // if userId is filled in
                if (controller.userId.contains("#")) {
                    showError(
                        controller.mManufacturer.userIdInput, "کد مشتری را کامل پر کنید"
                    )
                } else {
                    if (controller.phone == "") {
                        showError(
                            controller.mManufacturer.phoneInput,
                            "شماره همراه را وارد کنید"
                        )
                    } else {
                        if (controller.phone.contains("#")) {
                            showError(
                                controller.mManufacturer.phoneInput,
                                "شماره همراه صحیح نیست"
                            )
                        } else {
                            // if phone number is filled in completely
                            val phone: String =
                                controller.phone.normalizePhone()
                            val progressBar: ProgressBar =
                                controller.mManufacturer.progressBar
                            progressBar.setVisible()

                            // create request body
                            val requestBody: SecurityRequestBody =
                                controller.mActivity.mAPIBodyUtils
                                    .signIn(controller.userId, phone)
                            // userId is sent as entered and the phone after normalizePhone. The
                            // progress bar is shown before the call, and the result goes to the
                            // controller's response and failure handlers.
                            controller.mActivity.mAPIService.postSignIn(
                                requestBody,
                                onSuccess = LoginController.CheckPhoneResponseHandler(controller),
                                onError = LoginController.CheckPhoneFailureHandler(controller)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Slot 1, loginPageRoot, includes the new-user and auth-code layouts at slots 6 and 7; views
     * known only by id go to slots 8 to 16, matching the constructor's casts.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1, arrayOf("layout_login_new_user", "layout_login_auth_code"),
                intArrayOf(6, 7), intArrayOf(R.layout.layout_login_new_user, R.layout.layout_login_auth_code)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mStatusBar, 8)
            sViewsWithIds.put(R.id.toolbar, 9)
            sViewsWithIds.put(R.id.title, 10)
            sViewsWithIds.put(R.id.process, 11)
            sViewsWithIds.put(R.id.appCompatTextView, 12)
            sViewsWithIds.put(R.id.appCompatTextView2, 13)
            sViewsWithIds.put(R.id.appCompatTextView3, 14)
            sViewsWithIds.put(R.id.guideline, 15)
            sViewsWithIds.put(R.id.shadowLayout, 16)
        }
    }
}
