/*
 * Declares the binding for the basket submit success layout. It exposes the amount, date, time and
 * trace code text views, the floating action button, the root and status data layouts, the success
 * icon and the ticket view as final fields. It also holds a bindable CartFinalController set
 * through setController. The constructor receives every view in the layout but keeps only these
 * nine.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevia.b2b.ui.cart_final.controller.CartFinalController;
import com.vipulasri.ticketview.TicketView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutBasketSubmitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout statusDataLayout;

  @NonNull
  public final CircleImageView successIcon;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView traceCodeText;

  /**
   * Bindable, so an implementation can refer to it from the layout after setController.
   */
  @Bindable
  public CartFinalController mController;

  /**
   * Parameters follow the layout's view ids, while the stored fields use different names.
   * Guidelines, titles, imageView13, relativeLayout, textView28, txt1, txt2, txtPeygiri and txtTo
   * are dropped.
   */
  public LayoutBasketSubmitSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, AppCompatImageView imageView13,
      ConstraintLayout mRoot, RelativeLayout relativeLayout, ConstraintLayout statusDataLayout,
      CircleImageView successIcon, AppCompatTextView textView28, TicketView ticketView,
      AppCompatTextView txt1, AppCompatTextView txt2, AppCompatTextView txtAmount,
      AppCompatTextView txtDate, AppCompatTextView txtPeygiri, AppCompatTextView txtTime,
      AppCompatTextView txtTitleAmount, AppCompatTextView txtTitleDate,
      AppCompatTextView txtTitleTime, AppCompatTextView txtTitleTo, AppCompatTextView txtTo,
      AppCompatTextView txtTraceCode) {
    super(_bindingComponent, _root, _localFieldCount);
    // txtAmount is exposed as amountText. txtDate, txtTime and txtTraceCode are renamed the same
    // way below.
    this.amountText = txtAmount;
    this.dateText = txtDate;
    this.fab = fab;
    // The mRoot view becomes rootLayout.
    this.rootLayout = mRoot;
    this.statusDataLayout = statusDataLayout;
    this.successIcon = successIcon;
    this.ticketView = ticketView;
    this.timeText = txtTime;
    this.traceCodeText = txtTraceCode;
  }

  /**
   * Receives the controller, which may be null; the implementing subclass provides the body.
   */
  public abstract void setController(@Nullable CartFinalController Controller);
}
