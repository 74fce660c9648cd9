/*
 * Holds typed references to the views of the new-user sign-up form (an icon, a send button, nine
 * text inputs and the root constraint layout) and the controller variable bound to it. An
 * implementing subclass passes in the views it has already located, in a fixed parameter order,
 * and implements setLoginController to store the controller. Callers read the inputs and attach
 * listeners through these final references instead of looking views up by id.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvevia.b2b.ui.login.controllers.LoginController;

public abstract class LayoutLoginNewUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText descInput;

  @NonNull
  public final TextInputEditText familyInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText tellInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public LoginController mLoginController;

  /**
   * Parameters are matched by position, not by name, so reordering them would wire views to the
   * wrong fields. Each in* parameter is stored in the matching *Input field, and
   * appCompatImageView and btnSend become icon and sendButton.
   */
  public LayoutLoginNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatTextView authTxt1, MaterialButton btnSend,
      RelativeLayout header, TextInputEditText inAddress, TextInputEditText inCity,
      TextInputEditText inDesc, TextInputEditText inFamily, TextInputEditText inName,
      TextInputEditText inPhone, TextInputEditText inPostalCode, TextInputEditText inState,
      TextInputEditText inTell, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = appCompatImageView;
    this.sendButton = btnSend;
    this.addressInput = inAddress;
    this.cityInput = inCity;
    this.descInput = inDesc;
    this.familyInput = inFamily;
    this.nameInput = inName;
    this.phoneInput = inPhone;
    this.postalCodeInput = inPostalCode;
    this.stateInput = inState;
    this.tellInput = inTell;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by the concrete binding; null is an accepted argument for clearing the controller.
   */
  public abstract void setLoginController(@Nullable LoginController loginController);
}
