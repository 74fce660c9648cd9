/*
 * Holds the views of the cart screen layout as public final fields, plus a bindable
 * CartController, for a concrete subclass to bind. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding and stores eleven of the views it receives.
 * Views such as the guideline, the toolbar, the root layout and the title texts are received but
 * not kept. Callers hand over the controller through the abstract setController and read it back
 * with getController.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.ui.cart.controller.CartController;

public abstract class CartManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton basketSubmit;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final MaterialButton errorSend;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final MaterialCardView rootCalc;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final AppCompatTextView maxKalaPrice;

  @NonNull
  public final AppCompatTextView paymentKalaPrice;

  @Bindable
  public CartController mController;

  /**
   * Several parameters share a type, such as the two MaterialButtons and the many
   * AppCompatTextViews, so passing arguments in the wrong order still compiles but stores the
   * wrong view in a field.
   */
  public CartManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, AppCompatImageView backButton, View dv1,
      Guideline guideline2, MaterialButton mBasketSubmit, RecyclerView mCartList,
      ConstraintLayout mEmpty, ConstraintLayout mErrorLayout, MaterialButton mErrorSend,
      AppCompatTextView mErrorText, MaterialCardView mRootCalc, RelativeLayout mRootLayout,
      FrameLayout mStatusBar, RelativeLayout maxKalaLayout, AppCompatTextView maxKalaPrice,
      AppCompatTextView maxKalaPriceT, AppCompatTextView maxKalaTitle,
      RelativeLayout paymentKalaLayout, AppCompatTextView paymentKalaPrice, AppCompatTextView paymentKalaPriceT,
      AppCompatTextView paymentKalaTitle, AppCompatTextView title, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.basketSubmit = mBasketSubmit;
    this.cartList = mCartList;
    this.emptyLayout = mEmpty;
    this.errorLayout = mErrorLayout;
    this.errorSend = mErrorSend;
    this.errorText = mErrorText;
    this.rootCalc = mRootCalc;
    this.statusBar = mStatusBar;
    this.maxKalaPrice = maxKalaPrice;
    this.paymentKalaPrice = paymentKalaPrice;
  }

  @Nullable
  public CartController getController() {
    // Returns whatever mController last held, which is null before any controller is stored.
    return mController;
  }

  /**
   * Abstract, so each concrete binding decides how storing a controller marks the views for
   * rebinding.
   */
  public abstract void setController(@Nullable CartController controller);
}
