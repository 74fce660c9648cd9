/*
 * Declares the binding for the login auth-code layout. It exposes the first text view, the
 * auth-code button, the masked auth-code and inviter inputs, a progress indicator and the root
 * layout as final fields. It also holds a bindable LoginController set through setController.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.ProgressIndicator;
import com.lorvevia.b2b.custom.MaskedEditText;
import com.lorvevia.b2b.ui.login.controllers.LoginController;

public abstract class LayoutLoginAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authText1;

  @NonNull
  public final MaterialButton authCodeButton;

  @NonNull
  public final MaskedEditText authCodeInput;

  @NonNull
  public final MaskedEditText inviterInput;

  @NonNull
  public final ProgressIndicator loadingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bindable, so a subclass can make the controller available to the layout's expressions.
   */
  @Bindable
  public LoginController mController;

  /**
   * authText2, authText3 and heading are received but not stored as fields.
   */
  public LayoutLoginAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authText1, AppCompatTextView authText2, AppCompatTextView authText3,
      MaterialButton authCodeButton, MaskedEditText authCodeInput, MaskedEditText inviterInput,
      RelativeLayout heading, ProgressIndicator loadingBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authText1 = authText1;
    this.authCodeButton = authCodeButton;
    this.authCodeInput = authCodeInput;
    this.inviterInput = inviterInput;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by a subclass; a null controller is allowed.
   */
  public abstract void setController(@Nullable LoginController Controller);
}
