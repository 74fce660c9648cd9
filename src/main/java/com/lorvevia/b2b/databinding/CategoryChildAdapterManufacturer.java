/*
 * Holds the photo, root card and title views of one category child item. No bindable variables are
 * declared, so subclasses only have these views to work with.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CategoryChildAdapterManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments arrive in the order photo, card, title. CategoryChildAdapterManufacturerImpl passes
   * bindings[2], [1] and [3] into them.
   */
  public CategoryChildAdapterManufacturer(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mPhoto, MaterialCardView mRoot,
      AppCompatTextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = mPhoto;
    this.root = mRoot;
    this.title = mTitle;
  }
}
