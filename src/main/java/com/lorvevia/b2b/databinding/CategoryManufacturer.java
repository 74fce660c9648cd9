/*
 * Holds the views of one category item: a back image, a photo, a root card and a title. No
 * bindable variables are declared, so a subclass only passes the mapped views in through the
 * constructor.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CategoryManufacturer extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The two AppCompatImageView parameters come first as back and then mPhoto, so swapping them
   * still compiles but exchanges the images.
   */
  public CategoryManufacturer(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatImageView mPhoto, MaterialCardView mRoot,
      AppCompatTextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.photo = mPhoto;
    this.root = mRoot;
    this.title = mTitle;
  }
}
