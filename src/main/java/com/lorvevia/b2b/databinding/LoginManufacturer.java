/*
 * Declares the view-reference half of a data binding for a login screen: a concrete subclass
 * passes in the views found in the inflated layout, and this class keeps the ones callers need as
 * final fields. The bindable LoginController field holds the screen's controller.
 * setLoginController is the one method a subclass must implement to store that controller. Nested
 * bindings for the auth-code and new-user sections are exposed so callers can reach views inside
 * those included layouts.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvevia.b2b.custom.MaskedEditText;
import com.lorvevia.b2b.ui.login.controllers.LoginController;

public abstract class LoginManufacturer extends ViewDataBinding {
    @NonNull
    public final MaterialButton newUserButton;
    @NonNull
    public final MaterialButton signUpButton;
    @NonNull
    public final MaskedEditText phoneInput;
    @NonNull
    public final MaskedEditText userIdInput;
    @NonNull
    public final LayoutLoginAuthCodeBinding authCodeLayout;
    @NonNull
    public final LayoutLoginNewUserBinding newUserLayout;

    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout shadowLayout;
    @Bindable
    public LoginController mLoginController;
    @NonNull
    public final ConstraintLayout loginPageRoot;

    /**
     * Views arrive by position, and several parameters share a type, so a subclass that passes
     * them in a different order still compiles but wires the wrong view to a field.
     */
    public LoginManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, MaterialButton btnNewUser, MaterialButton btnSignUp, MaskedEditText edtPhone, MaskedEditText edtUserId, Guideline guideline, LayoutLoginAuthCodeBinding layoutLoginAuthCode, LayoutLoginNewUserBinding layoutLoginNewUser, ConstraintLayout mLoginPageRoot, FrameLayout mStatusBar, ProgressBar process, FrameLayout shadowLayout, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newUserButton = btnNewUser;
        this.signUpButton = btnSignUp;
        this.phoneInput = edtPhone;
        this.userIdInput = edtUserId;
        this.authCodeLayout = layoutLoginAuthCode;
        this.newUserLayout = layoutLoginNewUser;
        this.loginPageRoot = mLoginPageRoot;
        this.statusBar = mStatusBar;
        this.progressBar = process;
        this.shadowLayout = shadowLayout;
    }

    public abstract void setLoginController(@Nullable LoginController LoginController);
}
