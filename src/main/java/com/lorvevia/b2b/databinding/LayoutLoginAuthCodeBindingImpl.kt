/*
 * Binds the login auth-code layout to a LoginController. Two text fields stay in sync with the
 * controller's authCode and password, a button checks the code, and an image closes the layout.
 * Controller changes and invalidateAll set bits in mDirtyFlags under the object lock;
 * executeBindings snapshots and clears them, copies the controller's strings into the fields and
 * reattaches reused click listeners. Text watchers that write edits back are installed only on a
 * full rebind, and they look up mController at each edit. The check listener validates the entered
 * code and, if it passes, posts it through the activity's API service.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import android.widget.RelativeLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.ProgressIndicator
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.normalizePhone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.custom.MaskedEditText
import com.lorvevia.b2b.ui.login.controllers.LoginController

class LayoutLoginAuthCodeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LayoutLoginAuthCodeBinding(bindingComponent, root, 1, bindings[6] as AppCompatTextView, bindings[8] as AppCompatTextView, bindings[9] as AppCompatTextView, bindings[4] as MaterialButton, bindings[3] as MaskedEditText, bindings[2] as MaskedEditText, bindings[5] as RelativeLayout, bindings[7] as ProgressIndicator, bindings[0] as ConstraintLayout) {
    /**
     * Both listeners are created on the first bind that has a controller and reused afterwards;
     * each bind just points them at the current controller.
     */
    var mCheckCodeListener: OnClickListenerImpl? = null
    var mActionListener: OnClickListenerImpl1? = null
    /**
     * Two-way link for authCodeInput: each text change is written to controller.authCode.
     */
    var authCodeInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val authCode = TextViewBindingAdapter.getTextString(authCodeInput)
            // localize instance variables to guarantee capture
            // mController is read once into a local, so the null check and the write see the same
            // controller even if setController runs in between.
            val controller = mController
            if (controller != null) {
                controller.authCode = authCode
            }
        }
    }
    /**
     * Two-way link for inviterInput: each text change is written to controller.password.
     */
    var inviterInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val password = TextViewBindingAdapter.getTextString(inviterInput)
            // localize instance variables to guarantee capture
            val controller = mController
            if (controller != null) {
                controller.password = password
            }
        }
    }

    // bit 1: controller, bit 2: full rebind
    var mDirtyFlags: Long = -1
    /**
     * The image at binding index 1 has no entry in sViewsWithIds and is found by its binding tag;
     * its click runs hideAuthLayout.
     */
    val mboundView1: AppCompatImageView

    init {
        authCodeButton.setTag(null)
        authCodeInput.setTag(null)
        inviterInput.setTag(null)
        mboundView1 = bindings[1] as AppCompatImageView
        mboundView1.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Uses 10 slots and no included layouts; indices 5 to 9 come from the id map, and 0 to 4 come
     * from binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    override fun setController(Controller: LoginController?) {
        this.updateRegistration(0, Controller)
        this.mController = Controller
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(BR.loginController)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val controller: LoginController? = this.mController
        var authCode: String? = null
        var password: String? = null
        var checkCodeListener: OnClickListenerImpl? = null
        var actionListener: OnClickListenerImpl1? = null

        // 3L is the controller bit or the full-rebind bit. Both strings are read from the
        // controller here; with a null controller they stay null, and the fields are set to null
        // below.
        if ((dirtyFlags and 3L != 0L) && controller != null) {
            authCode = controller.authCode
            password = controller.password
            checkCodeListener = mCheckCodeListener
            if (checkCodeListener == null) {
                checkCodeListener = OnClickListenerImpl()
                mCheckCodeListener = checkCodeListener
            }
            checkCodeListener.controller = controller
            actionListener = mActionListener
            if (actionListener == null) {
                actionListener = OnClickListenerImpl1()
                mActionListener = actionListener
            }
            actionListener.controller = controller
        }

        if (dirtyFlags and 3L != 0L) {
            authCodeButton.setOnClickListener(checkCodeListener)
            // TextViewBindingAdapter.setText skips the write when the field already shows equal
            // text, so echoing back a value the user just typed does not rewrite the field.
            TextViewBindingAdapter.setText(authCodeInput, authCode)
            TextViewBindingAdapter.setText(inviterInput, password)
            mboundView1.setOnClickListener(actionListener)
        }

        // Watchers are installed only when the full-rebind bit is set, not on a controller change,
        // because the inverse listeners read mController at each edit. Because this runs after the
        // setText calls above, the first fill of the fields on the first pass is not written back
        // to the controller.
        if (dirtyFlags and 2L != 0L) {
            TextViewBindingAdapter.setTextWatcher(authCodeInput, null, null, null, authCodeInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(inviterInput, null, null, null, inviterInputandroidTextAttrChanged)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 2, dropping any pending controller bit; 2 still meets the 3L mask and also
            // reinstalls the text watchers.
            this.mDirtyFlags = 2L
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeController(`object` as LoginController?, fieldId)
            else -> return false
        }
    }

    private fun onChangeController(Controller: LoginController?, fieldId: Int): Boolean {
        // Only fieldId 0, a whole-object change, marks the binding dirty; other property ids
        // return false.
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
        if (BR.loginController == variableId) {
            this.setController(variable as LoginController?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    /**
     * Close action for the image view, which hands off to the controller's hideAuthLayout.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var controller: LoginController? = null

        override fun onClick(arg0: View) {
            controller!!.hideAuthLayout()
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var controller: LoginController? = null

        override fun onClick(arg0: View) {
            // Reads both fields through controller.mManufacturer.authCodeLayout rather than this
            // binding's own inputs, and passes each through normalizePhone before the checks
            // below.
            val code = controller!!.mManufacturer.authCodeLayout.authCodeInput.text.toString().normalizePhone()
            val inviter = controller!!.mManufacturer.authCodeLayout.inviterInput.text.toString().normalizePhone()
            // The checks run on the normalized code. Empty text gets the first error and anything
            // shorter than 6 characters gets the second; for example, "12345" (length 5) is
            // refused and focus returns to the code field. Only a length of 6 or more reaches the
            // request.
            if (code == "") {
                controller!!.mManufacturer.authCodeLayout.authCodeInput.requestFocus()
                controller!!.mManufacturer.authCodeLayout.authCodeInput.setError("کد را وارد کنید")
            } else if (code.length < 6) {
                controller!!.mManufacturer.authCodeLayout.authCodeInput.requestFocus()
                controller!!.mManufacturer.authCodeLayout.authCodeInput.setError("کد کامل را وارد کنید")
            } else {
                // The progress indicator is shown before the request is built. If no device id is
                // stored, an empty one is sent. The inviter value is sent as it is, even when empty.
                controller!!.mManufacturer.progressBar.setVisible()
                // The body is built by mAPIBodyUtils.authCode from the controller's userId and
                // phone, the code, the stored device id, the inviter, and deviceInfo, with an
                // empty string when deviceInfo is null. Success and failure each go to a handler
                // constructed around the same controller.
                controller!!.mActivity.mAPIService.postAuthCode(
                        controller!!.mActivity.mAPIBodyUtils.authCode(
                                controller!!.userId,
                                controller!!.phone,
                                code,
                                controller!!.mActivity.mUserProvider.getDeviceId(),
                                inviter,
                                controller!!.deviceInfo ?: ""),
                        onSuccess = LoginController.CheckCodeResponseHandler(controller!!),
                        onError = LoginController.CheckCodeFailureHandler(controller!!))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Binding indices 5 to 9 match the constructor casts: the heading, the three texts and
            // the loading bar, which is cast to ProgressIndicator.
            sViewsWithIds.put(R.id.heading, 5)
            sViewsWithIds.put(R.id.authTxt1, 6)
            sViewsWithIds.put(R.id.mLoadingBar, 7)
            sViewsWithIds.put(R.id.authTxt2, 8)
            sViewsWithIds.put(R.id.authTxt3, 9)
        }
    }
}
