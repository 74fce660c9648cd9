/*
 * Holds the views of one category child-detail row: a card, an image, and number, price, title and
 * supplier texts, plus a bindable ChildDetailCategoryModel. CateChildDetailManufacturerImpl builds
 * it from mapped layout views and fills the views from the model in executeBindings.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.api.model.ChildDetailCategoryModel;

public abstract class CateChildDetailManufacturer extends ViewDataBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatImageView rowImage;

  @NonNull
  public final AppCompatTextView rowNo;

  @NonNull
  public final AppCompatTextView rowPaymentPrice;

  @NonNull
  public final AppCompatTextView rowTitle;

  @NonNull
  public final AppCompatTextView rowSupplier;

  @Bindable
  public ChildDetailCategoryModel mChildDetail;

  /**
   * The parameter textView3 is stored as rowSupplier and mRowNO as rowNo.
   * CateChildDetailManufacturerImpl fills these two positions from bindings[4] and bindings[5].
   */
  public CateChildDetailManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mRoot, AppCompatImageView mRowImage, AppCompatTextView mRowNO,
      AppCompatTextView mRowPaymentPrice, AppCompatTextView mRowTitle, AppCompatTextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = mRoot;
    this.rowImage = mRowImage;
    this.rowNo = mRowNO;
    this.rowPaymentPrice = mRowPaymentPrice;
    this.rowTitle = mRowTitle;
    this.rowSupplier = textView3;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setChildDetail(@Nullable ChildDetailCategoryModel childDetail);
}
