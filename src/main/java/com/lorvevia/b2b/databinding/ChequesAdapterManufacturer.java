/*
 * Holds the views of one cheque list item together with two bindable values, a ChequesModel and a
 * Boolean selection state, for a concrete subclass to fill. The constructor passes the binding
 * basics to ViewDataBinding and stores ten views: the two images, the root card, three numbered
 * texts, the first text, bank name, cheque number and status. Guidelines, the two extra cards and
 * texts txt2 to txt6 are received but not kept.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.ChequesModel;
import com.lorvevia.b2b.custom.RectangleVertivalImageView;

public abstract class ChequesAdapterManufacturer extends ViewDataBinding {
  @NonNull
  public final RectangleVertivalImageView bigImage;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text15;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final AppCompatTextView chequeNumber;

  @NonNull
  public final AppCompatTextView status;

  @Bindable
  public ChequesModel mCheque;

  /**
   * Boxed Boolean, so besides true and false it can hold null before a value is set.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * Twenty-one views arrive, many of them AppCompatTextView, so the argument order decides which
   * text each field ends up with.
   */
  public ChequesAdapterManufacturer(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline14, Guideline guideline15, Guideline guideline18,
      RectangleVertivalImageView imgBig, AppCompatImageView imgThumbnail,
      MaterialCardView mRoot, MaterialCardView materialCardView,
      MaterialCardView materialCardView2, AppCompatTextView textView11, AppCompatTextView textView13,
      AppCompatTextView textView15, AppCompatTextView txt1, AppCompatTextView txt2,
      AppCompatTextView txt3, AppCompatTextView txt4, AppCompatTextView txt5,
      AppCompatTextView txt6, AppCompatTextView txtBankName,
      AppCompatTextView txtChequeNumber, AppCompatTextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImage = imgBig;
    this.thumbnail = imgThumbnail;
    this.root = mRoot;
    this.text11 = textView11;
    this.text13 = textView13;
    this.text15 = textView15;
    this.text1 = txt1;
    this.bankName = txtBankName;
    this.chequeNumber = txtChequeNumber;
    this.status = txtStatus;
  }

  /**
   * Abstract. A subclass decides how a new cheque is marked for rebinding.
   */
  public abstract void setCheque(@Nullable ChequesModel cheque);

  /**
   * Takes a nullable Boolean, so the implementation receives null as a possible value.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
