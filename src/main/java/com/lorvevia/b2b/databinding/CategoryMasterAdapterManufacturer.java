/*
 * Holds the views of one master-category item: a nested child RecyclerView, a photo, a root card
 * and a title. No variables are bindable, so the only thing a subclass adds is how the views are
 * found.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class CategoryMasterAdapterManufacturer extends ViewDataBinding {
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The child list comes first in the parameter order, ahead of photo, card and title.
   */
  public CategoryMasterAdapterManufacturer(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mChildList, AppCompatImageView mPhoto,
      MaterialCardView mRoot, AppCompatTextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childList = mChildList;
    this.photo = mPhoto;
    this.root = mRoot;
    this.title = mTitle;
  }
}
