/*
 * Builds the category item binding. mapBindings places the card, photo, back image and title by id
 * into slots 1 to 4, with the root ConstraintLayout in slot 0. With no bound variables, the dirty
 * flag only tracks whether a rebind was requested, and executeBindings only resets it.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.R;

public class CategoryManufacturerImpl extends CategoryManufacturer {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 1 is the card, 2 the photo, 3 the back image and 4 the title. The private constructor
    // relies on these indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRoot, 1);
    sViewsWithIds.put(R.id.mPhoto, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.mTitle, 4);
  }

  public CategoryManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots cover indices 0 to 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CategoryManufacturerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[3] goes to back and bindings[2] to the photo, matching the superclass parameter
      // order of back, photo, card, title.
      super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag, 0x1, set for a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work until executeBindings resets the flag to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

    @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so it always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    // the layout has no bound variables, only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
